/*
 * Runnable that sends event 202 and then event 101 with a code-1 response that ResponseFormatter
 * builds from the pa_msg_code_timeout string resource, looked up by name in the activity's
 * package.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;

class TimeoutMessageTask
		implements Runnable {
	TimeoutMessageTask(TelegramCodeTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.callback.onEvent(202, null);

		owner.owner.callback
				.onEvent(
						101,
						ResponseFormatter.build(
								1,
								owner.owner.activity
										.getString(SocialController
												.getResourceId(
														owner.owner.activity,
														"pa_msg_code_timeout",
														"string",
														owner.owner.activity
																.getPackageName()))));
	}

	final com.priterio.pyxis.platformlib.TelegramCodeTask owner;
}
