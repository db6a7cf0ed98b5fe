/*
 * Inert IHTTPConnection: requests are dropped, the listener is not stored and the static factory
 * returns null.
 */
package com.talriro.androidafun;

public class EmptyHTTPConnection implements IHTTPConnection
{
	public static IHTTPConnection getHTTPConnection() { return null; }
	
	@Override
	public void sendRequest(HTTPRequest a_request)
	{}
	
	@Override
	public void setResponseListener(IHTTPResponseListener a_listener)
	{}
}
