package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): a user in the signed-in user's
 * contacts.
 */
public class TLUserContact extends TLAbsUser {
	public TLUserContact(int id, String firstName, String lastName) {
		super(id, firstName, lastName);
	}
}
