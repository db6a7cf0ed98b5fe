package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.request.PendingRequest;
import com.priterio.pyxis.state.AppState;

import org.json.JSONObject;

/**
 * Accepts a challenge with the accepter's round, in the shape of the challenge request; once
 * accepted, the challenge's game result is asked for (GameResultTask), which opens the result
 * dialog (112). A failure warns (103).
 */
class AcceptChallengeTask extends LoadRequestTask {
	private final String challengeId;
	private final long level;
	private final long score;
	private final int scoreGap;
	private final String game;

	AcceptChallengeTask(SocialController owner, String challengeId, long level, long score, int scoreGap,
			String game, LoadCallback listener) {
		super(owner, true, listener, 0);
		this.challengeId = challengeId;
		this.level = level;
		this.score = score;
		this.scoreGap = scoreGap;
		this.game = game;
	}

	@Override
	String name() {
		return "acceptchallenge";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", UserSession.getAppUserNo(), "challengeid", challengeId,
				"level", level, "score", score, "scoregap", scoreGap, "game", game };
	}

	@Override
	void onReply(int status, JSONObject response) {
		if (status == 1) {
			PendingRequest request = new PendingRequest();
			request.start(2, 1, new GameResultTask(owner, challengeId, 0, 0, scoreGap, game, request), null, false, false, false);
		} else {
			AppState.challengeInProgress = false;
			owner.callback.onResult(103, response);
		}
	}
}
