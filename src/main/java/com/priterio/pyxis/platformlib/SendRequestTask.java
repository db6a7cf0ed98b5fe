/*
 * Runnable that reports code 201 with no payload, then signs the user in through PALib.signIn. It
 * sends the profile fields given at construction plus device details from the controller's session
 * cache and its current locale. Screen width and height, density and timezone offset are turned
 * into strings with String.valueOf, and several slots get literal empty strings or 0. The reply
 * goes to a SignInCallback2 built from this task and the listener.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.ActionListener;

import org.json.JSONObject;

class SendRequestTask implements Runnable {
    final SocialController owner;
    private final String userName;
    private final String userEmail;
    private final String userPhone;
    private final String userBirthDate;
    /**
     * Passed twice, filling two adjacent argument slots of signIn.
     */
    private final String userGender;
    private final String userCountry;
    private final String userLanguage;
    /**
     * Must not be null, since replace is called on it; only the http graph.facebook.com prefix is
     * rewritten, and any other URL is sent as given.
     */
    private final String photoUrl;
    /**
     * Sent just before the locale, after a literal 0.
     */
    private final String requestTag;
    private final ActionListener listener;

    SendRequestTask(SocialController socialController, String userName, String userEmail, String userPhone, String userBirthDate, String userGender, String userCountry, String userLanguage, String photoUrl, String requestTag, ActionListener listener) {
        this.owner = socialController;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userPhone = userPhone;
        this.userBirthDate = userBirthDate;
        this.userGender = userGender;
        this.userCountry = userCountry;
        this.userLanguage = userLanguage;
        this.photoUrl = photoUrl;
        this.requestTag = requestTag;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.owner.callback.onResult(201, (JSONObject) null);
        // The photo URL is always sent over https
        PALib.signIn(new SignInCallback2(this, this.listener), this.owner.getSessionCache().getDeviceId(), this.owner.appKey, "", this.userName, this.userEmail, this.userPhone, this.userBirthDate, this.userGender, this.userGender, "", this.userCountry, this.userLanguage, this.photoUrl.replace("http://graph.facebook.com/", "https://graph.facebook.com/"), "0", this.owner.getSessionCache().getOsName(), this.owner.getSessionCache().getOsVersion(), new StringBuilder(String.valueOf(this.owner.getSessionCache().getScreenWidth())).toString(), new StringBuilder(String.valueOf(this.owner.getSessionCache().getScreenHeight())).toString(), this.owner.getSessionCache().getDeviceModel(), this.owner.getSessionCache().getManufacturer(), new StringBuilder(String.valueOf(this.owner.getSessionCache().getDensity())).toString(), new StringBuilder(String.valueOf(this.owner.getSessionCache().getTimezoneOffset())).toString(), this.owner.getSessionCache().getCarrier(), "0", this.requestTag, this.owner.getCurrentLocale());
    }
}
