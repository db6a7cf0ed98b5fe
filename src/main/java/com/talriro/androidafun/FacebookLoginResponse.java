/*
 * A Facebook response for login that adds no state, only two string constants naming success and
 * failure.
 */
package com.talriro.androidafun;

public class FacebookLoginResponse extends FacebookResponse {

    public static String LOGIN_SUCESS = "login_success";
    public static String LOGIN_FAILURE = "login_failure";

    public FacebookLoginResponse(FacebookGraphAPIRequest request, int facebookResponseState) {
        super(request, facebookResponseState);
    }
}
