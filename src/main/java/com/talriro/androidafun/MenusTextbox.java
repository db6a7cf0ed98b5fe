/*
 * Group of components framed by a nine-frame border sprite, with a timed open and close cycle.
 * open starts OPENING, and update advances mTimer by dt up to mAnimationTime, then switches to
 * OPENED. close runs the timer back down to 0 and ends in INACTIVE. Only an OPENED box passes
 * pointer input to its children, an INACTIVE one neither draws nor updates them, and the event
 * given to close is returned by update once, when closing finishes.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class MenusTextbox extends MenusGroup
{
	protected static final int STATE_OPENING = 0;
	protected static final int STATE_OPENED = 1;
	protected static final int STATE_CLOSING = 2;
	protected static final int STATE_INACTIVE = 3;

	protected SpriteObject mSprite;
	protected int mColor;

	protected int mTimer;
	protected int mAnimationTime = 200;
	protected int mState;

	private int mHorizontalStep;
	private int mVerticalStep;

	protected int mEventAfterClose = -1;

	public MenusTextbox()
	{
		super();
	}

	public void reset()
	{
		mTimer = 0;
		mState = STATE_INACTIVE;

		super.reset();
	}

	public int getColor()
	{
		return mColor;
	}

	public void setColor(int color)
	{
		mColor = color;
	}

	public SpriteObject getSprite()
	{
		return mSprite;
	}

	public void setSprite(SpriteObject sprite)
	{
		mSprite = sprite;
		// Get horizontal Step
		mSprite.setAnimationFrame(1);
		// Frame 1 is the top edge tile and frame 3 the left edge tile; their collision box sizes
		// become the tiling steps used by draw. The sprite must not be null, since it is
		// dereferenced here.
		CollisionBox box = mSprite.getCollisionBox(0);
		mHorizontalStep = box.getWidth();

		// Get vertical Step
		mSprite.setAnimationFrame(3);
		box = mSprite.getCollisionBox(0);
		mVerticalStep = box.getHeight();

	}

	public void pointerEvent(int x, int y, int event)
	{
		if (mState == STATE_OPENED)
			super.pointerEvent(x, y, event);
	}

	public int update(int dt)
	{
		switch (mState)
		{
			case STATE_OPENING:
				mTimer = Math.min(mTimer + dt, mAnimationTime);

				if (mTimer == mAnimationTime)
					mState = STATE_OPENED;
				break;

			case STATE_CLOSING:
				mTimer = Math.max(mTimer - dt, 0);

				if (mTimer == 0)
				{
					mState = STATE_INACTIVE;
					int ret = mEventAfterClose;
					// Cleared so the event is reported only once; the children are not updated on
					// this tick.
					mEventAfterClose = -1;

					return ret;
				}
				break;

			case STATE_INACTIVE:
				return -1;
		}

		return super.update(dt);
	}

	public void draw(Graphics graphics, boolean isActive)
	{
		if (mState == STATE_INACTIVE)
			return;

		int x = getX();
		int y = getY();

		int width = getWidth();
		int height = getHeight();

		int tmpX;
		int tmpY;

		if (mSprite != null)
		{
			// Draw Horizontal Lines
			graphics.setClip(x, 0, width, Toolkit.getScreenHeight());
			tmpX = x;
			// The <= test lets the last tile run past the right edge, and the clip set just above
			// cuts it off at the box columns.
			while (tmpX <= x+width)
			{
				mSprite.setAnimationFrame(1);
				mSprite.draw(graphics, tmpX, y);

				mSprite.setAnimationFrame(7);
				mSprite.draw(graphics, tmpX, y+height);

				tmpX += mHorizontalStep;
			}

			// Draw Vertical Lines
			graphics.setClip(0, y, Toolkit.getScreenWidth(), height);
			tmpY = y;

			while (tmpY <= y+height)
			{
				mSprite.setAnimationFrame(3);
				mSprite.draw(graphics, x, tmpY);

				mSprite.setAnimationFrame(5);
				mSprite.draw(graphics, x + width, tmpY);

				tmpY += mVerticalStep;
			}

			// Draw the Corners
			graphics.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
			// Corners are drawn last with the clip reset, using frames 0, 2, 6 and 8 of the 3x3
			// layout.
			mSprite.setAnimationFrame(0);
			mSprite.draw(graphics, x, y);

			mSprite.setAnimationFrame(2);
			mSprite.draw(graphics, x+width, y);

			mSprite.setAnimationFrame(6);
			mSprite.draw(graphics, x, y+height);

			mSprite.setAnimationFrame(8);
			mSprite.draw(graphics, x+width, y+height);
		}
		super.draw(graphics, isActive);
	}

	public void open()
	{
		mTimer = 0;
		mState = STATE_OPENING;
	}

	public void close(int event)
	{
		mTimer = mAnimationTime;
		mState = STATE_CLOSING;
		mEventAfterClose = event;
	}
}
