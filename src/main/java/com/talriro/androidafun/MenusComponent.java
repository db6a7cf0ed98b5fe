package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * Base of the menu widgets: a rectangle placed relative to its parent group, so moving a group
 * (as a scrolling text box does) moves its children with it.
 */
public abstract class MenusComponent
{
	protected int mX;
	protected int mY;
	protected int mWidth;
	protected int mHeight;
	protected MenusGroup mParent;

	public void setParent(MenusGroup parent)
	{
		mParent = parent;
	}

	/** Returns the component to its first state; nothing to do by default. */
	public void reset()
	{
	}

	public abstract void draw(Graphics g, boolean isActive);

	/** Advances the component; returns an event, or -1 for none. */
	public int update(int dt)
	{
		return -1;
	}

	public void pointerEvent(int x, int y, int event)
	{
	}

	/** The left edge on screen. */
	public int getX()
	{
		return mParent == null ? mX : mParent.getX() + mX;
	}

	/** The top edge on screen. */
	public int getY()
	{
		return mParent == null ? mY : mParent.getY() + mY;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public void setX(int x)
	{
		mX = x;
	}

	public void setY(int y)
	{
		mY = y;
	}

	public void setWidth(int width)
	{
		mWidth = width;
	}

	public void setHeight(int height)
	{
		mHeight = height;
	}
}
