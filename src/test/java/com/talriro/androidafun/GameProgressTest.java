package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The game's seams: each mode played to its end through Game's state 14 stores score, XP, coins
 * and best score, which a new DCFun on the same app storage loads again; so is the end of a mode's
 * help before its first game.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameProgressTest
{
	@Test
	public void progressOfEachModeIsStoredAndShownAfterARestart() throws Exception
	{
		GameRun run = new GameRun().start();
		run.loadMode(0);
		JungleFruits fruits = GameEngine.jungleFruitsGame;
		fruits.scorecount = 700;
		endGame(run, fruits);
		run.loadMode(1);
		JungleSwap swap = GameEngine.jungleSwapGame;
		swap.scorecount = 800;
		GameRun.set(swap, "atLeastOneTimeClicked", true);
		endGame(run, swap);
		run.loadMode(2);
		JungleSeed seeds = GameEngine.jungleSeedGame;
		seeds.scorecount = 900;
		endGame(run, seeds);
		int coins = Game.JungleCoins;
		int fruitsXp = Game.jungleFruitsPresentXP;
		assertTrue(fruitsXp > 0);
		assertEquals(700, Game.jungleFruitsScore);
		assertEquals(800, Game.jungleSwapScore);
		assertEquals(900, Game.jungleSeedsScore);
		run.stop();

		// started again: the values come from the app's storage
		Game.JungleCoins = 0;
		Game.jungleFruitsScore = Game.jungleSwapScore = Game.jungleSeedsScore = Game.jungleFruitsPresentXP = 0;
		GameRun again = new GameRun().launch();
		for (int i = 0; i < 1500 && again.controller.get().mCurrentFlowProcessor == null; i++) {
			GameRun.run(10);
		}
		assertEquals(coins, Game.JungleCoins);
		assertEquals(fruitsXp, Game.jungleFruitsPresentXP);
		assertEquals(700, Game.jungleFruitsScore);
		assertEquals(800, Game.jungleSwapScore);
		assertEquals(900, Game.jungleSeedsScore);
		// the "you" entry of the leaderboard holds the best score
		assertEquals(700, ((PlayersProfiles) Game.jungleFruitsPlayers.elementAt(4)).Score);
		again.stop();
	}

	/**
	 * A new player's first game of a mode opens with the mode's help; its OK lets the game go on,
	 * and neither the next game nor one after a restart shows it again.
	 */
	@Test
	public void aModesHelpShowsBeforeItsFirstGameOnly() throws Exception
	{
		GameRun run = new GameRun().start();
		try {
			Game game = run.game;
			run.loadGroup(0);
			run.loadMode(1);
			game.switchState(25, 14, null);
			assertTrue(GameEngine.drawHelpContent);
			game.doDraw(14, new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));
			game.pointerEventOccurred(14, game.okButtonX + 1, game.okButtonY + 1, 1);
			for (int i = 0; i < 2; i++) {
				game.logicUpdate(14, 20);
			}
			assertFalse(GameEngine.drawHelpContent);
			game.switchState(24, 14, null);
			assertFalse(GameEngine.drawHelpContent);
		}
		finally {
			GameEngine.drawHelpContent = false;
			run.stop();
		}

		Game.swapTutorialEnabled = true;
		GameRun again = new GameRun().launch();
		try {
			for (int i = 0; i < 1500 && again.controller.get().mCurrentFlowProcessor == null; i++) {
				GameRun.run(10);
			}
			assertFalse(Game.swapTutorialEnabled);
			assertTrue(Game.fruitsTutorialEnabled);
		}
		finally {
			again.stop();
		}
	}

	/**
	 * Plays the mode's last second with XP gained: its timer runs out (the end-game cheat), then
	 * Game's state 14 runs a frame.
	 */
	private static void endGame(GameRun run, Object mode) throws Exception
	{
		GameRun.set(mode, "XpBonusCount", 20);
		GameRun.set(mode, "Xpcount", 20);
		GameRun.set(mode, "maxTime", 1);
		GameRun.set(mode, "gameTimer", 1001);
		GameEngine.CHEAT_END_GAME = true;
		mode.getClass().getMethod("updateGameTimer", int.class).invoke(mode, 20);
		assertTrue(Game.saveGameFlag);
		// the paused loop left a pause event, which the first frame takes
		for (int i = 0; i < 2 && Game.saveGameFlag; i++) {
			run.game.logicUpdate(14, 20);
		}
	}
}
