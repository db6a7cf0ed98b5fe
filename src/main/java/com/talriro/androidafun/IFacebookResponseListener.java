/*
 * Callback that receives a FacebookResponse from an IFacebookConnection.
 */
package com.talriro.androidafun;

public interface IFacebookResponseListener
{
    public void responseReceived(FacebookResponse a_response);
}
