package com.priterio.pyxis.platformlib.gcm;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.platformlib.Consts;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.request.PendingRequest;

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
	 * Asks the push service for an id for these senders, off the calling thread (register blocks),
	 * keeps it and sends it to the server ("pushid"). A failed registration is logged; the id stays
	 * empty, so the next refresh tries again.
	 */
	public static void registerSenders(final Context context, final String[] senderIds) {
		Logger.info("GCM register " + TextUtils.join(",", senderIds));
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String regId = GoogleCloudMessaging.getInstance(context).register(senderIds);
					Preferences.putString("gcm_regid", regId);
					PendingRequest request = new PendingRequest();
					request.setName("Update push registration id");
					GcmRegistrar.register(context, regId, request);
				} catch (IOException e) {
					Logger.info("GCM register failed: " + e.getMessage());
				}
			}
		}).start();
	}
}
