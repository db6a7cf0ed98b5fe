package com.priterio.pyxis.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My profile (screen 2, after sign-in): nickname and photo, the nickname saved with 905
 * ["", nickname], the language (result 4 {locale, languages}) changed with 708 [language], and
 * sign-out 702. Result 15 (my profile, {profile}, asked with 402 on show) shows the server's view. Back goes on with
 * the pending actions (1): the main screen, and the game information is read.
 */
public class ProfileFragment extends PAFragment {
	private static final ProfileFragment instance = new ProfileFragment();

	public static ProfileFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_profile;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, 1);
		onClick(R.id.pa_profile_btn_logout, 702);
		root.findViewById(R.id.pa_profile_btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send(905, "", text(R.id.pa_profile_edt_nickname).getText().toString().trim());
			}
		});
		text(R.id.pa_profile_edt_nickname).setText(UserProfile.getInstance().getNickname());
		// The server's view of the profile, without the friends (15).
		send(402, SocialController.getInstance().getCurrentLocale());
	}

	@Override
	void show() {
		UserProfile me = UserProfile.getInstance();
		JSONObject detail = results.get(15);
		JSONObject profile = detail != null && detail.optJSONObject("profile") != null ? detail.optJSONObject("profile") : new JSONObject();
		text(R.id.pa_profile_txt_name).setText(profile.optString("usernick", me.getNickname()));
		text(R.id.pa_profile_txt_detail).setText(profile.has("pascore") ? getString(R.string.pa_text_score) + " " + profile.optString("pascore") : me.getEmail());
		ImageLoader.getInstance().displayImage(profile.optString("userimg", me.getImageUrl()), (ImageView) root.findViewById(R.id.pa_profile_img_photo));
		// The choices as they are now: the language may have changed since result 4.
		if (results.get(4) != null) {
			showLanguages((Spinner) root.findViewById(R.id.pa_profile_spn_language), me.getLanguageList());
		}
	}

	/**
	 * Lists {languages} with {locale} selected; choosing another sends 708 [language].
	 */
	static void showLanguages(Spinner spinner, JSONObject data) {
		JSONArray list = data.optJSONArray("languages");
		final ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; list != null && i < list.length(); i++) {
			names.add(list.optString(i));
		}
		spinner.setAdapter(new ArrayAdapter<String>(spinner.getContext(), android.R.layout.simple_spinner_item, names));
		final int current = names.indexOf(data.optString("locale"));
		spinner.setSelection(Math.max(current, 0));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != Math.max(current, 0)) {
					send(708, names.get(position));
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void onDataLoaded(JSONObject data) {
		onResult(4, data);
	}

	public void onDetailLoaded(JSONObject data) {
		onResult(15, data);
		StatsFragment.getInstance().refreshFromProfile();
	}
}
