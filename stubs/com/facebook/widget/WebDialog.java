package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.Session;

/**
 * Stand-in for the Facebook SDK 3.x WebDialog (feed and requests dialogs of a sign-in service).
 * Facebook's pages cannot be had, so show() opens none and completes at once, as the page would
 * once the player sends: with the session open, the feed dialog with a post id, the requests
 * dialog with a request id and the ids it went to ("to[0]", ...; those of the "to" parameter);
 * with no open session, with a FacebookException. What is sent is logged (tag FacebookStandIn).
 */
public class WebDialog extends Dialog {
	private static int lastId = 0;

	private final Session session;
	private final Bundle parameters;
	private final boolean requests;
	private OnCompleteListener listener;

	WebDialog(Context context, Session session, Bundle parameters, boolean requests, OnCompleteListener listener) {
		super(context);
		this.session = session;
		this.parameters = parameters;
		this.requests = requests;
		this.listener = listener;
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		if (listener == null) {
			return;
		}
		if (session == null || !session.isOpened()) {
			listener.onComplete(null, new FacebookException("No Facebook session is open"));
			return;
		}
		Bundle values = new Bundle();
		String id = String.valueOf(++lastId);
		if (requests) {
			values.putString("request", id);
			String to = parameters.getString("to", "");
			String[] ids = to.isEmpty() ? new String[0] : to.split(",");
			for (int i = 0; i < ids.length; i++) {
				values.putString("to[" + i + "]", ids[i]);
			}
			Log.i("FacebookStandIn", "Request " + id + " to " + to + ": " + parameters.getString("message"));
		} else {
			values.putString("post_id", id);
			Log.i("FacebookStandIn", "Post " + id + ": " + parameters.getString("description"));
		}
		listener.onComplete(values, null);
	}

	public interface OnCompleteListener {
		void onComplete(Bundle values, FacebookException error);
	}

	public static class FeedDialogBuilder {
		private final Context context;
		private final Session session;
		private final Bundle parameters;
		private OnCompleteListener listener;

		public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.session = session;
			this.parameters = parameters;
		}

		public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
			this.listener = listener;
			return this;
		}

		public WebDialog build() {
			return new WebDialog(context, session, parameters, false, listener);
		}
	}

	public static class RequestsDialogBuilder {
		private final Context context;
		private final Session session;
		private final Bundle parameters;

		public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
			this.context = context;
			this.session = session;
			this.parameters = parameters;
		}

		public WebDialog build() {
			return new WebDialog(context, session, parameters, true, null);
		}
	}
}
