package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * A pushed event, loaded: its page, link text and link are shown in the event dialog (504).
 */
class EventCallback implements ResultCallback {
	final UiMessageHandler handler;

	EventCallback(UiMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			handler.controller.onAction(504, new ArrayList<String>(Arrays.asList(response.optString("eventpopup"),
					response.optString("eventurldesc"), response.optString("eventurl"))));
		}
	}
}
