package com.priterio.pyxis.request;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;

import org.json.JSONObject;

/**
 * One named request: start runs its task on the calling thread, complete hands the reply to the
 * caller's callback.
 */
public class PendingRequest implements LoadCallback {
	private String name;
	private ResultCallback callback;
	private boolean completed;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ResultCallback getCallback() {
		return callback;
	}

	public boolean isCompleted() {
		return completed;
	}

	/**
	 * The two ints and three flags are the caller's queue hints; the task runs at once.
	 */
	public void start(int priority, int retries, Runnable task, ResultCallback callback,
			boolean silent, boolean unique, boolean resume) {
		this.callback = callback;
		task.run();
	}

	@Override
	public void complete(int status, JSONObject response) {
		completed = true;
		if (callback != null) {
			callback.onResult(status, response);
		}
	}
}
