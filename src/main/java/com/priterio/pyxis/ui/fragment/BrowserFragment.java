package com.priterio.pyxis.ui.fragment;

import android.webkit.WebView;

import com.priterio.pyxis.ui.R;

/**
 * The in-app page (screens 9 and 14). Screen 9 (after the splash, 207) shows the help; screen 14
 * (a new SNS account, or one that has not accepted the terms) shows the terms, and closing it
 * accepts them (208) and goes on with the pending actions (1).
 */
public class BrowserFragment extends PAFragment {
	private static final BrowserFragment instance = new BrowserFragment();

	public static BrowserFragment getInstance() {
		return instance;
	}
	private boolean terms = false;

	@Override
	int layout() {
		return R.layout.pa_fr_browser;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
	}

	@Override
	void show() {
		text(R.id.pa_fr_txt_title).setText(terms ? R.string.pa_title_terms : R.string.pa_title_help);
		((WebView) root.findViewById(R.id.pa_browser_web)).loadData(getString(terms ? R.string.pa_text_terms : R.string.pa_text_help), "text/plain; charset=utf-8", null);
	}

	public void setMode(boolean terms) {
		this.terms = terms;
		if (root != null) {
			show();
		}
	}

	public void onClosed() {
		if (terms) {
			send(208);
			send(1);
		}
	}
}
