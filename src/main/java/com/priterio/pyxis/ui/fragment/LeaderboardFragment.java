/*
 * Data reaches the list through onDataLoaded, which files it under code 10 via onResult and
 * redraws only while the view exists; otherwise show picks it up when the layout is next made.
 */
package com.priterio.pyxis.ui.fragment;

import android.view.View;

import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * The notifications tab (screen 5, action 600): the list of result 10 ("notification":
 * message, id), each deleted with 601 [id].
 */
public class LeaderboardFragment extends PAFragment {
	private static final LeaderboardFragment instance = new LeaderboardFragment();

	public static LeaderboardFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_home;
	}

	@Override
	void bind() {
		text(R.id.pa_fr_txt_title).setText(R.string.pa_title_notifications);
	}

	@Override
	void show() {
		// A missing result 10, or one without a "notification" array, lists nothing and shows the
		// empty text instead.
		showList(R.id.pa_fr_lsv_items, R.id.pa_fr_txt_empty, results.get(10), "notification", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				text(row, R.id.pa_row_txt_name, item.optString("message"));
				rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_delete, 601, item.optString("id"));
			}
		});
	}

	public void onDataLoaded(JSONObject data) {
		onResult(10, data);
	}
}
