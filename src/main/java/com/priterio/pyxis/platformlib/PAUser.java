package com.priterio.pyxis.platformlib;

import android.content.Context;
import android.text.TextUtils;

import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * Whether a player is signed in: the session holds an app user number. The context is not needed
 * (callers pass null).
 */
public class PAUser {
	public static boolean isSignedIn(Context context) {
		return !TextUtils.isEmpty(UserSession.getUserNo());
	}
}
