package com.priterio.pyxis.ui.fragment;

import com.priterio.pyxis.ui.R;

/**
 * The terms of use (screen 8, action 703); agreeing sends 208 when signed in, then goes back.
 */
public class TermsFragment extends PAFragment {
	private static final TermsFragment instance = new TermsFragment();

	public static TermsFragment getInstance() {
		return instance;
	}
	@Override
	int layout() {
		return R.layout.pa_fr_terms;
	}

	@Override
	void bind() {
		onClick(R.id.pa_fr_btn_back, -1);
		root.findViewById(R.id.pa_terms_btn_agree).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				if (me().length() > 0) {
					send(208);
				}
				send(-1);
			}
		});
	}
}
