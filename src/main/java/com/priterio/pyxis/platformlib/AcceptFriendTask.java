/*
 * Gives LoadRequestTask the acceptfriend request name and body. The body reads the current
 * player's number from UserSession each time fields() runs, not when the task is built.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Accepts a friend request; the profile dialog shows the new state (138).
 */
class AcceptFriendTask extends LoadRequestTask {
	private final String type;
	private final String friendNo;

	AcceptFriendTask(SocialController owner, String type, LoadCallback listener, String friendNo) {
		super(owner, true, listener, 138);
		this.type = type;
		this.friendNo = friendNo;
	}

	@Override
	String name() {
		return "acceptfriend";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "friendno", friendNo, "type", type };
	}
}
