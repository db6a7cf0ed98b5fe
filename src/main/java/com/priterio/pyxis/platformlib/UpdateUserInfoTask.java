/*
 * Builds the profile-update request for its LoadRequestTask base: name() supplies the request name
 * "updateuserinfo", and fields() supplies the parameters, which are the five values the
 * constructor keeps plus the player's app user number.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Changes the player's profile fields; empty fields stay as they are.
 */
class UpdateUserInfoTask extends LoadRequestTask {
	private final String appId;
	private final String file;
	private final String nickname;
	private final String play;
	private final String tg;

	UpdateUserInfoTask(SocialController owner, String appId, String file, String nickname, String play, String tg, LoadCallback listener, boolean sendBack, ResultCallback callback) {
		super(owner, sendBack, listener, 0);
		this.appId = appId;
		this.file = file;
		this.nickname = nickname;
		this.play = play;
		this.tg = tg;
	}

	@Override
	String name() {
		return "updateuserinfo";
	}

	@Override
	Object[] fields() {
		// Keys and values alternate. The app user number is read from UserSession each time this
		// runs, so it is the one current when the fields are built, not when the task was made.
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "appid", appId, "file", file, "nickname", nickname, "play", play, "tg", tg };
	}
}
