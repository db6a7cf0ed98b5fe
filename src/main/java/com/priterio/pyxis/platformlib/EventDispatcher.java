package com.priterio.pyxis.platformlib;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Where SocialController sends what the UI must do. Each form routes by its argument: an int[]
 * opens a screen, a list is an action, a JSON object is a result.
 */
public interface EventDispatcher {
	void onResult(int code, JSONObject data);

	void onAction(int code, ArrayList<String> params);

	void onShowScreen(int screen, int[] events);

	default void onResult(int code, int[] events) {
		onShowScreen(code, events);
	}

	default void onResult(int code, ArrayList<String> params) {
		onAction(code, params);
	}

	default void send(int code, int[] events) {
		onShowScreen(code, events);
	}

	default void send(int code, ArrayList<String> params) {
		onAction(code, params);
	}

	default void send(int code, JSONObject data) {
		onResult(code, data);
	}

	default void onEvent(int code, JSONObject data) {
		onResult(code, data);
	}

	default void onEventList(int code, ArrayList<String> params) {
		onAction(code, params);
	}
}
