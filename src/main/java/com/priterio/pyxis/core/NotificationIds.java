package com.priterio.pyxis.core;

/**
 * The Android notification id the library uses for each push type.
 */
public class NotificationIds {
	public static int idFor(String type) {
		if ("requestchallenged".equals(type)) {
			return 1;
		} else if ("acceptchallenged".equals(type)) {
			return 2;
		} else if ("event".equals(type)) {
			return 3;
		}
		return 4;
	}

	public static int getId(String type) {
		return idFor(type);
	}
}
