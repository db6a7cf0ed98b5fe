package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Answer to the nickname update of action 905: the server's message is shown (done 101,
 * refused 102) and the profile screen is read again (400).
 */
class UsernameUpdateCallback implements ResultCallback {
	final UiController controller;

	UsernameUpdateCallback(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			controller.onAction(400, null);
		} else {
			controller.onResult(102, response);
		}
	}
}
