/*
 * Click handler that leaves the player profile dialog open. It reports action 306 to UiController
 * with a one-element list holding the string fixed at construction.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

import com.priterio.pyxis.ui.UiController;

import java.util.ArrayList;

class SendEvent306ClickListener implements View.OnClickListener {
	final PlayerProfileDialog dialog;
	private final String data;

	SendEvent306ClickListener(PlayerProfileDialog dialog, String data) {
		
		this.dialog = dialog;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		
		ArrayList<String> msg = new  ArrayList<String>();    msg.add(data);
		UiController.getInstance().onAction(306, msg);
	}
}
