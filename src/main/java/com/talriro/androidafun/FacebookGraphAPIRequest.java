/*
 * Holds an id and a connection string for a Facebook request; both are set once in the constructor
 * and only read afterwards.
 */
package com.talriro.androidafun;

public class FacebookGraphAPIRequest {
    private String requestId;
    private String requestConnection;

    public FacebookGraphAPIRequest(String requestId, String requestConnection) {
        this.requestId = requestId;
        this.requestConnection = requestConnection;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRequestConnection() {
        return requestConnection;
    }
}
