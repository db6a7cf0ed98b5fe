package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service): how a login is attempted.
 */
public enum SessionLoginBehavior {
	SSO_WITH_FALLBACK
}
