/*
 * Runnable that always sends event 201, then asks PALib for challenge targets with the current
 * user number, GameConfig settings and the controller's session key; ChallengeResponseCallback
 * gets every challenge field so it can send the challenge itself.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.model.GameConfig;
import com.priterio.pyxis.platformlib.model.UserSession;

class ChallengeRequestTask
		implements Runnable {
	ChallengeRequestTask(SocialController owner,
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
		// The name goes to the callback as its opponent id and id as its score, in the callback's
		// parameter order; id is also a request argument.
		PALib.requestChallengeTargets(new ChallengeResponseCallback(this,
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
	private final String message;
	private final String name;
	private final long id;
	private final LoadCallback listener;
	final SocialController owner;
	private final int type;
}
