/*
 * Status 1 passes the profile id to the friend sync; any other status reports the reply as a
 * failure (102).
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Google+ profile: finds the player's Google+ friends among the players (9).
 */
class FetchPlayerListCachedCallback implements ResultCallback {
	final SocialController owner;

	FetchPlayerListCachedCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// An absent id goes out as an empty string (optString), and the sync reply is handled
			// by a SyncFriendsCallback built with 132.
			owner.autoSyncFriends(new SyncFriendsCallback(owner, 132), "2", response.optString("id"), "", "");
		} else {
			owner.callback.onResult(102, response);
		}
	}
}
