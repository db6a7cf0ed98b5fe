/*
 * Ignores the reply and its status; it opens the profile with the signed-in player's number first,
 * then the type, the named player's number and 0.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * Opens the profile of the named player.
 */
class ShowDialogWithPairCallback implements ResultCallback {
	final SocialController owner;
	private final String appUserNo;
	private final String type;

	ShowDialogWithPairCallback(SocialController owner, String appUserNo, String type) {
		this.owner = owner;
		this.appUserNo = appUserNo;
		this.type = type;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.displayPlayerProfile(UserSession.getAppUserNo(), type, appUserNo, 0);
	}
}
