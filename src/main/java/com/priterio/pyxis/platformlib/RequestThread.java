package com.priterio.pyxis.platformlib;

/**
 * The thread of startAsyncSend: invites a contact who does not play yet, a row of the find-friend
 * list, from the UI thread; once sent, the row shows it (136).
 */
class RequestThread extends Thread {
	final SocialController owner;
	private final String contact;
	private final String row;

	RequestThread(SocialController owner, String contact, String row) {
		this.owner = owner;
		this.contact = contact;
		this.row = row;
	}

	@Override
	public void run() {
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				owner.inviteFriendNotPA(new InvitedRowCallback(owner, row), "1", contact, owner.getCurrentLocale());
			}
		});
	}
}
