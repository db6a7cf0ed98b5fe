/*
 * Pairs a status code with the returned body; both are fixed at construction.
 */
package com.talriro.androidafun;

public class HTTPResponse
{
    public static final int RESPONSE_CODE_OK = 200;
    /**
     * A value of -1 lies outside the HTTP status range, so it cannot clash with a code sent by a
     * server.
     */
    public static final int RESPONSE_CODE_ERROR = -1;

    private int responseCode;
    private TorneDorByteArray data;

    public HTTPResponse(int a_responseCode, TorneDorByteArray a_data)
    {
        responseCode = a_responseCode;
        data = a_data;
    }

    public int getResponseCode()
    {
        return responseCode;
    }

    public TorneDorByteArray getData()
    {
        return data;
    }
}
