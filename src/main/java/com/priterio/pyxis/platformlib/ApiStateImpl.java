package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.storage.Preferences;

import org.telegram.api.TLConfig;

/**
 * The Telegram client state of one phone number: one data centre, whether it is authorized, kept
 * in the preferences under the number.
 */
class ApiStateImpl extends TelegramApiState {
	private static final int PRIMARY_DC = 1;
	private final String key;
	private boolean authenticated;

	ApiStateImpl(String tgNo) {
		this.key = "tg_auth_" + tgNo;
		this.authenticated = Preferences.getBoolean(key);
	}

	@Override
	public int getPrimaryDc() {
		return PRIMARY_DC;
	}

	@Override
	public boolean isAuthenticated(int dcId) {
		return dcId == PRIMARY_DC && authenticated;
	}

	@Override
	public void setAuthenticated(int dcId, boolean auth) {
		if (dcId == PRIMARY_DC) {
			authenticated = auth;
		}
	}

	@Override
	public void updateSettings(TLConfig config) {
	}

	@Override
	void persist() {
		Preferences.putBoolean(key, authenticated);
	}
}
