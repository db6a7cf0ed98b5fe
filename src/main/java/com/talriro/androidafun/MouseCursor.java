/*
 * Holds a cursor image with its hot spot X and Y, set once in the constructor and read only
 * through getters.
 */
package com.talriro.androidafun;

public class MouseCursor
{
	private TorneDorImage cursorImage;
	private int hotSpotX;
	private int hotSpotY;

	public MouseCursor(TorneDorImage cursorImage, int hotSpotX, int hotSpotY)
	{
		this.cursorImage = cursorImage;
		this.hotSpotX = hotSpotX;
		this.hotSpotY = hotSpotY;
	}

	public TorneDorImage getImage()
	{
		return cursorImage;
	}

	public int getHotSpotX()
	{
		return hotSpotX;
	}

	public int getHotSpotY()
	{
		return hotSpotY;
	}
}
