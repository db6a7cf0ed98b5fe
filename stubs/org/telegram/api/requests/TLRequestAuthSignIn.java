package org.telegram.api.requests;

import java.io.IOException;

import org.telegram.api.auth.TLAuthorization;
import org.telegram.api.engine.TelegramApi;
import org.telegram.tl.TLMethod;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): signs in with the code sent to a
 * phone and the hash of that sending.
 */
public class TLRequestAuthSignIn extends TLMethod<TLAuthorization> {
	private final String phoneNumber;
	private final String phoneCodeHash;
	private final String phoneCode;

	public TLRequestAuthSignIn(String phoneNumber, String phoneCodeHash, String phoneCode) {
		this.phoneNumber = phoneNumber;
		this.phoneCodeHash = phoneCodeHash;
		this.phoneCode = phoneCode;
	}

	@Override
	public TLAuthorization execute(TelegramApi api) throws IOException {
		return api.signIn(phoneNumber, phoneCodeHash, phoneCode);
	}
}
