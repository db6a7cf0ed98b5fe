package org.telegram.api.engine;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): what the app tells the server about
 * itself. The local stand-in needs none of it.
 */
public class AppInfo {
	public AppInfo(int apiId, String deviceModel, String systemVersion, String appVersion, String langCode) {
	}
}
