/*
 * Turns the outcome of the Facebook requests dialog into a single answer. A user cancel gives code
 * 2 with the cancel text, and any other error gives code 2 with the fail text. On success, the
 * returned request id is parsed as JSON and passed on with code 1. The dialog is dismissed after
 * every outcome.
 */
package com.priterio.pyxis.platformlib.social;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.SocialController;

class InviteListener implements WebDialog.OnCompleteListener{
    final FacebookManager manager;
    private final ResultCallback callback;
    private final WebDialog dialog;
    InviteListener(FacebookManager manager, ResultCallback listener, WebDialog dialog){
    	this.manager = manager;
    	callback = listener;
    	this.dialog = dialog;
    }
    
    @Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error != null) {
			if (error instanceof FacebookOperationCanceledException) {
				callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_cancel", "string", SocialController.getInstance().activity.getPackageName()))));
				Logger.log("Cancel request");
			}
			else {
				callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
				Logger.log("Problem when send invitation to your friend");
			}
		}
		else {
			// A missing "request" value, a null values bundle or a parse failure all land in the
			// catch and are answered as a failure.
			try {
	            String request = values.getString("request");
	            if (callback != null){
	            	callback.onResult(1, ResponseFormatter.parse(request));			            
	            }
			}
		    catch(Exception exception) {
		    	callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
		    	Logger.log("Exception:" + exception);
		    }
		}
		// The dialog is dismissed on every path, after the listener has been answered.
		dialog.dismiss();
	}
}
