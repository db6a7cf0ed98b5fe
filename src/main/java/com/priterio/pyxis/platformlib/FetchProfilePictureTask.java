/*
 * Sends myprofile with no spinner and no listener, and raises no result code: its onReply only
 * stores the userimg value.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.data.UserSession;

import java.io.File;

import org.json.JSONObject;

/**
 * Reads the player's picture address from the server into the profile.
 */
class FetchProfilePictureTask extends LoadRequestTask {
	FetchProfilePictureTask(SocialController owner, File fileDir) {
		super(owner, false, null, 0);
	}

	@Override
	String name() {
		return "myprofile";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo() };
	}

	@Override
	void onReply(int status, JSONObject response) {
		if (status == 1) {
			// A reply without userimg stores an empty string, and a failed status leaves the
			// stored picture untouched.
			UserProfile.getInstance().setUserImage(response.optString("userimg"));
		}
	}
}
