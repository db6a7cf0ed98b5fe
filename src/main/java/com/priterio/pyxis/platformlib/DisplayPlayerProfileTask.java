package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;

import org.json.JSONObject;

/**
 * Another player's profile, as the player sees it (friend state, scores); the profile dialog
 * shows it (131); a player not found is told (102).
 */
class DisplayPlayerProfileTask extends LoadRequestTask {
	private final String myAppUserNo;
	private final String type;
	private final String opponentAppUserNo;
	private final int fromSearch;

	DisplayPlayerProfileTask(SocialController owner, String myAppUserNo, LoadCallback listener, String type,
			String opponentAppUserNo, int fromSearch) {
		super(owner, true, listener, 131);
		this.myAppUserNo = myAppUserNo;
		this.type = type;
		this.opponentAppUserNo = opponentAppUserNo;
		this.fromSearch = fromSearch;
	}

	@Override
	String name() {
		return "playerprofile";
	}

	@Override
	Object[] fields() {
		return new Object[] { "appuserno", myAppUserNo, "oppoappuserno", opponentAppUserNo, "type", type,
				"fromsearch", fromSearch };
	}

	@Override
	void onReply(int status, JSONObject response) {
		owner.callback.onResult(status == 1 ? 131 : 102, response);
	}
}
