/*
 * Status 1 turns the Google+ profile reply into signInWithSns under account type "2", with the
 * current locale; any other status shows the reply as a failure (102).
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Google+ profile: signs in to PA with it (account type 2).
 */
class LoadSessionInfoCallback implements ResultCallback {
	final SocialController owner;

	LoadSessionInfoCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// Fields missing from the reply are passed as empty strings, as is the literal between
			// gender and locale.
			owner.signInWithSns(null, response.optString("id"), "2", response.optString("email"),
					response.optString("name"), response.optString("gender"), "", owner.getCurrentLocale(),
					response.optString("photo"), response.optString("accesstoken"));
		} else {
			owner.callback.onResult(102, response);
		}
	}
}
