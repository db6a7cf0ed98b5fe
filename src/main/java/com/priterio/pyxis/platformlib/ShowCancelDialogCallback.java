package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Cancel: goes back to the game without a challenge.
 */
class ShowCancelDialogCallback implements ResultCallback {
	final SocialController owner;

	ShowCancelDialogCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.finishChallengeDecline();
	}
}
