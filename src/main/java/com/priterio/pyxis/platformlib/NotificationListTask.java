/*
 * Sends notificationlist with no spinner and no result code; the all flag goes as a boolean field,
 * and the reply reaches only the listener.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * The player's notifications; the screen's own callback shows them.
 */
class NotificationListTask extends LoadRequestTask {
	private final boolean all;

	NotificationListTask(SocialController owner, boolean all, LoadCallback listener) {
		super(owner, false, listener, 0);
		this.all = all;
	}

	@Override
	String name() {
		return "notificationlist";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "all", all };
	}
}
