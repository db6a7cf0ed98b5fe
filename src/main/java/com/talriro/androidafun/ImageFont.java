package com.talriro.androidafun;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A font for the game's texts. No font image ships with the game, so it draws with the system
 * font it is given, in its colour and with a one-pixel outline in the border colour (none when
 * that colour is fully transparent, as 0 is).
 */
public class ImageFont
{
	private final Font mFont;
	private final int mColor;
	private final int mBorderColor;

	/**
	 * The font image and its glyph data are not read: none ship. systemFont is the font used.
	 */
	public ImageFont(Image fontImage, InputStream glyphData, Font systemFont, int color, int borderColor) throws IOException
	{
		mFont = systemFont;
		mColor = color;
		mBorderColor = borderColor;
	}

	/** Draws text at x, y by the MIDP anchor (0 is top left); null text draws nothing. */
	public void drawString(Graphics g, String text, int x, int y, int anchor)
	{
		if (text == null) {
			return;
		}
		g.setFont(mFont);
		if ((mBorderColor >>> 24) != 0) {
			g.setColorARGB(mBorderColor);
			g.drawString(text, x - 1, y, anchor);
			g.drawString(text, x + 1, y, anchor);
			g.drawString(text, x, y - 1, anchor);
			g.drawString(text, x, y + 1, anchor);
		}
		g.setColor(mColor);
		g.drawString(text, x, y, anchor);
	}

	public void drawString(Graphics g, StringBuffer text, int x, int y, int anchor)
	{
		drawString(g, text == null ? null : text.toString(), x, y, anchor);
	}

	public int getHeight()
	{
		return mFont.getHeight();
	}

	public int stringWidth(String text)
	{
		return text == null ? 0 : mFont.stringWidth(text);
	}

	/** The width of a space. */
	public int getEmptyStringWidth()
	{
		return mFont.stringWidth(" ");
	}
}
