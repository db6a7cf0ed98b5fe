package com.priterio.pyxis.ui.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A game in a player's games-played list.
 */
@Setter
public class GameInfo {
	@Getter private String appTitle;
	@Getter private String appThumbnail;
	@Getter private String appUrl;
	private String isPlay;
}
