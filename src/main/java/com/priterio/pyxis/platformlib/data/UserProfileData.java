package com.priterio.pyxis.platformlib.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Google+ profile of the player, as the sign-in with SNS sends it on.
 */
public class UserProfileData {
	private String id = "";
	private String accountName = "";
	private String displayName = "";
	private String gender = "";
	private String birthday = "";
	private String imageUrl = "";
	private String token = "";

	public void setId(String id) {
		this.id = id;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * The same keys as the Facebook profile: id, accesstoken, username, name, gender, birthday,
	 * photo, email (the account name).
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("id", id);
			json.put("accesstoken", token);
			json.put("username", accountName);
			json.put("name", displayName);
			json.put("gender", gender);
			json.put("birthday", birthday == null ? "" : birthday);
			json.put("photo", imageUrl);
			json.put("email", accountName);
		} catch (JSONException e) {
		}
		return json;
	}
}
