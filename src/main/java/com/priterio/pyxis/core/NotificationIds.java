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
		} else if ("acceptfriend".equals(type)) {
			return 5;
		} else if ("notice".equals(type)) {
			return 6;
		} else if ("recommendchallenge".equals(type)) {
			return 7;
		}
		return 4;
	}

	public static int getId(String type) {
		return idFor(type);
	}
}
