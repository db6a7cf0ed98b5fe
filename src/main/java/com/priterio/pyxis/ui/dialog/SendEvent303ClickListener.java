/*
 * Click handler that leaves the player profile dialog open. It reports action 303 with the string
 * fixed at construction and the dialog's startComponent converted to text.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

import com.priterio.pyxis.ui.UiController;

import java.util.ArrayList;

class SendEvent303ClickListener implements View.OnClickListener {
	final PlayerProfileDialog dialog;
	private final String data;

	SendEvent303ClickListener(PlayerProfileDialog dialog, String data) {
		
		this.dialog = dialog;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		
		// startComponent is read at click time, not at construction, so the current value is the
		// one sent.
		ArrayList<String> msg = new  ArrayList<String>();    msg.add(data);  msg.add(dialog.startComponent+"");
		UiController.getInstance().onAction(303, msg);
	}
}
