/*
 * Sends ignorechallenge with the challenge id behind a spinner; after the listener, onReply
 * reopens the home screen whatever the status and raises no result code.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * Declines a challenge; the home tab, its challenge list and count, is loaded again.
 */
class IgnoreChallengeRequestTask extends LoadRequestTask {
	private final String challengeId;

	IgnoreChallengeRequestTask(SocialController owner, String challengeId, LoadCallback listener) {
		super(owner, true, listener, 0);
		this.challengeId = challengeId;
	}

	@Override
	String name() {
		return "ignorechallenge";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "challengeid", challengeId };
	}

	@Override
	void onReply(int status, JSONObject response) {
		// Runs on failure too, so the home screen is reloaded whether or not the decline went
		// through.
		owner.openHomeScreen();
	}
}
