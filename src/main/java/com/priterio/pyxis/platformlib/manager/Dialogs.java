package com.priterio.pyxis.platformlib.manager;

import android.app.Dialog;
import android.content.Context;

import com.priterio.pyxis.ResultCallback;

/**
 * Shows a dialog the UI built (a loading dialog) while the given step runs, then closes it.
 */
public class Dialogs {
	private static final Dialogs instance = new Dialogs();

	public static Dialogs getInstance() {
		return instance;
	}

	public void showDialog(Dialog dialog, Context context, ResultCallback callback) {
		if (dialog != null) {
			dialog.show();
		}
		try {
			callback.onResult(1, null);
		} finally {
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}
}
