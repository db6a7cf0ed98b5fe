package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): a Telegram user.
 */
public abstract class TLAbsUser {
	private final int id;
	private final String firstName;
	private final String lastName;

	TLAbsUser(int id, String firstName, String lastName) {
		this.id = id;
		this.firstName = firstName;
		this.lastName = lastName;
	}

	public int getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
