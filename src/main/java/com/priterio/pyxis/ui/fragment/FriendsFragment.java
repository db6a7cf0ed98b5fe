/*
 * The one field, scope, holds the result code the list shows. Action codes sit 201 above their
 * result codes: 501→300, 502→301, 503→302. A button sets scope and sends its action, onResult
 * overwrites scope with whatever code arrives, and bind resets to friends and asks for them at
 * once.
 */
package com.priterio.pyxis.ui.fragment;

import android.view.View;

import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * The ranking (screen 11, action 900): scores among friends (result 300), the country (301) or
 * the world (302), switched with 501/502/503 ("leaderboard" rows with rank). It opens on
 * friends. A row opens the profile (307).
 */
public class FriendsFragment extends PAFragment {
	private static final FriendsFragment instance = new FriendsFragment();

	public static FriendsFragment getInstance() {
		return instance;
	}
	private int scope = 300;

	@Override
	int layout() {
		return R.layout.pa_fr_leaderboard;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
		int[][] buttons = { { R.id.pa_leaderboard_btn_friends, 501 }, { R.id.pa_leaderboard_btn_country, 502 },
				{ R.id.pa_leaderboard_btn_global, 503 } };
		for (final int[] button : buttons) {
			root.findViewById(button[0]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Set before the answer arrives; for example, 502 - 201 = 301, so show reads
					// the country results.
					scope = button[1] - 201;
					send(button[1]);
				}
			});
		}
		// Reset on every bind, so a new view starts on friends even if another scope was chosen
		// before.
		scope = 300;
		send(scope + 201);
	}

	@Override
	void show() {
		showList(R.id.pa_fr_lsv_items, R.id.pa_fr_txt_empty, results.get(scope), "leaderboard", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				View rank = row.findViewById(R.id.pa_row_txt_rank);
				rank.setVisibility(View.VISIBLE);
				text(row, R.id.pa_row_txt_rank, item.optString("rank"));
				onClick(row, 307, me(), "1", item.optString("appuserno"), "0");
			}
		});
	}

	@Override
	public void onResult(int code, JSONObject data) {
		// Any code delivered here becomes the scope, so a late answer to an earlier tap replaces
		// the list that is shown.
		scope = code;
		super.onResult(code, data);
	}
}
