/*
 * Reports a failed request to its listener as code 2 with the localized request-fail text. Nothing
 * happens when the listener is null.
 */
package com.priterio.pyxis.platformlib.social;

import com.priterio.pyxis.Logger;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.SocialController;

class FailureRunnable implements Runnable{
	/**
	 * Stored with the runnable but never read by run().
	 */
	final RequestHandler handler;
	private final ResultCallback callback;
	FailureRunnable(RequestHandler handler, ResultCallback listener){
		this.handler = handler;
		callback = listener;
	}
	
	@Override
	public void run() {
        if (callback != null){
        	callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
        	Logger.log("");
        }
	}
}
