package com.priterio.pyxis.ui;

import com.priterio.pyxis.platformlib.SocialController;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Action 802 (play against the random opponent), run a moment later: params [type, opponent,
 * score] become the challenge request 803.
 */
class ChallengeResultTask implements Runnable {
	final UiController controller;
	final ArrayList<String> params;

	ChallengeResultTask(UiController controller, ArrayList<String> params) {
		this.controller = controller;
		this.params = params;
	}

	@Override
	public void run() {
		controller.onAction(803, new ArrayList<String>(Arrays.asList(params.get(1), "0", params.get(2), params.get(0),
				SocialController.getInstance().getCurrentLocale())));
	}
}
