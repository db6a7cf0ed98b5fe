/*
 * Supplies only its layout and a back button that sends -1; it reads no results.
 */
package com.priterio.pyxis.ui.fragment;

import com.priterio.pyxis.ui.R;

/**
 * Help (screen 7, action 704): the help text.
 */
public class HelpFragment extends PAFragment {
	private static final HelpFragment instance = new HelpFragment();

	public static HelpFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_help;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
	}
}
