package com.priterio.pyxis.platformlib.session;

/**
 * The name the game result handler uses for data.ConfigStore.
 */
public class ConfigStore extends com.priterio.pyxis.platformlib.data.ConfigStore {
	private ConfigStore() {
		super(null, false);
	}
}
