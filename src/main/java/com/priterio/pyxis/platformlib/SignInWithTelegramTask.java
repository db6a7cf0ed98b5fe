package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;

/**
 * Signs in to PA with the Telegram user the player signed in as; the server makes the account on
 * the first sign-in.
 */
class SignInWithTelegramTask extends SignInTask {
	private final String telegramId;
	private final String name;

	SignInWithTelegramTask(SocialController owner, String telegramId, String name, LoadCallback listener) {
		super(owner, listener);
		this.telegramId = telegramId;
		this.name = name;
	}

	@Override
	void send(SignInResponseCallback callback) {
		PALib.call("signintelegram", callback, false, "tgid", telegramId, "name", name,
				"deviceid", owner.getSessionCache().getDeviceId(), "locale", owner.getCurrentLocale());
	}
}
