/*
 * Passes every reply to the controller's callback as code 7 with the same payload, dropping the
 * incoming code so success and failure arrive alike.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class ForwardCallback implements ResultCallback {
    final SocialController owner;

    ForwardCallback(SocialController socialController) {
        this.owner = socialController;
    }

    @Override
    public void onResult(int i, JSONObject jSONObject) {
        this.owner.callback.onResult(7, jSONObject);
    }
}
