package com.priterio.pyxis;

import org.json.JSONObject;

/**
 * Answer to one library request: status 1 is success, 2 is failure, with the server's reply.
 */
public interface ResultCallback {
	void onResult(int status, JSONObject response);
}
