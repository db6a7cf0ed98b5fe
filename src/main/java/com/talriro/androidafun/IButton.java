package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * A touch button: it takes pointer input, and logicUpdate returns its event (type, id) once it is
 * clicked, otherwise null.
 */
public interface IButton
{
	public boolean pointerEventOccurred(int x, int y, int eventType);

	public int[] logicUpdate(int deltaTimeMs);

	public void doDraw(Graphics g);

	public void setPosition(int x, int y);

	public void setSize(int width, int height);

	public int getWidth();

	public int getHeight();

	public int getX();

	public int getY();

	public int getPivotX();

	public int getPivotY();

	public void destroy();

	public void resetState();
}
