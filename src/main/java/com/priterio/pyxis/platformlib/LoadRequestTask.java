package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.PALib;
import com.priterio.pyxis.listener.LoadCallback;

import org.json.JSONObject;

/**
 * A plain request task: raises 201 when showLoading is set and sends one request. The reply,
 * through LoadingResponseCallback (which closes with 202), goes to the task's listener and then
 * to onReply, which raises the task's UI result code, if it has one.
 */
abstract class LoadRequestTask implements Runnable, LoadCallback {
	final SocialController owner;
	private final LoadCallback listener;
	private final boolean showLoading;
	private final int resultCode;

	LoadRequestTask(SocialController owner, boolean showLoading, LoadCallback listener, int resultCode) {
		this.owner = owner;
		this.showLoading = showLoading;
		this.listener = listener;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		if (showLoading) {
			owner.callback.onEvent(201, null);
		}
		PALib.call(name(), new LoadingResponseCallback(this, this, showLoading), false, fields());
	}

	@Override
	public void complete(int status, JSONObject response) {
		if (listener != null) {
			listener.complete(status, response);
		}
		onReply(status, response);
	}

	void onReply(int status, JSONObject response) {
		if (resultCode != 0) {
			owner.callback.onResult(resultCode, response);
		}
	}

	/**
	 * The request name.
	 */
	abstract String name();

	/**
	 * Field names and values in pairs, read when the task runs.
	 */
	abstract Object[] fields();
}
