package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service, not served as a jar): the error handed to
 * dialog and session callbacks.
 */
public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
