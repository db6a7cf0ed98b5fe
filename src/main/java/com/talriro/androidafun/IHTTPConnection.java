/*
 * The HTTPResponse for a sent request comes back through the listener set with
 * setResponseListener, not from sendRequest.
 */
package com.talriro.androidafun;

public interface IHTTPConnection
{
    public void sendRequest(HTTPRequest a_request);
    public void setResponseListener(IHTTPResponseListener a_listener);
}
