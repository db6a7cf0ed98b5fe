/*
 * Sends 202 with no payload before the list, so the loading state ends first; both go out whatever
 * the status.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Notification list to its screen (10), closing the screen's 201.
 */
class NotificationCallback implements ResultCallback {
	final SocialController owner;

	NotificationCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.callback.onResult(202, (JSONObject) null);
		owner.callback.onResult(10, response);
	}
}
