/*
 * Callback that hands every response, whatever its status, to the controller as event 17.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class ProfileUpdateCallback
		implements ResultCallback {
	ProfileUpdateCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.callback.onEvent(17, response);
	}

	final SocialController owner;
}
