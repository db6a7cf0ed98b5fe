/*
 * Wraps a ResultCallback so the controller's callback gets code 202 with no payload before the
 * wrapped callback receives the original code and reply unchanged.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class DelegatingCallback implements ResultCallback {
    final SocialController owner;
    private final ResultCallback delegate;

    DelegatingCallback(SocialController socialController, ResultCallback resultCallback) {
        this.owner = socialController;
        this.delegate = resultCallback;
    }

    @Override
    public void onResult(int returnCode, JSONObject jSONObject) {
        // The 202 report always comes before the delegate runs.
        this.owner.callback.onResult(202, (JSONObject) null);
        this.delegate.onResult(returnCode, jSONObject);
    }
}
