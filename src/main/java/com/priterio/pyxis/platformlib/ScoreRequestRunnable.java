/*
 * Runnable that sends event 201 and sends a challenge through PALib.sendChallenge with the current
 * user number and the stored value, id, time, type and message; SignInCallback takes the reply,
 * sends 202 and reports 111 or 103.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.model.UserSession;

class ScoreRequestRunnable
		implements Runnable {
	ScoreRequestRunnable(SocialController owner,
			String value,
			long id, long time, int type, String message,
			LoadCallback listener) {
		this.owner = owner;
		this.value = value;
		this.id = id;
		this.time = time;
		this.type = type;
		this.message = message;
		this.listener = listener;
	}

	@Override
	public void run() {
		owner.callback.onEvent(201, null);

		PALib.sendChallenge(
				new SignInCallback(
						this,
						listener),
				UserSession.getAppUserNo(),
				value,
				id,
				time,
				type,
				message);
	}

	private final LoadCallback listener;
	private final long time;
	private final String message;
	private final long id;
	final SocialController owner;
	private final String value;
	private final int type;
}
