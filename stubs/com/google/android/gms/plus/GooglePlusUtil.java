package com.google.android.gms.plus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Play services' GooglePlusUtil (Google+ sign-in service). The Google+ app is
 * its stand-in's share screen (ShareActivity), there when the app's manifest declares it.
 */
public final class GooglePlusUtil {
	private GooglePlusUtil() {
	}

	/**
	 * 0 means the Google+ app is there; 1, the app is missing.
	 */
	public static int checkGooglePlusApp(Context context) {
		return context.getPackageManager().resolveActivity(new Intent(context, ShareActivity.class), 0) != null ? 0 : 1;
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
