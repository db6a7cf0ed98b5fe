/*
 * Click handler that cancels the owning player profile dialog; cancel() then dismisses it as well.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PlayerProfileDialog dialog;

	CancelClickListener(PlayerProfileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
