package com.priterio.pyxis.ui;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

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
		// The screens stacked over the main one (the ranking, ...) go first: none stays under the
		// sign-in screen.
		PAMainActivity.instance.getSupportFragmentManager().popBackStackImmediate(null,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		controller.onAction(209, null);
	}
}
