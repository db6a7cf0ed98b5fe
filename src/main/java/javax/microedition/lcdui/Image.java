package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * MIDP image over an Android Bitmap.
 */
public class Image
{
	private final Bitmap mBitmap;

	public Image(Bitmap bitmap)
	{
		mBitmap = bitmap;
	}

	/** Decodes PNG, JPEG or GIF bytes; null when they hold no image. */
	public static Image createImage(byte[] data, int offset, int length)
	{
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);
		return bitmap == null ? null : new Image(bitmap);
	}

	public Bitmap getBitmap()
	{
		return mBitmap;
	}

	public int getWidth()
	{
		return mBitmap.getWidth();
	}

	public int getHeight()
	{
		return mBitmap.getHeight();
	}
}
