package com.priterio.pyxis.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.Session;
import com.priterio.pyxis.core.AppState;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.social.GooglePlusManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity that hosts the social library. The game starts it (request 100) with the
 * outcome of a challenge round in its extras: Challengetype 1 (a challenge to Oppoappuserno),
 * 2 (an accepted challenge Challengeid) or 3 (a random match), and the Gamescore; the main
 * menu's button opens it with 101, no round. It builds
 * UiController, runs the pending actions (1), then sends the round on: 803 requests the
 * challenge, 806 accepts it; a random round's score (3) is the pending popup that the pending
 * actions open (809, a random opponent for the score, over an empty screen 99). The library returns to
 * the game through SocialController.finish* (setResult and finish) or finalized.
 */
public class PAMainActivity extends FragmentActivity {
	public static PAMainActivity instance = null;
	/** The score of the game's last round, 0 before any and after a sign-out. */
	public static long gameScore = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		UiController.initialize(getString(R.string.pa_app_key), getString(R.string.pa_facebook_app_id), "", "", false, false);
		UiController.getInstance().updateLocale();
		readRound(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		readRound(intent);
	}

	/**
	 * Sends on the challenge round the game reports in the intent, if any.
	 */
	private void readRound(Intent intent) {
		int type = intent.getIntExtra("Challengetype", 0);
		boolean round = type >= 1 && type <= 3;
		// Opened for a round, leaving its dialog goes back to the game: the challenge dialog for a
		// challenge sent (1, 3), the result dialog for one accepted (2).
		AppState.finishOnExit = round && type != 2;
		AppState.finishOnClose = type == 2;
		AppState.finishPending = type == 3;
		// A random round (3) is the pending popup of the pending actions (1): its match opens
		// alone, over an empty screen (99).
		if (round) {
			gameScore = intent.getLongExtra("Gamescore", 0);
		}
		AppState.pendingPopup = type == 3;
		AppState.pendingChallengeId = type == 3 ? String.valueOf(gameScore) : "";
		UiController controller = UiController.getInstance();
		controller.onAction(1, null);
		if (!round || type == 3) {
			return;
		}
		String score = String.valueOf(gameScore);
		String locale = SocialController.getInstance().getCurrentLocale();
		if (type == 2) {
			controller.onAction(806, new ArrayList<String>(Arrays.asList(intent.getStringExtra("Challengeid"), "0", score, "2", locale)));
		} else {
			controller.onAction(803, new ArrayList<String>(Arrays.asList(intent.getStringExtra("Oppoappuserno"), "0", score, String.valueOf(type), locale)));
		}
	}

	/**
	 * Closes the library and returns to the game; with reset the UI controller is dropped as
	 * well, so the next start builds it afresh.
	 */
	public void finalized(boolean reset) {
		if (reset && UiController.isInitialized()) {
			UiController.reset();
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			UiController.getInstance().onAction(-1, null);
		} else {
			finalized(false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
		GooglePlusManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GooglePlusManager.getInstance().onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GooglePlusManager.getInstance().onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			if (UiController.isInitialized()) {
				UiController.reset();
			}
			instance = null;
		}
	}
}
