/*
 * Runnable that starts PALib's asynchronous request for the current app user and routes the reply
 * to an AsyncResponseCallback holding the same listener and showLoading flag.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.model.UserSession;

class AsyncRequestTask
		implements Runnable {
	AsyncRequestTask(SocialController owner,
			boolean showLoading, boolean retryOnFail,
			LoadCallback listener) {
		this.owner = owner;
		this.showLoading = showLoading;
		this.retryOnFail = retryOnFail;
		this.listener = listener;
	}

	@Override
	public void run() {
		// Event 201 goes out only with showLoading set; AsyncResponseCallback sends the matching
		// 202 under the same flag.
		if (showLoading) {
			owner.callback.onEvent(201, null);
		}
		PALib.requestAsync(new AsyncResponseCallback(this,
				listener, showLoading), retryOnFail,
				UserSession.getAppUserNo());
	}

	private final boolean showLoading;
	private final LoadCallback listener;
	final SocialController owner;
	private final boolean retryOnFail;
}
