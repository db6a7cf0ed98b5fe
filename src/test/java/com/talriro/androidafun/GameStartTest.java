package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: DCFun, created by Robolectric, runs through the flow file to the main menu. Game
 * keeps its state in statics, so one game is started per test class (surefire forks each).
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
	}
}
