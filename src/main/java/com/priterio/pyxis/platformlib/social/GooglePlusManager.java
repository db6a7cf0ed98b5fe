/*
 * Drives Google+ sign-in and sharing through a PlusClientBridge, turning activity results and
 * connection results into callback answers. signIn asks the bridge with code 11 unless a profile
 * is already cached. shareToPlus stores the listener and text, then signs in with code 2. When
 * that connection reports back, onPlusConnectionResult checks the Google+ app and starts the share
 * activity. The result of that activity returns through onActivityResult with code 2, or with code
 * 4 after the app error dialog.
 */
package com.priterio.pyxis.platformlib.social;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.plus.GooglePlusUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusShare;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.data.UserProfileData;

public class GooglePlusManager {
	private static GooglePlusManager instance = null;
	/**
	 * The shared bridge that performs the actual sign-in. The constructor assigns it.
	 */
	private static PlusClientBridge plusClient = null;
    /**
     * When non-null, this is treated as the signed-in player, so signIn answers from it without
     * asking the service.
     */
    public static UserProfileData plusProfile = null;
    private ResultCallback connectCallback = null;
    /**
     * shareCallback and shareText carry a share from shareToPlus across the sign-in to the
     * connection result with code 2.
     */
    private ResultCallback shareCallback = null;
    private String shareText = "";
	
	/**
	 * The constructor also records itself as the instance, so getInstance returns the object built
	 * here.
	 */
	public GooglePlusManager(){
		plusClient = PlusClientBridge.getInstance();
		instance = this;
	}
	
	/**
	 * Appends a line break and a hashtag to the message before building the plain-text share
	 * intent.
	 */
	private Intent buildShareIntent(PlusClient plusClient, String message) {
	    return new PlusShare.Builder(SocialController.getInstance().activity)
	    .setType("text/plain")
	    .setText(message + "\r\n #pocketarena").getIntent();
	}	

	
	public static GooglePlusManager getInstance(){
		if (instance == null)
			instance = new GooglePlusManager();
		return instance;
	}
	
	public void onActivityResult(int requestCode, int responseCode, Intent intent){
		// Results for request codes 1, 3 and 11 are passed on to the sign-in client
		if (requestCode == 1 || requestCode == 3 || requestCode == 11){
			plusClient.onActivityResult(requestCode, responseCode, intent);
		}
		else {
			// 2: share activity finished
			if (requestCode == 2){
				if (responseCode != Activity.RESULT_OK){
					String message = SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_cancel", "string", SocialController.getInstance().activity.getPackageName()));
					// returncode is the raw activity result code. For example, RESULT_CANCELED (0)
					// gives "returncode":"0".
					shareCallback.onResult(2, ResponseFormatter.parse("{\"returncode\":\"" + responseCode + "\",\"message\":\"" + message + "\"}"));
					Logger.log("Sharing to Google+ has been cancelled");
				}
				else{
					String message = SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_share_success", "string", SocialController.getInstance().activity.getPackageName()));
					shareCallback.onResult(1, ResponseFormatter.parse("{\"returncode\":\"" + responseCode + "\",\"message\":\"" + message + "\"}"));
					Logger.log("Sharing to Google+ has been succeeded");
				}
			}
			// 4: error dialog for a missing or outdated Google+ app
			else if (requestCode == 4) {
				if (responseCode != Activity.RESULT_OK) {
					String message = SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()));
					shareCallback.onResult(2, ResponseFormatter.parse("{\"returncode\":\"" + responseCode + "\",\"message\":\"" + message + "\"}"));
					Logger.log("Unable to recover from missing Google+ app");
				}
				else{
					// Once the app problem is resolved, signing in again with code 2 resumes the
					// same stored share.
					plusClient.signIn(2);
				}
			}
		}
	}

    /**
     * The bridge's request code decides which stored listener is answered. Code 2 continues a
     * share, and codes -1 and 11 finish a sign-in.
     */
    public void onPlusConnectionResult(PlusClient plusClient, int requestCode) {
    	switch (requestCode) {
	        case 2:
	        	int checkGooglePlusApp = GooglePlusUtil.checkGooglePlusApp(SocialController.getInstance().activity);
	            // A non-zero check result shows the error dialog with code 4, and its outcome
	            // returns through onActivityResult.
	            if (checkGooglePlusApp != 0) {
	            	GooglePlusUtil.getErrorDialog(checkGooglePlusApp, SocialController.getInstance().activity, 4).show();
	            }
	            else{
	            	// A null or empty text answers failure instead of opening the share activity.
	            	if (shareText != null && shareText.length() > 0)
	            		SocialController.getInstance().activity.startActivityForResult(buildShareIntent(plusClient, shareText), 2);
		            else {
		            	shareCallback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
		            	Logger.log("Problem when post a message");
		            }
	            }
	            break;
            // connectCallback is cleared on both outcomes, so each stored sign-in listener gets at
            // most one answer here. -1, a failed connection, drops the profile and so answers a
            // failure.
            case -1:
            case 11:
            	if (plusProfile != null){
            		if (connectCallback != null)
            			connectCallback.onResult(1, plusProfile.toJson());
            		connectCallback = null;
            	}
            	else{            		
        			if (connectCallback != null){
        				String message = SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()));
        				connectCallback.onResult(2, ResponseFormatter.parse("{\"returncode\":\"2\",\"message\":\"" + message + "\"}"));
        				Logger.log("Connect to Google+ unsuccessfull");
        			}
        			connectCallback = null;
        		}
            	break;
	    }
    }
    
    public void signIn(ResultCallback listener) {
    	// The listener is stored before the cache check. With a cached profile it is answered at
    	// once, but it also stays stored.
    	connectCallback = listener;
    	if (plusProfile != null){    		
    		if (connectCallback != null)
    			connectCallback.onResult(1, plusProfile.toJson());
    	}
    	else
    		plusClient.signIn(11);
    }
    
    public void shareToPlus(ResultCallback listener, String message) {
    	// Overwrites any earlier share listener and text, so only the latest share is answered.
    	shareCallback = listener;
    	shareText = message;
    	plusClient.signIn(2);
    }
    
    public void signOut() {
    	// Nothing of the signed-out player answers again: the next sign-in asks the service.
    	plusProfile = null;
    	connectCallback = null;
    	// Signs out and then revokes access on the bridge.
    	plusClient.signOut();
    	plusClient.revokeAccess();
    }
    
    public void onStart() {
    	plusClient.onStart();
    }
    
    public void onResume() {
    	plusClient.onResume();
    }
    
    public void disconnect() {
    	plusClient.disconnect();
    }
    
    public void disconnectIfConnected() {
    	plusClient.disconnectIfConnected();
    }
}
