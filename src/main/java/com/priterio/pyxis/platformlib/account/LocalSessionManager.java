package com.priterio.pyxis.platformlib.account;

import com.priterio.pyxis.platformlib.data.ConfigStore;
import com.priterio.pyxis.platformlib.data.UserProfile;

/**
 * The session kept on the device; logout drops the session id, profile e-mail and phone and the
 * loaded game settings.
 */
public class LocalSessionManager {
	public static void logout() {
		UserProfile.getInstance().setSessionId("");
		UserProfile.getInstance().setUserEmail("");
		UserProfile.getInstance().setUserPhone("");
		ConfigStore.clear();
	}
}
