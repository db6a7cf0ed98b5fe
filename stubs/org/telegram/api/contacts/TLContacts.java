package org.telegram.api.contacts;

import org.telegram.api.TLAbsUser;
import org.telegram.tl.TLVector;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the signed-in user's contacts.
 */
public class TLContacts {
	private final TLVector<TLAbsUser> users;

	public TLContacts(TLVector<TLAbsUser> users) {
		this.users = users;
	}

	public TLVector<TLAbsUser> getUsers() {
		return users;
	}
}
