/*
 * Handles the sign-up or sign-in reply for SignInTask: it dispatches the result and sends 202. On
 * status 1 it copies account fields into UserSession and UserProfile, refreshes friends, saves the
 * email preference and sends list event 400, plus 302 in mode one. Other statuses go out as event
 * 102.
 */
package com.priterio.pyxis.platformlib;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.listener.LoadCallback;
import com.priterio.pyxis.platformlib.model.UserProfile;
import com.priterio.pyxis.platformlib.model.UserSession;
import com.priterio.pyxis.platformlib.storage.Preferences;

import org.json.JSONObject;

class SignInResponseCallback
		implements ResultCallback {
	SignInResponseCallback(SignInTask owner,
			LoadCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResult(int status, JSONObject response) {
		SocialController.dispatchResult(owner.owner,
				listener, status, response);

		owner.owner.callback.onEvent(202, null);

		if (status == 1) {
			try {
				JSONObject account = null;
				// signup is checked before signin; with neither present the method returns before
				// any profile, preference or list event.
				if (response.has("signup")) {
					account = response.getJSONObject("signup");
				} else if (response.has("signin")) {
					account = response.getJSONObject("signin");
				}
				if (account == null) {
					return;
				}
				// A returncode that is not a numeric string throws, and the empty catch then skips
				// everything below; a code other than 1 leaves the profile alone but still saves
				// email and sends the list events.
				if (Integer.parseInt((String) account.get("returncode")) == 1) {
					UserSession.setAppUserNo(account.getString("appuserno"));

					UserProfile.getInstance()
							.setUserAccount(account.getString("useraccount"));

					UserProfile.getInstance().setAccountType(
							account.getString("accounttype"));

					UserProfile.getInstance().setNickname(
							account.getString("usernickname"));
					UserProfile.getInstance().setUserImage(
							account.getString("userimg"));

					SocialController.refreshFriends(owner.owner,
							account);
				}

				Preferences.putString(
						"email",
						UserProfile.getInstance().getEmail());

				owner.owner.callback.onEventList(400, null);
				if (SocialController.isModeOne()) {
					owner.owner.callback.onEventList(302, null);
				}
			} catch (Exception e) {
			}

		} else {
			owner.owner.callback.onEvent(102, response);
		}
	}

	private final LoadCallback listener;
	final SignInTask owner;
}
