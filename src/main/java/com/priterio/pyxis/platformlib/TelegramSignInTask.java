/*
 * Signs in to Telegram with the phone, the code and the hash from the controller's sentCode, then
 * saves the user's id, phone and name to Preferences, sets the small photo location, marks the
 * primary DC authorized and persists it. It sends event 202 and hands the user to
 * TelegramSignInFinishTask on the UI thread; any exception goes to SignInErrorTask there instead.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.platformlib.storage.Preferences;

import org.telegram.api.TLUserProfilePhoto;
import org.telegram.api.TLUserProfilePhotoEmpty;
import org.telegram.api.TLUserSelf;
import org.telegram.api.requests.TLRequestAuthSignIn;

class TelegramSignInTask
		implements Runnable {
	TelegramSignInTask(SocialController owner,
			String phone,
			String code,
			boolean showLoading) {
		this.owner = owner;
		this.phone = phone;
		this.code = code;
		this.showLoading = showLoading;
	}

	@Override
	public void run() {
		try {
			// A returned user of another type makes this cast throw, which routes to
			// SignInErrorTask.
			TLUserSelf user = (TLUserSelf) owner.telegramApi
					.doRpcCallNonAuth(
							new TLRequestAuthSignIn(phone,
									owner.sentCode
											.getPhoneCodeHash(),
									code))
					.getUser();

			Preferences.putString(
					"telegram_id",
					new StringBuilder(String
							.valueOf(user
									.getId()))
							.toString());
			// The phone of the stored user: only it signs that user in again without a code.
			Preferences.putString("telegram_phone", phone);

			Preferences.putString(
					"telegram_name",
					new StringBuilder(String
							.valueOf(user
									.getFirstName()))
							.append(" ")
							.append(user
									.getLastName())
							.toString());

			// An empty photo clears fileLocation; any other photo is cast to TLUserProfilePhoto to
			// take its small version.
			if ((user.getPhoto() instanceof TLUserProfilePhotoEmpty)) {
				owner.fileLocation = null;
			} else {
				owner.fileLocation = ((TLUserProfilePhoto) user
						.getPhoto()).getPhotoSmall();
			}

			// Only a sign-in that succeeded marks the primary DC authorized and stores that.
			owner.apiState.setAuthenticated(
					owner.apiState.getPrimaryDc(), true);

			((TelegramApiState) owner.apiState).persist();

			owner.callback.onEvent(202, null);

			owner.activity
					.runOnUiThread(new TelegramSignInFinishTask(
							this, showLoading,
							user));
		} catch (Exception e) {
			owner.activity
					.runOnUiThread(new SignInErrorTask(
							this, e));
		}
	}

	private final boolean showLoading;
	private final String phone;
	private final String code;
	final SocialController owner;
}
