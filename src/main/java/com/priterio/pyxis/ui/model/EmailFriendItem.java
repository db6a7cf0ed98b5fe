package com.priterio.pyxis.ui.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A find-friend row known by e-mail address instead of a photo and id.
 */
@Getter
@Setter
public class EmailFriendItem extends FriendItem {
	private String email;
}
