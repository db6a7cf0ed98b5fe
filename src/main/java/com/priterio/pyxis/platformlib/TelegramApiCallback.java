package com.priterio.pyxis.platformlib;

import org.telegram.api.engine.ApiCallback;

/**
 * Receives what the Telegram server pushes to the controller's client.
 */
class TelegramApiCallback implements ApiCallback {
	final SocialController owner;

	TelegramApiCallback(SocialController owner) {
		this.owner = owner;
	}
}
