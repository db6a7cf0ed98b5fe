package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Asks another player to be friends (or takes the request back); the profile dialog shows the new state (138).
 */
class RequestFriendTask extends LoadRequestTask {
	private final String friendNo;
	private final int requestOrCancel;

	RequestFriendTask(SocialController owner, String friendNo, LoadCallback listener, int requestOrCancel) {
		super(owner, true, listener, 138);
		this.friendNo = friendNo;
		this.requestOrCancel = requestOrCancel;
	}

	@Override
	String name() {
		return "requestfriend";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "friendno", friendNo, "cancel", requestOrCancel };
	}
}
