/*
 * Runnable that registers with GcmRegistrar using the activity's application context, the given
 * sender id and the listener; it sends no controller events itself.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.gcm.GcmRegistrar;

class GcmRegisterTask
		implements Runnable {
	GcmRegisterTask(SocialController owner,
			String senderId,
			LoadCallback listener) {
		this.owner = owner;
		this.senderId = senderId;
		this.listener = listener;
	}

	@Override
	public void run() {
		GcmRegistrar.register(owner.activity
				.getApplicationContext(), senderId, listener);
	}

	private final String senderId;
	private final LoadCallback listener;
	final com.priterio.pyxis.platformlib.SocialController owner;
}
