package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for Google Play services' GoogleAuthUtil (sign-in service, not served as a jar).
 * Google accounts cannot be reached here, so no token is ever given.
 */
public final class GoogleAuthUtil {
	private GoogleAuthUtil() {
	}

	public static String getToken(Context context, String accountName, String scope) throws IOException {
		throw new IOException("Google sign-in is not available");
	}
}
