package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Game's state logic: a state's clicks and done screens becoming the flow events of MenuIDs,
 * the clicks that stay on the screen (the pause's help), and the flow's back with no history left.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameStateEventsTest
{
	@Rule
	public final GameRun mRun = new GameRun();

	@Test
	public void stateClicksAndCodesBecomeFlowEvents() throws Exception
	{
		Game game = mRun.start().game;
		// main menu: shop, information, play, PocketArena, nothing
		int[][] clicks = {{0, 5}, {4, 6}, {6, 14}, {101, 300}, {-1, -1}};
		for (int[] click : clicks) {
			game.mainMenuClickedStatus = click[0];
			assertEquals(click[1], game.logicUpdate(0, 0));
		}
		// information: instructions, about, language; pause: continue, exit
		int[][] items = {{28, 0, 17}, {28, 1, 18}, {28, 2, 20}, {29, 0, 15}, {29, 1, 16}};
		for (int[] item : items) {
			game.switchState(0, item[0], null);
			game.selectedMenuItem[Game.presentMenuState] = item[1];
			game.clickedMenuItem[Game.presentMenuState] = true;
			assertEquals(item[2], game.logicUpdate(item[0], 0));
			assertEquals(-1, game.logicUpdate(item[0], 0));
		}
		game.switchState(0, 28, null);
		Game.clickedBackButton = true;
		assertEquals(19, game.logicUpdate(28, 0));
		// the splash ends after its time with -2, the screen's own event
		game.switchState(0, 6, null);
		assertEquals(-1, game.logicUpdate(6, 1000));
		assertEquals(-2, game.logicUpdate(6, 4000));
	}

	/** The pause's third item opens the help of the mode being played; back closes it. */
	@Test
	public void thePauseOpensTheHelpOfTheModeAndBackClosesIt() throws Exception
	{
		Game game = mRun.start().game;
		mRun.loadGroup(0);
		Game.mJungleMode = 1;
		game.switchState(14, 29, null);
		game.selectedMenuItem[Game.presentMenuState] = 2;
		game.clickedMenuItem[Game.presentMenuState] = true;
		assertEquals(-1, game.logicUpdate(29, 0));
		assertTrue(drawn(game, 29).containsAll(Arrays.asList(game.helpSwapText1)));
		game.keyEventOccurred(29, 4, 1);
		assertEquals(-1, game.logicUpdate(29, 0));
		assertFalse(game.drawHelpContent);
	}

	/** Back pressed more often than the history holds keeps its pointer at 0: the next screen is recorded. */
	@Test
	public void backOnAnEmptyHistoryLeavesRoomForTheNextScreen() throws Exception
	{
		mRun.startToDailyReward();
		mRun.controller.pause();
		GameRun.run(100);
		FlowProcessor flow = mRun.controller.get().mCurrentFlowProcessor;
		Field pointer = GameRun.field(FlowProcessor.class, "mStateHistoryPointer");
		for (int i = pointer.getInt(flow); i >= 0; i--) {
			flow.processEvent(-3);
		}
		// the daily reward's OK
		flow.processEvent(29);
		assertEquals(1, pointer.getInt(flow));
	}

	/** The texts the state's screen draws in the title font. */
	private static List<String> drawn(Game game, int state) throws Exception
	{
		final List<String> texts = new ArrayList<String>();
		ImageFont font = Game.mTitleFont;
		Game.mTitleFont = new ImageFont(null, null, Font.getFont(32, 0, 8), 0, 0xFFFFFFFF) {
			@Override
			public void drawString(Graphics g, String text, int x, int y, int anchor)
			{
				texts.add(text);
			}
		};
		game.doDraw(state, new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));
		Game.mTitleFont = font;
		return texts;
	}
}
