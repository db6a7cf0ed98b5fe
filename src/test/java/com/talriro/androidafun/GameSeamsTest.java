package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.KeyEvent;

/**
 * Seams between Game and its screens: the shop's state group freed as it was loaded, its coin page
 * title and packs' amounts, the daily reward's track played once, the game-loop screen's keys
 * choosing the mode, its leaderboard drawn and switched by a drag and its home button shown where
 * it is tapped, the game after a result and a result's coin count-up, the loading screen's texts
 * and the daily reward's win.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameSeamsTest
{
	@Rule
	public final GameRun mRun = new GameRun();

	@Test
	public void screensMeetGame() throws Exception
	{
		mRun.start();
		loadingScreenNamesTheModeBeforeTheMainMenuLoads();
		dailyRewardTrackPlaysOnce();
		shopGroupIsFreedAndItsCoinPageShowsTitleAndAmounts();
		gameLoopKeysChooseTheMode();
		gameLoopScreenDrawsTheLeaderboard();
		gameLoopHomeButtonShowsWhereItIsTapped();
		theGameAfterAResultPlays();
		aResultCountsUpAWinOfFewerThanTenCoins();
		loadingScreenReadsTheLoadedModesScores();
		gameLoopDragSwitchesTheBoard();
		dailyRewardShowsTheWinAndItsFlyingCoins();
	}

	/** A drag across the middle of the game-loop screen switches the leaderboard to the next mode's. */
	private void gameLoopDragSwitchesTheBoard()
	{
		Game game = mRun.game;
		mRun.loadGroup(6);
		int mode = Game.showingJungleMode;
		game.pointerEventOccurred(24, 100, 400, 0);
		game.pointerEventOccurred(24, 300, 400, 2);
		assertEquals((mode + 1) % 3, Game.showingJungleMode);
	}

	/**
	 * The daily reward, its box opened: the coins fly from the box to the won coin, then "You won
	 * coins!" and "Tap to continue" show.
	 */
	private void dailyRewardShowsTheWinAndItsFlyingCoins() throws Exception
	{
		Game game = mRun.game;
		mRun.loadGroup(0);
		mRun.loadGroup(9);
		game.switchState(0, 26, null);
		game.selectedReward = 1;
		game.pressedRewardButton = true;
		game.logicUpdate(26, 20);
		assertFalse(Game.rewardSpecialEffect.isEmpty());
		for (int i = 0; i < 300 && !(Game.rewardSpecialEffect.isEmpty() && game.drawRewardCoin); i++) {
			game.logicUpdate(26, 20);
		}
		assertTrue(Game.rewardSpecialEffect.isEmpty());
		final List<String> texts = new ArrayList<String>();
		ImageFont[] fonts = recordTexts(texts);
		game.doDraw(26, new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));
		restoreFonts(fonts);
		assertTrue(texts.toString(), texts.contains(Toolkit.getText(89)));
		assertTrue(texts.toString(), texts.contains(Toolkit.getText(81)));
	}

	private void dailyRewardTrackPlaysOnce() throws Exception
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		mRun.game.updateMusic(26);
		assertFalse(((MediaPlayer) GameRun.field(Toolkit.class, "sm_music").get(null)).isLooping());
	}

	/**
	 * State group 8 (the shop, in the flow data; reached from the main menu, group 0) loads
	 * MTScreen; leaving the group frees it. Its coin page stacks the title's lines and shows each
	 * pack's amount.
	 */
	private void shopGroupIsFreedAndItsCoinPageShowsTitleAndAmounts() throws Exception
	{
		Game game = mRun.game;
		mRun.loadGroup(0);
		mRun.loadGroup(8);
		assertNotNull(MTScreen.coinsButton);
		MTScreen shop = (MTScreen) GameRun.field(Game.class, "MTObj").get(game);
		shop.showMTCoinsScreen = true;
		shop.choosePackText = new String[] {"Choose", "a pack"};
		ImageFont font = Game.mTitleFont;
		final List<Integer> ys = new ArrayList<Integer>();
		final List<String> texts = new ArrayList<String>();
		Game.mTitleFont = new ImageFont(null, null, Font.getFont(32, 0, 8), 0, 0xFFFFFFFF) {
			@Override
			public void drawString(Graphics g, String text, int x, int y, int anchor)
			{
				if (text.equals("Choose") || text.equals("a pack")) {
					ys.add(y);
				}
				texts.add(text);
			}
		};
		shop.doDraw(new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));
		assertEquals(Game.mTitleFont.getHeight(), ys.get(1) - ys.get(0));
		// each coin pack shows its amount
		for (String amount : shop.coinsNoText) {
			assertTrue(amount, texts.contains(amount));
		}
		Game.mTitleFont = font;
		game.unloadStateGroup(8, 2);
		assertNull(MTScreen.coinsButton);
	}

	private void gameLoopKeysChooseTheMode()
	{
		Game game = mRun.game;
		mRun.loadGroup(6);
		Game.mJungleMode = 0;
		// from no selection to the third item, Seeds
		for (int i = 0; i < 4; i++) {
			game.keyEventOccurred(24, KeyEvent.KEYCODE_DPAD_RIGHT, 0);
			game.logicUpdate(24, 20);
		}
		game.keyEventOccurred(24, 1, 3);
		assertEquals(7, game.logicUpdate(24, 20));
		assertEquals(2, Game.mJungleMode);
	}

	/** The game-loop screen (state 24) draws the leaderboard under its board. */
	private void gameLoopScreenDrawsTheLeaderboard() throws Exception
	{
		Game game = mRun.game;
		mRun.loadGroup(6);
		final List<String> texts = new ArrayList<String>();
		ImageFont[] fonts = recordTexts(texts);
		String title = Game.leaderBoardText;
		game.doDraw(24, new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));
		restoreFonts(fonts);
		assertTrue(title, texts.contains(title));
	}

	/**
	 * On the game-loop screen reached from the main menu, the home button is what shows at the
	 * middle of its tap area: pressed, its highlight shows there instead.
	 */
	private void gameLoopHomeButtonShowsWhereItIsTapped() throws Exception
	{
		Game.cameFromResultSCreen = false;
		mRun.loadGroup(6);
		GameLoopScreen loop = (GameLoopScreen) GameRun.field(Game.class, "gameloopScreen").get(mRun.game);
		int x = loop.homeButtonX + loop.homeButton.getWidth() / 2, y = loop.homeButtonY + loop.homeButton.getHeight() / 2;
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		mRun.game.doDraw(24, new Graphics(new Canvas(screen)));
		int shown = screen.getPixel(x, y);
		GameLoopScreen.clickedHomeButton = true;
		mRun.game.doDraw(24, new Graphics(new Canvas(screen)));
		GameLoopScreen.clickedHomeButton = false;
		assertNotEquals(shown, screen.getPixel(x, y));
	}

	/** The result screen counts a win of fewer than ten coins up to the player's coins. */
	private void aResultCountsUpAWinOfFewerThanTenCoins() throws Exception
	{
		GameEngine engine = (GameEngine) GameRun.field(Game.class, "mGameEngine").get(mRun.game);
		engine.coinsIncre = 5;
		MTScreen.totalCoins = Game.JungleCoins - 5;
		engine.resultStep = 5;
		engine.drawEffect = false;
		GameEngine.mDupDeltaTime = 20;
		Graphics g = new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		for (int i = 0; i < 10; i++) {
			engine.drawResultScreen(g);
		}
		assertEquals(Game.JungleCoins, MTScreen.totalCoins);
	}

	/** The result's OK ends a game; the next game loaded runs instead of leaving at once. */
	private void theGameAfterAResultPlays() throws Exception
	{
		mRun.loadMode(1);
		((GameEngine) GameRun.field(Game.class, "mGameEngine").get(mRun.game)).exitGame = true;
		mRun.loadMode(2);
		for (int i = 0; i < 5; i++) {
			assertNotEquals(14, mRun.game.logicUpdate(14, 20));
		}
	}

	/** A loading screen before the main menu's group has loaded names the mode being loaded. */
	private void loadingScreenNamesTheModeBeforeTheMainMenuLoads() throws Exception
	{
		final List<String> texts = new ArrayList<String>();
		ImageFont[] fonts = recordTexts(texts);
		Game.mJungleMode = 0;
		mRun.game.setLoading(0, true);
		mRun.game.drawLoadingScreen(new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))), 0);
		restoreFonts(fonts);
		assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Jungle Fruits")));
	}

	/**
	 * Each loading screen reads "Loading" and the best and previous score of the mode being
	 * loaded, from the first one on, before group 4 has made the loading animation.
	 */
	private void loadingScreenReadsTheLoadedModesScores() throws Exception
	{
		final List<String> texts = new ArrayList<String>();
		ImageFont[] fonts = recordTexts(texts);
		Game.loadingScreen = null;
		Graphics g = new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		Game.jungleFruitsScore = 100;
		Game.jungleSwapScore = 300;
		Game.jungleSwapPreviousScore = 200;
		for (int mode = 0; mode < 2; mode++) {
			Game.mJungleMode = mode;
			mRun.game.setLoading(14, true);
			texts.clear();
			mRun.game.drawLoadingScreen(g, 0);
		}
		restoreFonts(fonts);
		assertTrue(texts.toString(), texts.get(texts.size() - 1).startsWith("Loading"));
		assertTrue(texts.toString(), texts.contains("Best score : 300"));
		assertTrue(texts.toString(), texts.contains("Previous score : 200"));
	}

	/** Sets both text fonts to one that records what it draws into texts; gives the fonts it replaced. */
	private static ImageFont[] recordTexts(final List<String> texts) throws Exception
	{
		ImageFont[] fonts = { Game.mTitleFont, Game.mTextImageFont };
		Game.mTitleFont = Game.mTextImageFont = new ImageFont(null, null, Font.getFont(32, 0, 8), 0, 0xFFFFFFFF) {
			@Override
			public void drawString(Graphics g, String text, int x, int y, int anchor)
			{
				texts.add(text);
			}
		};
		return fonts;
	}

	private static void restoreFonts(ImageFont[] fonts)
	{
		Game.mTitleFont = fonts[0];
		Game.mTextImageFont = fonts[1];
	}
}
