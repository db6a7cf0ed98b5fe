package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.priterio.pyxis.ui.UiDriver;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The round trip between the game and Pocket Arena: from the main menu the player opens Pocket
 * Arena, signs in, challenges a friend, plays the challenge game and sees its score in the
 * challenge Pocket Arena shows, then is back in the game.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class PocketArenaRoundTripTest
{
	@Rule
	public final GameRun mRun = new GameRun();

	@After
	public void tearDown()
	{
		UiDriver.stop();
	}

	/** Pocket Arena as the game starts it, with the intent the game passed. */
	private Intent openedPocketArena() throws Exception
	{
		ShadowActivity.IntentForResult started = mRun.startedForResult();
		assertEquals("com.priterio.pyxis.ui.PAMainActivity", started.intent.getComponent().getClassName());
		assertEquals(100, started.requestCode);
		mRun.controller.pause().stop();
		UiDriver.start(started.intent);
		return started.intent;
	}

	/** Pocket Arena has finished: its result goes to the game's onActivityResult. */
	private void backToGame(Intent request)
	{
		Activity pa = UiDriver.controller.get();
		assertTrue(pa.isFinishing());
		UiDriver.controller.pause().stop().destroy();
		mRun.controller.start();
		shadowOf(mRun.controller.get()).receiveResult(request, shadowOf(pa).getResultCode(), shadowOf(pa).getResultIntent());
		mRun.controller.resume();
	}

	@Test
	public void challengeFromTheMainMenuAndBack() throws Exception
	{
		// Ann and Bob have Pocket Arena accounts; Bob asked Ann to be friends.
		UiDriver.bobAsksAnnToBeFriends();
		UiDriver.controller.pause().stop().destroy();

		Game game = mRun.startToDailyReward().takeDailyReward().game;
		mRun.tap(game.mainMenuLayoutLeftX, game.mainMenuLayoutLeftY, 0, game.PAChallenge);
		Intent request = openedPocketArena();
		// No round yet: the sign-in screen alone, no challenge sent.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}

		// Ann signs in, accepts Bob and challenges him.
		UiDriver.signIn("Ann");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Accept");
		UiDriver.step("tap Challenge");
		backToGame(request);

		// The challenge game: Jungle Fruits, its clock cut short.
		GameRun.waitForState(14);
		GameRun.run(2000);
		GameEngine.jungleFruitsGame.maxTime = 2;
		for (int i = 0; i < 10; i++) {
			mRun.tap(240, 300 + 30 * i);
		}
		request = openedPocketArena();
		assertEquals(0, FlowProcessor.mCurrentState);
		assertEquals(1, request.getIntExtra("Challengetype", 0));
		long score = request.getLongExtra("Gamescore", -1);
		assertEquals(String.valueOf(score), UiDriver.text("dlg_challenge_request_txt_user_pascore"));
		assertEquals("Bob", UiDriver.text("dlg_challenge_request_txt_oppo_name"));

		// Leaving the challenge goes back to the game.
		UiDriver.step("click dlg_challenge_request_btn_exit");
		backToGame(request);
		assertEquals(0, FlowProcessor.mCurrentState);
	}
}
