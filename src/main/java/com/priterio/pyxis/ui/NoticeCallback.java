/*
 * Hands a notice load's reply to the UI controller as result 140 only on status 1; any other
 * status is dropped with nothing shown.
 */
package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * A pushed notice, loaded: it is shown (140).
 */
class NoticeCallback implements ResultCallback {
	final UiMessageHandler handler;
	final String type;

	NoticeCallback(UiMessageHandler handler, String type) {
		this.handler = handler;
		this.type = type;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			handler.controller.onResult(140, response);
		}
	}
}
