package com.priterio.pyxis.ui;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.ui.fragment.ProfileFragment;

import org.json.JSONObject;

/**
 * Answer to the profile update of action 904: the profile screen shows the saved profile, a
 * refusal shows the server's message (102).
 */
class ProfileUpdateCallback implements ResultCallback {
	final UiController controller;

	ProfileUpdateCallback(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			ProfileFragment.getInstance().onDetailLoaded(response);
		} else {
			controller.onResult(102, response);
		}
	}
}
