/*
 * Runnable that sends event 201 and requests challenge targets from PALib with the current user
 * number, GameConfig's game number, store type and app version, and the controller's session key;
 * a ChallengeCallback built from this task's fields takes the reply.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.model.GameConfig;
import com.priterio.pyxis.platformlib.model.UserSession;

class ScoreRequestTask2
		implements Runnable {
	ScoreRequestTask2(SocialController owner,
			long id, LoadCallback listener, String name, long amount,
			int type, String message) {
		this.owner = owner;
		this.id = id;
		this.listener = listener;
		this.name = name;
		this.amount = amount;
		this.type = type;
		this.message = message;
	}

	@Override
	public void run() {
		owner.callback.onEvent(201, null);

		// The literal "7" and the trailing 1 are sent as they stand; id goes both to the callback
		// and into the request.
		PALib.requestChallengeTargets(new ChallengeCallback(this,
				listener, name, id, amount, type, message),
				true,
				UserSession.getAppUserNo(),
				GameConfig.getInstance()
						.getGameNo(), "7",
				owner.getSessionCache()
						.getSessionKey(),
				GameConfig.getInstance()
						.getStoreType(),
				GameConfig.getInstance()
						.getAppVersion(), id, 1);
	}

	private final long amount;
	private final long id;
	private final String message;
	private final String name;
	private final LoadCallback listener;
	final SocialController owner;
	private final int type;
}
