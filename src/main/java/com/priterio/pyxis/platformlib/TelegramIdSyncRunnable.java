package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.storage.Preferences;


/**
 * Worker thread of logTelegramIdAndSync: connects Telegram for the stored Telegram user, then syncs its contacts as LoadFriendRunnable does.
 */
class TelegramIdSyncRunnable implements Runnable {
	final SocialController owner;

	TelegramIdSyncRunnable(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.connectTelegram(Preferences.getString("telegram_id"));
		new LoadFriendRunnable(owner).run();
	}
}
