package com.talriro.androidafun;

import javax.microedition.lcdui.Image;

/**
 * An image for the rendering platform, made from an lcdui Image.
 */
public class TorneDorImage
{
	private final Image mImage;

	public TorneDorImage(Image image)
	{
		mImage = image;
	}

	public Image getImage()
	{
		return mImage;
	}
}
