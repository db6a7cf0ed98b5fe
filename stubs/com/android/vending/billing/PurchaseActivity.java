package com.android.vending.billing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Google Play in-app billing's purchase screen (a billing service, not served): it
 * charges nothing and answers RESULT_CANCELED at once, so the purchase stays unpaid.
 */
public class PurchaseActivity extends Activity {
	/**
	 * Only tests set this: then the answer is RESULT_OK instead.
	 */
	public static boolean paidInTests = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paidInTests ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
