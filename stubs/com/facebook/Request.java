package com.facebook;

import android.os.Bundle;

import com.facebook.model.GraphUser;

/**
 * Stand-in for the Facebook SDK 3.x Graph Request (sign-in service). No Graph server is reached
 * here: a request answers its callback at once with no user.
 */
public class Request {
	private final GraphUserCallback callback;
	private Bundle parameters = new Bundle();

	private Request(GraphUserCallback callback) {
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(callback);
	}

	public Bundle getParameters() {
		return parameters;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		if (callback != null) {
			callback.onCompleted(null, new Response());
		}
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}
}
