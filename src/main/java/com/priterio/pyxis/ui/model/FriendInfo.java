package com.priterio.pyxis.ui.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A player in a friend or opponent list (profile dialog, random challenge).
 */
@Setter
public class FriendInfo {
	@Getter private String appUserNo;
	private String userNo;
	@Getter private String userName;
	@Getter private String userImage;
	private String isPlay;
	private String isFriend;
	private String isNew;
}
