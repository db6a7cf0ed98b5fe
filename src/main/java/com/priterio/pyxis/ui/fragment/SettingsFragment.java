package com.priterio.pyxis.ui.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * Settings (screen 6, action 700): notifications on or off (result 11 {message: flag}, sent
 * with 705 ["1"|"0"]), contact sync (706 ["1"|"0"]) and the language (708).
 */
public class SettingsFragment extends PAFragment {
	private static final SettingsFragment instance = new SettingsFragment();

	public static SettingsFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_settings;
	}

	@Override
	void bind() {
		((CheckBox) root.findViewById(R.id.pa_settings_chk_push)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				send(705, checked ? "1" : "0");
			}
		});
		((CheckBox) root.findViewById(R.id.pa_settings_chk_sync)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				send(706, checked ? "1" : "0");
			}
		});
	}

	@Override
	void show() {
		JSONObject flag = results.get(11);
		CheckBox push = (CheckBox) root.findViewById(R.id.pa_settings_chk_push);
		if (flag != null && push.isChecked() != "1".equals(flag.optString("message"))) {
			push.setChecked("1".equals(flag.optString("message")));
		}
		ProfileFragment.showLanguages((Spinner) root.findViewById(R.id.pa_settings_spn_language), UserProfile.getInstance().getLanguageList());
	}

	/**
	 * The language changed: the texts are made again in it.
	 */
	public void refreshTexts() {
		if (root != null && getActivity() != null) {
			getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
		}
	}
}
