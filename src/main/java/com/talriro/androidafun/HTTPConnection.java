/*
 * Runs on a fresh thread per sendRequest, and that thread reads mRequest and mListener when it
 * runs, not when sendRequest is called. The listener is called on that worker thread, either with
 * the status and body or with RESPONSE_CODE_ERROR and no body.
 */
package com.talriro.androidafun;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;

/**
 * Sends an HTTPRequest with HttpURLConnection on its own thread and hands the response to the
 * listener: POST when the request has data, GET otherwise.
 */
public class HTTPConnection implements IHTTPConnection, Runnable
{
	private IHTTPResponseListener mListener;
	private HTTPRequest mRequest;

	public void setResponseListener(IHTTPResponseListener a_listener)
	{
		mListener = a_listener;
	}

	public void sendRequest(HTTPRequest a_request)
	{
		mRequest = a_request;
		new Thread(this).start();
	}

	public void run()
	{
		HTTPResponse response;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(mRequest.getURL()).openConnection();
			for (Enumeration keys = mRequest.getHeaders().keys(); keys.hasMoreElements(); ) {
				String key = (String) keys.nextElement();
				connection.setRequestProperty(key, (String) mRequest.getHeaders().get(key));
			}
			if (mRequest.getData() != null) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				try {
					// String.getBytes here encodes with the platform's default charset.
					out.write(mRequest.getData().getBytes());
				}
				finally {
					out.close();
				}
			}
			int code = connection.getResponseCode();
			// Statuses of 400 and above carry their body in the error stream, which
			// HttpURLConnection may return as null, hence the check below.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			if (in != null) {
				try {
					byte[] buffer = new byte[4096];
					// Stops when read returns -1 at the end of the stream.
					for (int n; (n = in.read(buffer)) > 0; ) {
						body.write(buffer, 0, n);
					}
				}
				finally {
					in.close();
				}
			}
			byte[] bytes = body.toByteArray();
			response = new HTTPResponse(code, TorneDorByteArray.createByteArrayForReading(bytes, 0, bytes.length));
		}
		catch (Exception e) {
			// Any exception, such as a malformed URL or a lost connection, becomes an error
			// response, so the listener still hears back.
			response = new HTTPResponse(HTTPResponse.RESPONSE_CODE_ERROR, null);
		}
		finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		// Reached after disconnect, on the worker thread rather than the caller's.
		if (mListener != null) {
			mListener.responseReceived(response);
		}
	}
}
