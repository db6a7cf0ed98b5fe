package com.google.android.gms.common;

/**
 * Stand-in for Google Play services' Scopes (sign-in service): the OAuth scope names asked for.
 */
public final class Scopes {
	public static final String PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";

	private Scopes() {
	}
}
