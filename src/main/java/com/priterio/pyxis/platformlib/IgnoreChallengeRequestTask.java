package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Declines a challenge.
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
}
