package com.priterio.pyxis.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * A content popup from the server (result 16): its "title" and "message", closed with OK.
 */
public class ContentDialog extends AlertDialog {

	public ContentDialog(Context context, JSONObject content) {
		super(context);
		setTitle(content.optString("title", context.getString(R.string.pa_title_notice)));
		setMessage(content.optString("message"));
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
	}
}
