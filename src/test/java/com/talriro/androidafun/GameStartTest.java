package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: DCFun, created by Robolectric, runs through the flow file to the main menu, where
 * Back asks before the game exits. Game keeps its state in statics, so one game is started per
 * test class (surefire forks each).
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameStartTest
{
	@Rule
	public final GameRun mRun = new GameRun();

	@Test
	public void startReachesTheMainMenuThroughSplashTitleAndDailyReward() throws Exception
	{
		mRun.startToDailyReward();
		int coins = Game.JungleCoins;
		mRun.takeDailyReward();
		assertEquals(0, Game.mCurrentState);
		assertTrue(Game.JungleCoins > coins);

		// the reward is stored: a restart reads the coins again
		coins = Game.JungleCoins;
		Game.JungleCoins = 0;
		mRun.game.loadDayBonus();
		assertEquals(coins, Game.JungleCoins);

		backOnTheMainMenuAsksBeforeExiting();
	}

	/** Back shows the exit question; No keeps the main menu, Yes ends the game. */
	private void backOnTheMainMenuAsksBeforeExiting() throws Exception
	{
		Game game = mRun.game;
		back();
		assertTrue(game.showExitScreen);
		mRun.tap(game.noX, game.yesNoY);
		assertFalse(game.showExitScreen);
		assertEquals(0, FlowProcessor.mCurrentState);
		assertFalse(mRun.controller.get().isFinishing());
		back();
		mRun.tap(game.yesX, game.yesNoY);
		GameRun.run(500);
		assertTrue(mRun.controller.get().isFinishing());
	}

	private void back() throws InterruptedException
	{
		mRun.canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		mRun.canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameRun.run(500);
	}
}
