/*
 * The list is cached only on status 1, but the reply is forwarded to code 9 either way, so the UI
 * also gets failures.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Refreshed friend list: kept in UserCache and shown (9).
 */
class FriendListCallback implements ResultCallback {
	final SocialController owner;

	FriendListCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			UserCache.getInstance().setFriends(response);
		}
		owner.callback.onResult(9, response);
	}
}
