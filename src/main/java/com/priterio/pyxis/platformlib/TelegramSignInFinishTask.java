/*
 * Runs on the UI thread after a successful Telegram sign-in: with showLoading set it sends event
 * 23 and starts the controller's background load, otherwise it signs in to the platform with the
 * Telegram user id and a "first last" name.
 */
package com.priterio.pyxis.platformlib;

import org.telegram.api.TLUserSelf;

class TelegramSignInFinishTask
		implements Runnable {
	TelegramSignInFinishTask(TelegramSignInTask owner,
			boolean showLoading, TLUserSelf user) {
		this.owner = owner;
		this.showLoading = showLoading;
		this.user = user;
	}

	@Override
	public void run() {
		if (showLoading) {
			owner.owner.callback.onEvent(23, null);
			owner.owner.startBackgroundLoad();
		} else {
			SocialController.signInWithTelegram(
					owner.owner,
					null,
					String.valueOf(user.getId()),
					new StringBuilder(String.valueOf(user
							.getFirstName()))
							.append(" ")
							.append(user.getLastName())
							.toString());
		}
	}

	private final boolean showLoading;
	private final TLUserSelf user;
	final com.priterio.pyxis.platformlib.TelegramSignInTask owner;
}
