/*
 * Passes every reply to the controller's callback as code 9 with the same payload, ignoring the
 * incoming code.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class StatusForwardCallback implements ResultCallback {
    final SocialController owner;

    StatusForwardCallback(SocialController socialController) {
        this.owner = socialController;
    }

    @Override
    public void onResult(int returnCode, JSONObject jSONObject) {
        this.owner.callback.onResult(9, jSONObject);
    }
}
