package com.priterio.pyxis.ui.fragment;

import android.view.View;

import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * The home tab (screen 3): the challenges received (result 5 "challenged": play it in the game
 * 804 [id], or ignore 807 [id]) and sent ("challenging"), and the count of new items (601). A
 * row opens the player's profile (307).
 */
public class ScreenManager extends PAFragment {
	private static final ScreenManager instance = new ScreenManager();

	public static ScreenManager getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_home;
	}

	@Override
	void bind() {
	}

	@Override
	void show() {
		JSONObject list = results.get(5);
		JSONObject count = results.get(601);
		text(R.id.pa_fr_txt_title).setText(getString(R.string.pa_title_home) + (count != null && count.optInt("count") > 0 ? " (" + count.optInt("count") + ")" : ""));
		JSONObject all = new JSONObject();
		try {
			if (list != null) {
				all.put("list", HistoryFragment.join(list));
			}
		} catch (org.json.JSONException e) {
		}
		showList(R.id.pa_fr_lsv_items, R.id.pa_fr_txt_empty, all, "list", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				boolean received = item.optBoolean("received");
				String other = received ? item.optString("appuserno") : item.optString("oppoappuserno");
				text(row, R.id.pa_row_txt_name, received ? item.optString("usernick") : item.optString("opponentnick"));
				text(row, R.id.pa_row_txt_detail, getString(R.string.pa_text_score) + " " + item.optString("pascore") + " · " + item.optString("status"));
				onClick(row, 307, me(), "1", other, "0");
				if (received) {
					rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_accept, 804, item.optString("challengeid"));
					rowButton(row, R.id.pa_row_btn_second, R.string.pa_text_btn_ignore, 807, item.optString("challengeid"));
				}
			}
		});
	}

	/**
	 * Forgets the challenge list, so the next home screen shows only what the server sends.
	 */
	public void clearHistory() {
		results.remove(5);
	}
}
