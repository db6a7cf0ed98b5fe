/*
 * Reached from GameResultTask. The reply always goes to the listener after a 202 report. The
 * winner, event and 112 work happens only for code 1 with a non-null reply.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.event.EventLogger;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.session.ConfigStore;
import com.priterio.pyxis.platformlib.session.UserSession;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles the game result reply by logging events and reporting 112.
 */
class GameResultCallback implements ResultCallback {
    /**
     * The task that sent the result; owner.owner is the controller providing activity, callback
     * and dispatchResult.
     */
    final GameResultTask owner;
    private final ActionListener listener;
    /**
     * Logged as the competeno value of the event.
     */
    private final String gameId;

    GameResultCallback(GameResultTask gameResultTask, ActionListener actionListener, String str) {
        this.owner = gameResultTask;
        this.listener = actionListener;
        this.gameId = str;
    }

    @Override
    public void onResult(int i, JSONObject jSONObject) {
        this.owner.owner.callback.onResult(202, (JSONObject) null);
        this.owner.owner.dispatchResult(this.listener, i, jSONObject);
        if (jSONObject != null && i == 1) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("competeno");
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add(this.gameId);
            // "1": this user won, "2": the opponent won
            if (jSONObject.optString("gameresult").equals("1") || jSONObject.optString("gameresult").equals("2")) {
                // Result 1 names this user's app number as winner, and 2 names the reply's
                // oppoappuserno. The last argument is true only when the config mode equals 1,
                // ignoring case.
                EventLogger.logGameWinner(this.owner.owner.activity, jSONObject.optString("gameresult").equals("1") ? UserSession.getAppUserNo() : jSONObject.optString("oppoappuserno"), ConfigStore.getInstance().getMode().equalsIgnoreCase("1"));
            }
            // Logged for every successful reply, including ones whose gameresult is neither 1 nor
            // 2.
            EventLogger.logEvent(this.owner.owner.activity, 110, 1, arrayList, arrayList2);
            this.owner.owner.callback.onResult(112, jSONObject);
        }
    }
}
