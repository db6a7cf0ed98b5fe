package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;

import org.json.JSONObject;

/**
 * Password reset reply: closes the task's 201 with 202 and shows the server's message (101), or the failure (102).
 */
class LoadCallback implements ResultCallback {
	final LoadTask owner;
	private final ActionListener listener;

	LoadCallback(LoadTask owner, ActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.dispatchResult(listener, status, response);
		owner.owner.callback.onResult(202, (JSONObject) null);
		owner.owner.callback.onResult(status == 1 ? 101 : 102, response);
	}
}
