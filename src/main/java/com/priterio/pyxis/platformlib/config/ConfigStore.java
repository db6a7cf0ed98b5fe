package com.priterio.pyxis.platformlib.config;

/**
 * The name the challenge request dialog uses for data.ConfigStore.
 */
public class ConfigStore extends com.priterio.pyxis.platformlib.data.ConfigStore {
	private ConfigStore() {
		super(null, false);
	}
}
