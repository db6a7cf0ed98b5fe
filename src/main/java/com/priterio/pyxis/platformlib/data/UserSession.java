package com.priterio.pyxis.platformlib.data;

import android.content.Context;

import com.priterio.pyxis.platformlib.storage.Preferences;

/**
 * The signed-in player's app user number, kept in the preferences so a sign-in lasts. userNo and
 * appUserNo are one value; model.UserSession and session.UserSession are this class.
 */
public class UserSession {
	private static String userNo;

	/**
	 * Loads the stored number; the controller calls it once it exists.
	 */
	public static void init(Context context) {
		userNo = Preferences.getString("appuserno");
	}

	public static String getUserNo() {
		return userNo == null ? "" : userNo;
	}

	public static void setUserNo(String value) {
		userNo = value;
		Preferences.putString("appuserno", value);
	}

	public static String getAppUserNo() {
		return getUserNo();
	}

	public static void setAppUserNo(String value) {
		setUserNo(value);
	}
}
