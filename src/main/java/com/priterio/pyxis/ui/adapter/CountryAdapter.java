package com.priterio.pyxis.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.Locale;

/**
 * Countries for the phone sign-in, named in the device language, with their calling codes.
 */
public class CountryAdapter extends ArrayAdapter<String> {

	/** ISO country and international calling code, in pairs. */
	private static final String[][] COUNTRIES = {
		{"KR", "82"}, {"US", "1"}, {"GB", "44"}, {"JP", "81"}, {"CN", "86"}, {"DE", "49"},
		{"FR", "33"}, {"IN", "91"}, {"ID", "62"}, {"RU", "7"}, {"BR", "55"}, {"MX", "52"},
		{"ES", "34"}, {"IT", "39"}, {"CA", "1"}, {"AU", "61"}, {"VN", "84"}, {"TH", "66"},
		{"PH", "63"}, {"MY", "60"}, {"SG", "65"}, {"TR", "90"}, {"UA", "380"}, {"PL", "48"},
		{"NL", "31"}
	};

	public CountryAdapter(Context context, int rowLayout) {
		super(context, rowLayout);
		for (String[] country : COUNTRIES) {
			add(new Locale("", country[0]).getDisplayCountry() + " (+" + country[1] + ")");
		}
	}

	/**
	 * The calling code of the country at position, without "+", e.g. "82".
	 */
	public String getCallingCode(int position) {
		return COUNTRIES[position][1];
	}
}
