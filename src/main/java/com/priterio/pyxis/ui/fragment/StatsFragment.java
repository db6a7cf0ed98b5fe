/*
 * Shows the signed-in player's name, total and weekly score, last play and photo, read from the
 * profile result that ProfileFragment holds under code 15 rather than a copy of its own. Opening
 * the screen sends 903; when the answer lands, ProfileFragment.onDetailLoaded stores it and calls
 * refreshFromProfile, which redraws only while this view exists.
 */
package com.priterio.pyxis.ui.fragment;

import android.widget.ImageView;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * My stats (screen 12, action 902): asks for my profile (903), whose answer (result 15, shown
 * by ProfileFragment) it reads too: name, photo and score.
 */
public class StatsFragment extends PAFragment {
	private static final StatsFragment instance = new StatsFragment();

	public static StatsFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_stats;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
		send(903, SocialController.getInstance().getCurrentLocale());
	}

	@Override
	void show() {
		UserProfile me = UserProfile.getInstance();
		JSONObject detail = ProfileFragment.getInstance().results.get(15);
		JSONObject profile = detail != null && detail.optJSONObject("profile") != null ? detail.optJSONObject("profile") : new JSONObject();
		text(R.id.pa_stats_txt_name).setText(profile.optString("usernick", me.getNickname()));
		text(R.id.pa_stats_txt_total).setText(profile.optString("pascore", "0"));
		// With no weekscore the week figure falls back to the total, so {pascore: "40"} shows 40
		// in both.
		text(R.id.pa_stats_txt_week).setText(profile.optString("weekscore", profile.optString("pascore", "0")));
		text(R.id.pa_stats_txt_last_play).setText(profile.optString("lastplay"));
		ImageLoader.getInstance().displayImage(me.getImageUrl(), (ImageView) root.findViewById(R.id.pa_stats_img_photo));
	}

	void refreshFromProfile() {
		if (root != null) {
			show();
		}
	}
}
