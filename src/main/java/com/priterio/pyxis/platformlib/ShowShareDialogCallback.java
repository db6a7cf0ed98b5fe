/*
 * Ignores the reply and its status; any answer opens the share screen through the controller.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Opens the share screen.
 */
class ShowShareDialogCallback implements ResultCallback {
	final SocialController owner;

	ShowShareDialogCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.openShareScreen();
	}
}
