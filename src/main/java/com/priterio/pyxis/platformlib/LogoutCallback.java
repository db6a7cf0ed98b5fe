/*
 * Handles the logout reply for a GcmInitTask's request. The listener always receives the reply
 * first. Codes 202, 200 and 102 reach the controller's callback only while AppState.isActive() is
 * true. On code 1 it signs out of the provider that matches the stored account type. It then
 * clears stored user data, push registration, caches and PALib state, and reports 200. Any other
 * code is reported as 102 with the reply.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.ActionListener;
import com.priterio.pyxis.platformlib.social.FacebookManager;
import com.priterio.pyxis.platformlib.social.GooglePlusManager;
import com.priterio.pyxis.platformlib.account.LocalSessionManager;
import com.priterio.pyxis.platformlib.account.TelegramManager;
import com.priterio.pyxis.platformlib.gcm.GcmUtil;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.session.UserSession;
import com.priterio.pyxis.platformlib.storage.CacheManager;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.state.AppState;
import com.priterio.pyxis.ui.PAMainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

class LogoutCallback implements ResultCallback {
    /**
     * owner.owner is the controller holding activity, callback and dispatchResult.
     */
    final GcmInitTask owner;
    private final ActionListener listener;

    LogoutCallback(GcmInitTask gcmInitTask, ActionListener actionListener) {
        this.owner = gcmInitTask;
        this.listener = actionListener;
    }

    @Override
    public void onResult(int returnCode, JSONObject jSONObject) {
        this.owner.owner.dispatchResult(this.listener, returnCode, jSONObject);
        if (AppState.isActive()) {
            this.owner.owner.callback.onResult(202, (JSONObject) null);
        }
        if (returnCode == 1) {
            // Account types 2, 4 and 3 choose the provider, compared ignoring case; any other type
            // skips provider sign-out but still clears all local data below.
            if (AccountInfo.getInstance().getAccountType().equalsIgnoreCase("2")) {
                GooglePlusManager.getInstance().signOut();
            } else if (AccountInfo.getInstance().getAccountType().equalsIgnoreCase("4")) {
                FacebookManager.getInstance().logout();
            } else if (AccountInfo.getInstance().getAccountType().equalsIgnoreCase("3")) {
                TelegramManager.getInstance().logout();
            }
            // Clear every locally stored trace of the signed-in user
            Preferences.putString("telegram_id", null);
            // The values are written as null rather than removed, while PyxisGameInfo below is
            // removed.
            Preferences.putString("email", null);
            PAMainActivity.gameScore = 0;
            UserCache.getInstance().clear();
            GcmUtil.reset();
            GcmUtil.clearRegistration(this.owner.owner.activity);
            // Account fields and the user number are set to empty strings, not null.
            AccountInfo.getInstance().setAccount("");
            AccountInfo.getInstance().setAccountType("");
            AccountInfo.getInstance().setNickname("");
            AccountInfo.getInstance().setImageUrl("");
            UserSession.setAppUserNo("");
            Preferences.putBoolean("requestedFBPublishPermission", false);
            Preferences.remove("PyxisGameInfo");
            LocalSessionManager.logout();
            CacheManager.clear();
            PALib.reset();
            Preferences.putInt("showagain", -1);
            if (AppState.isActive()) {
                // The cast to ArrayList picks a different onResult overload than the JSONObject
                // one used elsewhere.
                this.owner.owner.callback.onResult(200, (ArrayList) null);
            }
            // Return so a successful logout never also reports 102.
            return;
        }
        if (AppState.isActive()) {
            this.owner.owner.callback.onResult(102, jSONObject);
        }
    }
}
