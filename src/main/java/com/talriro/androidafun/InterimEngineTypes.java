package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * INTERIM, delete this file when the real Game (merged), IMenu, MenuObject and IButton land:
 * package-private stand-ins with only the members TorneDorMIDlet, FreeTrial, SoundPlayer,
 * AndroidAudioManager and ButtonManager use, so that those compile and run on the engine branch.
 */
class Game
{
	static int mCurrentState;
	static boolean isMusicEnabled;
	static boolean USE_INGAME_SOUND_EFFECTS = true;
	static boolean REDUCE_MUSIC_VOLUME;
}

interface IMenu
{
	void setScreen(int type, int align, int style);

	void setTitleBar(String title, Image icon, int align);

	void setItem(int index, int type, String text, Image[] icons, int event);

	void setSoftkey(int softkey, int position);

	void setSize(int width, int height);

	void setVisible();

	int[] logicUpdate(int dt);

	void doDraw(Graphics g, int x, int y);

	void keyEventOccurred(int keyCode, int eventType);

	void pointerEventOccurred(int x, int y, int eventType);
}

class MenuObject implements IMenu
{
	public void setScreen(int type, int align, int style) {}
	public void setTitleBar(String title, Image icon, int align) {}
	public void setItem(int index, int type, String text, Image[] icons, int event) {}
	public void setSoftkey(int softkey, int position) {}
	public void setSize(int width, int height) {}
	public void setVisible() {}
	public int[] logicUpdate(int dt) { return null; }
	public void doDraw(Graphics g, int x, int y) {}
	public void keyEventOccurred(int keyCode, int eventType) {}
	public void pointerEventOccurred(int x, int y, int eventType) {}
}

interface IButton
{
	void doDraw(Graphics g);

	int[] logicUpdate(int dt);

	boolean pointerEventOccurred(int x, int y, int eventType);
}
