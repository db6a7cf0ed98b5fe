package org.telegram.api.engine;

import android.util.Log;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.telegram.api.TLAbsUser;
import org.telegram.api.TLUserContact;
import org.telegram.api.TLUserProfilePhotoEmpty;
import org.telegram.api.TLUserSelf;
import org.telegram.api.auth.TLAuthorization;
import org.telegram.api.auth.TLSentCode;
import org.telegram.api.contacts.TLContacts;
import org.telegram.api.engine.storage.AbsApiState;
import org.telegram.tl.TLMethod;
import org.telegram.tl.TLVector;

/**
 * Stand-in for the old-layout Telegram API client (sign-in service, not served in this layout).
 * Telegram cannot be reached here, so the client talks to a small service in memory, shared by
 * every client of the process. Sending a code makes a code and a hash for the phone and writes the
 * code to the log (tag "TelegramStandIn") in place of the text message. Signing in with that hash
 * and code gives the phone's user, made on its first sign-in. A user's contacts are the other
 * users of the service. Errors are IOExceptions whose message is Telegram's error name.
 */
public class TelegramApi {
	private static final String TAG = "TelegramStandIn";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** Code hash and code sent to each phone and not used yet. */
	private static final Map<String, String[]> sentCodes = new HashMap<String, String[]>();
	private static final Map<String, TLUserSelf> users = new HashMap<String, TLUserSelf>();

	private TLUserSelf signedIn;

	public TelegramApi(AbsApiState state, AppInfo appInfo, ApiCallback callback) {
	}

	public <T> T doRpcCallNonAuth(TLMethod<T> method) throws IOException {
		return method.execute(this);
	}

	/**
	 * A number is an optional "+" and 5 to 15 digits.
	 */
	public TLSentCode sendCode(String phone) throws IOException {
		if (phone == null || !phone.matches("\\+?[0-9]{5,15}")) {
			throw new IOException("PHONE_NUMBER_INVALID");
		}
		String hash = Long.toHexString(RANDOM.nextLong());
		String code = String.valueOf(10000 + RANDOM.nextInt(90000));
		synchronized (TelegramApi.class) {
			sentCodes.put(digits(phone), new String[] { hash, code });
		}
		Log.i(TAG, "Code for " + phone + ": " + code);
		return new TLSentCode(hash);
	}

	/**
	 * A hash that is not the last one sent to the phone has expired. The code is used up once it
	 * signs in.
	 */
	public TLAuthorization signIn(String phone, String phoneCodeHash, String code) throws IOException {
		synchronized (TelegramApi.class) {
			String[] sent = phone == null ? null : sentCodes.get(digits(phone));
			if (sent == null || !sent[0].equals(phoneCodeHash)) {
				throw new IOException("PHONE_CODE_EXPIRED");
			}
			if (!sent[1].equals(code)) {
				throw new IOException("PHONE_CODE_INVALID");
			}
			sentCodes.remove(digits(phone));
			TLUserSelf user = users.get(digits(phone));
			if (user == null) {
				user = new TLUserSelf(users.size() + 1, phone, "", new TLUserProfilePhotoEmpty());
				users.put(digits(phone), user);
			}
			signedIn = user;
			return new TLAuthorization(user);
		}
	}

	public TLContacts getContacts() throws IOException {
		TLVector<TLAbsUser> contacts = new TLVector<TLAbsUser>();
		synchronized (TelegramApi.class) {
			if (signedIn == null) {
				throw new IOException("AUTH_KEY_UNREGISTERED");
			}
			for (TLUserSelf user : users.values()) {
				if (user != signedIn) {
					contacts.add(new TLUserContact(user.getId(), user.getFirstName(), user.getLastName()));
				}
			}
		}
		return new TLContacts(contacts);
	}

	/** Ends this client: it runs no threads and holds no connections, so only its session ends. */
	public void close() {
		synchronized (TelegramApi.class) {
			signedIn = null;
		}
	}

	private static String digits(String phone) {
		return phone.startsWith("+") ? phone.substring(1) : phone;
	}
}
