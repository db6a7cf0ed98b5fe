package com.facebook;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the Facebook SDK 3.x Session (sign-in service, not served as a jar). The login is
 * the Facebook account the device holds (Android's AccountManager, type com.facebook.auth.login):
 * opening a session signs that account in with the permissions asked for and a token of its own;
 * with no such account it fails at once with CLOSED_LOGIN_FAILED. Publish permissions are granted
 * on request (OPENED_TOKEN_UPDATED); closing gives CLOSED. Each change is told to the session's
 * status callbacks.
 */
public class Session {
	static final String ACCOUNT_TYPE = "com.facebook.auth.login";
	private static Session activeSession;

	private final Context context;
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CREATED;
	private Account account;
	private String accessToken;

	Session(Context context) {
		this.context = context;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public boolean isOpened() {
		return state.isOpened();
	}

	public List<String> getPermissions() {
		return Collections.unmodifiableList(permissions);
	}

	/**
	 * Only an open session has a token.
	 */
	public String getAccessToken() {
		return accessToken;
	}

	/**
	 * The signed-in account, null unless the session is open.
	 */
	Account getAccount() {
		return account;
	}

	/**
	 * No login activity is ever started here, so no result belongs to the session.
	 */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, android.content.Intent data) {
		return false;
	}

	public void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	/**
	 * Signs in the device's Facebook account; with none the session ends as CLOSED_LOGIN_FAILED.
	 */
	public void openForRead(OpenRequest request) {
		Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
		if (accounts.length == 0) {
			changeState(SessionState.CLOSED_LOGIN_FAILED,
					new FacebookException("No Facebook account on this device"));
			return;
		}
		account = accounts[0];
		accessToken = UUID.randomUUID().toString();
		permissions.addAll(request.permissions);
		changeState(SessionState.OPENED, null);
	}

	/**
	 * The account grants what is asked: the token is updated with the new permissions.
	 */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		if (!isOpened()) {
			throw new UnsupportedOperationException("The session is not open");
		}
		permissions.addAll(request.permissions);
		changeState(SessionState.OPENED_TOKEN_UPDATED, null);
	}

	public void closeAndClearTokenInformation() {
		account = null;
		accessToken = null;
		permissions.clear();
		changeState(SessionState.CLOSED, null);
	}

	private void changeState(SessionState newState, Exception exception) {
		state = newState;
		for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(this, newState, exception);
		}
	}

	/**
	 * Told of every state change of the session it is added to.
	 */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static final class Builder {
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setApplicationId(String applicationId) {
			return this;
		}

		public Session build() {
			return new Session(context);
		}
	}

	public static final class OpenRequest {
		private List<String> permissions = Collections.emptyList();

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
			return this;
		}
	}

	public static final class NewPermissionsRequest {
		private final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}

		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}
	}
}
