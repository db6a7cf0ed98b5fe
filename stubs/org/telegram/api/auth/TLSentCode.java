package org.telegram.api.auth;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the answer to a send-code request.
 * The hash names the code that was sent and is handed back with it on sign-in.
 */
public class TLSentCode {
	private final String phoneCodeHash;

	public TLSentCode(String phoneCodeHash) {
		this.phoneCodeHash = phoneCodeHash;
	}

	public String getPhoneCodeHash() {
		return phoneCodeHash;
	}
}
