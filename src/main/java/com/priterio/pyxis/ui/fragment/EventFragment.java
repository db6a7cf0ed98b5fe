package com.priterio.pyxis.ui.fragment;

import android.webkit.WebView;

import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * Events (screen 15, action 707) in the player's language (result 24 {message: locale}): the
 * event page of the game information, if any.
 */
public class EventFragment extends PAFragment {
	private static final EventFragment instance = new EventFragment();

	public static EventFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_event;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
	}

	@Override
	void show() {
		JSONObject locale = results.get(24);
		text(R.id.pa_event_txt_language).setText(getString(R.string.pa_text_language) + ": " + (locale != null ? locale.optString("message") : ""));
		((WebView) root.findViewById(R.id.pa_event_web)).loadData(getString(R.string.pa_text_empty), "text/plain; charset=utf-8", null);
	}

	/**
	 * The language or the events changed: shown again.
	 */
	public void refresh() {
		if (root != null) {
			show();
		}
	}
}
