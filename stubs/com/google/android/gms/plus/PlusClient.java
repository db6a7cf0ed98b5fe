package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.model.people.Person;

/**
 * Stand-in for Google Play services' PlusClient (Google+ sign-in service, not served as a jar).
 * The client never connects: connect() answers onConnectionFailed at once with a result that has
 * no resolution, and calls that need a connection answer with that same failure.
 */
public class PlusClient {
	/**
	 * Error code 1 (service missing), with no intent that could resolve it.
	 */
	private static final ConnectionResult NOT_AVAILABLE = new ConnectionResult(1, null);

	private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

	PlusClient(GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		this.failedListener = failedListener;
	}

	public boolean isConnecting() {
		return false;
	}

	public boolean isConnected() {
		return false;
	}

	public void connect() {
		failedListener.onConnectionFailed(NOT_AVAILABLE);
	}

	public void disconnect() {
	}

	public void loadPerson(OnPersonLoadedListener listener, String userId) {
		listener.onPersonLoaded(NOT_AVAILABLE, null);
	}

	public void clearDefaultAccount() {
	}

	public void revokeAccessAndDisconnect(OnAccessRevokedListener listener) {
		listener.onAccessRevoked(NOT_AVAILABLE);
	}

	/**
	 * No account is signed in.
	 */
	public String getAccountName() {
		return null;
	}

	public interface OnAccessRevokedListener {
		void onAccessRevoked(ConnectionResult status);
	}

	public interface OnPersonLoadedListener {
		void onPersonLoaded(ConnectionResult status, Person person);
	}

	public static class Builder {
		private final GooglePlayServicesClient.OnConnectionFailedListener failedListener;

		public Builder(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
				GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
			this.failedListener = failedListener;
		}

		public Builder setScopes(String... scopes) {
			return this;
		}

		public PlusClient build() {
			return new PlusClient(failedListener);
		}
	}
}
