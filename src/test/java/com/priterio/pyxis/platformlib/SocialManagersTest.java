package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertEquals;

import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.social.FacebookManager;
import com.priterio.pyxis.platformlib.social.GooglePlusManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The Facebook and Google+ sign-ins answer their caller when the device holds no account of
 * theirs (the stand-ins refuse).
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
}
