/*
 * Runnable that reports code 201 with no payload, then calls PALib.load with the stored tag and
 * the controller's current locale, sending the reply to a LoadCallback built from this task and
 * the listener.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.ActionListener;

import org.json.JSONObject;

class LoadTask implements Runnable {
    final SocialController owner;
    private final String tag;
    private final ActionListener listener;

    LoadTask(SocialController socialController, String str, ActionListener actionListener) {
        this.owner = socialController;
        this.tag = str;
        this.listener = actionListener;
    }

    @Override
    public void run() {
        this.owner.callback.onResult(201, (JSONObject) null);
        PALib.load(new LoadCallback(this, this.listener), this.tag, this.owner.getCurrentLocale());
    }
}
