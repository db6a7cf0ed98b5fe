package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.storage.Preferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The social library's jobs through SocialController and PALib against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialControllerTest extends SocialRun {
	@Test
	public void signsUpAndSignsInByEmail() throws Exception {
		String no = signUp("ann@example.org", "Ann");
		assertFalse(no.isEmpty());
		assertTrue(PAUser.isSignedIn(null));
		assertEquals("Ann", UserProfile.getInstance().getNickname());
		assertEquals("ann@example.org", Preferences.getString("email"));

		controller.resetPreferences();
		controller.signInWithEmail(null, "ann@example.org", "wrong");
		assertEquals("Wrong e-mail or password.", await(102, "message").getString("message"));
		assertFalse(PAUser.isSignedIn(null));

		controller.signInWithEmail(null, "ann@example.org", "secret");
		await(400);
		assertEquals(no, UserSession.getAppUserNo());
	}

	@Test
	public void signsInWithTelegramCodeAndLogsOut() throws Exception {
		controller.startAsyncTask("+491701234567", false);
		await(20);
		String log = ShadowLog.getLogsForTag("TelegramStandIn").get(0).msg;
		String code = log.substring(log.lastIndexOf(' ') + 1);

		controller.launchAsyncLogin("+491701234567", "0", false);
		String invalid = controller.activity.getString(com.talriro.androidafun.R.string.pa_msg_code_invalid);
		assertEquals(invalid, await(101, "message").getString("message"));

		controller.launchAsyncLogin("+491701234567", code, false);
		await(400);
		assertTrue(PAUser.isSignedIn(null));
		assertEquals("3", AccountInfo.getInstance().getAccountType());

		controller.logout();
		await(200);
		assertFalse(PAUser.isSignedIn(null));
		assertEquals("", AccountInfo.getInstance().getAccountType());
		assertEquals(-1, Preferences.getInt("showagain"));
	}

	@Test
	public void challengesAPlayerAndFindsARandomOpponent() throws Exception {
		String bob = signUp("bob@example.org", "Bob");
		String ann = signUp("ann@example.org", "Ann");

		controller.fetchRandomFriend("0");
		JSONObject compete = await(113, "compete_list").getJSONObject("compete_list").getJSONArray("compete").getJSONObject(0);
		assertEquals(bob, compete.getString("appuserno"));

		controller.requestChallenge(null, "999", 1, 500, 0, "en");
		assertNotNull(await(103, "message").getString("message"));
		controller.requestChallenge(null, bob, 1, 500, 0, "en");
		assertEquals(bob, await(111).getString("oppoappuserno"));

		controller.resetPreferences();
		controller.signInWithEmail(null, "bob@example.org", "secret");
		await(400);
		controller.openHomeScreen();
		JSONObject challenge = await(5, "challenged").getJSONArray("challenged").getJSONObject(0);
		assertEquals(ann, challenge.getString("appuserno"));
		assertEquals("500", challenge.getString("pascore"));
	}
}
