/*
 * Runnable that starts PALib.init with the current app user number, the controller's appKey and
 * the application's package name, sending the reply to an InitCallback built from this task and
 * the listener; unlike the other tasks it reports no 201 first.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.session.UserSession;

class InitTask implements Runnable {
    final SocialController owner;
    private final ActionListener listener;

    InitTask(SocialController socialController, ActionListener actionListener) {
        this.owner = socialController;
        this.listener = actionListener;
    }

    @Override
    public void run() {
        PALib.init(new InitCallback(this, this.listener), true, UserSession.getAppUserNo(), this.owner.appKey, this.owner.activity.getApplication().getPackageName());
    }
}
