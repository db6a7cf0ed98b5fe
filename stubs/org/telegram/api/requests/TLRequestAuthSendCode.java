package org.telegram.api.requests;

import java.io.IOException;

import org.telegram.api.auth.TLSentCode;
import org.telegram.api.engine.TelegramApi;
import org.telegram.tl.TLMethod;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): sends a sign-in code to a phone.
 * The local service needs only the phone.
 */
public class TLRequestAuthSendCode extends TLMethod<TLSentCode> {
	private final String phoneNumber;

	public TLRequestAuthSendCode(String phoneNumber, int smsType, int apiId, String apiHash, String langCode) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public TLSentCode execute(TelegramApi api) throws IOException {
		return api.sendCode(phoneNumber);
	}
}
