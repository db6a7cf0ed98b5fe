/*
 * Runs on the UI thread after a failed Telegram sign-in: it sends event 202, then turns the
 * exception message into a localized string resource and reports it as event 101 in a code-1
 * response from ResponseFormatter.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;

class SignInErrorTask
		implements Runnable {
	SignInErrorTask(TelegramSignInTask owner,
			Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		owner.owner.callback.onEvent(202, null);

		// Only PHONE_NUMBER_UNOCCUPIED, PHONE_CODE_INVALID and PHONE_CODE_EXPIRED produce event
		// 101; any other message, null included, ends after 202. With the literal first, a null
		// message does not throw.
		if ("PHONE_NUMBER_UNOCCUPIED".equals(
				error.getMessage())) {
			owner.owner.callback
					.onEvent(101,
							ResponseFormatter
									.build(1,
											owner.owner.activity
													.getString(SocialController
															.getResourceId(
																	owner.owner.activity,
																	"pa_msg_not_exist_phone",
																	"string",
																	owner.owner.activity
																			.getPackageName()))));
		} else if ("PHONE_CODE_INVALID".equals(
				error.getMessage())) {
			owner.owner.callback
					.onEvent(101,
							ResponseFormatter
									.build(1,
											owner.owner.activity
													.getString(SocialController
															.getResourceId(
																	owner.owner.activity,
																	"pa_msg_code_invalid",
																	"string",
																	owner.owner.activity
																			.getPackageName()))));
		} else if ("PHONE_CODE_EXPIRED".equals(
				error.getMessage())) {
			owner.owner.callback
					.onEvent(101,
							ResponseFormatter
									.build(1,
											owner.owner.activity
													.getString(SocialController
															.getResourceId(
																	owner.owner.activity,
																	"pa_msg_code_expired",
																	"string",
																	owner.owner.activity
																			.getPackageName()))));
		}
	}

	private final Exception error;
	final com.priterio.pyxis.platformlib.TelegramSignInTask owner;
}
