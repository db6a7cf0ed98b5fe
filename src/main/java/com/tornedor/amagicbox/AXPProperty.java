package com.tornedor.amagicbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

/* Property keeper for aXP. Class does the below functions
 * 1. Initialize the input parameters required by the AMB server
 * 2. Holds the values sent by AMB server
 * 3. Extract the Colour code from the values sent by AMB server
 * 4. Holds the context to be used by the component.
 * 5. Initialize the request URL with input parameters and then return the same.
 */
public class AXPProperty
{

    public static final String PROD_NAME = "aXP";
    private final static String server = "http://server.example/request?";
    private static Context cont = null;
    private static String pName = null;

    private static boolean dispFlag = false;
    private static String wURL = null;
    private static String txtStr = null;
    private static String imgURL = null;
    private static String inBtnTxt = null;
    private static String clBtnTxt = null;
    private static int urlBtnNormalColorStart = 0;
    private static int urlBtnNormalColorEnd = 0;
    private static int urlBtnHoverColorStart = 0;
    private static int urlBtnHoverColorEnd = 0;
    private static int closeBtnNormalColorStart = 0;
    private static int closeBtnNormalColorEnd = 0;
    private static int closeBtnHoverColorStart = 0;
    private static int closeBtnHoverColorEnd = 0;
    private static int orientation;
    private static int timeOut;

    private AXPProperty() {}

    // set the orientation of the screen of the device as a parameter of the url
    public static void setOrientation(int ori) {
        orientation = ori;
    }

    // get the orientation of the screen of the device
    public static int getOrientation() {
        return orientation;
    }

    public static int getTimeOut() {
        return timeOut;
    }

    public static void setTimeOut(int inTimeOut) {
        timeOut = inTimeOut;
    }




    //get the game package name for the component
    public static String getpName() {
        return pName;
    }


    //get and set the display flag for the component
    public static boolean getDispFlag() {
        return dispFlag;
    }

    public static void setDispFlag(boolean df) {
        dispFlag = df;
    }

    //get and set the context for the component
    public static Context getAXPContext() {
        return cont;
    }

    public static void setAXPContext(Context c) {
        cont = c;
    }

    //get "wURL" for the component, with spaces encoded
    public static String getwURL() {
        return wURL.replaceAll(" ", "%20");
    }


    public static String getTxtStr() {
        return txtStr;
    }

    // get image URL for the component
    public static String getImageURL() {
        return imgURL;
    }


    //get incentive button text for the component
    public static String getInBtnTxt() {
        return inBtnTxt;
    }


    //get close button text for the component
    public static String getClBtnTxt() {
        return clBtnTxt;
    }


    //get and set image data for the component
    @Getter
    @Setter
    private static Bitmap imgData = null;


    /**
     * Generates a valid color code from the given 'colorCode' value which is a hex value sent by server.
     * If server hasn't sent any value for color codes, then default values will be used.<BR />
     * No attributes are updated hence no need for using 'synchronized'!
     *
     * @param what         Name of the value, used in log messages
     * @param colorCode    Color code as hex value
     * @param defaultValue Default value to be used for the above 'colorCode'
     * @return It returns the color code parsed by 'parseColor'.
     */
    public static int getColorCode(String what, String colorCode, String defaultValue) {
        String tmp = null;
        int finalCode = 0;

        // The server sends only hex values instead of standard color codes which start with '#'
        if (colorCode == null || colorCode.equals("")) {
            Log.w("aXP", "Server did not send value for '" + what + "'. Using default value '" + defaultValue + "'...");
            tmp = defaultValue;
        } else {
            tmp = "#" + colorCode;
        }

        try {
            finalCode = Color.parseColor(tmp);
        } catch (Exception e) {
            Log.w("aXP", "Invalid value ('" + colorCode + "') sent by server for '" + what + "'. Using default value '" + defaultValue + "'...");
            finalCode = Color.parseColor(defaultValue);
        }
        return finalCode;
    }


