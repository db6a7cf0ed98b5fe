/*
 * Runnable that sends event 202, then signs in to the platform with the Telegram id and name an
 * earlier sign-in saved in Preferences.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.storage.Preferences;

class TelegramUserNotifyTask
		implements Runnable {
	TelegramUserNotifyTask(TelegramCodeTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.callback.onEvent(202, null);
		SocialController.signInWithTelegram(
				owner.owner,
				null,
				Preferences.getString("telegram_id"),
				Preferences.getString("telegram_name"));
	}

	final com.priterio.pyxis.platformlib.TelegramCodeTask owner;
}
