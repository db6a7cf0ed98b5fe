/*
 * Runnable that sends event 201 when AppState.shouldShowLoading() allows it, then starts
 * GcmRegistrar initialization with the controller's activity, the listener and a LogoutCallback
 * bound to this task.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.gcm.GcmRegistrar;
import com.priterio.pyxis.state.AppState;

class GcmInitTask
		implements Runnable {
	GcmInitTask(SocialController owner,
			LoadCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run() {
		if (AppState.shouldShowLoading()) {
			owner.callback.onEvent(201, null);
		}
		GcmRegistrar.initialize(new LogoutCallback(this, listener),
				owner.activity, listener);
	}

	private final LoadCallback listener;
	final SocialController owner;
}
