package com.priterio.pyxis.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.priterio.pyxis.platformlib.data.ConfigStore;
import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * Events (screen 15, action 707) in the player's language (result 24 {message: locale}): the
 * event page of the game information, if any, with its link (as the event popup shows them), else
 * the empty text.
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
		final ConfigStore info = ConfigStore.getInstance();
		boolean event = info != null && info.isEvent();
		WebView page = (WebView) root.findViewById(R.id.pa_event_web);
		if (event) {
			page.loadDataWithBaseURL(null, info.getEventPopup(), "text/html", "utf-8", null);
		} else {
			page.loadData(getString(R.string.pa_text_empty), "text/plain; charset=utf-8", null);
		}
		TextView link = text(R.id.pa_event_txt_link);
		link.setVisibility(event ? View.VISIBLE : View.GONE);
		link.setText(event ? info.getEventUrlDesc() : "");
		link.setPaintFlags(link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		link.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (info.getEventUrl().trim().length() > 0) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getEventUrl())));
				}
			}
		});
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
