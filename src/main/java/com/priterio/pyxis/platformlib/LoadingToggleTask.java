/*
 * Runnable that sends event 20 when hide is false and event 22 when it is true, through the
 * controller reached via LoadingStateTask.
 */
package com.priterio.pyxis.platformlib;

class LoadingToggleTask
		implements Runnable {
	LoadingToggleTask(LoadingStateTask owner,
			boolean hide) {
		this.owner = owner;
		this.hide = hide;
	}

	@Override
	public void run() {
		if (hide == false) {
			owner.owner.callback.onEvent(20, null);
		}
		if (hide == true)
			owner.owner.callback.onEvent(22, null);
	}

	private final boolean hide;
	final com.priterio.pyxis.platformlib.LoadingStateTask owner;
}
