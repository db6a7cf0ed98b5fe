package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * A pushed accepted challenge, loaded: its result is shown (112).
 */
class ChallengeAcceptCallback implements ResultCallback {
	final UiMessageHandler handler;

	ChallengeAcceptCallback(UiMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			handler.controller.onResult(112, response);
		}
	}
}
