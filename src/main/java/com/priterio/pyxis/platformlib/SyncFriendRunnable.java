package com.priterio.pyxis.platformlib;


/**
 * Worker thread of startBackgroundSync: reads the device contacts' e-mails and sends them to find friends among the players; the friend list follows (9).
 */
class SyncFriendRunnable implements Runnable {
	final SocialController owner;

	SyncFriendRunnable(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		final String contacts = owner.getContactEmails();
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				owner.callback.onEvent(202, null);
				owner.autoSyncFriends(new StatusForwardCallback(owner), "email", contacts, "", "");
			}
		});
	}
}
