package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jungle Fruits on a loaded board: a tap in the top row, the DASH start, the commit of a match,
 * the keypad cursor. Game keeps its state in statics, so the class starts one game and checks the
 * rules in turn.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class JungleFruitsTest
{
	@Rule
	public final GameRun mRun = new GameRun();
	private JungleFruits mFruits;

	@Test
	public void dashCommitAndKeypadCursor() throws Exception
	{
		mRun.start();
		// DASH bought in the shop
		Game.USE_DASH_POWERUP = true;
		mRun.loadMode(0);
		mFruits = GameEngine.jungleFruitsGame;
		aFirstTapInTheTopRowMatchesTheTappedCell();
		rhinoRunsWhenTheLastCellOfItsRowIsEmpty();
		commitSendsEveryClearedBlockToTheCharacter();
		keypadCursorReachesTheLastColumnAndRow();
	}

	/** The new game's click slots hold 0, yet a tap at row 0, column 3 of a run of three matches the run. */
	private void aFirstTapInTheTopRowMatchesTheTappedCell()
	{
		for (int i = 0; i < JungleFruits.totalRows; i++) {
			for (int j = 0; j < JungleFruits.totalCols; j++) {
				JungleFruits.saveBlockArray[i][j] = (i + j) % 2;
			}
		}
		JungleFruits.saveBlockArray[0][3] = JungleFruits.saveBlockArray[0][4] = JungleFruits.saveBlockArray[0][5] = 2;
		JungleFruits.mBlockObjects.removeAllElements();
		JungleFruits.mGameState = JungleFruits.JUNGLE_STATE_CLICK;
		mFruits.pointerEventOccurred(JungleFruits.gameXOffset + 3 * JungleFruits.blockWidth + JungleFruits.blockWidth / 2,
				JungleFruits.gameYOffset + JungleFruits.blockHeight / 2, 0);
		assertEquals(3, JungleFruits.mBlockObjects.size());
	}

	private void rhinoRunsWhenTheLastCellOfItsRowIsEmpty() throws Exception
	{
		for (int j = 0; j < JungleFruits.totalCols; j++) {
			JungleFruits.saveBlockArray[2][j] = j % 4;
		}
		JungleFruits.saveBlockArray[2][JungleFruits.totalCols - 1] = JungleFruits.emptyBlock;
		mFruits.presentRow = 2;
		mFruits.presentCol = 0;
		mFruits.showDASHPower = true;
		int x = mFruits.characterPushingX;
		mFruits.updateDASHPowerUp(50);
		assertTrue(mFruits.characterPushingX > x);
	}

	private void commitSendsEveryClearedBlockToTheCharacter() throws Exception
	{
		JungleFruits.swallowObjects.removeAllElements();
		JungleFruits.mBlockObjects.removeAllElements();
		for (int j = 0; j < 4; j++) {
			JungleFruits.saveBlockArray[0][j] = 16;
			JungleFruits.mBlockObjects.addElement(new GameObjects(j * JungleFruits.blockWidth, 0, new SpriteObject(0x40032), 0, true));
		}
		GameRun.set(mFruits, "clickCountTimer", 1000);
		mFruits.performKeyAction(50);
		assertEquals(4, JungleFruits.swallowObjects.size());
	}

	private void keypadCursorReachesTheLastColumnAndRow() throws Exception
	{
		mFruits.cursorXCord = 0;
		mFruits.cursorYCord = 0;
		for (int i = 0; i < JungleFruits.totalCols + JungleFruits.totalRows; i++) {
			GameRun.set(mFruits, "mKeys", i < JungleFruits.totalCols ? JungleFruits.KEY_RIGHT_MASK : JungleFruits.KEY_DOWN_MASK);
			mFruits.logicUpdate(20);
		}
		assertEquals((JungleFruits.totalCols - 1) * JungleFruits.blockWidth, mFruits.cursorXCord);
		assertEquals((JungleFruits.totalRows - 1) * JungleFruits.blockHeight, mFruits.cursorYCord);
	}
}
