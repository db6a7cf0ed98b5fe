/*
 * Holds a request's URL, optional body and header fields for IHTTPConnection.sendRequest; the body
 * stays null until setData is called.
 */
package com.talriro.androidafun;

import java.util.Hashtable;

public class HTTPRequest
{
    private TorneDorByteArray data;
    private String url;
    private Hashtable headers;

    public HTTPRequest(String a_url)
    {
        url = a_url;
        headers = new Hashtable();
    }

    public String getURL()
    {
        return url;
    }

    public void setData(TorneDorByteArray a_data)
    {
        data = a_data;
    }

    public TorneDorByteArray getData()
    {
        return data;
    }

    /**
     * Hashtable rejects a null key or value, and setting a key again replaces its earlier value.
     */
    public void setHeaderField(String a_key, String a_value)
    {
        headers.put(a_key, a_value);
    }

    public Hashtable getHeaders()
    {
        return headers;
    }
}
