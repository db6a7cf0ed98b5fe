package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.social.FacebookManager;
import com.priterio.pyxis.platformlib.social.GooglePlusManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Facebook and Google+ sign-ins answer their caller when the device holds no account of
 * theirs (the stand-ins refuse), and a signed-out Google+ player is answered no more.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialManagersTest extends SocialRun {
	private final List<Integer> answers = new ArrayList<Integer>();
	private final ResultCallback caller = new ResultCallback() {
		public void onResult(int status, JSONObject data) {
			answers.add(status);
		}
	};

	@Test
	public void facebookLoginAnswersItsCaller() {
		FacebookManager.getInstance().login(caller);
		ShadowLooper.idleMainLooper();
		assertEquals("[2]", answers.toString());
	}

	@Test
	public void googlePlusSignInAnswersItsCaller() {
		// As PAMainActivity starts: the stand-in cannot connect.
		GooglePlusManager.getInstance().onStart();
		GooglePlusManager.getInstance().signIn(caller);
		ShadowLooper.idleMainLooper();
		GooglePlusManager.getInstance().signIn(caller);
		ShadowLooper.idleMainLooper();
		assertEquals("[2, 2]", answers.toString());
	}

	/** The Google+ client outlives a test: it leaves no player and no connection behind. */
	@After
	public void disconnectGooglePlus() {
		GooglePlusManager.plusProfile = null;
		GooglePlusManager.getInstance().disconnect();
	}

	@Test
	public void signedOutGooglePlusPlayerIsAnsweredNoMoreAndSignsInThroughTheService() throws Exception {
		shadowOf(AccountManager.get(controller.activity)).addAccount(new Account("eve@example.com", "com.google"));
		final List<String> tokens = new ArrayList<String>();
		ResultCallback signIn = new ResultCallback() {
			public void onResult(int status, JSONObject data) {
				tokens.add(status + " " + data.optString("accesstoken"));
			}
		};
		GooglePlusManager.getInstance().onStart();
		GooglePlusManager.getInstance().signIn(signIn);
		// The token comes from a worker thread.
		while (tokens.isEmpty()) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// A returning player is answered from the stored profile; signing out answers nobody.
		GooglePlusManager.getInstance().signIn(signIn);
		GooglePlusManager.getInstance().signOut();
		ShadowLooper.idleMainLooper();
		assertEquals(2, tokens.size());
		GooglePlusManager.getInstance().signIn(signIn);
		while (tokens.size() < 3) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// The service was asked again: the revoked token gave way to a new one.
		assertNotEquals(tokens.get(0), tokens.get(2));
		assertEquals('1', tokens.get(2).charAt(0));
	}
}
