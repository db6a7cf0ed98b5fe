/*
 * Passes the leaderboard reply to dispatchResult with the listener, then sends 202 with no payload
 * whatever the status, so the loading state always closes.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;

import org.json.JSONObject;

/**
 * Leaderboard reply: hands it to the listener and closes the task's 201 with 202.
 */
class GameInfoCallback implements ResultCallback {
	final FetchGameInfoTask owner;
	private final ActionListener listener;

	GameInfoCallback(FetchGameInfoTask owner, ActionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.dispatchResult(listener, status, response);
		owner.owner.callback.onResult(202, (JSONObject) null);
	}
}
