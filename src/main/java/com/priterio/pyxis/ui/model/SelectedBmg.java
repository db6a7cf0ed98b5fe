package com.priterio.pyxis.ui.model;

import lombok.Getter;

/**
 * The selected mini game, read with Gson from Preferences "selected_bmg": {"title":..,"image":..}.
 */
@Getter
public class SelectedBmg {
	private String title;
	private String image;
}
