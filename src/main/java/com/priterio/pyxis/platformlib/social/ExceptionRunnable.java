/*
 * Reports a failed request to the caller when run. If a callback is present, it gets code 2 with
 * the localized request-fail text. The exception is always logged, whether or not a callback is
 * present.
 */
package com.priterio.pyxis.platformlib.social;

import com.priterio.pyxis.Logger;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.SocialController;

class ExceptionRunnable implements Runnable{
	/**
	 * Kept only so the runnable records which task failed; run() never reads it.
	 */
	final RequestTask task;
	private final ResultCallback callback;
	private final Exception exception;
	ExceptionRunnable(RequestTask task, ResultCallback listener, Exception ex){
		this.task = task;
		callback = listener;
		exception = ex;
	}
	
	@Override
	public void run() {
        if (callback != null){
        	callback.onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
        }
        Logger.log("Request failed with exception :" + exception);
	}
}
