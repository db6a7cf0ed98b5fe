/*
 * Each getter reads the device or system at call time; only the activity is kept, and the session
 * key is read from UserProfile.
 */
package com.priterio.pyxis.platformlib;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.priterio.pyxis.platformlib.data.UserProfile;

import java.util.TimeZone;

/**
 * This device as the sign-in request describes it, and the session key the server gave.
 */
public class SessionCache {
	private final Activity activity;

	SessionCache(Activity activity) {
		this.activity = activity;
	}

	public String getSessionKey() {
		return UserProfile.getInstance().getSessionId();
	}

	public String getDeviceId() {
		String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Null becomes an empty string, so callers get a string in every case.
		return id == null ? "" : id;
	}

	public String getOsName() {
		return "Android";
	}

	public String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public int getScreenWidth() {
		return metrics().widthPixels;
	}

	public int getScreenHeight() {
		return metrics().heightPixels;
	}

	public String getDeviceModel() {
		return Build.MODEL;
	}

	public String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public float getDensity() {
		return metrics().density;
	}

	/**
	 * Hours from UTC.
	 */
	public int getTimezoneOffset() {
		// Integer division truncates toward zero: +5:30 (19800000 ms) gives 5 and -3:30 gives -3;
		// getRawOffset leaves out daylight saving.
		return TimeZone.getDefault().getRawOffset() / 3600000;
	}

	public String getCarrier() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing telephony service or a null operator name gives an empty string.
		String name = tm == null ? null : tm.getNetworkOperatorName();
		return name == null ? "" : name;
	}

	private DisplayMetrics metrics() {
		// Read from the activity's resources on each call, so width, height and density follow its
		// current configuration.
		return activity.getResources().getDisplayMetrics();
	}
}
