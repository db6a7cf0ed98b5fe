package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priterio.pyxis.ui.UiDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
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
	private ActivityController<DCFun> mController;

	@After
	public void tearDown()
	{
		UiDriver.stop();
		mController.pause().stop().destroy();
	}

	private static void signUp(String name) throws Exception
	{
		UiDriver.step("type pa_login_edt_email " + name + "@example.com");
		UiDriver.step("type pa_login_edt_password secret");
		UiDriver.step("type pa_login_edt_nickname " + name);
		UiDriver.step("check pa_login_chk_terms");
		UiDriver.step("click pa_login_btn_signup");
		UiDriver.step("click pa_fr_btn_back");
	}

	private static String text(String id)
	{
		return ((TextView) UiDriver.find(id, null)).getText().toString();
	}

	/** Pocket Arena as the game starts it, with the intent the game passed. */
	private Intent openedPocketArena(DCFun midlet) throws Exception
	{
		ShadowActivity.IntentForResult started = null;
		for (int i = 0; i < 3000 && started == null; i++) {
			run(10);
			started = shadowOf(midlet).getNextStartedActivityForResult();
		}
		assertEquals("com.priterio.pyxis.ui.PAMainActivity", started.intent.getComponent().getClassName());
		assertEquals(100, started.requestCode);
		mController.pause().stop();
		UiDriver.start(started.intent);
		return started.intent;
	}

	/** Pocket Arena has finished: its result goes to the game's onActivityResult. */
	private void backToGame(DCFun midlet, Intent request)
	{
		Activity pa = UiDriver.controller.get();
		assertTrue(pa.isFinishing());
		UiDriver.controller.pause().stop().destroy();
		mController.start();
		shadowOf(midlet).receiveResult(request, shadowOf(pa).getResultCode(), shadowOf(pa).getResultIntent());
		mController.resume();
	}

	@Test
	public void challengeFromTheMainMenuAndBack() throws Exception
	{
		// Ann and Bob have Pocket Arena accounts; Bob asked Ann to be friends.
		UiDriver.start(null);
		signUp("Ann");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		signUp("Bob");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Add friend");
		UiDriver.step("click pa_main_btn_profile");
		UiDriver.step("click pa_profile_btn_logout");
		UiDriver.controller.pause().stop().destroy();

		mController = Robolectric.buildActivity(DCFun.class).setup();
		DCFun midlet = mController.get();
		View canvas = ((ViewGroup) ((ViewGroup) midlet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		waitForState(7);
		tap(canvas, 240, 400);
		waitForState(26);
		Game game = (Game) midlet.mCurrentFlowProcessor.mFlowHandler;
		tap(canvas, game.rewardBoxPos[1][0] + 1, game.rewardBoxPos[1][1] + 1);
		for (int i = 0; i < 300 && !game.drawRewardCoin; i++) {
			run(10);
		}
		tap(canvas, 240, 400);
		waitForState(0);
		tap(canvas, game.mainMenuLayoutLeftX + game.PAChallenge.getCollisionBox(0).getX() + game.PAChallenge.getCollisionBox(0).getWidth() / 2,
				game.mainMenuLayoutLeftY + game.PAChallenge.getCollisionBox(0).getY() + game.PAChallenge.getCollisionBox(0).getHeight() / 2);
		Intent request = openedPocketArena(midlet);
		// No round yet: the sign-in screen alone, no challenge sent.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}

		// Ann signs in, accepts Bob and challenges him.
		UiDriver.step("type pa_login_edt_email Ann@example.com");
		UiDriver.step("type pa_login_edt_password secret");
		UiDriver.step("click pa_login_btn_signin");
		UiDriver.step("click pa_fr_btn_back");
		UiDriver.step("click pa_main_btn_friends");
		UiDriver.step("tap Accept");
		UiDriver.step("tap Challenge");
		backToGame(midlet, request);

		// The challenge game: Jungle Fruits, its clock cut short.
		waitForState(14);
		run(2000);
		GameEngine.jungleFruitsGame.maxTime = 2;
		for (int i = 0; i < 10; i++) {
			tap(canvas, 240, 300 + 30 * i);
		}
		request = openedPocketArena(midlet);
		assertEquals(0, FlowProcessor.mCurrentState);
		assertEquals(1, request.getIntExtra("Challengetype", 0));
		long score = request.getLongExtra("Gamescore", -1);
		assertEquals(String.valueOf(score), text("dlg_challenge_request_txt_user_pascore"));
		assertEquals("Bob", text("dlg_challenge_request_txt_oppo_name"));

		// Leaving the challenge goes back to the game.
		UiDriver.step("click dlg_challenge_request_btn_exit");
		backToGame(midlet, request);
		assertEquals(0, FlowProcessor.mCurrentState);
	}

	private static void waitForState(int state) throws InterruptedException
	{
		for (int i = 0; i < 1500 && FlowProcessor.mCurrentState != state; i++) {
			run(10);
		}
		assertEquals(state, FlowProcessor.mCurrentState);
	}

	private static void tap(View canvas, int x, int y) throws InterruptedException
	{
		float viewX = x * canvas.getWidth() / (float) Toolkit.getScreenWidth();
		float viewY = y * canvas.getHeight() / (float) Toolkit.getScreenHeight();
		long now = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		run(100);
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, viewX, viewY, 0));
		run(300);
	}

	private static void run(long ms) throws InterruptedException
	{
		for (long end = System.nanoTime() + ms * 1000000; System.nanoTime() < end; ) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
