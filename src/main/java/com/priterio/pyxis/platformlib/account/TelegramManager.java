package com.priterio.pyxis.platformlib.account;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.storage.Preferences;

/**
 * The Telegram account side of the logout: it forgets the stored Telegram name and the client,
 * so the next sign-in asks for a code again.
 */
public class TelegramManager {
	private static final TelegramManager instance = new TelegramManager();

	public static TelegramManager getInstance() {
		return instance;
	}

	public void logout() {
		Preferences.remove("telegram_name");
		SocialController.getInstance().resetTelegram();
	}
}
