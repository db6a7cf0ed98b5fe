package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of a friend sync: the friend list (9), then the contacts who do not play yet, to
 * invite, as the find-friend list of the sync's source (132 Google+, 133 Telegram, 134 Facebook,
 * 135 e-mail) or the Invite screen's rows (304).
 */
class SyncFriendsCallback implements ResultCallback {
	final SocialController owner;
	private final int code;

	SyncFriendsCallback(SocialController owner, int code) {
		this.owner = owner;
		this.code = code;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.callback.onResult(9, response);
		// The find-friend dialog opens when someone is to invite; the Invite screen's rows always follow.
		if (response != null && response.optJSONArray("invite") != null && (code == 304 || response.optJSONArray("invite").length() > 0)) {
			try {
				owner.callback.onResult(code, new JSONObject().put("friend", response.optJSONArray("invite")));
			} catch (JSONException e) {
			}
		}
	}
}
