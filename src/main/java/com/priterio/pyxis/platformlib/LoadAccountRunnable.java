package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;


/**
 * Worker thread of loadAccountInBackground: answers with the device's Google account name, or 2 when it has none.
 */
class LoadAccountRunnable implements Runnable {
	final SocialController owner;
	final ResultCallback callback;

	LoadAccountRunnable(SocialController owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void run() {
		final String name = SocialController.getGoogleAccountName(owner.activity);
		owner.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				callback.onResult(name != null ? 1 : 2, ResponseFormatter.format(name != null ? 1 : 2, name));
			}
		});
	}
}
