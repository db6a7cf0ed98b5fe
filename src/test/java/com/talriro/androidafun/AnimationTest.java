package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * Animation data: frame timing, and the shipped boxes and pivots the game's layout reads.
 */
public class AnimationTest
{
	private static Animation load(int rid) throws Exception
	{
		return Animation.parse(new String(Files.readAllBytes(Paths.get("src/main/assets/r/" + Integer.toHexString(rid)))), null);
	}

	@Test
	public void framesFollowTimeAndLastFrameHolds()
	{
		Animation a = Animation.parse("frames 4 400\nframe 10 20 0 0\n", null);
		assertEquals(0, a.getFrameAt(0));
		assertEquals(1, a.getFrameAt(150));
		assertEquals(3, a.getFrameAt(399));
		assertEquals(3, a.getFrameAt(5000));
		assertEquals(200, a.getFrameStart(2));
		assertEquals(2, a.getFrameAt(a.getFrameStart(2)));
	}

	@Test
	public void anEmptySpriteShowsFrameZeroAndRunsOnceOrLooping()
	{
		SpriteObject sprite = new SpriteObject();
		assertEquals(0, sprite.getCurrentFrame());
		sprite.setAnimationFrame(0);
		sprite.setAnimation(0, -1, false);
		sprite.logicUpdate(20);
		assertEquals(0, sprite.getCurrentFrame());
	}

	@Test
	public void shippedDataHasTheBoxesAndFramesTheCallersRead() throws Exception
	{
		// The pop-up box is drawn as nine frames; its right column is drawn at the box's right edge.
		Animation popUp = load(196682);
		assertEquals(9, popUp.getFrameCount());
		assertEquals(popUp.getFrameWidth(2), popUp.getPivotX(2));
		assertEquals(0, popUp.getPivotX(0));
		assertNotNull(popUp.getCollisionBoxes()[1]);
		// Digits are one frame each.
		assertEquals(10, load(262234).getFrameCount());
		// The timer HUD has a normal and a frozen frame and three boxes: filler, size, number.
		Animation timer = load(262240);
		assertEquals(2, timer.getFrameCount());
		assertEquals(3, timer.getCollisionBoxes().length);
		// The game-loop board has its three game tiles and three level labels in boxes 1 to 6.
		assertEquals(7, load(262146).getCollisionBoxes().length);
	}
}
