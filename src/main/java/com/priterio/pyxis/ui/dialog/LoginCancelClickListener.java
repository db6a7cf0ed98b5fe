/*
 * Click handler for the login dialog's close control; it cancels the dialog, which also dismisses
 * it.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

class LoginCancelClickListener implements View.OnClickListener {
	final TelegramLoginDialog dialog;

	LoginCancelClickListener(TelegramLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
