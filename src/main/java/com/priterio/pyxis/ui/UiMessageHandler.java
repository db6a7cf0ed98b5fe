/*
 * Turns notification messages posted to UiController.messageHandler into loads or dialogs. For
 * what 1, msg.obj carries a NotificationIds whose type string picks a SocialController loader, and
 * each loader gets a callback that holds this handler. The "acceptfriend" type is handled here
 * without a load.
 */
package com.priterio.pyxis.ui;

import android.os.Handler;
import android.os.Message;

import com.priterio.pyxis.internal.NotificationCenter;
import com.priterio.pyxis.internal.NotificationIds;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.ui.dialog.CtaDialog;

class UiMessageHandler extends Handler {
	final UiController controller;
	
	UiMessageHandler(UiController ctlr) {
	    super();
	    controller = ctlr;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The cast runs before the switch, so the obj of every message must be a NotificationIds
		// or null. A null obj with what 1 fails at getType().
		final NotificationIds ids = (NotificationIds) msg.obj;
		switch (msg.what) {
		case 1:
			final String type = ids.getType();
			final String id = ids.getId();
			if (type.equals("requestchallenged")) {
				SocialController.getInstance().loadChallengeRequest(id, new ChallengeRequestCallback(this, type));
			} else if (type.equals("acceptchallenged")) {
				SocialController.getInstance().loadChallengeAccept(id, new ChallengeAcceptCallback(this));
			} else if (type.equals("requestfriend")) {
				SocialController.getInstance().loadFriendRequest(id, new FriendRequestCallback(this, type));
			} else if (type.equals("acceptfriend")) {
				// Marks the pending notification with type 2 and refreshes it. The dialog is built
				// even when no activity exists, but it is shown only when one does. Types not
				// matched here are ignored.
				NotificationCenter.pending.setType(2);
				NotificationCenter.getInstance().refresh();
				
				CtaDialog findDialog = new CtaDialog(PAMainActivity.instance, type, ids.getMessage(), null);
				if (PAMainActivity.instance != null) {
					findDialog.show();
				}
			} else if (type.equals("event")) {
				SocialController.getInstance().loadEvent(id, new EventCallback(this));
			} else if (type.equals("notice")) {
				SocialController.getInstance().loadNotice(id, new NoticeCallback(this, type));
			} else if (type.equals("recommendchallenge")) {
				SocialController.getInstance().loadRecommendedChallenge(id, new RecommendChallengeCallback(this, type));
			}			
			
			break;
		}
	}
}
