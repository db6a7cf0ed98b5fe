package com.talriro.androidafun;

/**
 * A rectangle of an animation (a hit area or a layout slot), relative to the sprite's pivot.
 */
public class CollisionBox
{
	private final int mX;
	private final int mY;
	private final int mWidth;
	private final int mHeight;

	public CollisionBox(int x, int y, int width, int height)
	{
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public int getX()
	{
		return mX;
	}

	public int getY()
	{
		return mY;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}
}
