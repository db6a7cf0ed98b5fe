/*
 * Runnable that reports code 201 with no payload, then asks PALib for information on one game id.
 * The request also carries the current app user number and the account and account type, and its
 * reply goes to a GameInfoCallback built from this task and the listener.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.session.UserSession;

import org.json.JSONObject;

class FetchGameInfoTask implements Runnable {
    final SocialController owner;
    private final String gameId;
    private final ActionListener listener;

    FetchGameInfoTask(SocialController socialController, String gameId, ActionListener listener) {
        this.owner = socialController;
        this.gameId = gameId;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.owner.callback.onResult(201, (JSONObject) null);
        // The user number and account details are read when run executes, not when the task is
        // built.
        PALib.requestGameInfo(new GameInfoCallback(this, this.listener), true, 5, UserSession.getAppUserNo(), AccountInfo.getInstance().getAccount(), AccountInfo.getInstance().getAccountType(), this.gameId);
    }
}
