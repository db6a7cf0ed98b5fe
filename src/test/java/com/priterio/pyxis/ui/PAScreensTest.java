package com.priterio.pyxis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The social screens' jobs through PAMainActivity, UiController and the backend stand-in, driven
 * as a player would (UiDriver's steps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class PAScreensTest {

	@After
	public void stop() {
		UiDriver.stop();
	}

	@Test
	public void signUpSignOutAndSignIn() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		assertEquals("Ann", UiDriver.text("pa_main_txt_name"));
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.step("type pa_login_edt_email Ann@example.com");
		UiDriver.step("type pa_login_edt_password wrong");
		UiDriver.step("click pa_login_btn_signin");
		assertTrue(UiDriver.find(null, "Wrong e-mail or password.").isShown());
		UiDriver.step("tap OK");
		UiDriver.step("type pa_login_edt_password secret");
		UiDriver.step("click pa_login_btn_signin");
		assertEquals("Ann", UiDriver.text("pa_profile_txt_name"));
	}

	@Test
	public void nextPlayerFindsAnEmptyFormAndOwnProfile() throws Exception {
		UiDriver.start(null);
		UiDriver.step("click pa_login_btn_signup");
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_stats");
		UiDriver.step("back");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		assertEquals("", UiDriver.text("pa_login_edt_email"));
		assertEquals("", UiDriver.text("pa_login_edt_password"));
		assertEquals("", UiDriver.text("pa_login_edt_nickname"));
		assertEquals("", UiDriver.text("pa_login_txt_message"));
		assertFalse(((CheckBox) UiDriver.find("pa_login_chk_terms", null)).isChecked());
		UiDriver.step("type pa_login_edt_email Bob@example.com");
		UiDriver.step("type pa_login_edt_password secret");
		UiDriver.step("type pa_login_edt_nickname Bob");
		UiDriver.step("check pa_login_chk_terms");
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
		UiDriver.step("click pa_profile_btn_save");
		UiDriver.step("tap OK");
		assertEquals("Annie", UiDriver.text("pa_profile_txt_name"));
		UiDriver.step("click pa_fr_btn_back");
		assertEquals("Annie", UiDriver.text("pa_main_txt_name"));
	}

	@Test
	public void settingsBoxesKeepTheirOwnValues() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_settings");
		UiDriver.step("click pa_settings_chk_sync");
		UiDriver.controller.pause().stop().destroy();
		UiDriver.start(null);
		UiDriver.step("click pa_main_btn_settings");
		assertFalse(((CheckBox) UiDriver.find("pa_settings_chk_push", null)).isChecked());
		assertTrue(((CheckBox) UiDriver.find("pa_settings_chk_sync", null)).isChecked());
		UiDriver.step("click pa_settings_chk_push");
		UiDriver.step("click pa_settings_chk_sync");
		assertTrue(((CheckBox) UiDriver.find("pa_settings_chk_push", null)).isChecked());
	}

	@Test
	public void languageSwitchShowsAtOnce() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.step("click pa_main_btn_settings");
		UiDriver.step("pick pa_settings_spn_language ko");
		assertEquals("설정", UiDriver.text("pa_fr_txt_title"));
		assertEquals("홈", UiDriver.text("pa_main_btn_home"));
	}

	@Test
	public void friendRequestAcceptedShowsInFriendsAndRanking() throws Exception {
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		assertEquals("1", UiDriver.text("pa_challenge_txt_request_count"));
		UiDriver.step("tap Accept");
		assertEquals("1", UiDriver.text("pa_challenge_txt_friend_count"));
		assertEquals("0", UiDriver.text("pa_challenge_txt_request_count"));
		UiDriver.step("click pa_main_btn_ranking");
		assertEquals(2, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
	}

	@Test
	public void challengeWithOffersShowsWhenNoMiniGameWasChosen() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		JSONObject challenge = new JSONObject().put("usernick", "Ann").put("pascore", "10").put("adscore", "0")
				.put("opponentnick", "Bob").put("oppoappuserno", "2")
				.put("ctadata", new JSONArray().put(new JSONObject().put("ctano", "1").put("ctatitle", "Install")));
		UiController.getInstance().onResult(111, challenge);
		UiDriver.settle();
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void closedChallengeDialogWithNoRoundShowsTheHomeTab() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiController.getInstance().onResult(111, new JSONObject().put("usernick", "Bob").put("pascore", "10").put("adscore", "0"));
		UiDriver.settle();
		UiDriver.step("click dlg_challenge_request_btn_exit");
		assertEquals(UiDriver.controller.get().getString(R.string.pa_title_home), UiDriver.text("pa_fr_txt_title"));
	}

	@Test
	public void gameRoundSendsTheChallenge() throws Exception {
		UiDriver.annThenBob();
		UiDriver.controller.pause().stop().destroy();
		Intent round = new Intent();
		round.putExtra("Challengetype", 1);
		round.putExtra("Oppoappuserno", "1");
		round.putExtra("Gamescore", 1200L);
		UiDriver.start(round);
		assertEquals("1200", UiDriver.text("dlg_challenge_request_txt_user_pascore"));
		assertEquals("Ann", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void acceptedRoundsResultGoesBackToTheGame() throws Exception {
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
		assertTrue(UiDriver.controller.get().isFinishing());
	}

	@Test
	public void pushedFriendRequestOpensItsDialog() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("push");
		assertTrue(UiDriver.find(null, "Bob asks to be your friend.").isShown());
		UiDriver.step("tap Friends");
		assertEquals("1", UiDriver.text("pa_challenge_txt_request_count"));
	}

	@Test
	public void pushedChallengeOpensTheChallengeDialog() throws Exception {
		UiDriver.LocalPAMainActivity.senderId = "1";
		UiDriver.annThenBob();
		UiDriver.controller.pause().stop().destroy();
		Intent round = new Intent();
		round.putExtra("Challengetype", 1);
		round.putExtra("Oppoappuserno", "1");
		round.putExtra("Gamescore", 1200L);
		UiDriver.start(round);
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("play 0");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("push");
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_username"));
		assertEquals("1200", UiDriver.text("dlg_challenge_request_txt_user_pascore"));
	}

	@Test
	public void randomRoundWithNoOpponentGoesBackToTheGame() throws Exception {
		UiDriver.start(null);
		UiDriver.signUp("Ann");
		UiDriver.controller.pause().stop().destroy();
		Intent round = new Intent();
		round.putExtra("Challengetype", 3);
		round.putExtra("Gamescore", 500L);
		UiDriver.start(round);
		UiDriver.step("tap OK");
		assertTrue(UiDriver.controller.get().isFinishing());
	}

	@Test
	public void emptySignUpIsRefused() throws Exception {
		UiDriver.start(null);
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
		assertEquals("Ann", UiDriver.text("pa_dialog_random_challenge_txt_opponent_name"));
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_username"));
		assertEquals("Ann", UiDriver.text("dlg_challenge_request_txt_oppo_name"));
	}

	@Test
	public void friendsProfileShowsThemAndAnUnknownPlayerIsNotFound() throws Exception {
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Accept");
		UiDriver.step("tap Bob");
		assertEquals("Bob", UiDriver.text("pa_fr_player_profile_txt_player_name"));
		assertEquals("0 ", UiDriver.text("pa_fr_player_profile_txt_player_totalplay2"));
		assertEquals(UiDriver.controller.get().getString(R.string.pa_text_delete_friend), UiDriver.text("pa_fr_player_profile_txt_left"));
		UiDriver.step("click pa_fr_player_profile_btn_exit");
		UiDriver.step("type pa_challenge_edt_search Zed");
		UiDriver.step("click pa_challenge_btn_search");
		assertTrue(UiDriver.find(null, "No player Zed was found.").isShown());
	}

	@Test
	public void newPlayersRandomMatchCarriesNoScoreOfTheLast() throws Exception {
		UiDriver.annThenBob();
		UiDriver.controller.pause().stop().destroy();
		Intent round = new Intent();
		round.putExtra("Challengetype", 1);
		round.putExtra("Oppoappuserno", "1");
		round.putExtra("Gamescore", 2000L);
		UiDriver.start(round);
		UiDriver.step("click dlg_challenge_request_btn_exit");
		UiDriver.step("open");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signUp("Cat");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("click pa_challenge_btn_random");
		UiDriver.step("click pa_dialog_random_challenge_btn_play");
		assertEquals("Cat", UiDriver.text("dlg_challenge_request_txt_username"));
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
		assertFalse(((CheckBox) UiDriver.find("pa_settings_chk_sync", null)).isChecked());
	}

	@Test
	public void deletedNotificationLeavesTheListAtOnce() throws Exception {
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_my_friends");
		assertEquals(1, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
		UiDriver.step("tap Delete");
		assertEquals(0, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
	}

	@Test
	public void rankingOpensOnFriendsForTheNextPlayer() throws Exception {
		UiDriver.annThenBob();
		UiDriver.step("click pa_main_btn_ranking");
		UiDriver.step("click pa_leaderboard_btn_global");
		assertEquals(2, ((ListView) UiDriver.find("pa_fr_lsv_items", null)).getCount());
		UiDriver.step("back");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_ranking");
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
		UiDriver.step("tap Spring cup");
		UiDriver.step("click pa_main_btn_events");
		assertEquals("<p>Cup</p>", shadowOf((WebView) UiDriver.find("pa_event_web", null)).getLastLoadDataWithBaseURL().data);
		assertEquals("Spring cup", UiDriver.text("pa_event_txt_link"));
	}
}
