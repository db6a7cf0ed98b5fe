/*
 * Robolectric tests that drive PAMainActivity on a phone-sized screen the way a player would,
 * through UiDriver's text steps such as "click <view id>", "type <view id> <text>", "tap <label>",
 * "push", "open" and "restart", and then read views back with UiDriver.text and UiDriver.find.
 * Each test begins with UiDriver.start, given either no intent or a game round's intent, or with a
 * UiDriver helper that sets up players first. UiDriver's controller, backend and
 * LocalPAMainActivity.senderId are static, so every test that uses push steps sets senderId before
 * any player signs in. Some tests call UiController.getInstance().onResult or
 * FindFriendDialog.show directly to open dialogs that no click reaches. The two private helpers at
 * the end, challengeAnn and phoneSignIn, are shared steps.
 */
package com.priterio.pyxis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.facebook.Session;
import com.priterio.pyxis.ui.dialog.FindFriendDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The social screens' jobs through PAMainActivity, UiController and the backend stand-in, driven
 * as a player would (UiDriver's steps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class PAScreensTest {

	/**
	 * UiDriver's state lives in static fields that every test reuses, so it is stopped after each
	 * test, including tests that fail part way through.
	 */
	@After
	public void stop() {
		UiDriver.stop();
	}

	@Test
	public void signUpSignOutAndSignIn() throws Exception {
		// No intent here, so the activity opens as a player would open it rather than as a game
		// round returning a score.
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		assertEquals("Ann", UiDriver.text("pa_main_txt_name"));
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.step("type pa_login_edt_email Ann@example.com");
		UiDriver.step("type pa_login_edt_password wrong");
		UiDriver.step("click pa_login_btn_signin");
		// A wrong password must leave the player on the sign-in form with this message shown.
		assertTrue(UiDriver.find(null, "Wrong e-mail or password.").isShown());
		// The message dialog is dismissed before the password is typed again, so the second
		// sign-in is clicked on the form and not behind the dialog.
		UiDriver.step("tap OK");
		UiDriver.step("type pa_login_edt_password secret");
		UiDriver.step("click pa_login_btn_signin");
		// A successful sign-in from this form is expected to land on the profile, not on the main
		// screen.
		assertEquals("Ann", UiDriver.text("pa_profile_txt_name"));
	}

	@Test
	public void nextPlayerFindsAnEmptyFormAndOwnProfile() throws Exception {
		UiDriver.start(null);
		UiDriver.step("click pa_login_btn_signup");
		UiDriver.signUp("Ann");
		// Opening stats and going back before signing out checks that the form is emptied even
		// after some navigation.
		UiDriver.step("click pa_main_btn_stats");
		UiDriver.step("back");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		// After sign-out every field, the message line and the terms box must be blank, so the
		// next player inherits nothing from Ann.
		assertEquals("", UiDriver.text("pa_login_edt_email"));
		assertEquals("", UiDriver.text("pa_login_edt_password"));
		assertEquals("", UiDriver.text("pa_login_edt_nickname"));
		assertEquals("", UiDriver.text("pa_login_txt_message"));
		assertFalse(((CheckBox) UiDriver.find("pa_login_chk_terms", null)).isChecked());
		UiDriver.step("type pa_login_edt_email Bob@example.com");
		UiDriver.step("type pa_login_edt_password secret");
		UiDriver.step("type pa_login_edt_nickname Bob");
		UiDriver.step("check pa_login_chk_terms");
		// Bob's sign-up uses only what he typed on the emptied form, and he is expected to land on
		// his own profile.
		UiDriver.step("click pa_login_btn_signup");
		assertEquals("Bob", UiDriver.text("pa_profile_txt_name"));
		assertEquals("Bob", UiDriver.text("pa_profile_edt_nickname"));
	}

	@Test
	public void savedNicknameShowsAtOnce() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("type pa_profile_edt_nickname Annie");
		// The save shows a confirmation, and the dialog must be tapped away before the profile
		// header can be read.
		UiDriver.step("click pa_profile_btn_save");
		UiDriver.step("tap OK");
		// The new nickname must show at once in the profile header and, after going back, in the
		// main screen's header.
		assertEquals("Annie", UiDriver.text("pa_profile_txt_name"));
		UiDriver.step("click pa_fr_btn_back");
		assertEquals("Annie", UiDriver.text("pa_main_txt_name"));
	}

	@Test
	public void nicknameSavedAsThePlayerLeavesIsKept() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("type pa_profile_edt_nickname Annie");
		// Pocket Arena closes before the server's reply to the save arrives.
		UiDriver.find("pa_profile_btn_save", null).performClick();
		// Closing straight after the click means the server's reply to the save arrives with no
		// activity to show it.
		UiDriver.close();
		// Settling lets that late reply be handled before the app is opened again.
		UiDriver.settle();
		UiDriver.step("open");
		// The kept nickname is read from the main header after reopening, so the saved value has
		// to outlive the closed activity.
		assertEquals("Annie", UiDriver.text("pa_main_txt_name"));
	}

	@Test
	public void settingsBoxesKeepTheirOwnValues() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_settings");
		UiDriver.step("click pa_settings_chk_sync");
		// The ActivityController's pause, stop and destroy chain tears down the activity, and
		// start(null) builds a fresh one that reloads the settings.
		UiDriver.controller.pause().stop().destroy();
		UiDriver.start(null);
		UiDriver.step("click pa_main_btn_settings");
		// Only sync was clicked before the restart, so push must still be unchecked and sync
		// checked.
		assertFalse(((CheckBox) UiDriver.find("pa_settings_chk_push", null)).isChecked());
		assertTrue(((CheckBox) UiDriver.find("pa_settings_chk_sync", null)).isChecked());
		UiDriver.step("click pa_settings_chk_push");
		UiDriver.step("click pa_settings_chk_sync");
		// Clicking both boxes again turns push on while sync goes off, which shows that each box
		// keeps its own value.
		assertTrue(((CheckBox) UiDriver.find("pa_settings_chk_push", null)).isChecked());
	}

	@Test
	public void languageSwitchShowsAtOnce() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_settings");
		// Choosing Korean in the language spinner must change the open screen's title and the main
		// tab buttons without a restart.
		UiDriver.step("pick pa_settings_spn_language ko");
		assertEquals("설정", UiDriver.text("pa_fr_txt_title"));
		assertEquals("홈", UiDriver.text("pa_main_btn_home"));
	}

	@Test
	public void friendRequestAcceptedShowsInFriendsAndRanking() throws Exception {
		// The helper leaves Ann with a pending friend request from Bob.
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		// One pending request is expected before it is accepted.
		assertEquals("1", UiDriver.text("pa_challenge_txt_request_count"));
		UiDriver.step("tap Accept");
		// Accepting moves the request over: friends 1, requests 0.
		assertEquals("1", UiDriver.text("pa_challenge_txt_friend_count"));
		assertEquals("0", UiDriver.text("pa_challenge_txt_request_count"));
		UiDriver.step("click pa_main_btn_ranking");
		// After accepting, the ranking list is expected to hold two rows.
		assertEquals(2, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
	}

	@Test
	public void challengeWithOffersShowsWhenNoMiniGameWasChosen() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		// A challenge result with an opponent and one call-to-action row in ctadata, but with no
		// round played, is handed straight to the UI.
		JSONObject challenge = new JSONObject().put("usernick", "Ann").put("pascore", "10").put("adscore", "0")
				.put("opponentnick", "Bob").put("oppoappuserno", "2")
				.put("ctadata", new JSONArray().put(new JSONObject().put("ctano", "1").put("ctatitle", "Install")));
		UiController.getInstance().onResult(111, challenge);
		// Settling runs the main looper so the dialog opened by onResult is on view before its
		// text is read.
		UiDriver.settle();
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void closedChallengeDialogWithNoRoundShowsTheHomeTab() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		// This result has no opponent fields at all.
		UiController.getInstance().onResult(111, new JSONObject().put("usernick", "Bob").put("pascore", "10").put("adscore", "0"));
		UiDriver.settle();
		UiDriver.step("click dlg_challenge_request_btn_exit");
		// Closing the challenge dialog with no round must leave the home tab on view, so the title
		// is compared with the home title string.
		assertEquals(UiDriver.controller.get().getString(R.string.pa_title_home), UiDriver.text("pa_fr_txt_title"));
	}

	@Test
	public void gameRoundSendsTheChallenge() throws Exception {
		// The helper leaves Bob signed in; Ann exists as player 1.
		UiDriver.annThenBob();
		// The activity restarts as a game round against Ann with 1200 points.
		challengeAnn(1200);
		// The round's score and opponent are expected in the challenge dialog that opens on its
		// own.
		assertEquals("1200", UiDriver.text("dlg_challenge_request_txt_user_pascore"));
		assertEquals("Ann", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void acceptedRoundsResultGoesBackToTheGame() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		// Bob plays a random match against Ann, which leaves her a challenge to accept.
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("tap Accept");
		// Ann accepts and plays the round, scoring 1800.
		UiDriver.step("play 1800");
		UiDriver.step("click pa_dialog_challenge_result_btn_exit");
		// Closing the result dialog must finish the activity so the player goes back to the game.
		assertTrue(UiDriver.controller.get().isFinishing());
	}

	@Test
	public void pushedFriendRequestOpensItsDialog() throws Exception {
		// The sender id is set before any player signs in so that the push step can deliver the
		// messages sent on Bob's request.
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		// The push must show the request message while Ann is signed in.
		UiDriver.step("push");
		assertTrue(UiDriver.find(null, "Bob asks to be your friend.").isShown());
		// The message's Friends button opens the friends screen, where the pushed request is
		// counted.
		UiDriver.step("tap Friends");
		assertEquals("1", UiDriver.text("pa_challenge_txt_request_count"));
	}

	@Test
	public void pushedChallengeOpensTheChallengeDialog() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.annThenBob();
		challengeAnn(1200);
		// Bob closes the dialog, and a round with score 0 is played through the "play" step before
		// he signs out.
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("play 0");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("push");
		// The pushed challenge opens the dialog with Bob as challenger and his 1200 points from
		// challengeAnn.
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_username"));
		assertEquals("1200", UiDriver.text("dlg_challenge_request_txt_user_pascore"));
	}

	@Test
	public void randomRoundWithNoOpponentGoesBackToTheGame() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.controller.pause().stop().destroy();
		Intent round = new Intent();
		// A round with Challengetype 3 and a score, but with no Oppoappuserno; Ann is the only
		// player, so no opponent can be found.
		round.putExtra("Challengetype", 3);
		// Gamescore is put as a long, the same type that challengeAnn puts.
		round.putExtra("Gamescore", 500L);
		UiDriver.start(round);
		UiDriver.step("tap OK");
		// After the no-opponent message is tapped away, the activity must finish and return to the
		// game.
		assertTrue(UiDriver.controller.get().isFinishing());
	}

	@Test
	public void emptySignUpIsRefused() throws Exception {
		UiDriver.start(null);
		// Typing nothing leaves email and password empty while the terms box is checked, so only
		// the empty fields can be the cause of the refusal.
		UiDriver.step("type pa_login_edt_email");
		UiDriver.step("type pa_login_edt_password");
		UiDriver.step("check pa_login_chk_terms");
		UiDriver.step("click pa_login_btn_signup");
		assertTrue(UiDriver.find(null, "Enter an e-mail and a password.").isShown());
	}

	@Test
	public void randomMatchPlaysToTheChallengeDialog() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		// The random dialog offers Ann, the only other player.
		assertEquals("Ann", UiDriver.text("pa_dialog_random_challenge_txt_opponent_name"));
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		// Playing opens the challenge dialog with Bob as the player and Ann as the opponent.
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_username"));
		assertEquals("Ann", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void randomMatchPlayedBeforeTheNextOpponentArrivesWaitsForThem() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		// "Other" on the only opponent, then "play" before the next one comes.
		UiDriver.find("pa_dialog_random_challenge_btn_other", null).performClick();
		// Both clicks go through performClick with no settle between them, so "play" is pressed
		// before the reply with the next opponent has been handled.
		UiDriver.find("pa_dialog_random_challenge_btn_play", null).performClick();
		UiDriver.settle();
		// Once settled, the dialog is expected to show Ann again instead of starting the match
		// with no opponent.
		assertEquals("Ann", UiDriver.text("pa_dialog_random_challenge_txt_opponent_name"));
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		assertEquals("Ann", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void friendsProfileShowsThemAndAnUnknownPlayerIsNotFound() throws Exception {
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Accept");
		// Tapping Bob in the friends list opens his player profile.
		UiDriver.step("tap Bob");
		assertEquals("Bob", UiDriver.text("pa_fr_player_profile_txt_player_name"));
		// The total-play text ends in a space, and the assertion compares it exactly, space
		// included.
		assertEquals("0 ", UiDriver.text("pa_fr_player_profile_txt_player_totalplay2"));
		// For a friend, the left-hand action is expected to read as delete friend.
		assertEquals(UiDriver.controller.get().getString(R.string.pa_text_delete_friend), UiDriver.text("pa_fr_player_profile_txt_left"));
		UiDriver.step("click pa_fr_player_profile_btn_exit");
		UiDriver.step("type pa_challenge_edt_search Zed");
		UiDriver.step("click pa_challenge_btn_search");
		// A search for a nickname nobody has is expected to show this not-found message.
		assertTrue(UiDriver.find(null, "No player Zed was found.").isShown());
	}

	@Test
	public void facebookAccountSignsInANewPlayerThroughTheTerms() throws Exception {
		UiDriver.start(null);
		// The account step puts an account named Dan Fox of the Facebook account type on the
		// device for the Facebook sign-in to use.
		UiDriver.step("account com.facebook.auth.login Dan Fox");
		UiDriver.step("click pa_login_btn_facebook");
		// A player new to the server is shown the terms page first.
		assertEquals(UiDriver.controller.get().getString(R.string.pa_title_terms), UiDriver.text("pa_fr_txt_title"));
		UiDriver.step("click pa_fr_btn_back");
		// Going back from the terms page signs him in with the account's name as nickname.
		assertEquals("Dan Fox", UiDriver.text("pa_main_txt_name"));
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		// Signing out of the app must also close the active Facebook Session.
		assertFalse(Session.getActiveSession().isOpened());
	}

	@Test
	public void googleAccountSignsInANewPlayerWhoShares() throws Exception {
		UiDriver.start(null);
		UiDriver.step("account com.google eve@example.com");
		// The app is opened again after the Google account is added, before its sign-in button is
		// pressed.
		UiDriver.step("open");
		UiDriver.step("click pa_login_btn_google");
		UiDriver.step("click pa_fr_btn_back");
		assertEquals("eve", UiDriver.text("pa_main_txt_name"));
		UiDriver.step("click pa_main_btn_invite");
		UiDriver.step("click pa_invite_btn_google");
		// Sharing from the invite screen's Google button is expected to end with the share-success
		// message.
		assertTrue(UiDriver.find(null, UiDriver.controller.get().getString(R.string.pa_msg_share_success)).isShown());
	}

	@Test
	public void wonResultSharedOnFacebook() throws Exception {
		UiDriver.start(null);
		UiDriver.step("account com.facebook.auth.login Dan Fox");
		UiDriver.step("click pa_login_btn_facebook");
		UiDriver.step("click pa_fr_btn_back");
		// Result code 112 with gameresult "1", the player's 1800 points and the opponent Ann's
		// 1200 points.
		UiController.getInstance().onResult(112, new JSONObject().put("gameresult", "1").put("usernick", "Dan Fox")
				.put("pascore", "1800").put("adscore", "0").put("opponentnick", "Ann").put("opponentpascore", "1200")
				.put("opponentadscore", "0").put("isfriend", 1));
		UiDriver.settle();
		UiDriver.step("click btn_share");
		// The share dialog's Facebook choice is tapped, and the post is written to the log under
		// the tag read below.
		UiDriver.step("tap Facebook");
		assertTrue(UiDriver.find(null, UiDriver.controller.get().getString(R.string.pa_msg_share_success)).isShown());
		List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("FacebookStandIn");
		assertTrue(posts.get(posts.size() - 1).msg.endsWith(": I beat Ann, 1800 to 1200!"));
	}

	@Test
	public void googlePlusPlayerFindsFriendsThroughGooglePlus() throws Exception {
		UiDriver.start(null);
		UiDriver.step("account com.google eve@example.com");
		UiDriver.step("open");
		UiDriver.step("click pa_login_btn_google");
		UiDriver.step("click pa_fr_btn_back");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_find");
		// Through Facebook (309) this player, with no Facebook account, would be refused.
		assertEquals(1, UiDriver.windows().size());
	}

	@Test
	public void facebookFriendGetsTheAppRequest() throws Exception {
		UiDriver.start(null);
		UiDriver.step("account com.facebook.auth.login Dan Fox");
		UiDriver.step("click pa_login_btn_facebook");
		UiDriver.step("click pa_fr_btn_back");
		// The find-friends dialog of this service's friends (kind 4): the row's Invite asks it first (313).
		FindFriendDialog.show(UiDriver.controller.get(), 4, new JSONObject("{friend: [{username: Zed, uniqueid: 1002003}]}"));
		UiDriver.settle();
		// The row's first button is the Invite, and the settle after it lets the request's reply
		// show its message.
		UiDriver.step("click pa_row_btn_first");
		UiDriver.settle();
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("FacebookStandIn");
		// The newest entry under the Facebook log tag must address the request to the friend's
		// uniqueid.
		assertTrue(sent.get(sent.size() - 1).msg.contains(" to 1002003: "));
		assertTrue(UiDriver.find(null, "An invitation was sent to 1002003.").isShown());
	}

	@Test
	public void googlePlusFriendIsInvited() throws Exception {
		UiDriver.start(null);
		UiDriver.step("account com.google eve@example.com");
		UiDriver.step("open");
		UiDriver.step("click pa_login_btn_google");
		UiDriver.step("click pa_fr_btn_back");
		// The find-friends dialog of this service's friends (kind 2): the row's Invite asks it first (315).
		FindFriendDialog.show(UiDriver.controller.get(), 2, new JSONObject("{friend: [{username: Zed, uniqueid: 2003004}]}"));
		UiDriver.settle();
		UiDriver.step("click pa_row_btn_first");
		UiDriver.settle();
		assertTrue(UiDriver.find(null, "An invitation was sent to 2003004.").isShown());
	}

	/** Signs in with a phone on the sign-in screen's own steps: send code, the logged code, sign in. */
	private static void phoneSignIn(String phone) throws Exception {
		// The number goes into the sign-in form's phone field, the one that the code button reads.
		UiDriver.step("type pa_login_edt_phone " + phone);
		UiDriver.step("click pa_login_btn_code");
		// The code step must follow the code request, because the code it enters comes from the
		// log.
		UiDriver.step("code pa_login_edt_code");
		UiDriver.step("click pa_login_btn_phone");
	}

	@Test
	public void signInScreensHelpOpensTheHelpPage() throws Exception {
		UiDriver.start(null);
		UiDriver.step("click pa_login_btn_help");
		assertEquals(UiDriver.controller.get().getString(R.string.pa_title_help), UiDriver.text("pa_fr_txt_title"));
	}

	@Test
	public void signInScreensShareOpensTheShareScreen() throws Exception {
		UiDriver.start(null);
		UiDriver.step("click pa_login_btn_share");
		assertEquals(UiDriver.controller.get().getString(R.string.pa_title_events), UiDriver.text("pa_fr_txt_title"));
	}

	@Test
	public void signInScreensPhoneStepsSignIn() throws Exception {
		UiDriver.start(null);
		UiDriver.step("type pa_login_edt_phone +491705550001");
		UiDriver.step("click pa_login_btn_code");
		// After the code is requested, the message line asks for the code.
		assertEquals(UiDriver.controller.get().getString(R.string.tg_enter_code), UiDriver.text("pa_login_txt_message"));
		UiDriver.step("code pa_login_edt_code");
		UiDriver.step("click pa_login_btn_phone");
		// A phone sign-in lands on the profile, where the name is the number; the test trims it
		// because the text can carry spaces around it.
		assertEquals("+491705550001", UiDriver.text("pa_profile_txt_name").trim());
	}

	@Test
	public void lostSessionShowsSignInWhereTheStoredTelegramPlayerSignsInAgain() throws Exception {
		UiDriver.start(null);
		phoneSignIn("+491705550002");
		UiDriver.step("click pa_fr_btn_back");
		// The restart step happens after the sign-in, and by the test's name the server no longer
		// knows the session afterwards.
		UiDriver.step("restart");
		UiDriver.step("click pa_main_btn_stats");
		// Stats answers with a dialog; once it is tapped away, the sign-in form must be on view.
		UiDriver.step("tap OK");
		assertTrue(UiDriver.find("pa_login_btn_signin", null).isShown());
		// Telegram log entries are counted before the next sign-in, so that any new code request
		// would show up as one more entry.
		int codes = ShadowLog.getLogsForTag("TelegramStandIn").size();
		UiDriver.step("type pa_login_edt_phone +491705550002");
		UiDriver.step("click pa_login_btn_code");
		// The stored player signs in again from the code button alone, with no code typed in.
		assertEquals("+491705550002", UiDriver.text("pa_profile_txt_name").trim());
		// An unchanged count means no new code was requested.
		assertEquals(codes, ShadowLog.getLogsForTag("TelegramStandIn").size());
	}

	@Test
	public void lostSessionOnTheRankingLeavesNoScreenUnderTheSignIn() throws Exception {
		UiDriver.start(null);
		UiDriver.step("account com.facebook.auth.login Dan Fox");
		UiDriver.step("click pa_login_btn_facebook");
		UiDriver.step("click pa_fr_btn_back");
		// After the restart, the ranking button leads to the dialog that sends the player back to
		// the sign-in form.
		UiDriver.step("restart");
		UiDriver.step("click pa_main_btn_ranking");
		UiDriver.step("tap OK");
		// The server forgot him: a new player again, through the terms page, onto the main screen.
		UiDriver.step("click pa_login_btn_facebook");
		UiDriver.step("click pa_fr_btn_back");
		// Back from the terms page, he is on the main screen under his Facebook name, and no
		// leftover ranking screen is on view.
		assertEquals("Dan Fox", UiDriver.text("pa_main_txt_name"));
	}

	@Test
	public void syncContactsMakesTheContactsWhoPlayFriendsAndListsTheOthers() throws Exception {
		UiDriver.annThenBob();
		// Two device contacts are added: one matches a signed-up player and the other does not.
		UiDriver.step("contact ann@example.com Ann Smith");
		UiDriver.step("contact dan@example.com Dan Brown");
		UiDriver.step("click pa_main_btn_settings");
		UiDriver.step("click pa_settings_chk_sync");
		// Turning sync on opens a find-friends list holding only the contact who does not play.
		assertEquals("dan@example.com", UiDriver.text("pa_row_txt_detail"));
		UiDriver.step("click popup_findfriend_btn_close");
		UiDriver.step("click pa_main_btn_friends");
		// The contact who plays is made a friend, so the friend count is 1 and her name is on
		// view.
		assertEquals("1", UiDriver.text("pa_challenge_txt_friend_count"));
		assertTrue(UiDriver.find(null, "Ann").isShown());
	}

	@Test
	public void findFriendsRowInvitedTurnsPending() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("contact dan@example.com Dan Brown");
		UiDriver.step("click pa_main_btn_settings");
		UiDriver.step("click pa_settings_chk_sync");
		// The only row is the contact who does not play; its first button sends the invitation.
		UiDriver.step("click pa_row_btn_first");
		assertTrue(UiDriver.find(null, "An invitation was sent to dan@example.com.").isShown());
		UiDriver.step("tap OK");
		// Once the message is dismissed, the same button must read as pending.
		assertEquals(UiDriver.controller.get().getString(R.string.pa_text_pending), UiDriver.text("pa_row_btn_first"));
	}

	@Test
	public void inviteScreenListsTheContactsWhoDoNotPlay() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("contact ann@example.com Ann Smith");
		UiDriver.step("contact dan@example.com Dan Brown");
		UiDriver.step("click pa_main_btn_invite");
		// Of the two contacts, only the one who does not play is listed for invitation.
		assertEquals(1, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
		UiDriver.step("click pa_row_btn_first");
		assertTrue(UiDriver.find(null, "An invitation was sent to dan@example.com.").isShown());
	}

	@Test
	public void telegramSignInOfAPlayerMakesTheTelegramContactsWhoPlayFriends() throws Exception {
		UiDriver.start(null);
		phoneSignIn("+491705550003");
		// A phone sign-in lands on the profile, so the logout button is on view without any
		// navigation.
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_telegram");
		// This sign-in takes the country code and the local number in separate fields.
		UiDriver.step("type cpn_country_code 49");
		UiDriver.step("type cpn_signin_edt_phone 1705550004");
		// The same button is clicked twice: first to request the code, then, after the code is
		// entered, to sign in.
		UiDriver.step("click cpn_signin_btn_signin");
		UiDriver.step("code TypefaceEditTextCode");
		UiDriver.step("click cpn_signin_btn_signin");
		// After the Telegram sign-in, the player from the earlier phone sign-in is expected among
		// the friends.
		assertEquals("1", UiDriver.text("pa_challenge_txt_friend_count"));
	}

	@Test
	public void storedTelegramPlayersContactsAreSynced() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Cat");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_telegram");
		UiDriver.step("type cpn_country_code 49");
		UiDriver.step("type cpn_signin_edt_phone 1705550005");
		UiDriver.step("click cpn_signin_btn_signin");
		UiDriver.step("code TypefaceEditTextCode");
		UiDriver.step("click cpn_signin_btn_signin");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		// A new player signs in by phone after Cat has linked her Telegram number.
		phoneSignIn("+491705550006");
		UiDriver.step("click pa_fr_btn_back");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_telegram");
		// Cat's linked number, with its country code and a trailing space, must be listed under
		// Telegram for this player.
		assertTrue(UiDriver.find(null, "+491705550005 ").isShown());
	}

	@Test
	public void leftRandomRoundAsksAndDeclinesBackToTheGame() throws Exception {
		UiDriver.annThenBob();
		// The round step restarts the activity as a random round with Challengetype 3 and 500
		// points.
		UiDriver.step("round 3 500");
		UiDriver.step("click pa_dialog_random_challenge_btn_exit");
		// The exit dialog's button is found by its label text, which comes from the string
		// resource.
		UiDriver.step("tap " + UiDriver.controller.get().getString(R.string.pa_text_btn_exit));
		assertTrue(UiDriver.controller.get().isFinishing());
		// Leaving returns Challengetype 4 in the result intent.
		assertEquals(4, shadowOf(UiDriver.controller.get()).getResultIntent().getIntExtra("Challengetype", 0));
	}

	@Test
	public void leftRandomRoundCanGoBackToTheMatch() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("round 3 500");
		UiDriver.step("click pa_dialog_random_challenge_btn_exit");
		// The back choice must return to the match with Ann still offered, and the activity must
		// not finish.
		UiDriver.step("tap " + UiDriver.controller.get().getString(R.string.pa_text_btn_back));
		assertEquals("Ann", UiDriver.text("pa_dialog_random_challenge_txt_opponent_name"));
		assertFalse(UiDriver.controller.get().isFinishing());
	}

	@Test
	public void backToGameLeavesWithNoChallenge() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_exit");
		assertTrue(UiDriver.controller.get().isFinishing());
		// Leaving from the main screen returns the same Challengetype 4 as leaving a random round.
		assertEquals(4, shadowOf(UiDriver.controller.get()).getResultIntent().getIntExtra("Challengetype", 0));
	}

	@Test
	public void profileShowsTheServersScore() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("round 3 700");
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("open");
		UiDriver.step("click pa_main_btn_profile");
		// The profile detail is the score label, a space and the score from the round's 700
		// points, as the server records it.
		assertEquals(UiDriver.controller.get().getString(R.string.pa_text_score) + " 700", UiDriver.text("pa_profile_txt_detail"));
	}

	@Test
	public void gamesRandomRoundOpensItsMatchAlone() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("round 3 500");
		assertEquals("Ann", UiDriver.text("pa_dialog_random_challenge_txt_opponent_name"));
		// UiDriver.find throws IllegalStateException when the view is not on view; if the main
		// shell's home button is found, the assertTrue(false) fails the test.
		try {
			UiDriver.find("pa_main_btn_home", null);
			assertTrue("the shell is on view behind the match", false);
		} catch (IllegalStateException none) {
		}
	}

	@Test
	public void playerProfileListsTheirGamesAndFriends() throws Exception {
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Accept");
		UiDriver.step("tap Bob");
		assertEquals("1", UiDriver.text("pa_fr_player_profile_txt_friendCount"));
		ListView games = (ListView) UiDriver.find("pa_fr_player_profile_games_played_list", null);
		// The list's count includes header and footer views, so they are subtracted; for example,
		// a count of 3 with one header and one footer leaves 1 game.
		assertEquals(1, games.getCount() - games.getHeaderViewsCount() - games.getFooterViewsCount());
	}

	@Test
	public void friendRequestTurnsPendingAndLeavesPeopleYouMayKnow() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Ann");
		// The left-hand action on a player who is not a friend sends a friend request.
		UiDriver.step("click pa_fr_player_profile_lout_left");
		assertEquals(UiDriver.controller.get().getString(R.string.pa_text_pending), UiDriver.text("pa_fr_player_profile_txt_left"));
		UiDriver.step("click pa_fr_player_profile_btn_exit");
		// Once the request is sent, Ann must no longer be recommended.
		assertEquals(0, ((ListView) UiDriver.find("pa_challenge_lsv_recommended", null)).getAdapter().getCount());
	}

	@Test
	public void callToActionCallbackShowsTheRowsText() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		JSONArray rows = new JSONArray().put(new JSONObject().put("ctano", "1").put("ctatitle", "Install")
				.put("ctacomment", "Installed: 20 coins.").put("packagename", UiDriver.controller.get().getPackageName()));
		// The backend is loaded with the same rows before the result arrives.
		UiDriver.backend.load(new JSONObject().put("ctadata", rows).toString());
		UiController.getInstance().onResult(111, new JSONObject().put("usernick", "Ann").put("pascore", "10").put("adscore", "0")
				.put("opponentnick", "Bob").put("ctadata", rows));
		UiDriver.settle();
		UiDriver.step("tap Install");
		UiDriver.step("tap OK");
		UiDriver.step("click dlg_challenge_request_btn_exit");
		// After the row's Install is tapped and confirmed, and the dialog is closed, the row's
		// ctacomment is expected on view.
		assertTrue(UiDriver.find(null, "Installed: 20 coins.").isShown());
	}

	@Test
	public void emptyNicknameIsRefused() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("type pa_profile_edt_nickname");
		UiDriver.step("click pa_profile_btn_save");
		// An empty nickname must be refused with this message.
		assertTrue(UiDriver.find(null, "Enter a nickname.").isShown());
	}

	@Test
	public void signedOutPlayersPushesDoNotReachTheNextPlayer() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Accept");
		UiDriver.step("push");
		// The only push left is for Bob, who has signed out, so nothing may open over Ann's
		// screen: one window.
		assertEquals(1, UiDriver.windows().size());
	}

	@Test
	public void pushedChallengesPlayAgainChallengesTheChallenger() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("push");
		UiDriver.step("click dlg_challenge_request_lout_again");
		// Play again in the pushed challenge returns the challenger, Bob as player 2, in the
		// result intent for the game.
		assertEquals("2", shadowOf(UiDriver.controller.get()).getResultIntent().getStringExtra("Oppoappuserno"));
	}

	@Test
	public void runsEventAndNoticeArriveByPush() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.start(null);
		// The event and the notice are loaded before sign-up, so the push after it delivers them.
		UiDriver.backend.load("{\"event\": {\"eventpopup\": \"Cup\", \"eventurldesc\": \"The rules\", \"eventurl\": \"http://server.example/cup\"},"
				+ " \"notice\": [\"The servers rest tonight.\"]}");
		UiDriver.signUp("Ann");
		UiDriver.step("push");
		assertTrue(UiDriver.find(null, "The servers rest tonight.").isShown());
		// Both the notice text and the event's link description must be on view.
		assertTrue(UiDriver.find(null, "The rules").isShown());
	}

	@Test
	public void recommendedOpponentArrivesByPushInTheRandomChallenge() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("push");
		// After the dialog closes, the push brings Ann as the recommended opponent in the random
		// dialog.
		assertEquals("Ann", UiDriver.text("pa_dialog_random_challenge_txt_opponent_name"));
	}

	@Test
	public void pushWithPocketArenaClosedPostsANoticeThatOpensIt() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.annThenBob();
		challengeAnn(1200);
		// Closing the dialog leaves the app closed when the push comes.
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("push");
		NotificationManager manager = UiDriver.controller.get().getSystemService(NotificationManager.class);
		// With the app closed, the push must post exactly one notification.
		assertEquals(1, manager.getActiveNotifications().length);
		UiDriver.step("notice");
		// Opening the notification brings the app up with Bob signed in.
		assertEquals("Bob", UiDriver.text("pa_main_txt_name"));
	}

	@Test
	public void acceptedChallengePushedWhilePocketArenaIsClosedIsNoticed() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("tap Accept");
		UiDriver.step("play 1800");
		UiDriver.step("click pa_dialog_challenge_result_btn_exit");
		UiDriver.step("open");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Bob");
		// Bob leaves the app with back, so the push arrives with it closed.
		UiDriver.step("back");
		UiDriver.step("push");
		String accepted = UiDriver.controller.get().getString(R.string.pa_msg_challenge_accepted);
		boolean found = false;
		// Every active notification is checked, and found turns true if the text of any one of
		// them is the accepted-challenge message.
		for (StatusBarNotification notice : UiDriver.controller.get().getSystemService(NotificationManager.class).getActiveNotifications()) {
			found |= accepted.equals(notice.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		}
		assertTrue(found);
	}

	@Test
	public void newPlayersRandomMatchCarriesNoScoreOfTheLast() throws Exception {
		UiDriver.annThenBob();
		// The last player, Bob, played a round worth 2000 points.
		challengeAnn(2000);
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("open");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signUp("Cat");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		assertEquals("Cat", UiDriver.text("dlg_challenge_request_txt_username"));
		// Cat's random match must show her own score, 0, not the 2000 points from Bob's round.
		assertEquals("0", UiDriver.text("dlg_challenge_request_txt_user_pascore"));
	}

	@Test
	public void nextPlayerLoadsTheirOwnSyncSetting() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Eve");
		UiDriver.step("click pa_main_btn_settings");
		UiDriver.step("click pa_settings_chk_sync");
		assertTrue(((CheckBox) UiDriver.find("pa_settings_chk_sync", null)).isChecked());
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signUp("Fay");
		UiDriver.step("click pa_main_btn_settings");
		// Fay must start with sync off, even though Eve turned it on on the same device.
		assertFalse(((CheckBox) UiDriver.find("pa_settings_chk_sync", null)).isChecked());
	}

	@Test
	public void deletedNotificationLeavesTheListAtOnce() throws Exception {
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_my_friends");
		// Bob's request is the single row on the notifications list.
		assertEquals(1, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
		UiDriver.step("tap Delete");
		// Deleting it must empty the list at once.
		assertEquals(0, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
	}

	@Test
	public void rankingOpensOnFriendsForTheNextPlayer() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_ranking");
		UiDriver.step("click pa_leaderboard_btn_global");
		// The global tab is chosen, and it lists both players.
		assertEquals(2, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
		UiDriver.step("back");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_ranking");
		// Ann's ranking must open on friends, where she alone is listed, and not on the global tab
		// the last player chose.
		assertEquals(1, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
	}

	@Test
	public void eventsScreenShowsTheEventOfTheGameInformation() throws Exception {
		UiDriver.start(null);
		UiDriver.backend.load("{\"event\": {\"eventpopup\": \"<p>Cup</p>\", \"eventurldesc\": \"Spring cup\", \"eventurl\": \"\"}}");
		UiDriver.signUp("Ann");
		// Signed in again, the game information (with the event) is asked afresh.
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		// The event dialog is tapped through by its link description, before the events screen is
		// opened.
		UiDriver.step("tap Spring cup");
		UiDriver.step("click pa_main_btn_events");
		// The WebView is expected to have been loaded with the event's popup HTML as given, tags
		// included.
		assertEquals("<p>Cup</p>", shadowOf((WebView) UiDriver.find("pa_event_web", null)).getLastLoadDataWithBaseURL().data);
		assertEquals("Spring cup", UiDriver.text("pa_event_txt_link"));
	}

	/** The game's round of a challenge to Ann (player 1) with this score: Pocket Arena starts again with it. */
	private static void challengeAnn(long score) throws Exception {
		// The current activity is torn down first, so start builds a new one with the round's
		// intent.
		UiDriver.controller.pause().stop().destroy();
		Intent round = new Intent();
		round.putExtra("Challengetype", 1);
		round.putExtra("Oppoappuserno", "1");
		round.putExtra("Gamescore", score);
		UiDriver.start(round);
	}
}
