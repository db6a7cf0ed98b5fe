/*
 * Counts the entries of the reply's friend array and writes the count as friendcount into the
 * result object given at construction, which the caller keeps; it sends no event.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendCountCallback
		implements ResultCallback {
	FriendCountCallback(SocialController owner,
			JSONObject result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		// Any failure while reading the array, including a null response, leaves the count at 0.
		int i = 0;
		try {
			if (response.has("friend")) {
				JSONArray friends = response
						.getJSONArray("friend");
				if (friends != null) {
					i = friends.length();
				}
			}
		} catch (Exception e) {
		}

		try {
			result.put("friendcount", i);
		} catch (JSONException e) {
		}
		// No event: 113 is the random-opponent list, which the UI asks for itself.
	}

	private final JSONObject result;
	final SocialController owner;
}
