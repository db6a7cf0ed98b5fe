package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Players the player may know: players who are not friends yet.
 */
class FetchPeopleMayKnowTask extends LoadRequestTask {
	FetchPeopleMayKnowTask(SocialController owner, boolean showLoading, boolean sendback, LoadCallback listener) {
		super(owner, showLoading, listener, 0);
	}

	@Override
	String name() {
		return "peoplemayknow";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo() };
	}
}
