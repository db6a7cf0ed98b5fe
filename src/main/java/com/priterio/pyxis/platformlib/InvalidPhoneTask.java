/*
 * Runnable that reports code 202 with no payload, then code 101 with a ResponseFormatter.create(1,
 * ...) response built from the pa_msg_invalid_phone string resource, all through the
 * ControllerHolder's controller.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResponseFormatter;

import org.json.JSONObject;

class InvalidPhoneTask implements Runnable {
    final ControllerHolder owner;

    InvalidPhoneTask(ControllerHolder holder) {
        this.owner = holder;
    }

    @Override
    public void run() {
        this.owner.controller.callback.onResult(202, (JSONObject) null);
        // The resource is found by name in the activity's own package, so it must exist there.
        this.owner.controller.callback.onResult(101, ResponseFormatter.create(1, this.owner.controller.activity.getString(SocialController.getResourceId(this.owner.controller.activity, "pa_msg_invalid_phone", "string", this.owner.controller.activity.getPackageName()))));
    }
}
