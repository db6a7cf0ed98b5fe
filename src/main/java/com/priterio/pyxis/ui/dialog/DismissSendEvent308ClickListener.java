/*
 * Click handler that first dismisses the player profile dialog. It then reports action 308 to
 * UiController with a one-element list holding the string fixed at construction.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

import com.priterio.pyxis.ui.UiController;

import java.util.ArrayList;

class DismissSendEvent308ClickListener implements View.OnClickListener {
	
	final PlayerProfileDialog dialog;
	private final String data;

	DismissSendEvent308ClickListener(PlayerProfileDialog dialog, String data) {
		
		this.dialog = dialog;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		
		dialog.dismiss();
		
		ArrayList<String> msg = new  ArrayList<String>();    msg.add(data);
		UiController.getInstance().onAction(308, msg);
	}
}
