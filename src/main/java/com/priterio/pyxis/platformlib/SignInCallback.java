/*
 * Handles the reply to the challenge ScoreRequestRunnable sends: after event 202 and
 * dispatchResult, status 1 is reported as event 111, while any other status or a null reply clears
 * AppState.challengeInProgress and is reported as event 103.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.state.AppState;

import org.json.JSONObject;

class SignInCallback
		implements ResultCallback {
	SignInCallback(ScoreRequestRunnable owner,
			LoadCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.callback.onEvent(202, null);

		SocialController.dispatchResult(
				owner.owner,
				listener,
				status,
				response);

		if (response != null)
			if (status == 1) {
				owner.owner.callback.onEvent(111,
						response);
			} else {
				AppState.challengeInProgress = false;
				owner.owner.callback.onEvent(103,
						response);
			}
		else {
			// With no reply to pass on, 103 carries a status-2 response built from the
			// pa_msg_request_fail string resource, looked up by name in the app's package.
			AppState.challengeInProgress = false;

			owner.owner.callback
					.onEvent(103,
							ResponseFormatter
									.build(2,
											owner.owner.activity
													.getString(SocialController
															.getResourceId(
																	owner.owner.activity,
																	"pa_msg_request_fail",
																	"string",
																	owner.owner.activity
																			.getPackageName()))));
		}
	}

	private final LoadCallback listener;
	final ScoreRequestRunnable owner;
}
