package com.google.android.gms.plus;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the Google+ app's share screen (a sign-in service's app, not to be had): it posts
 * the text it is sent as the device's Google account (AccountManager, type com.google), logs it
 * (tag GooglePlusStandIn) and answers RESULT_OK at once; with no text or no such account it posts
 * nothing and answers RESULT_CANCELED.
 */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CharSequence text = getIntent().getCharSequenceExtra(Intent.EXTRA_TEXT);
		android.accounts.Account[] accounts = AccountManager.get(this).getAccountsByType(PlusClient.ACCOUNT_TYPE);
		if (text != null && text.length() > 0 && accounts.length > 0) {
			Log.i("GooglePlusStandIn", "Shared as " + accounts[0].name + ": " + text);
			setResult(RESULT_OK);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
