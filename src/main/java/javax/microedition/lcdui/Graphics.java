package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * MIDP graphics over an Android Canvas. Anchors use the MIDP values.
 */
public class Graphics
{
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final Canvas mCanvas;
	private final Paint mPaint = new Paint();
	private Font mFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private final Rect mClip = new Rect();

	public Graphics(Canvas canvas)
	{
		mCanvas = canvas;
		mClip.set(0, 0, canvas.getWidth(), canvas.getHeight());
		mCanvas.save();
	}

	public Canvas getCanvas()
	{
		return mCanvas;
	}

	/** Sets an opaque RGB colour. */
	public void setColor(int rgb)
	{
		mPaint.setColor(0xFF000000 | rgb);
	}

	/** Sets a colour with its alpha. */
	public void setColorARGB(int argb)
	{
		mPaint.setColor(argb);
	}

	public void setFont(Font font)
	{
		mFont = font;
	}

	public void setClip(int x, int y, int width, int height)
	{
		mCanvas.restore();
		mCanvas.save();
		mClip.set(x, y, x + width, y + height);
		mCanvas.clipRect(mClip);
	}

	public void fillRect(int x, int y, int width, int height)
	{
		mPaint.setStyle(Paint.Style.FILL);
		mCanvas.drawRect(x, y, x + width, y + height, mPaint);
	}

	public void drawRect(int x, int y, int width, int height)
	{
		mPaint.setStyle(Paint.Style.STROKE);
		mCanvas.drawRect(x, y, x + width, y + height, mPaint);
	}

	/** Draws the image with its anchor point (MIDP anchor bits, 0 = TOP|LEFT) at x, y. */
	public void drawImage(Image image, int x, int y, int anchor)
	{
		if (image == null) {
			return;
		}
		mCanvas.drawBitmap(image.getBitmap(), anchorX(x, image.getWidth(), anchor), anchorY(y, image.getHeight(), anchor), null);
	}

	/** Draws a region of the image at x, y, anchored as drawImage. */
	public void drawRegion(Image image, int srcX, int srcY, int width, int height, int x, int y, int anchor)
	{
		int left = anchorX(x, width, anchor);
		int top = anchorY(y, height, anchor);
		mCanvas.drawBitmap(image.getBitmap(), new Rect(srcX, srcY, srcX + width, srcY + height), new Rect(left, top, left + width, top + height), null);
	}

	/** Draws text in the current font; the anchor's vertical part names the top, baseline or bottom. */
	public void drawString(String text, int x, int y, int anchor)
	{
		Paint paint = mFont.getPaint();
		paint.setColor(mPaint.getColor());
		int left = anchorX(x, mFont.stringWidth(text), anchor);
		int top = (anchor & BASELINE) != 0 ? y - mFont.getBaselinePosition() : anchorY(y, mFont.getHeight(), anchor);
		mCanvas.drawText(text, left, top + mFont.getBaselinePosition(), paint);
	}

	/** The left edge of a box of the given width anchored at x. */
	public static int anchorX(int x, int width, int anchor)
	{
		if ((anchor & HCENTER) != 0) {
			return x - width / 2;
		}
		return (anchor & RIGHT) != 0 ? x - width : x;
	}

	/** The top edge of a box of the given height anchored at y. */
	public static int anchorY(int y, int height, int anchor)
	{
		if ((anchor & VCENTER) != 0) {
			return y - height / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - height : y;
	}
}
