/*
 * Ignores the incoming code and forwards the reply as code 101 to the callback of the controller,
 * which is reached through the PackageRequestCallback owner.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class ErrorCallback implements ResultCallback {
    final PackageRequestCallback owner;

    ErrorCallback(PackageRequestCallback packageRequestCallback) {
        this.owner = packageRequestCallback;
    }

    @Override
    public void onResult(int i, JSONObject jSONObject) {
        this.owner.owner.callback.onResult(101, jSONObject);
    }
}
