package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the signed-in user.
 */
public class TLUserSelf extends TLAbsUser {
	private final TLAbsUserProfilePhoto photo;

	public TLUserSelf(int id, String firstName, String lastName, TLAbsUserProfilePhoto photo) {
		super(id, firstName, lastName);
		this.photo = photo;
	}

	public TLAbsUserProfilePhoto getPhoto() {
		return photo;
	}
}
