/*
 * No-op IController that draws nothing and ignores key and pointer input. It reports itself as
 * neither supported nor enabled, returns null label and about text, refuses every setState and
 * returns 0 from logicUpdate. Its static getUsedController returns null rather than an instance.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class EmptyController implements IController
{

	@Override
	public void doDraw(Graphics a_graphics)
	{
	}

	@Override
	public void keyEventOccurred(int a_keyCode, int a_state)
	{
	}

	@Override
	public void pointerEventOccurred(int a_x, int a_y, int a_state)
	{
	}

	@Override
	public String getControllerMenuItemLabel()
	{
		return null;
	}

	@Override
	public String getControllerAboutText()
	{
		return null;
	}

	@Override
	public void initMenus()
	{
	}

	@Override
	public boolean setState(int a_state)
	{
		return false;
	}

	@Override
	public int logicUpdate(int deltaTime)
	{
		return 0;
	}
	
	public static IController getUsedController() { return null; }
	
	@Override
	public boolean isControllerEnabled()
	{
		return false;
	}
	
	@Override
	public boolean isControllerSupported()
	{
		return false;
	}
}
