/*
 * Status 1 turns the Facebook profile reply into signInWithSns under account type "4", with the
 * current locale; any other status shows the reply as a failure (102).
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Facebook profile: signs in to PA with it (account type 4).
 */
class FetchSessionCallback implements ResultCallback {
	final SocialController owner;

	FetchSessionCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// Fields missing from the reply are passed as empty strings.
			owner.signInWithSns(null, response.optString("id"), "4", response.optString("email"),
					response.optString("name"), response.optString("gender"), "", owner.getCurrentLocale(),
					response.optString("photo"), response.optString("accesstoken"));
		} else {
			owner.callback.onResult(102, response);
		}
	}
}
