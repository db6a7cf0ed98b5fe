/*
 * Forwards the refetched challenge list reply to the controller's callback as code 5, ignoring the
 * incoming code; the controller is reached through NoticeCallback and then NoticeTask.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;

import org.json.JSONObject;

class NoticeDismissCallback implements ResultCallback {
    final NoticeCallback owner;

    NoticeDismissCallback(NoticeCallback noticeCallback) {
        this.owner = noticeCallback;
    }

    @Override
    public void onResult(int returnCode, JSONObject jSONObject) {
        this.owner.owner.owner.callback.onResult(5, jSONObject);
    }
}
