/*
 * Sends the myprofile request for the signed-in player with no spinner; LoadRequestTask hands the
 * reply to the listener first, then raises 303 with it whatever the status.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * The player's own profile for the leaderboard screen (303).
 */
class FetchProfileInfoTask extends LoadRequestTask {
	FetchProfileInfoTask(SocialController owner, LoadCallback listener) {
		super(owner, false, listener, 303);
	}

	@Override
	String name() {
		return "myprofile";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo() };
	}
}
