package com.priterio.pyxis.platformlib;

import android.text.TextUtils;

import com.priterio.pyxis.platformlib.storage.Preferences;

import java.io.IOException;

import org.telegram.api.requests.TLRequestAuthSendCode;

/**
 * Asks Telegram for a sign-in code on a worker thread (SocialController.startAsyncTask) and posts
 * the outcome to the UI thread: the code step (LoadingToggleTask), an invalid number, a time-out,
 * or, for a login-screen request with the phone of the Telegram user stored on the device, the PA
 * sign-in with that user.
 */
class AsyncLoginTask extends TelegramCodeTask implements Runnable {
	private final String phone;
	private final boolean showLoading;

	AsyncLoginTask(SocialController owner, String phone, boolean showLoading) {
		super(owner);
		this.phone = phone;
		this.showLoading = showLoading;
	}

	@Override
	public void run() {
		if (!showLoading && owner.telegramApi != null
				&& !TextUtils.isEmpty(Preferences.getString("telegram_id"))
				&& phone.equals(Preferences.getString("telegram_phone"))) {
			owner.activity.runOnUiThread(new TelegramUserNotifyTask(this));
			return;
		}
		if (!owner.connectTelegram(phone)) {
			owner.activity.runOnUiThread(new TimeoutMessageTask(this));
			return;
		}
		try {
			owner.sentCode = owner.telegramApi.doRpcCallNonAuth(new TLRequestAuthSendCode(phone, 0,
					owner.telegramAppId, owner.telegramAppHash, owner.getCurrentLocale()));
			owner.callback.onEvent(202, null);
			owner.activity.runOnUiThread(new LoadingToggleTask(this, showLoading));
		} catch (IOException e) {
			if ("PHONE_NUMBER_INVALID".equals(e.getMessage())) {
				owner.activity.runOnUiThread(new InvalidPhoneTask(this));
			} else {
				owner.activity.runOnUiThread(new CodeTimeoutTask(this));
			}
		}
	}
}
