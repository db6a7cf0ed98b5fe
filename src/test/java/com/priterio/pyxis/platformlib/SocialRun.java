package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.priterio.pyxis.backend.BackendServer;
import com.priterio.pyxis.platformlib.data.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * A SocialController on SocialControllerTest's activity, against the backend stand-in, with the
 * events it sends to the UI.
 */
abstract class SocialRun {
	/** What the library sent to the UI: code and data. */
	final List<Object[]> events = new ArrayList<Object[]>();
	BackendServer backend;
	SocialController controller;

	@Before
	public void start() throws Exception {
		backend = new BackendServer(0);
		SocialControllerTest.LocalActivity.serverUrl = "http://127.0.0.1:" + backend.getPort();
		Activity activity = Robolectric.buildActivity(SocialControllerTest.LocalActivity.class).setup().get();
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

	/** Runs the main looper until the UI got the code, and returns its JSON data (or {}). */
	JSONObject await(int code) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			ShadowLooper.idleMainLooper();
			for (Object[] event : events) {
				if ((Integer) event[0] == code) {
					events.remove(event);
					return event[1] instanceof JSONObject ? (JSONObject) event[1] : new JSONObject();
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no event " + code);
	}

	void assertNoEvent(int code) {
		for (Object[] event : events) {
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
