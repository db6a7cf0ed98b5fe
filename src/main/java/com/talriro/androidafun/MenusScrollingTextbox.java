/*
 * Textbox whose content is taller than its frame and scrolls vertically. The user can drag the
 * text, which keeps moving with a decaying fling after release, or drag a thumb sprite along a
 * tiled scroll bar at the right edge. mYOffset is the scroll position, clamped by clipYOffset to 0
 * through content height minus box height. pointerEvent records drag state, update applies the
 * fling or maps the thumb position back to an offset, and draw paints the box shifted up by
 * mYOffset inside a clip. The value -999 marks the pointer and thumb fields as idle.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class MenusScrollingTextbox extends MenusTextbox
{
	protected int mScrollingAreaHeight;
	protected int mYOffset;
	private SpriteObject mScrollingSprite;
	private SpriteObject mScrollingBar;

	private int mPointerOldY;
	private int mCursorSpeed;

	private int mScrollOldY;
	private int mScrollYOffset;

	private int mMargin;

	public MenusScrollingTextbox()
	{
		super();
	}

	public void setMargin(int margin)
	{
		mMargin = margin;
	}

	public void setScrollingIcon(SpriteObject scrollIcon)
	{
		mScrollingSprite = scrollIcon;
	}

	public void setScrollingBar(SpriteObject scrollBar)
	{
		mScrollingBar = scrollBar;
	}

	public int getScrollingAreaHeight()
	{
		return mScrollingAreaHeight;
	}

	public void setScrollingAreaHeight(int height)
	{
		mScrollingAreaHeight = height;
	}

	/**
	 * Also clears the margin, so setMargin has to be called after reset; the box is then opened at
	 * once rather than left inactive.
	 */
	public void reset()
	{
		mMargin = 0;
		mYOffset = 0;
		mPointerOldY = -999;

		mScrollOldY = -999;
		mScrollYOffset = -999;

		open();
	}


	public void draw(Graphics g, boolean isActive)
	{
		if (this.mState == MenusTextbox.STATE_INACTIVE)
			return;

		CollisionBox scrollBox;

		// Clip drawing of the children to the visible area of the box
		g.setClip(getX(), getY(), getWidth(), getHeight());
		{
			// Adjust the Y position to scroll the text, draw and then reset position
			int oldY = mY;
			setY(mY - mYOffset);
			super.draw(g, isActive);
			setY(oldY);
		}
		g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

		if (mScrollingAreaHeight > getHeight())
		{
			// Draw the Scroll Bar
			if (mScrollingBar != null)
			{
				// The scroll bar sprite holds its part sizes in two collision boxes. Box 0's
				// height is the top cap, box 1's Y minus that is the repeating center height, and
				// box 1's height is the bottom cap.
				scrollBox = mScrollingBar.getCollisionBox(0);
				int scrollBarTopHeight = scrollBox.getHeight();

				scrollBox = mScrollingBar.getCollisionBox(1);
				int scrollBarCenterHeight = scrollBox.getY() - scrollBarTopHeight;
				int tmpY = 0;
				int scrollBottomHeight = scrollBox.getHeight();


				// Draw the Scroll Bar, Top section
				g.setClip(0, 0, Toolkit.getScreenWidth(), getY() - 1 + scrollBarTopHeight);
				mScrollingBar.draw(g, getX() + getWidth() + mMargin - 1, getY() - 1);

				tmpY = getY() - 1 + scrollBarTopHeight;

				// Draw the Scroll Bar, Center section
				while (tmpY < getY()+getHeight() + 1 - scrollBarCenterHeight - scrollBottomHeight)
				{
					g.setClip(0, tmpY, Toolkit.getScreenWidth(), scrollBarCenterHeight);

					mScrollingBar.draw(g, getX() + getWidth() + mMargin - 1, tmpY - scrollBarTopHeight);
					tmpY += Math.max(1, scrollBarCenterHeight);
				}

				// Draw the Scroll Bar, Center section *** Clipped ***
				g.setClip(0, tmpY, Toolkit.getScreenWidth(), getY()+getHeight() + 1 - scrollBottomHeight - tmpY);
				mScrollingBar.draw(g, getX() + getWidth() + mMargin - 1, tmpY - scrollBarTopHeight);

				// Draw the Scroll Bar, Bottom section
				g.setClip(0, getY() + getHeight() + 1 - scrollBottomHeight, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

				mScrollingBar.draw(g, getX() + getWidth() + mMargin - 1, getY() + getHeight() + 1 - scrollBarTopHeight -  scrollBarCenterHeight - scrollBottomHeight );
			}

			g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

			// Draw the Scroll Bar Icon
			scrollBox = mScrollingSprite.getCollisionBox(0);
			// Maps the offset onto the free track. With box height 100, thumb 20, content 300 and
			// offset 100, scrollY is 80*100/200 = 40.
			int scrollY = (getHeight() - scrollBox.getHeight()) * mYOffset / (mScrollingAreaHeight - getHeight());
			mScrollingSprite.draw(g, getX() + getWidth() + mMargin, getY() + scrollY);
		}
	}

	public int update(int dt)
	{
		if (mCursorSpeed != 0)
		{
			// The fling only moves the text once the pointer is released, since during a drag
			// pointerEvent has already applied the delta. Speed falls by 5 per call whatever dt
			// is, so a speed of 12 moves the text by 12, 7 and 2, 21 pixels in all.
			if (mPointerOldY == -999)
				mYOffset -= mCursorSpeed;
			clipYOffset();

			if (mCursorSpeed > 0)
				mCursorSpeed = Math.max(0, mCursorSpeed - 5);
			else
				mCursorSpeed = Math.min(0, mCursorSpeed + 5);
		}
		else
		{
			if (mScrollOldY > 0)
			{
				// Inverse of the thumb formula in draw. With Y 10, a grab 5 pixels below the thumb
				// top and the pointer at 75, the offset is (75-5-10)*200/80 = 150.
				mYOffset = (mScrollOldY - mScrollYOffset - getY()) * (mScrollingAreaHeight - getHeight()) / (getHeight() - mScrollingSprite.getHeight());
				clipYOffset();
			}
		}

		return super.update(dt);
	}

	public void pointerEvent(int x, int y, int event)
	{
		// Content no taller than the box takes no scroll input.
		if (mScrollingAreaHeight <= mHeight)
			return;

		// Pointer pressed
		if (event == 0)
		{
			int scrollY = (getHeight() - mScrollingSprite.getHeight()) * mYOffset / (mScrollingAreaHeight - getHeight()) + getY();
			int scrollYBottom = scrollY + mScrollingSprite.getHeight();

			// Determine if we've hit the scroll bar
			if (y >= scrollY && y <= scrollYBottom &&
				(x >= getX() + getWidth()) && ( x <= getX() + getWidth() + mScrollingSprite.getWidth()))
			{
				// Distance from the thumb top to the press point, kept so the thumb does not jump
				// to the pointer while dragged.
				mScrollYOffset = y - scrollY;
				mScrollOldY = y;
			}
			else if (x >= getX() && x <= getX() + getWidth() &&
					(y >= 0) && (y <= Toolkit.getScreenHeight()))
				mPointerOldY = y;
		}
		// Pointer dragged
		else if (event == 2)
		{
			if (y >= 0)
			{
				if (mPointerOldY >= 0)
				{
					int dy = y - mPointerOldY;

					if (dy != 0)
					{
						mCursorSpeed = dy;
						mYOffset -= dy;
						clipYOffset();
					}
					mPointerOldY = y;
				}
				else if (mScrollOldY >= 0)
					mScrollOldY = y;
			}
		}
		// Pointer released
		else if (event == 1)
		{
			mPointerOldY = -999;

			mScrollOldY = -999;
			mScrollYOffset = -999;
		}
	}

	private void clipYOffset()
	{
		mYOffset = Math.max(0, mYOffset);
		mYOffset = Math.min(mScrollingAreaHeight - getHeight(), mYOffset);
	}
}
