/*
 * Handles the reply to NoticeTask's ignore request. The listener always gets the reply. On code 1
 * only, it logs an event carrying the notice number and refetches the challenge list, whose reply
 * NoticeDismissCallback forwards as code 5.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.event.EventLogger;
import com.priterio.pyxis.listener.ActionListener;

import java.util.ArrayList;

import org.json.JSONObject;

class NoticeCallback implements ResultCallback {
    final NoticeTask owner;
    private final ActionListener listener;
    /**
     * The tag given to NoticeTask, logged as the noticeno value.
     */
    private final String noticeNo;

    NoticeCallback(NoticeTask noticeTask, ActionListener actionListener, String str) {
        this.owner = noticeTask;
        this.listener = actionListener;
        this.noticeNo = str;
    }

    @Override
    public void onResult(int returnCode, JSONObject jSONObject) {
        this.owner.owner.dispatchResult(this.listener, returnCode, jSONObject);
        if (returnCode == 1) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("noticeno");
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add(this.noticeNo);
            EventLogger.logEvent(this.owner.owner.activity, 110, 1, arrayList, arrayList2);
            // The refetch starts only after the event is logged, and only for code 1.
            this.owner.owner.fetchChallengeList(new NoticeDismissCallback(this), true, false, true);
        }
    }
}
