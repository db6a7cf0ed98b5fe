package org.telegram.api.requests;

import org.telegram.api.TLConfig;
import org.telegram.api.engine.TelegramApi;
import org.telegram.tl.TLMethod;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): asks for the server settings.
 */
public class TLRequestHelpGetConfig extends TLMethod<TLConfig> {
	@Override
	public TLConfig execute(TelegramApi api) {
		return new TLConfig();
	}
}
