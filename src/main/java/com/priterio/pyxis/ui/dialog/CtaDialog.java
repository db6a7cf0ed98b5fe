package com.priterio.pyxis.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;

import java.util.ArrayList;

/**
 * A call to act on a push: "challengefriend" offers to challenge the player it names (801),
 * "acceptfriend" and "requestfriend" tell that a friend request was accepted or made, with its
 * message, and open the friends screen (300).
 */
public class CtaDialog extends AlertDialog {

	public CtaDialog(Context context, final String type, final String value, DialogInterface.OnDismissListener onDismiss) {
		super(context);
		setTitle(context.getString(R.string.pa_title_notice));
		setOnDismissListener(onDismiss);
		if (type.equals("challengefriend")) {
			setButton(BUTTON_POSITIVE, context.getString(R.string.pa_text_btn_challenge), new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ArrayList<String> params = new ArrayList<String>();
					params.add(value);
					UiController.getInstance().onAction(801, params);
				}
			});
			setButton(BUTTON_NEGATIVE, context.getString(R.string.pa_text_no), (OnClickListener) null);
		} else {
			setMessage(value);
			setButton(BUTTON_POSITIVE, context.getString(R.string.pa_text_tab_friends), new OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					UiController.getInstance().onAction(300, null);
				}
			});
		}
	}
}
