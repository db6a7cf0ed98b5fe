package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

/**
 * Leaderboard of one scope to the leaderboard screen: friend 300, country 301, global 302.
 */
class SetLocaleCallback implements ResultCallback {
	final SocialController owner;
	private final String scope;

	SetLocaleCallback(SocialController owner, String scope) {
		this.owner = owner;
		this.scope = scope;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.callback.onResult("friend".equals(scope) ? 300 : "country".equals(scope) ? 301 : 302, response);
	}
}
