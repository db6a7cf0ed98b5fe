package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.listener.LoadCallback;

/**
 * A PA sign-in request (e-mail, sign-up, Telegram): it raises 201 and its reply goes to
 * SignInResponseCallback, which raises 202.
 */
abstract class SignInTask implements Runnable {
	final SocialController owner;
	final LoadCallback listener;

	SignInTask(SocialController owner, LoadCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void run() {
		owner.callback.onEvent(201, null);
		send(new SignInResponseCallback(this, listener));
	}

	abstract void send(SignInResponseCallback callback);
}
