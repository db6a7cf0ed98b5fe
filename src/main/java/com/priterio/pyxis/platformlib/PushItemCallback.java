package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * A pushed item (challenge, friend request, event, notice): finds the entry whose field holds the pushed id in a list reply and answers with it, or with 2 when it is gone.
 */
class PushItemCallback implements ResultCallback {
	final SocialController owner;
	private final String field;
	private final String id;
	private final ResultCallback callback;

	PushItemCallback(SocialController owner, String field, String id, ResultCallback callback) {
		this.owner = owner;
		this.field = field;
		this.id = id;
		this.callback = callback;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		JSONObject item = status == 1 ? find(response) : null;
		callback.onResult(item != null ? 1 : 2, item != null ? item : response);
	}

	private JSONObject find(JSONObject response) {
		for (java.util.Iterator<String> keys = response.keys(); keys.hasNext();) {
			Object value = response.opt(keys.next());
			if (value instanceof JSONObject) {
				JSONObject found = find((JSONObject) value);
				if (found != null) {
					return found;
				}
			} else if (value instanceof org.json.JSONArray) {
				org.json.JSONArray list = (org.json.JSONArray) value;
				for (int i = 0; i < list.length(); i++) {
					JSONObject entry = list.optJSONObject(i);
					if (entry != null && id.equals(entry.optString(field))) {
						return entry;
					}
				}
			}
		}
		return null;
	}
}
