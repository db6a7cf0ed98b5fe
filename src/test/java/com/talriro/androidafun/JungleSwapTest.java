package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jungle Swap on a loaded board: the DASH start and the hint's second cell. Game keeps its state
 * in statics, so the class starts one game and checks the rules in turn.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class JungleSwapTest
{
	@Rule
	public final GameRun mRun = new GameRun();
	private JungleSwap mSwap;

	@Test
	public void dashAndHint() throws Exception
	{
		mRun.start();
		// DASH bought in the shop
		Game.USE_DASH_POWERUP = true;
		mRun.loadMode(1);
		mSwap = GameEngine.jungleSwapGame;
		rhinoRunsWhenTheLastCellOfItsRowIsEmpty();
		hintSwapsWithAnOccupiedCell();
	}

	private void rhinoRunsWhenTheLastCellOfItsRowIsEmpty()
	{
		for (int j = 0; j < JungleSwap.totalCols; j++) {
			JungleSwap.saveBlockArray[2][j] = j % 5;
		}
		JungleSwap.saveBlockArray[2][JungleSwap.totalCols - 1] = JungleSwap.emptyBlock;
		mSwap.presentRow = 2;
		mSwap.presentCol = 0;
		mSwap.showDASHPower = true;
		int x = mSwap.characterPushingX;
		mSwap.updateDASHPowerUp(50);
		assertTrue(mSwap.characterPushingX > x);
		mSwap.showDASHPower = false;
	}

	/** A selected block and one other on an empty board: the hint can only pair the two. */
	private void hintSwapsWithAnOccupiedCell() throws Exception
	{
		int lastRow = JungleSwap.totalRows - 1;
		int lastCol = JungleSwap.totalCols - 1;
		JungleSwap.mBlockObjects.removeAllElements();
		JungleSwap.mTravellingObjects.removeAllElements();
		JungleSwap.mRemovingObjects.removeAllElements();
		JungleSwap.swallowObjects.removeAllElements();
		GameRun.set(mSwap, "ctrlPress", true);
		GameRun.set(mSwap, "Xpos", 0);
		GameRun.set(mSwap, "Ypos", 0);
		for (int k = 0; k < 5; k++) {
			for (int[] row : JungleSwap.saveBlockArray) {
				java.util.Arrays.fill(row, JungleSwap.emptyBlock);
			}
			JungleSwap.saveBlockArray[0][0] = 0;
			JungleSwap.saveBlockArray[lastRow][lastCol] = 1;
			GameRun.set(mSwap, "mWaitingTimer", 2001);
			GameRun.set(mSwap, "checkAIMatching", true);
			GameRun.set(mSwap, "drawAIBlocks", false);
			mSwap.updateWaitingtimer(20);
			assertEquals(0, JungleSwap.saveAIBlockArray[lastRow][lastCol]);
		}
	}
}
