package com.facebook;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Facebook SDK 3.x Session (sign-in service, not served as a jar). There is no
 * Facebook login here: a session is never opened. Opening one fails at once with
 * CLOSED_LOGIN_FAILED and closing one gives CLOSED; each change is told to the session's status
 * callbacks, so callers get an answer.
 */
public class Session {
	private static Session activeSession;

	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	private SessionState state = SessionState.CREATED;

	Session() {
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

	/**
	 * A session that never opened has been granted nothing.
	 */
	public List<String> getPermissions() {
		return Collections.emptyList();
	}

	/**
	 * Only an open session has a token.
	 */
	public String getAccessToken() {
		return null;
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
	 * The login cannot be made: the session ends as CLOSED_LOGIN_FAILED.
	 */
	public void openForRead(OpenRequest request) {
		changeState(SessionState.CLOSED_LOGIN_FAILED,
				new FacebookException("Facebook login is not available"));
	}

	/**
	 * Permissions are asked for on an open session only, and none ever opens here.
	 */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		throw new UnsupportedOperationException("The session is not open");
	}

	public void closeAndClearTokenInformation() {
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
		public Builder(Context context) {
		}

		public Builder setApplicationId(String applicationId) {
			return this;
		}

		public Session build() {
			return new Session();
		}
	}

	public static final class OpenRequest {
		public OpenRequest(Activity activity) {
		}

		public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
			return this;
		}

		public OpenRequest setPermissions(List<String> permissions) {
			return this;
		}

		public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
			return this;
		}
	}

	public static final class NewPermissionsRequest {
		public NewPermissionsRequest(Activity activity, List<String> permissions) {
		}

		public NewPermissionsRequest setRequestCode(int requestCode) {
			return this;
		}
	}
}
