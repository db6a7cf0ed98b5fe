/*
 * Passes a successful load on to the controller reached through the handler; any other status is
 * dropped, so a failed load shows nothing.
 */
package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * A pushed recommended opponent, loaded: the random challenge offers it (113).
 */
class RecommendChallengeCallback implements ResultCallback {
	final UiMessageHandler handler;
	final String type;

	RecommendChallengeCallback(UiMessageHandler handler, String type) {
		this.handler = handler;
		this.type = type;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		// Only status 1 gets through; no error message is shown.
		if (status == 1) {
			handler.controller.onResult(113, response);
		}
	}
}
