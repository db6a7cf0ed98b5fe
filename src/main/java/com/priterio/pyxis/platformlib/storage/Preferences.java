/*
 * Wraps the private shared preferences file "pyxis" with typed getters and setters; every call
 * looks the file up again through the controller's activity, so none works before SocialController
 * has an instance with an activity.
 */
package com.priterio.pyxis.platformlib.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.priterio.pyxis.platformlib.SocialController;

/**
 * The library's stored settings, in the shared preferences of the controller's activity. A
 * missing int reads as -1, a missing string as "".
 */
public class Preferences {
	private static SharedPreferences prefs() {
		return SocialController.getInstance().activity.getApplicationContext()
				.getSharedPreferences("pyxis", Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return prefs().getString(key, "");
	}

	public static void putString(String key, String value) {
		// apply writes to disk in the background; a getString in this process sees the new value
		// at once.
		prefs().edit().putString(key, value).apply();
	}

	public static int getInt(String key) {
		return prefs().getInt(key, -1);
	}

	public static void putInt(String key, int value) {
		prefs().edit().putInt(key, value).apply();
	}

	public static long getLong(String key) {
		// A missing long reads as 0, a missing boolean as false.
		return prefs().getLong(key, 0L);
	}

	public static void putLong(String key, long value) {
		prefs().edit().putLong(key, value).apply();
	}

	public static boolean getBoolean(String key) {
		return prefs().getBoolean(key, false);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).apply();
	}

	public static void remove(String key) {
		prefs().edit().remove(key).apply();
	}
}
