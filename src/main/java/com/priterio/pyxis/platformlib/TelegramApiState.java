package com.priterio.pyxis.platformlib;

import org.telegram.api.engine.storage.AbsApiState;

/**
 * Telegram client state that can be saved, so a sign-in survives a restart.
 */
abstract class TelegramApiState implements AbsApiState {
	abstract void persist();
}
