/*
 * Callback that passes every response, whatever its status, to the controller as event 5 without
 * reading it.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class ForwardMessageCallback
		implements ResultCallback {
	ForwardMessageCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.callback.onEvent(5, response);
	}

	final SocialController owner;
}
