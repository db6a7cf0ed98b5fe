package com.priterio.pyxis.platformlib;

import org.json.JSONObject;

/**
 * The signed-in player's last friend list, dropped at logout.
 */
public class UserCache {
	private static final UserCache instance = new UserCache();
	private JSONObject friends;

	public static UserCache getInstance() {
		return instance;
	}

	public synchronized void setFriends(JSONObject friends) {
		this.friends = friends;
	}

	public synchronized void clear() {
		friends = null;
	}
}
