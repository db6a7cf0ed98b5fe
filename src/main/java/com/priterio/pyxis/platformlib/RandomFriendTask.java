/*
 * Sends randomopponent with the score string behind a spinner; after the listener, 113 is raised
 * with the reply whatever the status, so failures reach the UI too.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Picks random opponents for the player; the UI lists them (113, compete_list).
 */
class RandomFriendTask extends LoadRequestTask {
	private final String score;

	RandomFriendTask(SocialController owner, LoadCallback listener, String score) {
		super(owner, true, listener, 113);
		this.score = score;
	}

	@Override
	String name() {
		return "randomopponent";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "score", score };
	}
}
