/*
 * Maps the MIDP face, style and size constants onto one anti-aliased Paint per Font, and answers
 * text metrics from that Paint, rounded up to whole pixels. Graphics draws text with the Paint
 * that getPaint returns, after setting its colour.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * MIDP font over an Android Paint, with the MIDP constant values.
 */
public class Font
{
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int face, int style, int size)
	{
		// Any face other than monospace or proportional, FACE_SYSTEM included, becomes sans-serif.
		Typeface family = face == FACE_MONOSPACE ? Typeface.MONOSPACE : face == FACE_PROPORTIONAL ? Typeface.SERIF : Typeface.SANS_SERIF;
		// MIDP bold 1 and italic 2 equal Typeface BOLD and ITALIC, so the masked bits pass
		// straight through; underline, bit 4, goes to the Paint instead.
		mPaint.setTypeface(Typeface.create(family, style & (STYLE_BOLD | STYLE_ITALIC)));
		mPaint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		// Any size other than small or large, SIZE_MEDIUM 0 included, gets a text size of 24.
		mPaint.setTextSize(size == SIZE_SMALL ? 18 : size == SIZE_LARGE ? 30 : 24);
	}

	public static Font getFont(int face, int style, int size)
	{
		// Each call builds a new Font and Paint; nothing is shared between calls.
		return new Font(face, style, size);
	}

	/** The paint text is drawn with; its colour is set by Graphics. */
	public Paint getPaint()
	{
		return mPaint;
	}

	public int getHeight()
	{
		return (int) Math.ceil(mPaint.getFontSpacing());
	}

	public int getBaselinePosition()
	{
		// ascent is negative because it lies above the baseline, so negating it gives the
		// baseline's distance from the text's top.
		return (int) Math.ceil(-mPaint.ascent());
	}

	public int stringWidth(String text)
	{
		return (int) Math.ceil(mPaint.measureText(text));
	}
}
