package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.storage.Preferences;


/**
 * Worker thread of startBackgroundLoad: reads the player's Telegram contacts and sends them to find friends among the players; the friend list follows (9), and the contacts who do not play are listed to invite (133).
 * With nobody signed in (the phone sign-in of the sign-in screen), the Telegram user is signed in instead.
 */
class LoadFriendRunnable implements Runnable {
	final SocialController owner;

	LoadFriendRunnable(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final String contacts = owner.getContactsJson();
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				owner.callback.onEvent(202, null);
				if (!PAUser.isSignedIn(null)) {
					SocialController.signInWithTelegram(owner, null, Preferences.getString("telegram_id"),
							Preferences.getString("telegram_name"));
					return;
				}
				owner.autoSyncFriends(new SyncFriendsCallback(owner, 133), "telegram", contacts, "",
						Preferences.getString("telegram_id"));
			}
		});
	}
}
