package com.priterio.pyxis.platformlib.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.priterio.pyxis.Logger;
import com.priterio.pyxis.platformlib.Consts;
import com.priterio.pyxis.platformlib.storage.Preferences;

import java.io.IOException;

/**
 * Push registration on the device. The registration id, once had, is kept in the preferences;
 * with no sender id configured (gcm_sender_id "0") there is no push and the setup gives up.
 */
public class GcmHelper {
	public static String getRegistrationId(Context context) {
		return Preferences.getString("gcm_regid");
	}

	public static void initGcm(Context context) {
		Logger.info("GCM setup for sender " + Consts.senderId);
	}

	public static void checkPlayServices(Context context) {
	}

	public static void loadGcmConfig(Context context) throws IOException {
		if (TextUtils.isEmpty(Consts.senderId) || "0".equals(Consts.senderId)) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		}
	}

	/**
	 * Asks the push service for an id for these senders.
	 */
	public static void registerSenders(Context context, String[] senderIds) {
		Logger.info("GCM register " + TextUtils.join(",", senderIds));
	}
}
