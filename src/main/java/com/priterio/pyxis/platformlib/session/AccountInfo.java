package com.priterio.pyxis.platformlib.session;

import com.priterio.pyxis.platformlib.data.UserProfile;

/**
 * The signed-in account as the SNS sign-in, logout and leaderboard see it: the same values as
 * data.UserProfile, so every sign-in path fills both.
 */
public class AccountInfo {
	private static final AccountInfo instance = new AccountInfo();

	public static AccountInfo getInstance() {
		return instance;
	}

	public String getAccount() {
		return UserProfile.getInstance().getUserAccount();
	}

	public void setAccount(String account) {
		UserProfile.getInstance().setUserAccount(account);
	}

	public String getAccountType() {
		return UserProfile.getInstance().getAccountType();
	}

	public void setAccountType(String accountType) {
		UserProfile.getInstance().setAccountType(accountType);
	}

	public void setNickname(String nickname) {
		UserProfile.getInstance().setNickname(nickname);
	}

	public void setImageUrl(String imageUrl) {
		UserProfile.getInstance().setUserImage(imageUrl);
	}
}
