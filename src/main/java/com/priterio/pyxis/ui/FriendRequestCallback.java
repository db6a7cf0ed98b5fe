package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * A pushed friend request, loaded: the friends screen lists it (7).
 */
class FriendRequestCallback implements ResultCallback {
	final UiMessageHandler handler;
	final String type;

	FriendRequestCallback(UiMessageHandler handler, String type) {
		this.handler = handler;
		this.type = type;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			handler.controller.onResult(7, response);
		}
	}
}
