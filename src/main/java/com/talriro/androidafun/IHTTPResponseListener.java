/*
 * Callback through which an IHTTPConnection hands back an HTTPResponse.
 */
package com.talriro.androidafun;

public interface IHTTPResponseListener
{
    public void responseReceived(HTTPResponse a_response);
}
