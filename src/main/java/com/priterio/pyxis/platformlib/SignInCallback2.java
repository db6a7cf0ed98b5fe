/*
 * Handles the sign-in reply for SendRequestTask. The listener gets the reply first, then 202 is
 * reported. Code 2 is reported as 102. Code 1 reads the signup or signin object, stores the user
 * number and account fields when its returncode is 1, and applies its locale. It then reports 14
 * or runs the controller's pending actions.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.session.UserSession;

import org.json.JSONObject;

class SignInCallback2 implements ResultCallback {
    final SendRequestTask owner;
    private final ActionListener listener;

    SignInCallback2(SendRequestTask sendRequestTask, ActionListener actionListener) {
        this.owner = sendRequestTask;
        this.listener = actionListener;
    }

    @Override
    public void onResult(int returnCode, JSONObject jSONObject) {
        this.owner.owner.dispatchResult(this.listener, returnCode, jSONObject);
        this.owner.owner.callback.onResult(202, (JSONObject) null);
        // Codes other than 1 and 2 reach only the listener and the 202 report.
        if (returnCode == 2) {
            this.owner.owner.callback.onResult(102, jSONObject);
        } else if (returnCode == 1) {
            // A null reply with code 1, a missing field read by getString, or a bad returncode
            // throws inside this try and is swallowed, skipping the remaining steps.
            try {
                JSONObject userData;
                // signup is checked first, so a reply holding both objects is treated as a signup.
                if (jSONObject.has("signup")) {
                    userData = jSONObject.getJSONObject("signup");
                } else if (jSONObject.has("signin")) {
                    userData = jSONObject.getJSONObject("signin");
                } else {
                    userData = null;
                }
                if (userData != null) {
                    // returncode must be a String holding an integer; any other type fails the
                    // cast and ends handling.
                    if (Integer.parseInt((String) userData.get("returncode")) == 1) {
                        UserSession.setAppUserNo(userData.getString("appuserno"));
                        AccountInfo.getInstance().setAccount(userData.getString("useraccount"));
                        AccountInfo.getInstance().setAccountType(userData.getString("accounttype"));
                        AccountInfo.getInstance().setNickname(userData.getString("usernickname"));
                        AccountInfo.getInstance().setImageUrl(userData.getString("userimg"));
                        this.owner.owner.applyLocale(userData);
                    }
                    // Runs whatever the inner returncode was, so 14 or the pending actions can
                    // follow an inner failure.
                    if (jSONObject.has("signup")) {
                        // The int[] cast selects the int[] overload of onResult.
                        this.owner.owner.callback.onResult(14, (int[]) null);
                    } else if (jSONObject.has("signin") && userData.has("ischecktnc")) {
                        // ischecktnc 1 runs processPendingActions and any other value reports 14;
                        // a signin without ischecktnc reports nothing more.
                        if (userData.optInt("ischecktnc") == 1) {
                            this.owner.owner.processPendingActions();
                        } else {
                            this.owner.owner.callback.onResult(14, (int[]) null);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
