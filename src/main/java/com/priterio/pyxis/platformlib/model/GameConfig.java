package com.priterio.pyxis.platformlib.model;

import org.json.JSONObject;

/**
 * The game's number, store type and version as the game info reply gives them; the challenge
 * target requests send them.
 */
public class GameConfig {
	private static GameConfig instance = new GameConfig(new JSONObject());
	private final JSONObject info;

	private GameConfig(JSONObject info) {
		this.info = info;
	}

	public static GameConfig getInstance() {
		return instance;
	}

	public static void load(JSONObject gameInfo) {
		instance = new GameConfig(gameInfo);
	}

	public String getGameNo() {
		return info.optString("gameno");
	}

	public String getStoreType() {
		return info.optString("storetype");
	}

	public String getAppVersion() {
		return info.optString("appversion");
	}
}
