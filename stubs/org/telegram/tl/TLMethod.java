package org.telegram.tl;

import java.io.IOException;

import org.telegram.api.engine.TelegramApi;

/**
 * Stand-in for the old-layout Telegram API (sign-in service, not served in this layout): a
 * request whose answer has type T. Each request does its work on the stand-in's local service.
 */
public abstract class TLMethod<T> {
	public abstract T execute(TelegramApi api) throws IOException;
}
