package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.fragment.ProfileFragment;

import org.json.JSONObject;

/**
 * Answer to the nickname update of action 905: once done, the saved nickname is the player's
 * at once (the profile reply as result 15), "Saved." is shown (101) and the profile screen is
 * read again (400); a refusal shows the server's message (102).
 */
class UsernameUpdateCallback implements ResultCallback {
	final UiController controller;

	UsernameUpdateCallback(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			UserProfile.getInstance().setNickname(response.optJSONObject("profile").optString("usernick"));
			ProfileFragment.getInstance().onDetailLoaded(response);
			if (PAMainActivity.instance != null) {
				controller.onResult(101, ResponseFormatter.format(1, PAMainActivity.instance.getString(R.string.pa_msg_saved)));
			}
			controller.onAction(400, null);
		} else {
			controller.onResult(102, response);
		}
	}
}
