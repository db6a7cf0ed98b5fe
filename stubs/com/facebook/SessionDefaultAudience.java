package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service): who may see what the app posts.
 */
public enum SessionDefaultAudience {
	FRIENDS
}
