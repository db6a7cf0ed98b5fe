package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Jungle Seeds on a loaded board: a white seed landing on a power-up, and the time-out end waiting
 * for the character to finish chewing. One game for the class, as Game keeps statics.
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
