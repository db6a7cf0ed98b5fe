package com.priterio.pyxis.platformlib;

import android.os.Looper;


/**
 * Worker thread of startBackgroundSync: reads the device contacts' e-mails and sends them to find friends among the players; the friend list follows (9), and the contacts who do not play are listed to invite (135).
 */
class SyncFriendRunnable implements Runnable {
	final SocialController owner;

	SyncFriendRunnable(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// The contacts' CursorLoader makes a Handler, which needs a Looper on this thread.
		Looper.prepare();
		final String contacts = owner.getContactEmails();
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				owner.callback.onEvent(202, null);
				owner.autoSyncFriends(new SyncFriendsCallback(owner, 135), "email", contacts, "", "");
			}
		});
	}
}
