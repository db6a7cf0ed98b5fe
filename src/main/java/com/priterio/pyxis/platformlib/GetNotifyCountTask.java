package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * The counts of new items for the badges; the screen manager shows them for the screen that
 * asked: home 601, friends 602, notifications 603.
 */
class GetNotifyCountTask extends LoadRequestTask {
	private final String source;

	GetNotifyCountTask(SocialController owner, String source, LoadCallback listener) {
		super(owner, false, listener, 0);
		this.source = source;
	}

	@Override
	String name() {
		return "notifycount";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "source", source };
	}

	@Override
	void onReply(int status, JSONObject response) {
		if (status == 1) {
			owner.callback.onResult("home".equals(source) ? 601 : "friends".equals(source) ? 602 : 603, response);
		}
	}
}
