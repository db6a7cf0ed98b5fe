/*
 * On status 1 it stores the autosync value, marks settings loaded, then reports the stored value
 * as text; failures get no callback at all.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.manager.Settings;

import org.json.JSONObject;

/**
 * The server's settings: the auto-sync flag is kept and shown (12).
 */
class SettingsLoadedCallback implements ResultCallback {
	final SocialController owner;

	SettingsLoadedCallback(SocialController owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// A missing or non-numeric autosync field is stored as 0 (optInt).
			Settings.setAutoSync(response.optInt("autosync"));
			Settings.markLoaded();
			owner.callback.onResult(12, ResponseFormatter.format(1, String.valueOf(Settings.getAutoSync())));
		}
	}
}
