package org.telegram.api.auth;

import org.telegram.api.TLAbsUser;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the answer to a sign-in.
 */
public class TLAuthorization {
	private final TLAbsUser user;

	public TLAuthorization(TLAbsUser user) {
		this.user = user;
	}

	public TLAbsUser getUser() {
		return user;
	}
}
