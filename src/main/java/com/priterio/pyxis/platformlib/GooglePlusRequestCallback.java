package com.priterio.pyxis.platformlib;

/**
 * Once signed in to Google+, invites the friend (a Google+ id) through the server
 * (inviteFriendNotPA, contact type "2"), as FacebookRequestCallback does after its app request.
 */
class GooglePlusRequestCallback extends FacebookRequestCallback {
	GooglePlusRequestCallback(SocialController owner, String friendId, String locale) {
		super(owner, friendId, locale);
	}

	@Override
	void invite() {
		owner.inviteFriendNotPA(null, "2", friendId, locale);
	}
}
