/*
 * Handles the score reply: it sends event 202, passes the result to
 * SocialController.dispatchResult, and on status 1 adds the stored score as pascore before giving
 * the response to SocialController.submitScore.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ScoreResponseCallback
		implements ResultCallback {
	ScoreResponseCallback(ScoreRequestTask owner,
			LoadCallback listener, String score) {
		this.owner = owner;
		this.listener = listener;
		this.score = score;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.callback.onEvent(202, null);

		SocialController.dispatchResult(
				owner.owner,
				listener,
				status,
				response);

		if (status == 1) {
			try {
				// A failed put is ignored, so submitScore still runs, only without pascore.
				response.put("pascore", score);
			} catch (JSONException e) {
			}
			SocialController.submitScore(
					owner.owner,
					response);
		}
	}

	private final LoadCallback listener;
	final com.priterio.pyxis.platformlib.ScoreRequestTask owner;
	private final String score;
}
