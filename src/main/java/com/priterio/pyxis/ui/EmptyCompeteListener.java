package com.priterio.pyxis.ui;

import android.content.DialogInterface;

import com.priterio.pyxis.core.AppState;

/**
 * OK on "no opponent" (113 with an empty list): back to the game when the library was opened
 * only for the match, else on with the pending actions (1), which open the main screen.
 */
class EmptyCompeteListener implements DialogInterface.OnClickListener {
	final UiController controller;

	EmptyCompeteListener(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AppState.finishPending && PAMainActivity.instance != null) {
			AppState.finishPending = false;
			PAMainActivity.instance.finalized(true);
		} else {
			controller.onAction(1, null);
		}
	}
}
