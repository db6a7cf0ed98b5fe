package com.priterio.pyxis.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.ui.PAMainActivity;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.dialog.TelegramLoginDialog;

import org.json.JSONObject;

/**
 * The friends tab (screen 4), the friends to challenge: friend requests (result 7 "request":
 * accept 304 [no, "1"], ignore 305 [no]), people you may know (17 "people": add 303 [no, "0"])
 * and friends (9 "friend": challenge 801 [no], which returns to the game to play first). A row
 * opens the profile (307); search opens the profile of the number typed; "find friends" asks
 * the Google+ friends of a player signed in with Google+ (311), else the Facebook friends (309);
 * "random match" a random opponent for the last score (809), the phone (Telegram) one the
 * Telegram contacts: those of the Telegram user stored (212), else of the one the phone dialog
 * signs in (its sign-in syncs them).
 */
public class ChallengeFragment extends PAFragment {
	private static final ChallengeFragment instance = new ChallengeFragment();

	public static ChallengeFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_challenge;
	}

	@Override
	void bind() {
		// A Google+ player finds his Google+ friends (311), any other his Facebook friends (309).
		onClick(R.id.pa_challenge_btn_find, "2".equals(AccountInfo.getInstance().getAccountType()) ? 311 : 309);
		onClick(R.id.pa_challenge_btn_random, 809, String.valueOf(PAMainActivity.gameScore));
		root.findViewById(R.id.pa_challenge_btn_telegram).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(Preferences.getString("telegram_id"))) {
					new TelegramLoginDialog(getActivity()).show();
				} else {
					send(212);
				}
			}
		});
		root.findViewById(R.id.pa_challenge_btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(307, me(), "1", text(R.id.pa_challenge_edt_search).getText().toString().trim(), "1");
			}
		});
	}

	@Override
	void show() {
		JSONObject requests = results.get(7);
		JSONObject friends = results.get(9);
		text(R.id.pa_challenge_txt_request_count).setText(requests != null && requests.optJSONArray("request") != null ? String.valueOf(requests.optJSONArray("request").length()) : "0");
		text(R.id.pa_challenge_txt_friend_count).setText(friends != null && friends.optJSONArray("friend") != null ? String.valueOf(friends.optJSONArray("friend").length()) : "0");
		showList(R.id.pa_challenge_lsv_requests, 0, requests, "request", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				profileOnClick(row, item);
				rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_accept, 304, item.optString("appuserno"), "1");
				rowButton(row, R.id.pa_row_btn_second, R.string.pa_text_btn_ignore, 305, item.optString("appuserno"));
			}
		});
		showList(R.id.pa_challenge_lsv_recommended, 0, results.get(17), "people", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				profileOnClick(row, item);
				rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_add_friend, 303, item.optString("appuserno"), "0");
			}
		});
		showList(R.id.pa_challenge_lsv_friends, 0, friends, "friend", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				profileOnClick(row, item);
				rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_challenge, 801, item.optString("appuserno"));
			}
		});
	}

	private void profileOnClick(View row, JSONObject item) {
		onClick(row, 307, me(), "1", item.optString("appuserno"), "0");
	}
}
