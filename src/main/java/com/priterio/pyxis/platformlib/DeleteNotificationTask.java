/*
 * Sends deletenotification with the notification id and its kind, then reopens the notification
 * screen once the reply arrives.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * Removes one notification; the notifications tab, its list and count, is loaded again.
 */
class DeleteNotificationTask extends LoadRequestTask {
	private final String notificationId;
	private final String kind;

	DeleteNotificationTask(SocialController owner, String notificationId, String kind, LoadCallback listener) {
		// Result code 0 is passed to the base, and onReply handles the reply here instead.
		super(owner, false, listener, 0);
		this.notificationId = notificationId;
		this.kind = kind;
	}

	@Override
	String name() {
		return "deletenotification";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "notificationid", notificationId, "kind", kind };
	}

	@Override
	void onReply(int status, JSONObject response) {
		// Status is not checked, so the screen reloads whether or not the delete succeeded and
		// shows the server's current list either way.
		owner.openNotificationScreen();
	}
}
