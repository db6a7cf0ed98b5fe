/*
 * Status 2 is reported as event 101; status 1 with a non-null reply shares the package name
 * through GooglePlusManager with an ErrorCallback; any other status does nothing.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.social.GooglePlusManager;

import org.json.JSONObject;

class PackageRequestCallback
		implements ResultCallback {
	PackageRequestCallback(SocialController owner,
			String packageName) {
		this.owner = owner;
		this.packageName = packageName;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 2)
			owner.callback.onEvent(101, response);
		else if ((response != null)
				&& (status == 1))
			GooglePlusManager.getInstance()
					.shareToPlus(
							new ErrorCallback(this),
							packageName);
	}

	private final String packageName;
	final SocialController owner;
}
