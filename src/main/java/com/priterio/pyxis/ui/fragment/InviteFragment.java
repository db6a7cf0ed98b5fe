package com.priterio.pyxis.ui.fragment;

import android.view.View;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * Invite friends (screen 13, action 901): through Facebook (5), Google+ (7), a text message (6)
 * or an e-mail address (316 [address, locale]); result 304 lists friends ("friend") to invite
 * (306 [no]).
 */
public class InviteFragment extends PAFragment {
	private static final InviteFragment instance = new InviteFragment();

	public static InviteFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_invite;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
		onClick(R.id.pa_invite_btn_facebook, 5);
		onClick(R.id.pa_invite_btn_google, 7);
		onClick(R.id.pa_invite_btn_sms, 6);
		root.findViewById(R.id.pa_invite_btn_email).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(316, text(R.id.pa_invite_edt_email).getText().toString().trim(), SocialController.getInstance().getCurrentLocale());
			}
		});
	}

	@Override
	void show() {
		showList(R.id.pa_fr_lsv_items, R.id.pa_fr_txt_empty, results.get(304), "friend", new RowBinder() {
			@Override
			public void bind(View row, JSONObject item, int position) {
				rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_invite_app, 306, item.optString("appuserno"));
			}
		});
	}

	public void onDataLoaded(JSONObject data) {
		onResult(304, data);
	}
}
