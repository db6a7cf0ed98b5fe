package com.priterio.pyxis.platformlib;

/**
 * The thread of startAsyncSend: invites a contact who does not play yet, from the UI thread.
 */
class RequestThread extends Thread {
	final SocialController owner;
	private final String contact;
	private final String deviceName;

	RequestThread(SocialController owner, String contact, String deviceName) {
		this.owner = owner;
		this.contact = contact;
		this.deviceName = deviceName;
	}

	@Override
	public void run() {
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				owner.inviteFriendNotPA(null, contact, deviceName, owner.getCurrentLocale());
			}
		});
	}
}
