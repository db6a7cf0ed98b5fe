package com.priterio.pyxis.ui;

import android.content.DialogInterface;

import com.priterio.pyxis.platformlib.storage.Preferences;

import org.json.JSONObject;

/**
 * No on the mini game question (121): the challenge goes on without a mini game.
 */
class ConfirmNoListener implements DialogInterface.OnClickListener {
	final UiController controller;
	final JSONObject extra;

	ConfirmNoListener(UiController controller, JSONObject extra) {
		this.controller = controller;
		this.extra = extra;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Preferences.remove("selected_bmg");
		ConfirmYesListener.proceed(controller, extra);
	}
}
