package com.google.android.gms.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Google Play services' GooglePlusUtil (Google+ sign-in service). The Google+ app is
 * not on this machine.
 */
public final class GooglePlusUtil {
	private GooglePlusUtil() {
	}

	/**
	 * 0 means the Google+ app is there; here it answers 1, the app is missing.
	 */
	public static int checkGooglePlusApp(Context context) {
		return 1;
	}

	/**
	 * A dialog that tells the user the Google+ app is not available.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("The Google+ app is not available (" + errorCode + ")")
				.create();
	}
}
