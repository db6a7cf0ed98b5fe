/*
 * Mirrors ILicenseManager's shape: setState, logicUpdate, doDraw, key and pointer input, initMenus
 * and a menu item label, plus checks for support and enablement.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * An external game controller, with its own menus and states.
 */
public interface IController
{
	public void doDraw(Graphics a_graphics);

	public void keyEventOccurred(int a_keyCode, int a_state);

	public void pointerEventOccurred(int a_x, int a_y, int a_state);

	public String getControllerMenuItemLabel();

	public String getControllerAboutText();

	public void initMenus();

	public boolean setState(int a_state);

	public int logicUpdate(int deltaTime);

	public boolean isControllerEnabled();

	public boolean isControllerSupported();
}
