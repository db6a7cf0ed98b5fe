package com.priterio.pyxis.platformlib;

/**
 * A job that asks Telegram for a sign-in code; its outcomes are TimeoutMessageTask and
 * TelegramUserNotifyTask.
 */
abstract class TelegramCodeTask extends LoadingStateTask {
	TelegramCodeTask(SocialController owner) {
		super(owner);
	}
}
