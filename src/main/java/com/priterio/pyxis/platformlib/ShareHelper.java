package com.priterio.pyxis.platformlib;

import android.app.Activity;

/**
 * Share state bound to the activity the controller had when sharing was first used.
 */
class ShareHelper {
	final Activity activity;

	ShareHelper(Activity activity) {
		this.activity = activity;
	}
}
