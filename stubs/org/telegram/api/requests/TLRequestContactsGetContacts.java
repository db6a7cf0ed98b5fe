package org.telegram.api.requests;

import java.io.IOException;

import org.telegram.api.contacts.TLContacts;
import org.telegram.api.engine.TelegramApi;
import org.telegram.tl.TLMethod;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): asks for the signed-in user's
 * contacts. The hash of a list already held is not used: the whole list always comes back.
 */
public class TLRequestContactsGetContacts extends TLMethod<TLContacts> {
	public TLRequestContactsGetContacts(String hash) {
	}

	@Override
	public TLContacts execute(TelegramApi api) throws IOException {
		return api.getContacts();
	}
}
