/*
 * Sends invitenotpa behind a spinner; after the listener, LoadRequestTask raises 101 with the
 * reply whatever its status.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Invites someone who does not play yet, by contact; the server's message is shown (101).
 */
class InviteNotPaTask extends LoadRequestTask {
	private final String contact;
	private final String deviceName;
	private final String locale;

	InviteNotPaTask(SocialController owner, String contact, String deviceName, LoadCallback listener, String locale) {
		super(owner, true, listener, 101);
		this.contact = contact;
		this.deviceName = deviceName;
		this.locale = locale;
	}

	@Override
	String name() {
		return "invitenotpa";
	}

	@Override
	Object[] fields() {
		// Name and value pairs: the contact, device name and locale go as given, beside the
		// signed-in player's number.
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "contact", contact, "device", deviceName, "locale", locale };
	}
}
