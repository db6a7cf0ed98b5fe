/*
 * Closes the find-friend dialog it was built with when its view is clicked.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

class FindFriendCloseListener implements View.OnClickListener {
	final FindFriendDialog dialog;

	FindFriendCloseListener(FindFriendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
