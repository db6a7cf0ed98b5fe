/*
 * Drives the controller inherited from SocialRun through email sign-in, the home screen,
 * challenges and the Telegram code sign-in. Each test waits with await for a numbered event and
 * checks its JSON, or uses assertNoEvent to check that a code never came. Players are created with
 * signUp, and the tests switch player with resetPreferences followed by signInWithEmail using the
 * password secret.
 */
package com.priterio.pyxis.platformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.priterio.pyxis.platformlib.session.AccountInfo;
import com.priterio.pyxis.request.PendingRequest;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The platformlib's reply handlers and Telegram tasks, as a run through the controller reaches
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformCallbacksTest extends SocialRun {
	@Test
	public void emailSignInOpensNoRandomOpponentList() throws Exception {
		signUp("ann@example.org", "Ann");
		controller.resetPreferences();
		controller.signInWithEmail(null, "ann@example.org", "secret");
		await(400);
		// Replies come in order: the friend count that sign-in asks for is in before this one.
		controller.openHomeScreen();
		await(5);
		// After an email sign-in and the home screen's event 5, event 113 must not have come.
		assertNoEvent(113);
	}

	@Test
	public void leaderboardOpensBeforeAnyGameInfo() throws Exception {
		signUp("ann@example.org", "Ann");
		// There is no assertion of its own: the test relies on await(300) arriving after the
		// locale change.
		controller.setLocale("friend");
		await(300);
	}

	@Test
	public void acceptedChallengeEndsInItsResultAndStartsNoTelegramCode() throws Exception {
		String bob = signUp("bob@example.org", "Bob");
		signUp("ann@example.org", "Ann");
		controller.requestChallenge(null, bob, 0, 1500, 1, "en");
		// The challenge id comes from event 111's reply so that Bob, who signs in next, can accept
		// this exact challenge.
		String id = await(111).getJSONObject("challenge").getString("challengeid");
		controller.resetPreferences();
		controller.signInWithEmail(null, "bob@example.org", "secret");
		await(400);
		// Earlier events are cleared so that the awaits and assertNoEvent below see only what the
		// acceptance produces.
		events.clear();
		controller.acceptChallenge(null, id, 0, 1800, 2, "en");
		await(201);
		// Exactly two 201 events are expected: assertNoEvent(201) at the end checks that no third
		// one came.
		await(201);
		JSONObject result = await(112);
		// Bob accepted with 1800 against Ann's 1500; the result carries Bob's score and names Ann
		// with hers.
		assertEquals("1", result.getString("gameresult"));
		assertEquals("1800", result.getString("pascore"));
		assertEquals("Ann", result.getString("opponentnick"));
		assertEquals("1500", result.getString("opponentpascore"));
		assertNoEvent(201);
	}

	@Test
	public void failedTelegramSignInLeavesNoAuthorizationOrThread() throws Exception {
		String phone = "+491701234567";
		controller.startAsyncTask(phone, false);
		await(20);
		controller.launchAsyncLogin(phone, "0", false);
		// The code "0" is refused; the loop below then gives the sign-in task's thread up to 100 ×
		// 20 ms, about two seconds, to end.
		await(101);
		for (int i = 0; i < 100 && signInThreadAlive(); i++) {
			Thread.sleep(20);
		}
		// A new ApiStateImpl for the same phone must still report no authorization after the
		// refused code.
		assertFalse(new ApiStateImpl(phone).isAuthenticated(1));
		assertFalse(signInThreadAlive());

		String log = ShadowLog.getLogsForTag("TelegramStandIn").get(0).msg;
		// The right code is the last space-separated word of the first message logged under that
		// tag; with it the same phone then signs in.
		controller.launchAsyncLogin(phone, log.substring(log.lastIndexOf(' ') + 1), false);
		await(400);
		assertTrue(new ApiStateImpl(phone).isAuthenticated(1));
	}

	@Test
	public void telegramCodeFromTheDialogSignsInANewPlayer() throws Exception {
		String phone = "+491701234567";
		// With true, the flow answers with event 22 rather than 20, and the login call below
		// passes true as well.
		controller.startAsyncTask(phone, true);
		await(22);
		String log = ShadowLog.getLogsForTag("TelegramStandIn").get(0).msg;
		controller.launchAsyncLogin(phone, log.substring(log.lastIndexOf(' ') + 1), true);
		await(400);
		assertTrue(PAUser.isSignedIn(null));
		// A Telegram code sign-in leaves account type "3".
		assertEquals("3", AccountInfo.getInstance().getAccountType());
	}

	@Test
	public void ignoredChallengeLeavesTheList() throws Exception {
		String ann = signUp("ann@example.org", "Ann");
		signUp("bob@example.org", "Bob");
		controller.requestChallenge(null, ann, 1, 500, 0, "en");
		await(111);
		controller.resetPreferences();
		controller.signInWithEmail(null, "ann@example.org", "secret");
		await(400);
		controller.openHomeScreen();
		String id = await(5, "challenged").getJSONArray("challenged").getJSONObject(0).getString("challengeid");
		controller.ignoreChallengeRequest(id);
		// The ignore call has no await of its own; the next challenged list must already be empty.
		assertEquals(0, await(5, "challenged").getJSONArray("challenged").length());
	}

	@Test
	public void emailInviteAnswers() throws Exception {
		signUp("ann@example.org", "Ann");
		controller.inviteFriendNotPA(null, "1", "bob@example.org", "en");
		// The reply's message must name the invited address.
		assertTrue(await(101).getString("message").contains("bob@example.org"));
	}

	private static boolean signInThreadAlive() {
		// Scans every live thread's stack, and a thread counts if any frame of it belongs to
		// TelegramSignInTask.
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(TelegramSignInTask.class.getName())) {
					return true;
				}
			}
		}
		return false;
	}
}
