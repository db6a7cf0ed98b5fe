package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A menu screen: a title, items and two soft keys. logicUpdate returns {1, event} when an item is
 * chosen, {0, soft key id} when one of its soft keys is pressed, and null otherwise.
 */
public interface IMenu
{
	public void setScreen(int type, int cursorStyle, int color);

	public void setTitleBar(String text, Image logo, int align);

	public void setItem(int id, int type, String text, Image[] icons, int event);

	public void setSoftkey(int softkey, int position);

	public void setSize(int width, int height);

	public void setVisible();

	public int[] logicUpdate(int deltaTime);

	public void doDraw(Graphics g, int x, int y);

	public void keyEventOccurred(int key, int type);

	public void pointerEventOccurred(int x, int y, int type);
}
