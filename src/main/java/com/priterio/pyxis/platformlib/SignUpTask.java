package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserProfile;

/**
 * Makes a new e-mail account. UI action 202 gives e-mail, password and nickname, which
 * SocialController.signUp passes on as (appId, nickname, locale).
 */
class SignUpTask extends SignInTask {
	private final String password;
	private final String email;
	private final String nickname;

	SignUpTask(SocialController owner, String password, String email, String nickname, LoadCallback listener) {
		super(owner, listener);
		this.password = password;
		this.email = email;
		this.nickname = nickname;
	}

	@Override
	void send(SignInResponseCallback callback) {
		UserProfile.getInstance().setUserEmail(email);
		PALib.call("signup", callback, false, "email", email, "password", password, "nickname", nickname,
				"deviceid", owner.getSessionCache().getDeviceId(), "locale", owner.getCurrentLocale());
	}
}
