package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * The request task of autoSetLocale (its name says callback): sends the device language and
 * takes the locale of the reply as the player's.
 */
class AutoSetLocaleCallback extends LoadRequestTask {
	private final String locale;

	AutoSetLocaleCallback(SocialController owner, String locale) {
		super(owner, false, null, 0);
		this.locale = locale;
	}

	@Override
	String name() {
		return "changelocale";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "locale", locale, "setting", locale };
	}

	@Override
	void onReply(int status, JSONObject response) {
		if (status == 1) {
			owner.applyLocale(response);
		}
	}
}
