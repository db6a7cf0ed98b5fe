package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.ui.dialog.CtaDialog;

import org.json.JSONObject;

/**
 * A pushed friend request, loaded: a dialog names the player who asks and opens the friends
 * screen, where it is answered.
 */
class FriendRequestCallback implements ResultCallback {
	final UiMessageHandler handler;
	final String type;

	FriendRequestCallback(UiMessageHandler handler, String type) {
		this.handler = handler;
		this.type = type;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1 && PAMainActivity.instance != null) {
			new CtaDialog(PAMainActivity.instance, type,
					PAMainActivity.instance.getString(R.string.pa_msg_friend_request, response.optString("usernick")), null).show();
		}
	}
}
