package com.talriro.androidafun;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

/**
 * The Android backend of the engine: screen, input, texts, resources, record store, sound and
 * the licence manager, all static.
 */
public class Toolkit
{
	/** Folder under assets/ that holds the resources, each named by its id in hex. */
	private static final String RESOURCE_FOLDER = ResourceIDs.RESOURCE_BINARY_FILE + "/";

	private static Context sm_context;
	private static int sm_screenWidth = Statics.REAL_SCREEN_WIDTH;
	private static int sm_screenHeight = Statics.REAL_SCREEN_HEIGHT;

	public static int getScreenWidth()
	{
		return sm_screenWidth;
	}

	public static int getScreenHeight()
	{
		return sm_screenHeight;
	}

	/** The resource's data from assets/r/&lt;id in hex&gt;, or null when there is none. */
	public static InputStream getResourceStream(int rid)
	{
		try {
			return sm_context.getAssets().open(RESOURCE_FOLDER + Integer.toHexString(rid));
		}
		catch (IOException e) {
			return null;
		}
	}

	public static byte[] getResourceBytes(int rid)
	{
		InputStream in = getResourceStream(rid);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		}
		catch (IOException e) {
			return null;
		}
	}

	/** The image from assets/r/&lt;id in hex&gt;.png, or null when there is none. */
	public static Image getImage(int rid)
	{
		try {
			InputStream in = sm_context.getAssets().open(RESOURCE_FOLDER + Integer.toHexString(rid) + ".png");
			Image image = new Image(android.graphics.BitmapFactory.decodeStream(in));
			in.close();
			return image;
		}
		catch (IOException e) {
			return null;
		}
	}
}
