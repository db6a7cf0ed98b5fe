/*
 * Turns a game-info reply into event 504, carrying a three-item list of popup text, link
 * description and link taken from the first gameinfo entry.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.state.AppState;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class EventPopupCallback
		implements ResultCallback {
	EventPopupCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		// Nothing happens unless status is 1, gameinfo is present, no challenge is in progress and
		// the stored showagain preference is -1.
		if (status == 1)
			if (response.has("gameinfo"))
				if ((!AppState.challengeInProgress)
						&& (Preferences.getInt("showagain") == -1))
					try {
						JSONObject gameInfo = response
								.getJSONArray("gameinfo")
								.getJSONObject(0);

						// Only isevent equal to 1 sends the list; a missing key reads as 0.
						if (gameInfo
								.optInt("isevent") == 1) {
							ArrayList<String> eventInfo = new ArrayList<>();

							eventInfo
									.add(gameInfo
											.getString("eventpopup"));
							eventInfo
									.add(gameInfo
											.getString("eventurldesc"));
							eventInfo
									.add(gameInfo
											.getString("eventurl"));

							owner.callback
									.onEventList(504,
											eventInfo);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
	}

	final SocialController owner;
}
