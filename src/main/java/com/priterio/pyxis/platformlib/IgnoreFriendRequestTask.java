/*
 * Sends ignorefriend with the requester's number behind a spinner; no result code is raised, so
 * only the listener learns the outcome.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Drops a friend request.
 */
class IgnoreFriendRequestTask extends LoadRequestTask {
	/**
	 * The number of the player whose request is dropped, sent as friendno.
	 */
	private final String friendNo;

	IgnoreFriendRequestTask(SocialController owner, String friendNo, LoadCallback listener) {
		super(owner, true, listener, 0);
		this.friendNo = friendNo;
	}

	@Override
	String name() {
		return "ignorefriend";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "friendno", friendNo };
	}
}
