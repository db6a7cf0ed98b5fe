package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * Records that the player accepted the terms; then the pending actions run as after a sign-in.
 */
class AcceptTncTask extends LoadRequestTask {
	AcceptTncTask(SocialController owner, LoadCallback listener) {
		super(owner, true, listener, 0);
	}

	@Override
	String name() {
		return "accepttnc";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo() };
	}

	@Override
	void onReply(int status, JSONObject response) {
		if (status == 1) {
			owner.processPendingActions();
		}
	}
}
