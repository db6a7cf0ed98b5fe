package org.telegram.api.engine.storage;

import org.telegram.api.TLConfig;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the state the app keeps for the
 * client, which data centre it uses and whether it is authorized there.
 */
public interface AbsApiState {
	int getPrimaryDc();

	boolean isAuthenticated(int dcId);

	void setAuthenticated(int dcId, boolean auth);

	void updateSettings(TLConfig config);
}
