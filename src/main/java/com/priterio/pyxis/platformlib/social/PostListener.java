/*
 * Turns the outcome of the Facebook feed dialog into a single answer for the listener. A post id
 * means success, with code 1 and the share-success text. A missing post id or a cancel exception
 * is treated as a cancel. Any other error gives the request-fail text.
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

class PostListener implements WebDialog.OnCompleteListener{
	final FacebookManager manager;
	private final ResultCallback callback;
	
	PostListener(FacebookManager manager, ResultCallback listener){
		this.manager = manager;
		callback = listener;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		// With no error, the presence of post_id is the only test of success. Each branch calls
		// the listener exactly once.
		if (error == null) {
            String postId = values.getString("post_id");
            if (postId != null) {	            	
            	callback.onResult(1, ResponseFormatter.build(1, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_share_success", "string", SocialController.getInstance().activity.getPackageName()))));	                
            	Logger.log("Share Facebook successful!");
            }
            else {
                // User clicked the Cancel button
            	callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_cancel", "string", SocialController.getInstance().activity.getPackageName()))));
            	Logger.log("postFBWall:user cancel 1");
            }
        }
		else if (error instanceof FacebookOperationCanceledException) {
			callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_cancel", "string", SocialController.getInstance().activity.getPackageName()))));
			Logger.log("postFBWall:user cancel 2");
		}
		else {
			callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
			Logger.log("postFBWall:" + error.toString());
		}
	}
}
