package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: DCFun, created by Robolectric, runs through the flow file to the main menu. Game
 * keeps its state in statics, so one game is started per test class (surefire forks each).
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameStartTest
{
	private ActivityController<DCFun> mController;

	@After
	public void tearDown()
	{
		mController.pause().stop().destroy();
	}

	@Test
	public void startReachesTheMainMenuThroughSplashTitleAndDailyReward() throws Exception
	{
		DCFun midlet = start();
		View canvas = ((ViewGroup) ((ViewGroup) midlet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		waitForState(7);
		tap(canvas, 240, 400);
		waitForState(26);
		Game game = (Game) midlet.mCurrentFlowProcessor.mFlowHandler;
		int coins = Game.JungleCoins;
		tap(canvas, game.rewardBoxPos[1][0] + 1, game.rewardBoxPos[1][1] + 1);
		for (int i = 0; i < 300 && !game.drawRewardCoin; i++) {
			run(10);
		}
		tap(canvas, 240, 400);
		waitForState(0);
		assertEquals(0, Game.mCurrentState);
		assertTrue(Game.JungleCoins > coins);
	}

	private DCFun start()
	{
		mController = Robolectric.buildActivity(DCFun.class).setup();
		return mController.get();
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
