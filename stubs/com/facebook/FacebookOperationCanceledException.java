package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service): the error for an operation the user
 * cancelled.
 */
public class FacebookOperationCanceledException extends FacebookException {
	public FacebookOperationCanceledException(String message) {
		super(message);
	}
}
