package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pushed challenge request, loaded: its dialog shows it (111).
 */
class ChallengeRequestCallback implements ResultCallback {
	final UiMessageHandler handler;
	final String type;

	ChallengeRequestCallback(UiMessageHandler handler, String type) {
		this.handler = handler;
		this.type = type;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// For the player it was sent to, the other player is the challenger (Play again).
			try {
				response.put("oppoappuserno", response.optString("appuserno"));
			} catch (JSONException e) {
			}
			handler.controller.onResult(111, response);
		}
	}
}
