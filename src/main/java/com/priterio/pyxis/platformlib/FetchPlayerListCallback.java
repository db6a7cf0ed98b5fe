/*
 * Status 1 passes the Facebook profile id to the friend sync under type "4"; any other status
 * reports the reply as a failure (102).
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Facebook profile: finds the player's Facebook friends among the players (9).
 */
class FetchPlayerListCallback implements ResultCallback {
	final SocialController owner;

	FetchPlayerListCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// A missing id goes out as an empty string; SyncFriendsCallback is built with 134.
			owner.autoSyncFriends(new SyncFriendsCallback(owner, 134), "4", response.optString("id"), "", "");
		} else {
			owner.callback.onResult(102, response);
		}
	}
}
