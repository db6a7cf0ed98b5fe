package com.priterio.pyxis.internal;

/**
 * A push payload handed to UiController.messageHandler (what 1): its type ("requestchallenged",
 * "acceptfriend", ...), the id of the item it names and its text.
 */
public class NotificationIds {
	private final String type;
	private final String id;
	private final String message;

	public NotificationIds(String type, String id, String message) {
		this.type = type;
		this.id = id;
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}
}
