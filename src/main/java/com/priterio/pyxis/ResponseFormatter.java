package com.priterio.pyxis;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the replies the library makes itself, in the server's shape: {"returncode":"n","message":text}.
 */
public class ResponseFormatter {
	public static JSONObject build(int returnCode, String message) {
		JSONObject json = new JSONObject();
		try {
			json.put("returncode", String.valueOf(returnCode));
			json.put("message", message);
		} catch (JSONException e) {
		}
		return json;
	}

	public static JSONObject create(int returnCode, String message) {
		return build(returnCode, message);
	}

	public static JSONObject format(int returnCode, String message) {
		return build(returnCode, message);
	}

	/**
	 * Text that is not a JSON object gives null.
	 */
	public static JSONObject parse(String text) {
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			return null;
		}
	}
}
