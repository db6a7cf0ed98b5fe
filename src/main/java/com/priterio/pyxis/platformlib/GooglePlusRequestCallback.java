package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Once signed in to Google+, invites the contact to the game.
 */
class GooglePlusRequestCallback implements ResultCallback {
	final SocialController owner;
	private final String contact;
	private final String deviceName;

	GooglePlusRequestCallback(SocialController owner, String contact, String deviceName) {
		this.owner = owner;
		this.contact = contact;
		this.deviceName = deviceName;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			owner.inviteFriendNotPA(null, contact, deviceName, owner.getCurrentLocale());
		} else {
			owner.callback.onResult(102, response);
		}
	}
}
