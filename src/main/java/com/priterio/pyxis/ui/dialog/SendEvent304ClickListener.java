/*
 * Click handler that leaves the player profile dialog open. It reports action 304 with a
 * two-element list, data then extra, both fixed at construction.
 */
package com.priterio.pyxis.ui.dialog;

import android.view.View;

import com.priterio.pyxis.ui.UiController;

import java.util.ArrayList;

class SendEvent304ClickListener implements View.OnClickListener {
	
	final PlayerProfileDialog dialog;
	private final String data;
	private final String extra;

	SendEvent304ClickListener(PlayerProfileDialog dialog, String data,
			String extra) {
		
		this.dialog = dialog;
		this.data = data;
		this.extra = extra;
	}

	@Override
	public void onClick(View v) {
		
		ArrayList<String> msg = new  ArrayList<String>();    msg.add(data);
		msg.add(extra);
		UiController.getInstance().onAction(304, msg);
	}
}
