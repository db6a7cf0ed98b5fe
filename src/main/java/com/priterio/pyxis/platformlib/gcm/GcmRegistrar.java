package com.priterio.pyxis.platformlib.gcm;

import android.app.Activity;
import android.content.Context;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;

import org.json.JSONObject;

/**
 * The server side of the push registration: logout unbinds the device from the player, register
 * sends the device's registration id.
 */
public class GcmRegistrar {
	/**
	 * The logout request; its reply goes to callback (LogoutCallback), which tells the listener.
	 */
	public static void initialize(ResultCallback callback, Activity activity, LoadCallback listener) {
		PALib.call("logout", callback, false, "appuserno", UserSession.getAppUserNo(),
				"regid", GcmHelper.getRegistrationId(activity));
	}

	public static void register(Context context, String regId, final LoadCallback listener) {
		PALib.call("pushid", new ResultCallback() {
			@Override
			public void onResult(int status, JSONObject response) {
				listener.complete(status, response);
			}
		}, true, "appuserno", UserSession.getAppUserNo(), "regid", regId);
	}
}
