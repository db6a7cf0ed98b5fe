/*
 * Sends setautosync with the value as a string behind a spinner; no result code is raised, so only
 * the listener sees the outcome.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Stores the auto-sync-friends setting on the server.
 */
class SetAutoSyncTask extends LoadRequestTask {
	private final String autoSync;

	SetAutoSyncTask(SocialController owner, String autoSync, LoadCallback listener) {
		super(owner, true, listener, 0);
		this.autoSync = autoSync;
	}

	@Override
	String name() {
		return "setautosync";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "autosync", autoSync };
	}
}
