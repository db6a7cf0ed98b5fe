/*
 * Click handler for the event dialog's close button; it dismisses the dialog, which triggers its
 * dismiss handling.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

class EventCloseClickListener implements View.OnClickListener {
	final EventDialog dialog;

	EventCloseClickListener(EventDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
