/*
 * The listener is dispatched first whatever the status; the stores and the session key are touched
 * only on status 1 with a gameinfo array present.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.data.ConfigStore;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.model.GameConfig;

import org.json.JSONObject;

/**
 * Handles the game info reply: the first gameinfo entry fills ConfigStore and GameConfig, the session key the profile.
 */
class InitCallback implements ResultCallback {
	final InitTask owner;
	private final ActionListener listener;

	InitCallback(InitTask owner, ActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.dispatchResult(listener, status, response);
		if (status == 1 && response.optJSONArray("gameinfo") != null) {
			// Only index 0 is read; an empty array or a non-object entry gives null and skips both
			// loads.
			JSONObject info = response.optJSONArray("gameinfo").optJSONObject(0);
			if (info != null) {
				ConfigStore.load(info);
				GameConfig.load(info);
			}
			// Set whenever gameinfo exists, even if its first entry was unusable; a missing
			// sessionkey stores an empty string.
			UserProfile.getInstance().setSessionId(response.optString("sessionkey"));
		}
	}
}
