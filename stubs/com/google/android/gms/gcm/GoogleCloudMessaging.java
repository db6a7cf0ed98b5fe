package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging in Google Play services (push service, not served as a
 * jar). No push server is reached: registering makes a registration id here, one for each app and
 * set of senders, kept for the life of the process; deliver hands a message for such an id to its
 * app as the push service does, the RECEIVE broadcast with the message's data as extras.
 */
public class GoogleCloudMessaging {
	private static final Map<String, String> registrationIds = new HashMap<String, String>();

	private final String packageName;

	private GoogleCloudMessaging(String packageName) {
		this.packageName = packageName;
	}

	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context.getPackageName());
	}

	public String register(String... senderIds) throws IOException {
		String key = packageName + Arrays.toString(senderIds);
		synchronized (registrationIds) {
			String id = registrationIds.get(key);
			if (id == null) {
				id = packageName + ":" + UUID.randomUUID();
				registrationIds.put(key, id);
			}
			return id;
		}
	}

	/**
	 * Delivers a message to the app this id was made for; a message for an id made nowhere is
	 * dropped (false).
	 */
	public static boolean deliver(Context context, String registrationId, Map<String, String> data) {
		synchronized (registrationIds) {
			if (!registrationIds.containsValue(registrationId)) {
				return false;
			}
		}
		String packageName = registrationId.substring(0, registrationId.indexOf(':'));
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(packageName)
				.addCategory(packageName);
		for (Map.Entry<String, String> entry : data.entrySet()) {
			intent.putExtra(entry.getKey(), entry.getValue());
		}
		context.sendBroadcast(intent);
		return true;
	}
}
