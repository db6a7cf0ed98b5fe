package com.priterio.pyxis.ui.fragment;

import android.view.View;

import com.priterio.pyxis.ui.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Match history (screen 10, action 701): every challenge of the last home list, received and
 * sent, with its score and state. A row opens the other player's profile (307).
 */
public class HistoryFragment extends PAFragment {
	private static final HistoryFragment instance = new HistoryFragment();

	public static HistoryFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_history;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
	}

	@Override
	void show() {
		JSONObject all = new JSONObject();
		JSONObject list = ScreenManager.getInstance().results.get(5);
		try {
			all.put("list", list != null ? join(list) : new JSONArray());
		} catch (org.json.JSONException e) {
		}
		showList(R.id.pa_fr_lsv_items, R.id.pa_fr_txt_empty, all, "list", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				boolean received = item.optBoolean("received");
				text(row, R.id.pa_row_txt_name, received ? item.optString("usernick") : item.optString("opponentnick"));
				text(row, R.id.pa_row_txt_detail, getString(R.string.pa_text_score) + " " + item.optString("pascore") + " · " + item.optString("status"));
				onClick(row, 307, me(), "1", received ? item.optString("appuserno") : item.optString("oppoappuserno"), "0");
			}
		});
	}

	/**
	 * The challenge list's received ("challenged", marked received) and sent ("challenging")
	 * entries in one array.
	 */
	static JSONArray join(JSONObject list) throws org.json.JSONException {
		JSONArray all = new JSONArray();
		JSONArray received = list.optJSONArray("challenged");
		for (int i = 0; received != null && i < received.length(); i++) {
			all.put(new JSONObject(received.getJSONObject(i).toString()).put("received", true));
		}
		JSONArray sent = list.optJSONArray("challenging");
		for (int i = 0; sent != null && i < sent.length(); i++) {
			all.put(sent.getJSONObject(i));
		}
		return all;
	}
}