    /**
     * Initializes the necessary values for different component attributes which are taken from the AMB server
     *
     * @param obj JSON data sent by the server
     * @return true if all required values are present and not empty
     */
    public static boolean initValues(JSONObject obj) {
        boolean ret = false;
        try {

            // pName is optional, if server doesn't send it, then don't stop the game execution
            if (obj.has("gamePackage")) {
                pName = obj.getString("gamePackage");
            } else {
                Log.w("aXP", "Server did not send value for 'gamePackage'. So, 'aXP' won't check for already installed game on the device...");
                pName = null;
            }

            wURL = obj.getString("wURL");

            // txtStr is optional and not compulsory.
            if (obj.has("text")) {
                txtStr = obj.getString("text");
            } else {
                Log.w("aXP", "Server did not send value for 'text'. Text on the top won't be displayed...");
                txtStr = "";
            }
            if (txtStr == null) {
                Log.w("aXP", "Server did not send value for 'text'. Text on the top won't be displayed...");
                txtStr = "";
            }


            imgURL = obj.getString("imageURL");
            inBtnTxt = obj.getString("urlButtonText");
            clBtnTxt = obj.getString("closeButtonText");

            // Empty or invalid color codes sent by the server fall back to the default values
            urlBtnNormalColorStart = getColorCode("urlBtnNormalColorStart", obj.getString("urlBtnNormalColorStart"), "#11A400");
            urlBtnNormalColorEnd = getColorCode("urlBtnNormalColorEnd", obj.getString("urlBtnNormalColorEnd"), "#5ACF00");
            urlBtnHoverColorStart = getColorCode("urlBtnHoverColorStart", obj.getString("urlBtnHoverColorStart"), "#26B900");
            urlBtnHoverColorEnd = getColorCode("urlBtnHoverColorEnd", obj.getString("urlBtnHoverColorEnd"), "#8AE000");
            closeBtnNormalColorStart = getColorCode("closeBtnNormalColorStart", obj.getString("closeBtnNormalColorStart"), "#797D74");
            closeBtnNormalColorEnd = getColorCode("closeBtnNormalColorEnd", obj.getString("closeBtnNormalColorEnd"), "#9F9F9B");
            closeBtnHoverColorStart = getColorCode("closeBtnHoverColorStart", obj.getString("closeBtnHoverColorStart"), "#92928E");
            closeBtnHoverColorEnd = getColorCode("closeBtnHoverColorEnd", obj.getString("closeBtnHoverColorEnd"), "#BEC2B9");

            if (wURL != null && !wURL.equals("")
                    && imgURL != null && !imgURL.equals("")
                    && inBtnTxt != null && !inBtnTxt.equals("")
                    && clBtnTxt != null && !clBtnTxt.equals("")) {
                ret = true;
            }
        } catch (JSONException e) {
            ret = false;
        }

        return ret;
    }


    public static int getUrlBtnNormalColorStart() {
        return urlBtnNormalColorStart;
    }

    public static int getUrlBtnNormalColorEnd() {
        return urlBtnNormalColorEnd;
    }


    public static int getUrlBtnHoverColorStart() {
        return urlBtnHoverColorStart;
    }

    public static int getUrlBtnHoverColorEnd() {
        return urlBtnHoverColorEnd;
    }


    public static int getCloseBtnNormalColorStart() {
        return closeBtnNormalColorStart;
    }

    public static int getCloseBtnNormalColorEnd() {
        return closeBtnNormalColorEnd;
    }


    public static int getCloseBtnHoverColorStart() {
        return closeBtnHoverColorStart;
    }

    public static int getCloseBtnHoverColorEnd() {
        return closeBtnHoverColorEnd;
    }


    //intialize values and get the aXP url for the AMBServer instance used for the component
    public static String intialize(Context c, String gameID, int orientation) {
        String strURL = null;

        dispFlag = false;

        cont = c;

        // Check if the device is connected to Internet or not. If no internet connection there, then abort the whole process
        if (!AMBUtils.isConAvailable(c)) {
            Log.e("aXP", "Device has no Internet connection");
            return null;
        }

        // Try to build the 'strURL'. Any error while collecting the parameters results in null
        try {
            strURL = server;

            // User ID
            strURL += "uid=" + AMBUtils.getNumber(c);

            strURL += "&pid=3&cid=" + PROD_NAME;

            // Application ID
            strURL += "&aid=" + gameID;

            // General Info to be sent
            // 1. Orientation (passed as parameter)
            strURL += "&orientation=" + orientation;

            // 2. Device model
            strURL += "&dname=" + android.os.Build.MODEL;

            // 3. Resolution of the device
            strURL += "&dres=" + AMBUtils.getRln(c);

            // 4. Language or locale on the device
            strURL += "&dlang=" + AMBUtils.getLang();

        } catch (Exception e) {
            Log.e("aXP", "Error in getting the input parameters for request URL. Error=" + e.getMessage());
            strURL = null;
        }

        return strURL;
    }
}
