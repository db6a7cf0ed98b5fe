package com.priterio.pyxis.platformlib.data;

/**
 * The name the challenge result dialog uses for ConfigStore.
 */
public class PlatformSettings {
	public static ConfigStore getInstance() {
		return ConfigStore.getInstance();
	}
}
