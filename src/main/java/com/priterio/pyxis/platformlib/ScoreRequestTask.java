/*
 * Runnable that sends event 201 and requests the current user's score from PALib; the reply goes
 * to a ScoreResponseCallback that also keeps the score string passed in here.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.model.UserSession;

class ScoreRequestTask
		implements Runnable {
	ScoreRequestTask(SocialController owner,
			LoadCallback listener, String score) {
		this.owner = owner;
		this.listener = listener;
		this.score = score;
	}

	@Override
	public void run() {
		owner.callback.onEvent(201, null);
		PALib.requestScore(new ScoreResponseCallback(this,
				listener, score), UserSession.getAppUserNo());
	}

	private final LoadCallback listener;
	final com.priterio.pyxis.platformlib.SocialController owner;
	private final String score;
}
