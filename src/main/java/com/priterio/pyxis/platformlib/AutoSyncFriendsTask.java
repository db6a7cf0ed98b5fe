/*
 * Gives LoadRequestTask the autosyncfriends request name and body, with false as the base's first
 * flag, result code 0 and the caller's listener.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Sends the player's contacts (e-mail or Telegram) so the server can match them to players.
 */
class AutoSyncFriendsTask extends LoadRequestTask {
	private final String type;
	private final String contacts;
	private final String appIds;
	private final String tgNo;

	AutoSyncFriendsTask(SocialController owner, String type, String contacts, String appIds, String tgNo, LoadCallback listener) {
		super(owner, false, listener, 0);
		this.type = type;
		this.contacts = contacts;
		this.appIds = appIds;
		this.tgNo = tgNo;
	}

	@Override
	String name() {
		return "autosyncfriends";
	}

	@Override
	Object[] fields() {
		// All five fields go into every request. The player's number comes from UserSession when
		// fields() runs, while the contact data is fixed when the task is built.
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "type", type, "contacts", contacts, "appids", appIds, "tgno", tgNo };
	}
}
