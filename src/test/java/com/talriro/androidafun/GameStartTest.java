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
 * The start: DCFun, created by Robolectric, runs through the flow file to the main menu, from which
 * Information's Instructions open the shop, and where Back asks before the game exits. Game keeps its state in statics, so one game is started per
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

		instructionsOpenTheShopThatBackLeaves();
		backOnTheMainMenuAsksBeforeExiting();
	}

	/**
	 * Information, Instructions, Power-ups: the shop (group 8, entered from the menu screens' group
	 * 1) opens loaded, and its Back leaves for the game-loop screen, whose home button leads back.
	 */
	private void instructionsOpenTheShopThatBackLeaves() throws Exception
	{
		Game game = mRun.game;
		mRun.tap(game.mainMenuLayoutRightX, game.mainMenuLayoutRightY, 0, game.infoButton);
		GameRun.waitForState(28);
		tapMenuItem(0);
		GameRun.waitForState(27);
		tapMenuItem(4);
		GameRun.waitForState(25);
		back();
		GameRun.waitForState(24);
		GameLoopScreen loop = (GameLoopScreen) GameRun.field(Game.class, "gameloopScreen").get(game);
		mRun.tap(loop.homeButtonX + loop.homeButton.getWidth() / 2, loop.homeButtonY + loop.homeButton.getHeight() / 2);
		GameRun.waitForState(0);
	}

	/** Taps the item of the Game-drawn menu screen shown, once the loop has entered and drawn it. */
	private void tapMenuItem(int item) throws InterruptedException
	{
		for (int i = 0; i < 300 && Game.presentMenuState != FlowProcessor.mCurrentState - 26; i++) {
			GameRun.run(10);
		}
		GameRun.run(200);
		int[] position = Game.MenuItemPositions[Game.presentMenuState][item];
		mRun.tap(position[0] + 1, position[1] + 1);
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
