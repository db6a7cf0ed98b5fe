/*
 * Handles the reply to a score request made by ScoreRequestTask2. The reply always goes to the
 * listener through dispatchResult first. A successful reply with rows is tagged with the challenge
 * type, id and score, then reported as 121 or 122. A successful reply with no rows, or a failed
 * reply whose message is HTTP_ERROR_504, leads the controller to call acceptChallenge again with
 * the same stored arguments.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;

import org.json.JSONException;
import org.json.JSONObject;

class ChallengeCallback implements ResultCallback {
    /**
     * The task that sent the request; owner.owner is the controller whose callback, dispatchResult
     * and acceptChallenge are used.
     */
    final ScoreRequestTask2 owner;
    private final ActionListener listener;
    private final String challengeId;
    private final long score;
    private final long timeout;
    private final int retryCount;
    private final String retryTag;

    ChallengeCallback(ScoreRequestTask2 scoreRequestTask2, ActionListener actionListener, String str, long scoreValue, long timeoutValue, int retryCountValue, String retryTagValue) {
        this.owner = scoreRequestTask2;
        this.listener = actionListener;
        this.challengeId = str;
        this.score = scoreValue;
        this.timeout = timeoutValue;
        this.retryCount = retryCountValue;
        this.retryTag = retryTagValue;
    }

    @Override
    public void onResult(int i, JSONObject jSONObject) {
        // Code 202 with no payload is reported before anything else, whatever the reply.
        this.owner.owner.callback.onResult(202, (JSONObject) null);
        this.owner.owner.dispatchResult(this.listener, i, jSONObject);
        if (jSONObject != null) {
            if (i == 1) {
                // optInt gives 0 when rowcount is absent, so a success reply without that field
                // goes to acceptChallenge below.
                if (jSONObject.optInt("rowcount") > 0) {
                    try {
                        jSONObject.put("Challengetype", 2);
                        jSONObject.put("challengeid", this.challengeId);
                        jSONObject.put("pascore", String.valueOf(this.score));
                    } catch (JSONException e) {
                        // the result is delivered even without the extra fields
                    } finally {
                        // Runs even when a put threw, so the rows are still reported. One row
                        // reports 121; two or more report 122, e.g. rowcount 3 gives 122.
                        if (jSONObject.optInt("rowcount") == 1) {
                            this.owner.owner.callback.onResult(121, jSONObject);
                        } else if (jSONObject.optInt("rowcount") > 1) {
                            this.owner.owner.callback.onResult(122, jSONObject);
                        }
                    }
                    // Return so a reply with rows never reaches acceptChallenge.
                    return;
                }
                // The first argument is null, and the id, score, timeout, retry count and tag are
                // passed exactly as this callback received them.
                this.owner.owner.acceptChallenge(null, this.challengeId, this.score, this.timeout, this.retryCount, this.retryTag);
            } else if (jSONObject.optString("message").equalsIgnoreCase("HTTP_ERROR_504")) {
                // Only non-1 codes get here; optString gives an empty string when message is
                // absent, so such replies end with no further call.
                this.owner.owner.acceptChallenge(null, this.challengeId, this.score, this.timeout, this.retryCount, this.retryTag);
            }
        }
    }
}
