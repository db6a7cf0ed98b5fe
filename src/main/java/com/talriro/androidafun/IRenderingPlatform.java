package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * Drawing on the current frame without a Graphics at hand; Toolkit.getRenderingPlatform gives it.
 */
public interface IRenderingPlatform
{
	/** Makes g the context drawn on; Toolkit sets the frame's Graphics before each frame. */
	public void setGraphicsContext(Graphics g);

	/** The context drawn on: the frame's Graphics unless setGraphicsContext changed it. */
	public Graphics getGraphicsContext();

	public void setColor(int rgb);

	public void setColorARGB(int argb);

	public void fillRect(int x, int y, int width, int height);

	public void setClip(int x, int y, int width, int height);

	/** Draws the image, turned or mirrored by the MIDP transform (0 as it is), anchored at x, y. */
	public void drawImage(TorneDorImage image, int x, int y, int transform, int anchor);

	public void setFiltering(int mode, boolean enabled);
}
