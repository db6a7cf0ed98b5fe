/*
 * Status 2 is reported as event 101; any other status with a non-null reply posts the package name
 * through FacebookManager, and PackageErrorCallback reports that post's result.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.social.FacebookManager;

import org.json.JSONObject;

class PackageResponseCallback
		implements ResultCallback {
	PackageResponseCallback(SocialController owner,
			String packageName) {
		this.owner = owner;
		this.packageName = packageName;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		if (status == 2)
			owner.callback.onEvent(101, response);
		else if (response != null)
			FacebookManager.getInstance().postToWall(
					new PackageErrorCallback(this),
					packageName);
	}

	private final String packageName;
	final SocialController owner;
}
