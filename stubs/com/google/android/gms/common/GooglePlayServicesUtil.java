package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for Google Play services' GooglePlayServicesUtil (sign-in service). Play services are
 * not on this machine, so no error can be mended by the user.
 */
public final class GooglePlayServicesUtil {
	private GooglePlayServicesUtil() {
	}

	public static boolean isUserRecoverableError(int errorCode) {
		return false;
	}

	/**
	 * A dialog that tells the user Google Play services are not available.
	 */
	public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity)
				.setMessage("Google Play services are not available (" + errorCode + ")")
				.create();
	}
}
