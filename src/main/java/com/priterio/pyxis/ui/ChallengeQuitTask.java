package com.priterio.pyxis.ui;

import java.util.ArrayList;

/**
 * Action 805, run a moment later: the player turns the challenge down and the game comes back
 * (Challengetype 4).
 */
class ChallengeQuitTask implements Runnable {
	final UiController controller;
	final ArrayList<String> params;

	ChallengeQuitTask(UiController controller, ArrayList<String> params) {
		this.controller = controller;
		this.params = params;
	}

	@Override
	public void run() {
		controller.controller.finishChallengeDecline();
	}
}
