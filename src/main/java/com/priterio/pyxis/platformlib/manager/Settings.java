package com.priterio.pyxis.platformlib.manager;

import com.priterio.pyxis.platformlib.storage.Preferences;

/**
 * The player's own settings: the notifications flag, and as the server last gave them the
 * auto-sync flag and the locale setting ("system" or a language), with the time they were loaded.
 */
public class Settings {
	private static boolean loaded = false;

	public static int getFlag() {
		return Math.max(0, Preferences.getInt("notification"));
	}

	public static void setFlag(int flag) {
		Preferences.putInt("notification", flag);
	}

	public static int getAutoSync() {
		return Math.max(0, Preferences.getInt("autosync"));
	}

	public static void setAutoSync(int autoSync) {
		Preferences.putInt("autosync", autoSync);
	}

	public static String getLocaleSetting(String defaultValue) {
		String locale = Preferences.getString("localesetting");
		return locale.length() > 0 ? locale : defaultValue;
	}

	public static void setLocale(String locale) {
		Preferences.putString("localesetting", locale);
	}

	public static long getLastUpdateTime() {
		return Preferences.getLong("settingstime");
	}

	public static boolean isLoaded() {
		return loaded;
	}

	/**
	 * Called with the server's settings reply.
	 */
	public static void markLoaded() {
		loaded = true;
		Preferences.putLong("settingstime", System.currentTimeMillis());
	}

	/**
	 * Sign-out: the next player's auto-sync flag is loaded from the server, not kept from the last.
	 */
	public static void clear() {
		loaded = false;
		Preferences.remove("autosync");
	}
}
