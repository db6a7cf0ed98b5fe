package com.priterio.pyxis.ui;

import android.content.DialogInterface;

/**
 * OK on the "no network" notice (104): the library cannot work, so it closes and the game
 * comes back.
 */
class NoNetworkListener implements DialogInterface.OnClickListener {
	final UiController controller;

	NoNetworkListener(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (PAMainActivity.instance != null) {
			PAMainActivity.instance.finalized(true);
		}
	}
}
