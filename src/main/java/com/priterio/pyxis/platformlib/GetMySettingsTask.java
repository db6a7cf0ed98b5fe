/*
 * Sends mysettings for the signed-in player behind a spinner (201, closed by 202); no result code
 * is raised, so the reply reaches only the listener.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * The player's settings as the server keeps them.
 */
class GetMySettingsTask extends LoadRequestTask {
	GetMySettingsTask(SocialController owner, boolean openUserManual, LoadCallback listener) {
		super(owner, true, listener, 0);
	}

	@Override
	String name() {
		return "mysettings";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo() };
	}
}
