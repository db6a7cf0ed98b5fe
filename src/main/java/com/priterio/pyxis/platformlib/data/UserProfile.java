package com.priterio.pyxis.platformlib.data;

import com.priterio.pyxis.platformlib.manager.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in player's profile. model.UserProfile and user.UserProfile are this class;
 * session.AccountInfo reads and writes the same account fields. The nickname is the user name,
 * the image URL the user image and the e-mail the user e-mail.
 */
public class UserProfile {
	private static final UserProfile instance = new UserProfile();

	private String language = "";
	private String sessionId = "";
	private String userEmail = "";
	private String userName = "";
	private String userPhone = "";
	private String userImage = "";
	private String userAccount = "";
	private String accountType = "";

	public static UserProfile getInstance() {
		return instance;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	/**
	 * The profile screen's choices: the current setting and the languages the library has.
	 */
	public JSONObject getLanguageList() {
		JSONObject json = new JSONObject();
		try {
			json.put("locale", Settings.getLocaleSetting("system"));
			json.put("languages", new JSONArray().put("system").put("en").put("ko"));
		} catch (JSONException e) {
		}
		return json;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getNickname() {
		return userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setNickname(String nickname) {
		this.userName = nickname;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getImageUrl() {
		return userImage;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
}
