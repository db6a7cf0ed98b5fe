package com.priterio.pyxis.platformlib;

/**
 * Once signed in to Google+, invites the contact to the game, as FacebookRequestCallback does
 * after a Facebook sign-in.
 */
class GooglePlusRequestCallback extends FacebookRequestCallback {
	GooglePlusRequestCallback(SocialController owner, String contact, String deviceName) {
		super(owner, contact, deviceName);
	}
}
