/*
 * Runs the social library end to end. The tests call SocialController methods, wait with await for
 * the numbered events they raise, and check the JSON, preferences, profile and session that are
 * left behind. signUp returns the new player's number. The tests change player with
 * resetPreferences followed by signInWithEmail, and some act on the server itself through backend,
 * restarting it or loading run data. The order of calls inside a test matters, because each step
 * relies on the players and challenges made before it.
 */
package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Intent;

import com.priterio.pyxis.backend.BackendServer;
import com.priterio.pyxis.platformlib.data.UserProfile;
import com.priterio.pyxis.platformlib.data.UserSession;
import com.priterio.pyxis.platformlib.gcm.GcmBroadcastReceiver;
import com.priterio.pyxis.platformlib.manager.Settings;
import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.platformlib.storage.Preferences;
import com.priterio.pyxis.ui.UiDriver;

import org.json.JSONArray;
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
		// The player number is kept so it can be compared with the session after signing in again.
		String no = signUp("ann@example.org", "Ann");
		assertFalse(no.isEmpty());
		assertTrue(PAUser.isSignedIn(null));
		assertEquals("Ann", UserProfile.getInstance().getNickname());
		assertEquals("ann@example.org", Preferences.getString("email"));

		controller.resetPreferences();
		controller.signInWithEmail(null, "ann@example.org", "wrong");
		// A wrong password arrives as event 102 with this message and leaves nobody signed in.
		assertEquals("Wrong e-mail or password.", await(102, "message").getString("message"));
		assertFalse(PAUser.isSignedIn(null));

		controller.signInWithEmail(null, "ann@example.org", "secret");
		await(400);
		// Signing in again restores the same player number that sign-up produced.
		assertEquals(no, UserSession.getAppUserNo());
	}

	@Test
	public void signsInWithTelegramCodeAndLogsOut() throws Exception {
		controller.startAsyncTask("+491701234567", false);
		await(20);
		String log = ShadowLog.getLogsForTag("TelegramStandIn").get(0).msg;
		// The code is the last word of the first message logged under that tag.
		String code = log.substring(log.lastIndexOf(' ') + 1);

		controller.launchAsyncLogin("+491701234567", "0", false);
		String invalid = controller.activity.getString(com.talriro.androidafun.R.string.pa_msg_code_invalid);
		// Code "0" is answered under event 101 with the app's pa_msg_code_invalid string before
		// the right code is tried.
		assertEquals(invalid, await(101, "message").getString("message"));

		controller.launchAsyncLogin("+491701234567", code, false);
		await(400);
		assertTrue(PAUser.isSignedIn(null));
		assertEquals("3", AccountInfo.getInstance().getAccountType());

		controller.logout();
		await(200);
		assertFalse(PAUser.isSignedIn(null));
		// Logout clears the account type from "3" to an empty string and sets the showagain
		// preference to -1.
		assertEquals("", AccountInfo.getInstance().getAccountType());
		assertEquals(-1, Preferences.getInt("showagain"));
	}

	@Test
	public void storedTelegramPlayerSignsInAgainOnlyWithTheirOwnPhone() throws Exception {
		controller.startAsyncTask("+491701234567", false);
		await(20);
		String log = ShadowLog.getLogsForTag("TelegramStandIn").get(0).msg;
		controller.launchAsyncLogin("+491701234567", log.substring(log.lastIndexOf(' ') + 1), false);
		await(400);
		// The lost session's OK (209), then another phone: its own code step.
		controller.resetPreferences();
		controller.startAsyncTask("+491707654321", false);
		await(20);
		// A second logged message shows that the other phone went through its own code step
		// instead of reusing the stored player.
		assertEquals(2, ShadowLog.getLogsForTag("TelegramStandIn").size());
	}

	/** The server starts again with nothing kept: the player's session is lost. */
	private void restartBackend() throws Exception {
		// The port is kept so the new server listens where the library already sends its requests.
		int port = backend.getPort();
		backend.stop();
		// The new server starts empty, so the session made by signUp is unknown to it.
		backend = new BackendServer(port);
	}

	@Test
	public void lostSessionIsNoticedOnceTillTheNextSignIn() throws Exception {
		signUp("ann@example.org", "Ann");
		restartBackend();
		// The ranking's two requests (its screen, then its friends' list) are both answered with
		// returncode 3.
		controller.openLeaderboard();
		controller.setLocale("friend");
		await(104);
		UiDriver.settle();
		// Only one 104 may come for both failing requests; settle first lets pending UI work run
		// so that a late second one would show up.
		assertNoEvent(104);
		// A fresh sign-in resets this, so the next lost session raises 104 again.
		signUp("ann@example.org", "Ann");
		controller.openHomeScreen();
		restartBackend();
		controller.openLeaderboard();
		await(104);
	}

	@Test
	public void pushesOfTwoTypesWithPocketArenaClosedLeaveTwoNotices() throws Exception {
		// Each type goes through the receiver once with id "1", and the two types must leave two
		// separate notifications.
		for (String type : new String[] { "acceptfriend", "recommendchallenge" }) {
			new GcmBroadcastReceiver().onReceive(controller.activity,
					new Intent().putExtra("type", type).putExtra("id", "1").putExtra("message", type));
		}
		assertEquals(2, controller.activity.getSystemService(NotificationManager.class).getActiveNotifications().length);
	}

	@Test
	public void challengesAPlayerAndFindsARandomOpponent() throws Exception {
		String bob = signUp("bob@example.org", "Bob");
		String ann = signUp("ann@example.org", "Ann");

		controller.fetchRandomFriend("0");
		// Ann, signed in last, is offered Bob as the first random opponent.
		JSONObject compete = await(113, "compete_list").getJSONObject("compete_list").getJSONArray("compete").getJSONObject(0);
		assertEquals(bob, compete.getString("appuserno"));

		// Player number 999 was never created, so this request fails with event 103 and a message.
		controller.requestChallenge(null, "999", 1, 500, 0, "en");
		assertNotNull(await(103, "message").getString("message"));
		controller.requestChallenge(null, bob, 1, 500, 0, "en");
		assertEquals(bob, await(111).getString("oppoappuserno"));

		controller.resetPreferences();
		controller.signInWithEmail(null, "bob@example.org", "secret");
		await(400);
		controller.openHomeScreen();
		// Signed in as Bob, the home screen's challenged list shows Ann as the challenger with her
		// score of 500.
		JSONObject challenge = await(5, "challenged").getJSONArray("challenged").getJSONObject(0);
		assertEquals(ann, challenge.getString("appuserno"));
		assertEquals("500", challenge.getString("pascore"));
	}

	@Test
	public void ranksBestScoresFirstWithTheCountryByCountry() throws Exception {
		controller.resetPreferences();
		// Cat signs up under locale ko and the others under en, so the country board for en leaves
		// Cat out while the global board keeps her.
		Settings.setLocale("ko");
		controller.signUp(null, "cat@example.org", "secret", "Cat");
		await(400);
		String cat = UserSession.getAppUserNo();
		Settings.setLocale("en");
		String bob = signUp("bob@example.org", "Bob");
		controller.requestChallenge(null, cat, 0, 1800, 1, "en");
		await(111);
		signUp("ann@example.org", "Ann");
		controller.requestChallenge(null, bob, 0, 1500, 1, "en");
		await(111);
		// Ann scores 1500 and then 700, and the boards keep her best, so she shows 1500; Cat never
		// played and shows 0.
		controller.requestChallenge(null, bob, 0, 700, 1, "en");
		await(111);

		controller.setLocale("global");
		JSONArray world = await(302, "leaderboard").getJSONArray("leaderboard");
		// Highest score first: Bob 1800, then Ann 1500, then Cat 0.
		assertEquals("Bob 1800, Ann 1500, Cat 0", names(world));
		controller.setLocale("country");
		assertEquals("Bob 1800, Ann 1500", names(await(301, "leaderboard").getJSONArray("leaderboard")));
		controller.fetchProfileNamed("en");
		// Ann's profile also carries her best score, 1500, not her later 700.
		assertEquals("1500", await(15, "profile").getJSONObject("profile").getString("pascore"));
	}

	/**
	 * Joins each entry as "nick score" with ", " between them, so one assertEquals checks both
	 * order and values, for example "Bob 1800, Ann 1500".
	 */
	private static String names(JSONArray board) throws Exception {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < board.length(); i++) {
			names.append(i > 0 ? ", " : "").append(board.getJSONObject(i).getString("usernick")).append(' ')
					.append(board.getJSONObject(i).getString("pascore"));
		}
		return names.toString();
	}

	@Test
	public void listsPendingNotificationsAndDeletesOne() throws Exception {
		String ann = signUp("ann@example.org", "Ann");
		signUp("bob@example.org", "Bob");
		controller.requestFriend(null, ann, 0);
		controller.requestChallenge(null, ann, 0, 900, 1, "en");
		await(111);
		controller.resetPreferences();
		controller.signInWithEmail(null, "ann@example.org", "secret");
		await(400);

		controller.openNotificationScreen();
		JSONArray list = await(10, "notification").getJSONArray("notification");
		// Bob sent Ann a friend request and then a challenge, so her list holds two notices with
		// the friend request first.
		assertEquals(2, list.length());
		assertEquals("Friend request from Bob", list.getJSONObject(0).getString("message"));
		// Deleting has no await; the next list must hold only the challenge.
		controller.deleteNotificationById(list.getJSONObject(0).getString("id"), "");
		controller.openNotificationScreen();
		list = await(10, "notification").getJSONArray("notification");
		assertEquals("Challenge from Bob", list.getJSONObject(0).getString("message"));
		assertEquals(1, list.length());
	}

	@Test
	public void pushedChallengeIsFoundByItsId() throws Exception {
		String ann = signUp("ann@example.org", "Ann");
		// The second sign-up must get number "2"; the test relies on this predictable numbering.
		assertEquals("2", signUp("bob@example.org", "Bob"));
		controller.requestChallenge(null, ann, 0, 900, 1, "en");
		await(111);
		controller.requestChallenge(null, ann, 0, 1500, 1, "en");
		await(111);
		controller.resetPreferences();
		controller.signInWithEmail(null, "ann@example.org", "secret");
		await(400);
		// Challenge "2" is the second one sent, scored 1500; the callback puts its status and data
		// into events so that await can find them under status 1.
		controller.loadChallengeRequest("2", new com.priterio.pyxis.ResultCallback() {
			public void onResult(int status, JSONObject data) {
				events.add(new Object[] { status, data });
			}
		});
		assertEquals("1500", await(1, "challengeid").getString("pascore"));
	}

	@Test
	public void eventAndOffersComeFromTheRunData() throws Exception {
		// The loaded run data holds one event popup and one offer; the popup and its description
		// arrive as event 504's list, and the offer comes back inside the challenge reply.
		backend.load("{\"event\": {\"eventpopup\": \"<p>Cup</p>\", \"eventurldesc\": \"Spring cup\", \"eventurl\": \"\"},"
				+ " \"ctadata\": [{\"ctano\": \"1\", \"ctatitle\": \"Play Jungle Swap\"}]}");
		String bob = signUp("bob@example.org", "Bob");
		signUp("ann@example.org", "Ann");
		controller.checkPendingChallenge();
		JSONArray event = await(504, "list").getJSONArray("list");
		// The list holds the popup HTML first and the description second.
		assertEquals("<p>Cup</p>", event.getString(0));
		assertEquals("Spring cup", event.getString(1));
		controller.requestChallenge(null, bob, 0, 500, 1, "en");
		assertEquals("Play Jungle Swap", await(111).getJSONArray("ctadata").getJSONObject(0).getString("ctatitle"));
	}
}
