package com.priterio.pyxis.ui;

import android.content.DialogInterface;

/**
 * OK on the "no network" notice (104, SocialController.notifyLoggedOut: the server no longer
 * knows the session): the stored session is cleared and the sign-in screen shows (209).
 */
class NoNetworkListener implements DialogInterface.OnClickListener {
	final UiController controller;

	NoNetworkListener(UiController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		controller.onAction(209, null);
	}
}
