/*
 * Static helpers that report device and environment details: the language, the screen size,
 * whether a package is installed, the network state and the telephony device ID. There is also a
 * helper that computes an MD5 hex digest of a string.
 */
package com.tornedor.amagicbox;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.security.MessageDigest;
import java.util.Locale;

public class AMBUtils {

	public static String getLang() {
    	Locale myLocal = Locale.getDefault();
    	// Three-letter language code of the default locale, such as "eng" for English.
    	return(myLocal.getISO3Language());
	}

	public static String getRln(Context cont) {

		WindowManager wm = (WindowManager)cont.getSystemService(Context.WINDOW_SERVICE);
		Display disp = wm.getDefaultDisplay();
		// Formatted as the width, an upper-case X, then the height, for example "480X800".
		return(Integer.toString(disp.getWidth()) + "X" + Integer.toString(disp.getHeight()));
	}

	public static boolean check(Context cont, String uri) {
 
		if (uri == null || uri.equals("")) {
			return(false);
		}

		PackageManager pm = cont.getPackageManager();
		try {
			// The lookup only tests whether the package exists; the returned info is discarded,
			// and a missing package throws, which maps to false.
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return(false);
		}
		return(true);
	}

	public static boolean isConAvailable(Context cont) {
		boolean isAvailable = false;
		
		ConnectivityManager cMgr = (ConnectivityManager)cont.getSystemService(Context.CONNECTIVITY_SERVICE);

		if ((cMgr != null) && (cMgr.getActiveNetworkInfo() != null)) {
			if (cMgr.getActiveNetworkInfo().isAvailable() && cMgr.getActiveNetworkInfo().isConnected()) {
				isAvailable = true;
			}
		}
		return(isAvailable);
	}

	public static String getNumber(Context cont) {
	    TelephonyManager telephonyManager;
	    
	    telephonyManager = (TelephonyManager)cont.getSystemService(Context.TELEPHONY_SERVICE);
	    return(telephonyManager.getDeviceId());
	}

	public static final String md5(final String pwd) {
		
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(pwd.getBytes());
			byte[] messageDigest = digest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns negative bytes into 0..255, and the loop pads each one
				// to two digits, so byte 0x0A gives "0a" and a successful result is 32 lowercase
				// hex characters.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();
			} catch (Exception e) {
					e.printStackTrace();
					return ("");
			}
	}
}
