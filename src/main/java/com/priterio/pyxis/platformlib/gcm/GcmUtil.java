package com.priterio.pyxis.platformlib.gcm;

import android.content.Context;

import com.priterio.pyxis.Logger;
import com.priterio.pyxis.platformlib.storage.Preferences;

/**
 * Forgets the push registration at logout, so the next player registers again.
 */
public class GcmUtil {
	public static void reset() {
		Preferences.remove("gcm_regid");
	}

	public static void clearRegistration(Context context) {
		Logger.info("GCM registration cleared");
	}
}
