package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserProfile;

/**
 * Signs in with e-mail and password. The e-mail is kept in the profile, so the reply handler can
 * store it for the next login screen.
 */
class SignInWithEmailTask extends SignInTask {
	private final String email;
	private final String password;

	SignInWithEmailTask(SocialController owner, String email, String password, LoadCallback listener) {
		super(owner, listener);
		this.email = email;
		this.password = password;
	}

	@Override
	void send(SignInResponseCallback callback) {
		UserProfile.getInstance().setUserEmail(email);
		PALib.call("signinemail", callback, false, "email", email, "password", password,
				"deviceid", owner.getSessionCache().getDeviceId(), "locale", owner.getCurrentLocale());
	}
}
