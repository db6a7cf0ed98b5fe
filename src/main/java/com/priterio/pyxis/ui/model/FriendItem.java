package com.priterio.pyxis.ui.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the find-friend list: a player with a photo, and whether he was invited ("1").
 */
@Getter
@Setter
public class FriendItem {
	private String name;
	private String uniqueId;
	private String imageUrl;
	private String inviteState;
}
