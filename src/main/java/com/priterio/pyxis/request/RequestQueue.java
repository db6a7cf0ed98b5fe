package com.priterio.pyxis.request;

import java.util.ArrayList;

/**
 * Keeps the requests that are still waiting for their reply; it never runs a task again.
 */
public class RequestQueue {
	private static final RequestQueue instance = new RequestQueue();
	private final ArrayList<PendingRequest> requests = new ArrayList<PendingRequest>();

	public static boolean isReady() {
		return true;
	}

	public static RequestQueue getInstance() {
		return instance;
	}

	public synchronized void enqueue(PendingRequest request) {
		for (int i = requests.size() - 1; i >= 0; i--) {
			if (requests.get(i).isCompleted()) {
				requests.remove(i);
			}
		}
		if (!request.isCompleted()) {
			requests.add(request);
		}
	}

}
