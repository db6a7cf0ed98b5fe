package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Google Play services' PlusShare (Google+ sharing of a sign-in service): the share
 * intent is a plain Android send intent for the Google+ app, whose stand-in is ShareActivity.
 */
public final class PlusShare {
	private PlusShare() {
	}

	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND);

		public Builder(Activity activity) {
			intent.setClass(activity, ShareActivity.class);
		}

		public Builder setType(String mimeType) {
			intent.setType(mimeType);
			return this;
		}

		public Builder setText(CharSequence text) {
			intent.putExtra(Intent.EXTRA_TEXT, text);
			return this;
		}

		public Intent getIntent() {
			return intent;
		}
	}
}
