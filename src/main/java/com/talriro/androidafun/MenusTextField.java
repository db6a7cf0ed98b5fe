/*
 * Multi-line text component that wraps its text with MenuObject.splitString and draws the lines
 * one under another with the chosen font, alignment and line spacing. The same draw routine also
 * measures height: getHeight runs it without drawing and returns the total it computed.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class MenusTextField extends MenusComponent
{
	protected int mAlignment;
	protected ImageFont mFont;
	protected int mLineSpacing;
	protected String mText;
	protected int mIndentation;
	protected int mIndentLines;

	private String mLines[];
	private int mCalculatedHeight;

	public MenusTextField()
	{
		super();
	}

	public void setText(String text)
	{
		mText = text;
		// Wrapping uses the font and width in effect at this call, so both must be set first;
		// later changes to either do not rewrap.
		mLines = MenuObject.splitString(mText, mFont, mWidth);
	}

	public String getText()
	{
		return mText;
	}

	public void setFont(ImageFont font)
	{
		mFont = font;
	}

	public ImageFont getFont()
	{
		return mFont;
	}

	public void setAlignment(int alignment)
	{
		mAlignment = alignment;
	}

	public int getAlignment()
	{
		return mAlignment;
	}

	public void setLineSpacing(int spacing)
	{
		mLineSpacing = spacing;
	}

	public int getLineSpacing()
	{
		return mLineSpacing;
	}

	public void draw(Graphics g, boolean isActive)
	{
		draw(g, isActive, true);
	}

	public void draw(Graphics g, boolean isActive, boolean drawText)
	{
		int x = getX();
		int y = getY();

		int maxWidth = getWidth();
		mCalculatedHeight = 0;

		int ypos = y;

		int textWidth = maxWidth - mFont.getEmptyStringWidth();

		// Empty text leaves the calculated height at 0.
		if (mText.length() == 0)
			return;

		for (int lineIndex=0; lineIndex<mLines.length; lineIndex++)
		{
			if (drawText)
			{
				int xpos = x;
				if ( (mAlignment & Graphics.HCENTER) != 0)
				{
					// The x passed to drawString is the anchor point (the middle or the right
					// edge) that matches the alignment flags.
					xpos = x + (getWidth() >> 1);
				}
				else if ( (mAlignment & Graphics.RIGHT) != 0)
				{
					xpos = x + getWidth();
				}
				mFont.drawString(g, mLines[lineIndex], xpos, ypos, mAlignment);
			}
			ypos += mFont.getHeight() + mLineSpacing;
		}
		// ypos starts at getY(), so Y is subtracted. With Y 50, 3 lines, font height 10 and
		// spacing 2: 86-50-2 = 34.
		mCalculatedHeight = ypos - y - mLineSpacing;
	}

	public int getHeight()
	{
		// The Graphics is never touched when drawText is false, so null is passed.
		draw(null, true, false);
		return mCalculatedHeight;
	}
}
