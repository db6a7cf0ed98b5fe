package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.manager.Settings;

import org.json.JSONObject;

/**
 * Once the server has the auto-sync setting, it is kept and shown (12).
 */
class ApplyLocaleSettingCallback implements ResultCallback {
	final SocialController owner;
	private final String value;

	ApplyLocaleSettingCallback(SocialController owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			// Only the exact text "1" turns auto-sync on; any other value, null included, stores
			// 0.
			Settings.setAutoSync("1".equals(value) ? 1 : 0);
			// Success sends back the value that was sent, wrapped in the server's reply shape with
			// returncode 1.
			owner.callback.onResult(12, ResponseFormatter.format(1, value));
		} else {
			// A failure is forwarded as 102 with the server's own reply, and the stored setting is
			// left unchanged.
			owner.callback.onResult(102, response);
		}
	}
}
