package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for Google Play services' GoogleAuthUtil (sign-in service, not served as a jar). The
 * token is one the device keeps for its Google account (AccountManager, type com.google) and
 * scope: made when first asked, the same until it is revoked. An account the device does not
 * hold gets none.
 */
public final class GoogleAuthUtil {
	private GoogleAuthUtil() {
	}

	public static String getToken(Context context, String accountName, String scope) throws IOException {
		AccountManager manager = AccountManager.get(context);
		for (Account account : manager.getAccountsByType("com.google")) {
			if (account.name.equals(accountName)) {
				String token = manager.peekAuthToken(account, scope);
				if (token == null) {
					token = UUID.randomUUID().toString();
					manager.setAuthToken(account, scope, token);
				}
				return token;
			}
		}
		throw new IOException("No Google account " + accountName + " on this device");
	}
}
