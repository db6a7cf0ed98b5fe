package com.priterio.pyxis.ui.fragment;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.ui.R;

import org.json.JSONObject;

/**
 * Settings (screen 6, action 700): notifications on or off (result 11 {message: flag}, sent
 * with 705 ["1"|"0"]), contact sync (result 12 {message: flag}, sent with 706 ["1"|"0"]; turned
 * on, the device contacts are synced, 312) and the language (708). A box's change is held as its result, so that another result does not undo it.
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
				results.put(11, ResponseFormatter.format(1, checked ? "1" : "0"));
				send(705, checked ? "1" : "0");
			}
		});
		((CheckBox) root.findViewById(R.id.pa_settings_chk_sync)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				// Turned on (not only shown again as held): the contacts are synced.
				boolean turnedOn = checked && (results.get(12) == null || !"1".equals(results.get(12).optString("message")));
				results.put(12, ResponseFormatter.format(1, checked ? "1" : "0"));
				send(706, checked ? "1" : "0");
				if (turnedOn) {
					send(312);
				}
			}
		});
	}

	@Override
	void show() {
		for (int code = 11; code <= 12; code++) {
			JSONObject flag = results.get(code);
			CheckBox box = (CheckBox) root.findViewById(code == 11 ? R.id.pa_settings_chk_push : R.id.pa_settings_chk_sync);
			if (flag != null && box.isChecked() != "1".equals(flag.optString("message"))) {
				box.setChecked("1".equals(flag.optString("message")));
			}
		}
		ProfileFragment.showLanguages((Spinner) root.findViewById(R.id.pa_settings_spn_language), UserProfile.getInstance().getLanguageList());
	}

	/**
	 * The language changed: the texts, this tab's and its shell's, are made again in it.
	 */
	@Override
	public void refreshTexts() {
		if (isVisible()) {
			getFragmentManager().beginTransaction().detach(MainFragment.getInstance()).detach(this)
					.attach(MainFragment.getInstance()).attach(this).commit();
		}
	}
}
