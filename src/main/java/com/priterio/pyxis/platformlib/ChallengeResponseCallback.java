/*
 * Handles the challenge-target reply: after event 202 and dispatchResult, a status-1 reply with
 * rows is reported as event 121 or 122, one with no rows is sent on through requestChallenge, and
 * a failed reply whose message is HTTP_ERROR_504 also goes to requestChallenge.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ChallengeResponseCallback
		implements ResultCallback {
	ChallengeResponseCallback(ChallengeRequestTask owner,
			LoadCallback listener, String opponentId, long score,
			long amount, int type, String message) {
		this.owner = owner;
		this.listener = listener;
		this.opponentId = opponentId;
		this.score = score;
		this.amount = amount;
		this.type = type;
		this.message = message;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.callback.onEvent(202, null);

		SocialController.dispatchResult(
				owner.owner,
				listener,
				status,
				response);

		if (response != null) {
			if (status == 1) {
				// With rows present the method returns from inside the try, so requestChallenge
				// below runs only when rowcount is zero or missing, which optInt reads as 0.
				if (response.optInt("rowcount") > 0) {
					try {
						// The fields are added to the same object the finally block passes on, so
						// 121 and 122 listeners see Challengetype, oppoappuserno and pascore; a
						// failing put still reaches the finally.
						response.put("Challengetype", 1);
						response.put("oppoappuserno",
								opponentId);
						response.put("pascore",
								String.valueOf(score));
						return;
					} catch (JSONException e) {
						return;
					} finally {
						// One row and several rows are reported with different codes
						if (response.optInt("rowcount") == 1)
							owner.owner.callback
									.onEvent(121,
											response);
						else if (response
								.optInt("rowcount") > 1)
							owner.owner.callback
									.onEvent(122,
											response);
					}
				}
				owner.owner.requestChallenge(
						null,
						opponentId, score,
						this.amount, type,
						message);
			} else if (response
					.optString("message")
					.equalsIgnoreCase(
							"HTTP_ERROR_504"))
				owner.owner.requestChallenge(
						null,
						opponentId, score,
						this.amount, type,
						message);
		}
	}

	private final long amount;
	private final String message;
	private final String opponentId;
	private final LoadCallback listener;
	final ChallengeRequestTask owner;
	private final long score;
	private final int type;
}
