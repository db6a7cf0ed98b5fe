package com.priterio.pyxis.listener;

import org.json.JSONObject;

/**
 * Receives the reply of a request before its handler acts on it.
 */
public interface ActionListener {
	void complete(int status, JSONObject response);
}
