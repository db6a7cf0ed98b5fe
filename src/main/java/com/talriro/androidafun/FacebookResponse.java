/*
 * Base result of a Facebook request: the request it answers, an integer state, and an optional
 * response string set after construction.
 */
package com.talriro.androidafun;

public class FacebookResponse {
    private FacebookGraphAPIRequest request;
    private int responseState;
    /**
     * Stays null until setResponseString is called.
     */
    private String responseDataString;

    /**
     * Named values for the state; the constructor accepts any int, not only these two.
     */
    public static final int RESPONSE_ERROR = -1;
    public static final int RESPONSE_OK = 0;

    public FacebookResponse(FacebookGraphAPIRequest request, int facebookResponseState) {
        this.request = request;
        responseState = facebookResponseState;
    }

    public void setResponseString(String responseData) {
        responseDataString = responseData;
    }

    public FacebookGraphAPIRequest getRequest() {
        return request;
    }

    public String getResponseString() {
        return responseDataString;
    }

    public int getResponseState() {
        return responseState;
    }
}
