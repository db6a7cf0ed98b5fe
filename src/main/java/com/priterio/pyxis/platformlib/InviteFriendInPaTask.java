package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Invites a player of the library to this game; the server's message is shown (101).
 */
class InviteFriendInPaTask extends LoadRequestTask {
	private final String friendNo;

	InviteFriendInPaTask(SocialController owner, String friendNo, LoadCallback listener) {
		super(owner, true, listener, 101);
		this.friendNo = friendNo;
	}

	@Override
	String name() {
		return "invitefriendinpa";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "friendno", friendNo };
	}
}
