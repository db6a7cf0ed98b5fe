/*
 * Gives LoadRequestTask the deletefriend request with the current player's number and the
 * friend's. It passes result code 138, the same code AcceptFriendTask passes.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Ends a friendship; the profile dialog shows the new state (138).
 */
class DeleteFriendTask extends LoadRequestTask {
	private final String friendNo;

	DeleteFriendTask(SocialController owner, String friendNo, LoadCallback listener) {
		super(owner, true, listener, 138);
		this.friendNo = friendNo;
	}

	@Override
	String name() {
		return "deletefriend";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "friendno", friendNo };
	}
}
