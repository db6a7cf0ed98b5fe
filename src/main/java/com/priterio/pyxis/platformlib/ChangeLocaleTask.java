package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.platformlib.manager.Settings;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Sends the player's language; once the server has it, the setting ("system" or a language) and
 * the language are kept and the UI redraws in it (711).
 */
class ChangeLocaleTask extends LoadRequestTask {
	private final String locale;
	private final String userSetting;

	ChangeLocaleTask(SocialController owner, String locale, LoadCallback listener, String userSetting) {
		super(owner, true, listener, 0);
		this.locale = locale;
		this.userSetting = userSetting;
	}

	@Override
	String name() {
		return "changelocale";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "locale", locale, "setting", userSetting };
	}

	@Override
	void onReply(int status, JSONObject response) {
		if (status == 1) {
			Settings.setLocale(userSetting);
			UserProfile.getInstance().setLanguage(locale);
			owner.callback.send(711, (ArrayList<String>) null);
		}
	}
}
