package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jungle Seeds on a loaded board: a white seed landing on a power-up, a match counted as the
 * reward's combo, a combo above 5 queuing the freeze, and the time-out end waiting for the
 * character to finish chewing. One game for the class, as Game keeps statics.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class JungleSeedTest
{
	@Rule
	public final GameRun mRun = new GameRun();
	private JungleSeed mSeeds;

	@Test
	public void whiteSeedAndTimeOut() throws Exception
	{
		mRun.start();
		mRun.loadMode(2);
		mSeeds = GameEngine.jungleSeedGame;
		whiteSeedOnABombOrSparkBecomesColourZero();
		aMatchCountsAsTheRewardsCombo();
		aComboAboveFiveQueuesTheFreeze();
		timeOutEndsOnceTheCharacterHasChewed();
	}

	private void whiteSeedOnABombOrSparkBecomesColourZero()
	{
		for (int powerUp : new int[] {JungleSeed.POWER_UP_BOMB, JungleSeed.POWER_UP_SPARK}) {
			JungleSeed.saveBlockArray[6][2] = powerUp;
			assertTrue(mSeeds.saveBlocksCoordinates(JungleSeed.BLOCK_WHITE, 5, 2, 0));
			assertEquals(0, JungleSeed.saveBlockArray[5][2]);
		}
	}

	/** Three seeds of a colour in the bottom row: the match's combo is the reward's maxCombo. */
	private void aMatchCountsAsTheRewardsCombo() throws Exception
	{
		for (int[] row : JungleSeed.saveBlockArray) {
			Arrays.fill(row, JungleSeed.emptyBlock);
		}
		int bottom = JungleSeed.saveBlockArray.length - 1;
		JungleSeed.saveBlockArray[bottom][0] = JungleSeed.saveBlockArray[bottom][1] = JungleSeed.saveBlockArray[bottom][2] = 1;
		GameRun.set(mSeeds, "checkMatching", true);
		mSeeds.logicUpdate(20);
		assertEquals(1, GameRun.field(JungleSeed.class, "maxCombo").getInt(mSeeds));
	}

	/** Scoring a combo of 6 while seeds fall queues the freeze power-up (bought in the shop). */
	private void aComboAboveFiveQueuesTheFreeze() throws Exception
	{
		boolean bought = Game.USE_STOP_TIME_POWERUP;
		Game.USE_STOP_TIME_POWERUP = true;
		JungleSeed.mGameState = JungleSeed.JUNGLE_STATE_MOVING;
		mSeeds.comboCount = 6;
		GameRun.set(mSeeds, "clickCountTimer", GameRun.field(JungleSeed.class, "clickMaxTimer").get(mSeeds));
		mSeeds.updateRunningTimer(20);
		assertTrue(mSeeds.initStopTimerPowerUp);
		mSeeds.initStopTimerPowerUp = false;
		Game.USE_STOP_TIME_POWERUP = bought;
	}

	private void timeOutEndsOnceTheCharacterHasChewed() throws Exception
	{
		JungleSeed.mBlockObjects.removeAllElements();
		JungleSeed.swallowObjects.removeAllElements();
		Game.saveGameFlag = false;
		GameEngine.character.characterState = CharacterObject.STATE_CHEW;
		GameRun.set(mSeeds, "maxTime", 1);
		GameRun.set(mSeeds, "gameTimer", 1001);
		mSeeds.updateGameTimer(20);
		assertFalse(Game.saveGameFlag);
		GameEngine.character.characterState = CharacterObject.STATE_IDLE;
		GameRun.set(mSeeds, "gameTimer", 1001);
		mSeeds.updateGameTimer(20);
		assertTrue(Game.saveGameFlag);
	}
}
