package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * The licence manager (trial or full version) that Toolkit.getLicenseManager hands out.
 */
public interface ILicenseManager
{
	/** Enters a licence state (2 app start, 3, 4 get the game); true when it was taken. */
	public boolean setState(int newState);

	/** Returns 0 to stay, 4 to play the demo, 2 for the full version. */
	public int logicUpdate(int ms);

	public void doDraw(Graphics g);

	public void keyEventOccurred(int keycode, int eventId);

	public void pointerEventOccurred(int x, int y, int eventId);

	public void initMenus();

	/** Counts play time; called by the frame loop every frame. */
	public void updateTimer(int ms);

	public String getLicenseManagerMenuItemLabel();

	public int getLicenseManagerMenuItemPosition();

	/** 4 demo, 2 full. */
	public int getLicenseMode();

	public void endDemo();
}
