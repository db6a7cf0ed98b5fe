package com.priterio.pyxis.platformlib;

/**
 * The names the Google+ client bridge (com.google.do_) uses for social.GooglePlusManager.
 */
public class SessionHolder {
	public static class GooglePlusManager extends com.priterio.pyxis.platformlib.social.GooglePlusManager {
	}
}
