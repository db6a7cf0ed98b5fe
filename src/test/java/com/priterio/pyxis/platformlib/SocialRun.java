package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.res.Resources;

import com.priterio.pyxis.backend.BackendServer;
import com.priterio.pyxis.platformlib.data.UserSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A SocialController on an activity of its own, against the backend stand-in, with the
 * events it sends to the UI.
 */
abstract class SocialRun {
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
	final List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());
	BackendServer backend;
	SocialController controller;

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

	/**
	 * Runs the main looper until the UI got the code, and returns its JSON data, a list as
	 * {"list": [...]}, or {}.
	 */
	JSONObject await(int code) throws InterruptedException {
		return await(code, null);
	}

	/** As await(code), for an event with a JSON object holding key, if given. */
	JSONObject await(int code, String key) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			// Some replies come on the library's own threads: walk a copy.
			for (Object[] event : new ArrayList<Object[]>(events)) {
				JSONObject data = event[1] instanceof JSONObject ? (JSONObject) event[1] : event[1] instanceof List
						? new JSONObject(Collections.singletonMap("list", new JSONArray((List<?>) event[1]))) : new JSONObject();
				if ((Integer) event[0] == code && (key == null || data.has(key))) {
					events.remove(event);
					return data;
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no event " + code + " in " + events.size() + " events");
	}

	void assertNoEvent(int code) {
		for (Object[] event : new ArrayList<Object[]>(events)) {
			assertFalse("event " + code, (Integer) event[0] == code);
		}
	}

	String signUp(String email, String nickname) throws Exception {
		controller.resetPreferences();
		controller.signUp(null, email, "secret", nickname);
		await(400);
		return UserSession.getAppUserNo();
	}
}
