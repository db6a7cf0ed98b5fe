/*
 * Fetches data from an HTTP server. connect sends a POST, optionally with a JSON body, and returns
 * a parsed JSONObject or a decoded Bitmap depending on the requested OBJ_TYPE; ldImg fetches a
 * Bitmap with a plain HttpURLConnection. Both take the timeout in seconds and turn a non-200
 * status or any exception into a logged error and a null result, so callers must check for null.
 * smToStr drains a response stream into text for the JSON path.
 */
package com.tornedor.amagicbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

public class AMBClient {
	
	public static enum OBJ_TYPE{OBJ_JSON, OBJ_IMAGE};
	
	/**
	 * Reads line by line and appends a newline after each line, so "a\r\nb" becomes "a\nb\n". A
	 * read error is logged and whatever was read so far is returned; the stream is closed in every
	 * case.
	 */
	private static String smToStr(String prod, InputStream is) {
		
    	StringBuilder buf = new StringBuilder();
		try {
    		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = rd.readLine()) != null) {
                buf.append(line + "\n");
            }

    	} catch (Exception e) {
    		Log.e(prod, "Failed to read data from Server. Error=" + e.getMessage());
    	} finally {
    		try {
    			is.close();
    		} catch (Exception e) {
    			Log.e(prod, "Failed to read data from Server. Error=" + e.getMessage());
    		}
    	}
    	return(buf.toString());
	}

	public static Bitmap ldImg(String prod, String url, boolean blockingCall, int timeOut) {

		Log.i(prod, "Connecting to Image server '" + url + "'");

		Bitmap bmp = null;
		HttpURLConnection con = null;

		try {
			URL fURL = new URL(url);
			con = (HttpURLConnection)fURL.openConnection();
			// Timeouts are given in seconds, so 3 becomes 3000 ms for both the connect and the
			// read phase.
			con.setConnectTimeout(timeOut*1000);
			con.setReadTimeout(timeOut*1000);
			con.setDoInput(true);
			con.connect();

			int respCode = con.getResponseCode(); 
			// Any status other than 200 disconnects at once and yields null instead of decoding
			// the body.
			if (respCode != HttpURLConnection.HTTP_OK) {
				Log.e(prod, "Unable to connect Image server. Response Code=" + Integer.toString(respCode));
				con.disconnect();
				return(null);
			}
			InputStream is = con.getInputStream();
			bmp = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			Log.e(prod, "Unable to Load the Image.  Error=" + e.getMessage());
			bmp = null;
		}
		if (con != null)
			con.disconnect();
		return(bmp);
	}

	public static Object connect(String prod, String url, OBJ_TYPE oType, JSONObject c, int timeOut) {

		String res;
		Log.i(prod, "Connecting to the Server URL '" + url + "'");

		// Only spaces are escaped, so "/get data" becomes "/get%20data"; other characters are sent
		// as given.
		HttpPost hp = new HttpPost(url.replaceAll(" ", "%20"));
		HttpParams hpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(hpParams, timeOut*1000);
		HttpConnectionParams.setSoTimeout(hpParams, timeOut*1000);
		HttpClient hc = new DefaultHttpClient(hpParams);

		try {
			// With no JSON object, the POST goes out with an empty body.
			if (c != null) {
				StringEntity se = new StringEntity(c.toString());
				hp.setEntity(se);
			}
			HttpResponse response = hc.execute(hp);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				Log.e(prod, "Unable to connect server: " + url + ". Status Code= " + Integer.toString(statusCode));
				return(null);
			}

			HttpEntity ent = response.getEntity();

			if (ent != null) {
				InputStream is = ent.getContent();
				// The JSON branch relies on smToStr to close the stream; a body that is not valid
				// JSON throws from the JSONObject constructor and ends as null in the catch block.
				if (oType == OBJ_TYPE.OBJ_JSON) {
					res = smToStr(prod, is);
					Log.i(prod, "Response from the Server=" + res);
					return(new JSONObject(res));
				} else if (oType == OBJ_TYPE.OBJ_IMAGE) {
					Bitmap bmp = BitmapFactory.decodeStream(is);
					is.close();
					Log.i(prod, "Successfully downloaded the image data from server.");
					return(bmp);
				}
				// Reached only when oType matches neither constant, for example null.
				is.close();
			} else {
				Log.e(prod, "No data fetched from Server '" + url + "'");
			}
		} catch (Exception e) {
			Log.e(prod, "Unable to get data from the server. Error mesg = " + e.toString());
				return(null);
		} finally {
			// Runs on every exit, including the early returns, so each call's client is shut down.
			hc.getConnectionManager().shutdown();
		}
		return(null);
	}
}
