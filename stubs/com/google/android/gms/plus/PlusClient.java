package com.google.android.gms.plus;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.model.people.Person;

/**
 * Stand-in for Google Play services' PlusClient (Google+ sign-in service, not served as a jar).
 * The client signs in the Google account the device holds (Android's AccountManager, type
 * com.google): connect() answers onConnected, and "me" is a person made from that account. With
 * no such account connect() answers onConnectionFailed with a result that has no resolution, and
 * calls that need a connection answer with that same failure.
 */
public class PlusClient {
	static final String ACCOUNT_TYPE = "com.google";
	/**
	 * Error code 1 (service missing), with no intent that could resolve it.
	 */
	private static final ConnectionResult NOT_AVAILABLE = new ConnectionResult(1, null);

	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;
	private Account account;

	PlusClient(GooglePlayServicesClient.ConnectionCallbacks callbacks,
			GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		this.callbacks = callbacks;
		this.failedListener = failedListener;
	}

	public boolean isConnecting() {
		return false;
	}

	public boolean isConnected() {
		return account != null;
	}

	/**
	 * The device's accounts, through the running app: the client may outlive the activity it was
	 * built with.
	 */
	private AccountManager accounts() {
		return AccountManager.get(ActivityThread.currentApplication());
	}

	public void connect() {
		Account[] accounts = accounts().getAccountsByType(ACCOUNT_TYPE);
		if (accounts.length == 0) {
			failedListener.onConnectionFailed(NOT_AVAILABLE);
			return;
		}
		account = accounts[0];
		callbacks.onConnected(null);
	}

	public void disconnect() {
		if (account != null) {
			account = null;
			callbacks.onDisconnected();
		}
	}

	public void loadPerson(OnPersonLoadedListener listener, String userId) {
		if (account == null) {
			listener.onPersonLoaded(NOT_AVAILABLE, null);
		} else {
			listener.onPersonLoaded(new ConnectionResult(ConnectionResult.SUCCESS, null), new AccountPerson(account));
		}
	}

	/**
	 * The next connect picks the device's account again (the account picker, with it alone).
	 */
	public void clearDefaultAccount() {
	}

	/**
	 * Takes back the token given to the app for the account, and disconnects.
	 */
	public void revokeAccessAndDisconnect(OnAccessRevokedListener listener) {
		if (account == null) {
			listener.onAccessRevoked(NOT_AVAILABLE);
			return;
		}
		AccountManager manager = accounts();
		manager.invalidateAuthToken(ACCOUNT_TYPE, manager.peekAuthToken(account, "oauth2:" + com.google.android.gms.common.Scopes.PLUS_LOGIN));
		disconnect();
		listener.onAccessRevoked(new ConnectionResult(ConnectionResult.SUCCESS, null));
	}

	/**
	 * The signed-in account's name, null when not connected.
	 */
	public String getAccountName() {
		return account != null ? account.name : null;
	}

	public interface OnAccessRevokedListener {
		void onAccessRevoked(ConnectionResult status);
	}

	public interface OnPersonLoadedListener {
		void onPersonLoaded(ConnectionResult status, Person person);
	}

	/** The Google+ profile of an account: its id made from the name, the name before "@" shown. */
	private static class AccountPerson implements Person, Person.Image {
		private final Account account;

		AccountPerson(Account account) {
			this.account = account;
		}

		public String getId() {
			return String.valueOf(account.name.hashCode() & 0x7fffffff);
		}

		public String getDisplayName() {
			int at = account.name.indexOf('@');
			return at > 0 ? account.name.substring(0, at) : account.name;
		}

		/**
		 * 2, other: an account tells none.
		 */
		public int getGender() {
			return 2;
		}

		public String getBirthday() {
			return null;
		}

		public Image getImage() {
			return this;
		}

		/**
		 * An account has no picture: none.
		 */
		public String getUrl() {
			return "";
		}
	}

	public static class Builder {
		private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
		private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.callbacks = callbacks;
			this.failedListener = failedListener;
		}

		public Builder setScopes(String... scopes) {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(callbacks, failedListener);
		}
	}
}
