package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;

import com.priterio.pyxis.backend.BackendServer;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The social library's jobs through SocialController and PALib against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialControllerTest {
	/** An activity whose pa_server_url setting points at the stand-in. */
	public static class LocalActivity extends Activity {
		static String serverUrl;
		private Resources resources;

		@Override
		public Resources getResources() {
			if (resources == null) {
				final Resources base = super.getResources();
				final int urlId = base.getIdentifier("pa_server_url", "string", getPackageName());
				resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == urlId ? serverUrl : base.getString(id);
					}
				};
			}
			return resources;
		}
	}

	/** What the library sent to the UI: code and data (a JSON object, list or screen events). */
	private final List<Object[]> events = new ArrayList<Object[]>();
	private BackendServer backend;
	private SocialController controller;

	@Before
	public void start() throws Exception {
		backend = new BackendServer(0);
		LocalActivity.serverUrl = "http://127.0.0.1:" + backend.getPort();
		Activity activity = Robolectric.buildActivity(LocalActivity.class).setup().get();
		controller = new SocialController(activity, "key", "fb", "tg", false);
		controller.setCallback(new EventDispatcher() {
			public void onResult(int code, JSONObject data) {
				events.add(new Object[] { code, data });
			}

			public void onAction(int code, ArrayList<String> params) {
				events.add(new Object[] { code, params });
			}

			public void onShowScreen(int screen, int[] list) {
				events.add(new Object[] { screen, list });
			}
		});
	}

	@After
	public void stop() {
		backend.stop();
	}

	/** Runs the main looper until the UI got the code (with a JSON object holding key, if given). */
	private JSONObject await(int code, String key) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			for (Object[] event : events) {
				if ((Integer) event[0] == code && (key == null || (event[1] instanceof JSONObject && ((JSONObject) event[1]).has(key)))) {
					events.remove(event);
					return event[1] instanceof JSONObject ? (JSONObject) event[1] : new JSONObject();
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no event " + code + " in " + events.size() + " events");
	}

	private String signUp(String email, String nickname) throws Exception {
		controller.resetPreferences();
		controller.signUp(null, email, "secret", nickname);
		await(400, null);
		return UserSession.getAppUserNo();
	}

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
		await(400, null);
		assertEquals(no, UserSession.getAppUserNo());
	}

	@Test
	public void signsInWithTelegramCodeAndLogsOut() throws Exception {
		controller.startAsyncTask("+491701234567", false);
		await(20, null);
		String log = ShadowLog.getLogsForTag("TelegramStandIn").get(0).msg;
		String code = log.substring(log.lastIndexOf(' ') + 1);

		controller.launchAsyncLogin("+491701234567", "0", false);
		String invalid = controller.activity.getString(com.talriro.androidafun.R.string.pa_msg_code_invalid);
		assertEquals(invalid, await(101, "message").getString("message"));

		controller.launchAsyncLogin("+491701234567", code, false);
		await(400, null);
		assertTrue(PAUser.isSignedIn(null));
		assertEquals("3", AccountInfo.getInstance().getAccountType());

		controller.logout();
		await(200, null);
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
		assertEquals(bob, await(111, null).getString("oppoappuserno"));

		controller.resetPreferences();
		controller.signInWithEmail(null, "bob@example.org", "secret");
		await(400, null);
		controller.openHomeScreen();
		JSONObject challenge = await(5, "challenged").getJSONArray("challenged").getJSONObject(0);
		assertEquals(ann, challenge.getString("appuserno"));
		assertEquals("500", challenge.getString("pascore"));
	}
}
