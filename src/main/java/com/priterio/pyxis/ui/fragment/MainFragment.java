package com.priterio.pyxis.ui.fragment;

import android.os.Handler;
import android.widget.ImageView;

import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.R;
import com.priterio.pyxis.ui.UiController;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

/**
 * The signed-in shell (action 100): the player, the tabs that fill main_lout_holder (home 500,
 * friends 300, ranking 900, settings 700), the menu of stacked screens (profile 400,
 * notifications 600, invite 901, stats 902, history 701, events 707, help 704, terms 703) and
 * the way back to the game (310). It opens on the home tab.
 */
public class MainFragment extends PAFragment {
	private static final MainFragment instance = new MainFragment();

	public static MainFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_main;
	}

	@Override
	void bind() {
		int[][] buttons = { { R.id.pa_main_btn_home, 500 }, { R.id.pa_main_btn_friends, 300 },
				{ R.id.pa_main_btn_ranking, 900 }, { R.id.pa_main_btn_settings, 700 },
				{ R.id.pa_main_btn_profile, 400 }, { R.id.pa_main_btn_my_friends, 600 },
				{ R.id.pa_main_btn_invite, 901 }, { R.id.pa_main_btn_stats, 902 },
				{ R.id.pa_main_btn_history, 701 }, { R.id.pa_main_btn_events, 707 },
				{ R.id.pa_main_btn_help, 704 }, { R.id.pa_main_btn_terms, 703 } };
		for (int[] button : buttons) {
			onClick(button[0], button[1]);
		}
		// Back to the game without a challenge (Challengetype 4).
		onClick(R.id.pa_main_btn_exit, 310);
		// The holder must be on view before the tab goes into it; made again for a new language,
		// the shell keeps its tab.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (UiController.currentFragment == MainFragment.this) {
					send(500);
				}
			}
		});
	}

	@Override
	void show() {
		JSONObject data = results.get(14);
		UserProfile me = UserProfile.getInstance();
		text(R.id.pa_main_txt_name).setText(me.getNickname());
		text(R.id.pa_main_txt_detail).setText(data != null ? data.optString("message") : me.getEmail());
		ImageLoader.getInstance().displayImage(me.getImageUrl(), (ImageView) root.findViewById(R.id.pa_main_img_photo));
	}

	public void onDataLoaded(JSONObject data) {
		onResult(14, data);
	}
}
