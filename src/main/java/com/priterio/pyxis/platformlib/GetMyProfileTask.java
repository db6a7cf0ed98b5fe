package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.data.UserSession;

/**
 * A player's profile (the player's own, or the one named), with the friends when asked; the
 * profile screen shows it (15).
 */
class GetMyProfileTask extends LoadRequestTask {
	private final String target;
	private final boolean withFriends;

	GetMyProfileTask(SocialController owner, String target, boolean withFriends) {
		super(owner, true, null, 15);
		this.target = target;
		this.withFriends = withFriends;
	}

	@Override
	String name() {
		return "myprofile";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "target", target, "withfriends", withFriends };
	}
}
