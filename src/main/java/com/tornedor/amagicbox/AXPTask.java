package com.tornedor.amagicbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

// This is the actual task for aXP. User should pass, the already formed request URL in excute() method so that it gets passed
// to doInBackground() function as the first array element.
public class AXPTask extends AsyncTask<String, Void, String>
{

    private static AXP dlg = null;
    private boolean sFlag = false;
    private int processFlag = 1;


    // process flag tells us which is the process currently being executed by this class. 1 means 'Fetching Details from server'
    // and 2 means 'Taking to android market place'. When the object of this class is initialized, the default value this flag
    // holds is 1. Once the details are fetched from the server, call this method to change the flag to 2.
    public int getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(int processFlag) {
        this.processFlag = processFlag;
    }


    // Fetches the server data or the redirect location, depending on the process flag.
    @Override
    protected String doInBackground(String... urls) {

        // In process flag 1, you will be fetching image and values from server and pre-load them into your storage
        // In this block, if the values could not be fetched from server, then you should return null
        if (processFlag == 1) {
            sFlag = false;

            JSONObject oObj = (JSONObject) AMBClient.connect("aXP", urls[0], AMBClient.OBJ_TYPE.OBJ_JSON, null, AXPProperty.getTimeOut());
            if (oObj == null || oObj.length() == 0) {
                Log.e("aXP", "Server has returned an empty JSON");
                return null;
            } else {
                if (!AXPProperty.initValues(oObj)) {
                    Log.e("aXP", "Server has returned an invalid JSON. JSON Data=" + oObj.toString());
                    return null;
                }
            }

            Bitmap bm = (Bitmap) AMBClient.connect("aXP", AXPProperty.getImageURL(), AMBClient.OBJ_TYPE.OBJ_IMAGE, null, AXPProperty.getTimeOut());
            if (bm == null) {
                Log.e("aXP", "Unable to fetch the image from image server : '" + AXPProperty.getImageURL() + "'");
                return null;
            } else
                AXPProperty.setImgData(bm);

            sFlag = true;

            // In process flag 2, we find the next redirect location. Here if you find any error, then please return null
            // because onPostExecute does nothing when the string it gets is null!
        } else if (processFlag == 2) {
            try {
                URL url = new URL(AXPProperty.getwURL());
                HttpURLConnection ucon = (HttpURLConnection) url.openConnection();
                ucon.setInstanceFollowRedirects(false);
                String reStr = ucon.getHeaderField("Location");
                ucon.disconnect();
                if (reStr != null && !reStr.equals("")) {
                    Log.i("aXP", "Redirect string from server = '" + reStr + "'");
                    return reStr;
                } else {
                    Log.e("aXP", "Redirect String from server is null. Hence not launching market place.");
                }
            } catch (Exception e) {
                Log.e("aXP", "Taking to android market place is failed. Error='" + e.toString() + "'");
            }
            return null;
        }

        return null;
    }


    /**
     * Depending on the process flag, you perform different operations.
     * When process flag is '1' and the values were fetched successfully, the aXP popup is shown
     * unless the game is already installed on the device.
     * When process flag is '2', the redirect location is opened and the popup is dismissed three
     * seconds later.
     */
    @Override
    protected void onPostExecute(String result) {


        if (processFlag == 1) {
            if (sFlag == true) {
                // Check if the game package which was sent is already installed on the device. 'check()' just does this work for us.
                // If the game is already installed on the device, then don't proceed with aXP popup display.
                if (AMBUtils.check(AXPProperty.getAXPContext(), AXPProperty.getpName())) {
                    Log.e("aXP", "The Game '" + AXPProperty.getpName() + "' is already installed on the device. So, aXP popup is NOT displayed.");

                } else {
                    Context cont = AXPProperty.getAXPContext();
                    dlg = new AXP(cont);
                    AXPProperty.setDispFlag(true);
                    dlg.show();
                }
            }

        } else if (processFlag == 2) {
            if (result != null && !result.equals("")) {
                Uri sURL = Uri.parse(result);

                Intent in = new Intent(Intent.ACTION_VIEW).setData(sURL);
                dlg.getContext().startActivity(in);

                // The popup stays three seconds while the store opens, without holding the UI thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dlg.dismiss();
                        AXPProperty.setDispFlag(false);
                    }
                }, 3000);
            }
        }
    }
}
