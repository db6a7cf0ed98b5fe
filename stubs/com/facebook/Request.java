package com.facebook;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK 3.x Graph Request (sign-in service). No Graph server is reached:
 * "me" is the account the session signed in (Session), answered on the main thread: its id (made
 * from the account name), its name, and its e-mail when the account is named by one. A session
 * that is not open gets no user.
 */
public class Request {
	private final Session session;
	private final GraphUserCallback callback;
	private Bundle parameters = new Bundle();

	private Request(Session session, GraphUserCallback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, callback);
	}

	public Bundle getParameters() {
		return parameters;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		final Account account = session != null && session.isOpened() ? session.getAccount() : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (callback != null) {
					callback.onCompleted(account != null ? new User(account) : null, new Response());
				}
			}
		});
	}

	/**
	 * The Facebook id the stand-in gives an account.
	 */
	static String idOf(Account account) {
		return String.valueOf(account.name.hashCode() & 0x7fffffff);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	/** The signed-in account as the Graph API describes a user. */
	private static class User implements GraphUser {
		private final Map<String, Object> fields = new HashMap<String, Object>();

		User(Account account) {
			fields.put("id", idOf(account));
			fields.put("name", account.name);
			if (account.name.contains("@")) {
				fields.put("email", account.name);
			}
		}

		public String getId() {
			return (String) fields.get("id");
		}

		public String getUsername() {
			return (String) fields.get("username");
		}

		public String getName() {
			return (String) fields.get("name");
		}

		public String getBirthday() {
			return (String) fields.get("birthday");
		}

		public Map<String, Object> asMap() {
			return fields;
		}

		public Object getProperty(String name) {
			return fields.get(name);
		}
	}
}
