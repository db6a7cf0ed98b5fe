/*
 * Callback for the wall post PackageResponseCallback starts; it reports every result to the
 * controller as event 101.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class PackageErrorCallback
		implements ResultCallback {
	PackageErrorCallback(PackageResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		owner.owner.callback.onEvent(101, response);
	}

	final PackageResponseCallback owner;
}
