package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Shows the share text to copy (101), for networks with no share client here.
 */
class ShowTextCallback implements ResultCallback {
	final SocialController owner;
	private final String message;

	ShowTextCallback(SocialController owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.callback.onResult(101, ResponseFormatter.format(1, message));
	}
}
