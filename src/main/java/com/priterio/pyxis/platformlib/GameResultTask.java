/*
 * Runnable that reports code 201 with no payload, then sends one game's result through
 * PALib.sendGameResult. The call carries the current app user number and the game id, start and
 * end times, type and tag given at construction. The reply goes to a GameResultCallback, which
 * also gets the listener and the game id for event logging.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.session.UserSession;

import org.json.JSONObject;

class GameResultTask implements Runnable {
    final SocialController owner;
    private final String gameId;
    private final long startTime;
    private final long endTime;
    private final int gameType;
    private final String gameTag;
    private final ActionListener listener;

    GameResultTask(SocialController socialController, String gameId, long startTime, long endTime, int gameType, String gameTag, ActionListener listener) {
        this.owner = socialController;
        this.gameId = gameId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.gameType = gameType;
        this.gameTag = gameTag;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.owner.callback.onResult(201, (JSONObject) null);
        // The app user number is read from UserSession when run executes.
        PALib.sendGameResult(new GameResultCallback(this, this.listener, this.gameId), UserSession.getAppUserNo(), this.gameId, this.startTime, this.endTime, this.gameType, this.gameTag);
    }
}
