package com.priterio.pyxis.platformlib;

/**
 * The names the Google+ client bridge (com.google.do_) uses for data.UserProfileData.
 */
public class UserProfile {
	public static class UserProfileData extends com.priterio.pyxis.platformlib.data.UserProfileData {
	}
}
