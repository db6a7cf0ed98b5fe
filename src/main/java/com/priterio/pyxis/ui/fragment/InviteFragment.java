package com.priterio.pyxis.ui.fragment;

import android.view.View;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * Invite friends (screen 13, action 901): through Facebook (5), Google+ (7), a text message (6)
 * or an e-mail address (316 [address, locale]); on show the device contacts are synced again
 * (318) and result 304 lists those who do not play yet ("friend": username, useremail) to invite
 * (316 [useremail, locale]).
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
		send(318);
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
				text(row, R.id.pa_row_txt_detail, item.optString("useremail"));
				rowButton(row, R.id.pa_row_btn_first, R.string.pa_text_btn_invite_app, 316, item.optString("useremail"), SocialController.getInstance().getCurrentLocale());
			}
		});
	}

	public void onDataLoaded(JSONObject data) {
		onResult(304, data);
	}
}
