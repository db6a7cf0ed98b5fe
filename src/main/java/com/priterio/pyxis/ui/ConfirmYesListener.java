package com.priterio.pyxis.ui;

import android.content.DialogInterface;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.storage.Preferences;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Yes on the mini game question (121): the offered mini game ("bmglist" row 0, {title, image})
 * is kept as Preferences "selected_bmg" and the challenge goes on.
 */
class ConfirmYesListener implements DialogInterface.OnClickListener {
	final UiController controller;
	final JSONObject extra;

	ConfirmYesListener(UiController controller, JSONObject extra) {
		this.controller = controller;
		this.extra = extra;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JSONArray rows = extra.optJSONArray("bmglist");
		if (rows != null && rows.length() > 0) {
			Preferences.putString("selected_bmg", rows.optJSONObject(0).toString());
		}
		proceed(controller, extra);
	}

	/**
	 * Sends the challenge the extra stands for: Challengetype 2 accepts challengeid (806), any
	 * other sends one to oppoappuserno (803), with the extra's pascore.
	 */
	static void proceed(UiController controller, JSONObject extra) {
		boolean accept = extra.optInt("Challengetype") == 2;
		controller.onAction(accept ? 806 : 803, new ArrayList<String>(Arrays.asList(
				extra.optString(accept ? "challengeid" : "oppoappuserno"), "0", extra.optString("pascore", "0"),
				String.valueOf(extra.optInt("Challengetype", 1)), SocialController.getInstance().getCurrentLocale())));
	}
}
