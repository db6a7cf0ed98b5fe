package com.priterio.pyxis.platformlib.data;

import com.priterio.pyxis.platformlib.storage.Preferences;

import org.json.JSONObject;

/**
 * The game's settings from the server's game info reply (gameinfo[0]). The reply is kept in the
 * preference "PyxisGameInfo": a copy read back from there is used at once but counts as
 * dismissed, so the controller asks the server again. session.ConfigStore, config.ConfigStore and
 * PlatformSettings are this class; the reward flag, ad visibility and BMG setting are one value.
 */
public class ConfigStore {
	private static ConfigStore instance;

	private final JSONObject info;
	private final boolean dismissed;
	private final InviteInfo inviteInfo;

	protected ConfigStore(JSONObject info, boolean dismissed) {
		this.info = info;
		this.dismissed = dismissed;
		this.inviteInfo = new InviteInfo(info);
	}

	/**
	 * Until a game info reply has been seen in this or an earlier run, the settings are empty (their
	 * defaults) and count as dismissed.
	 */
	public static ConfigStore getInstance() {
		if (instance == null) {
			try {
				String stored = Preferences.getString("PyxisGameInfo");
				instance = new ConfigStore(new JSONObject(stored.length() > 0 ? stored : "{}"), true);
			} catch (Exception e) {
			}
		}
		return instance;
	}

	/**
	 * Takes the first gameinfo entry of a game info reply and stores it.
	 */
	public static void load(JSONObject gameInfo) {
		instance = new ConfigStore(gameInfo, false);
		Preferences.putString("PyxisGameInfo", gameInfo.toString());
	}

	public static void clear() {
		instance = null;
	}

	public boolean isDismissed() {
		return dismissed;
	}

	public String getPaType() {
		return info.optString("patype", "0");
	}

	public String getMode() {
		return info.optString("mode", "0");
	}

	public String getRewardFlag() {
		return info.optString("bmg");
	}

	public String getAdVisibility() {
		return getRewardFlag();
	}

	public String getBmgSetting() {
		return getRewardFlag();
	}

	public InviteInfo getInviteInfo() {
		return inviteInfo;
	}

	public String getInviteMessage() {
		return info.optString("invitemessage");
	}

	public String getAndroidMessage() {
		return info.optString("androidmessage");
	}

	public String getIosMessage() {
		return info.optString("iosmessage");
	}

	public String getShareName() {
		return info.optString("sharename");
	}

	public String getShareCaption() {
		return info.optString("sharecaption");
	}

	public String getShareLink() {
		return info.optString("sharelink");
	}

	public String getSharePicture() {
		return info.optString("sharepicture");
	}

	/**
	 * The event the game information announces (isevent 1): its page, link text and link.
	 */
	public boolean isEvent() {
		return info.optInt("isevent") == 1;
	}

	public String getEventPopup() {
		return info.optString("eventpopup");
	}

	public String getEventUrlDesc() {
		return info.optString("eventurldesc");
	}

	public String getEventUrl() {
		return info.optString("eventurl");
	}

	/**
	 * The invite popup texts.
	 */
	public static class InviteInfo {
		private final JSONObject info;

		InviteInfo(JSONObject info) {
			this.info = info;
		}

		public String getTitle() {
			return info.optString("invitetitle");
		}

		public String getSubtitle() {
			return info.optString("invitesubtitle");
		}

		public String getBody() {
			return info.optString("invitebody");
		}

		public String getNameText() {
			return info.optString("invitename");
		}
	}
}
