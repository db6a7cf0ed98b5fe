/*
 * Callback for a LoadRequestTask reply: it forwards the status and response to
 * SocialController.dispatchResult with the task's controller and listener, then sends event 202
 * only if showLoading was set.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;

import org.json.JSONObject;

class LoadingResponseCallback
		implements ResultCallback {
	LoadingResponseCallback(LoadRequestTask owner, LoadCallback listener,
			boolean showLoading) {
		this.owner = owner;
		this.listener = listener;
		this.showLoading = showLoading;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		SocialController.dispatchResult(owner.owner,
				listener, status, response);
		if (showLoading) {
			owner.owner.callback.onEvent(202, null);
		}
	}

	private final boolean showLoading;
	final LoadRequestTask owner;
	private final LoadCallback listener;
}
