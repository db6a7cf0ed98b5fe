/*
 * Sends friendlist for the signed-in player, with a spinner if asked; it raises no result code, so
 * only the listener sees the reply.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * The player's friends.
 */
class FriendListTask extends LoadRequestTask {
	FriendListTask(SocialController owner, boolean showLoading, boolean sendback, LoadCallback listener) {
		super(owner, showLoading, listener, 0);
	}

	@Override
	String name() {
		return "friendlist";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo() };
	}
}
