package com.priterio.pyxis.platformlib.account;

import com.priterio.pyxis.platformlib.data.ConfigStore;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.manager.Settings;

/**
 * The session kept on the device; logout drops the session id, profile e-mail and phone, the
 * loaded game settings and the player's own.
 */
public class LocalSessionManager {
	public static void logout() {
		UserProfile.getInstance().setSessionId("");
		UserProfile.getInstance().setUserEmail("");
		UserProfile.getInstance().setUserPhone("");
		ConfigStore.clear();
		Settings.clear();
	}
}
