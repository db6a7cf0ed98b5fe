package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Google Cloud Messaging in Google Play services (push service, not served as a
 * jar). No push server is reached: registering makes a registration id here, one for each app and
 * set of senders, kept for the life of the process.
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
}
