package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.social.FacebookManager;

import org.json.JSONObject;

/**
 * Once signed in to Facebook, sends the friend (a Facebook id) the game's app request with the
 * Facebook invite text (FacebookManager.sendInvite); once it is sent, the invite goes to the
 * server as a contact's does (inviteFriendNotPA, contact type "4"), whose message is shown (101).
 * A refused sign-in (102) or request (101) shows its message.
 */
class FacebookRequestCallback implements ResultCallback {
	final SocialController owner;
	final String friendId;
	final String locale;

	FacebookRequestCallback(SocialController owner, String friendId, String locale) {
		this.owner = owner;
		this.friendId = friendId;
		this.locale = locale;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 1) {
			invite();
		} else {
			owner.callback.onResult(102, response);
		}
	}

	void invite() {
		FacebookManager.getInstance().sendInvite(new ResultCallback() {
			@Override
			public void onResult(int status, JSONObject response) {
				if (status == 1) {
					owner.inviteFriendNotPA(null, "4", friendId, locale);
				} else {
					owner.callback.onResult(101, response);
				}
			}
		}, friendId, owner.buildInviteText(2));
	}
}
