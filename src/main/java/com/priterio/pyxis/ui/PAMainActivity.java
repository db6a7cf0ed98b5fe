package com.priterio.pyxis.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The PocketArena activity the game starts for a result; it will host the social library's
 * screens.
 */
public class PAMainActivity extends FragmentActivity {

	public static PAMainActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
	}

	@Override
	protected void onDestroy() {
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}
}
