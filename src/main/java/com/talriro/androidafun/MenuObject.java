package com.talriro.androidafun;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The menu widget of the flow and of the game's text boxes: a title, a column of items laid out
 * within its bounds, and two soft keys. Items of type 0 and switch items can be chosen (keys up,
 * down and fire, or a tap); type 1 items are text, wrapped to the width. The soft keys are buttons
 * (Statics.USE_BUTTON_SOFTKEYS) at the screen's bottom corners: a tap on one reports it as its key.
 */
public class MenuObject implements IMenu
{
	/** Header sprite drawn above the menus when a game sets one. */
	public static SpriteObject mMenuHeader;
	/** Height of the tallest item icon set so far. */
	public static int menuIconHeight;

	private static final int MARGIN = 8;
	private static final int ITEM_TEXT = 1;
	private static final int GAME_ACTION_UP = 9;
	private static final int GAME_ACTION_FIRE = 12;
	private static final int GAME_ACTION_DOWN = 15;
	private static final int KEY_SOFT_KEY = 3;
	private static final int TOUCH_PRESSED = 0;
	private static final int TOUCH_RELEASED = 1;
	private static final int SOFTKEY_WIDTH = 120;
	private static final int SOFTKEY_HEIGHT = 60;
	private static final int SOFTKEY_COLOR = 0x1F6FA0;
	private static final int SOFTKEY_PRESSED_COLOR = 0x7FC7F7;

	/** One item: its id, type, text, icon, event, and the choices of a switch item. */
	private static class Item
	{
		int id;
		int type;
		String text;
		SpriteObject icon;
		Image image;
		int event;
		String[] choices;
		int choice;
		ImageFont font;
		int top;
		int height;
	}

	private final Vector mItems = new Vector();
	private int mSelected = -1;
	private int mStyle;
	private String mTitle;
	private final int[] mSoftkeys = { -1, -1 };
	private ImageFont mTitleFont;
	private ImageFont mTextFont;
	private ImageFont mSelectionFont;
	private int mX;
	private int mY;
	private int mWidth;
	private int mHeight;
	private int mDrawX;
	private int mDrawY;
	private int mPressedItem = -1;
	private int mPressedSoftkey = -1;
	private int[] mPendingEvent;

	public MenuObject()
	{
		mTitleFont = mTextFont = mSelectionFont = createDefaultFont();
	}

	private static ImageFont createDefaultFont()
	{
		try {
			return new ImageFont(null, null, Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFFFF, 0xFF000000);
		}
		catch (IOException e) {
			return null;
		}
	}

	/**
	 * Wraps text into lines no wider than width, breaking at spaces and at line breaks ("\n", or
	 * the two characters \ and n as the texts write them). A word wider than width stands alone.
	 */
	public static String[] splitString(String text, ImageFont font, int width)
	{
		Vector lines = new Vector();
		if (text != null) {
			String[] paragraphs = text.replace("\\n", "\n").split("\n", -1);
			for (int p = 0; p < paragraphs.length; p++) {
				String[] words = paragraphs[p].split(" ");
				String line = null;
				for (int w = 0; w < words.length; w++) {
					if (words[w].length() == 0) {
						continue;
					}
					String longer = line == null ? words[w] : line + " " + words[w];
					if (line != null && font.stringWidth(longer) > width) {
						lines.addElement(line);
						line = words[w];
					} else {
						line = longer;
					}
				}
				lines.addElement(line == null ? "" : line);
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

	// Setup

	/** The screen type, cursor style and colour come from the flow data; the layout is one column. */
	public void setScreen(int type, int cursorStyle, int color)
	{
	}

	public void setStyle(int style)
	{
		mStyle = style;
	}

	public int getStyle()
	{
		return mStyle;
	}

	public void setImageFonts(ImageFont titleFont, ImageFont textFont, ImageFont selectionFont)
	{
		mTitleFont = titleFont;
		mTextFont = textFont;
		mSelectionFont = selectionFont;
	}

	public void setMenuItemFont(int id, ImageFont font)
	{
		Item item = findItem(id);
		if (item != null) {
			item.font = font;
		}
	}

	public void setTitleBar(String text, Image logo, int align)
	{
		mTitle = text;
	}

	public void setTitleBarDvc(String text, SpriteObject logo, int align)
	{
		mTitle = text;
	}

	/** Puts a soft key (an SK_ID) in position 0 (left) or 1 (right). */
	public void setSoftkey(int softkey, int position)
	{
		mSoftkeys[position] = softkey;
	}

	public void setItem(int id, int type, String text, Image[] icons, int event)
	{
		Item item = addItem(id, type, text, event);
		item.image = icons == null ? null : icons[0];
	}

	public void setItemDvc(int id, int type, String text, SpriteObject icon, int event)
	{
		addItem(id, type, text, event).icon = icon;
		if (icon != null) {
			menuIconHeight = Math.max(menuIconHeight, icon.getHeight());
		}
	}

	/** Blinking items are not shown blinking. */
	public void setItemBlink(int id, int[] timings)
	{
	}

	public void setSwitchItem(int id, String text, Image[] icons, String[] choices, Image[] choiceIcons, int event)
	{
		addItem(id, 0, text, event).choices = choices;
	}

	public void setSwitchItemDvc(int id, String text, SpriteObject icon, String[] choices, SpriteObject choiceIcons, int event)
	{
		Item item = addItem(id, 0, text, event);
		item.choices = choices;
		item.icon = icon;
	}

	/** A slider shows its label and value. */
	public void setSliderItem(int id, String text, Image[] icons, int value, int maxValue, int event)
	{
		addItem(id, 0, text + " " + value + "/" + maxValue, event);
	}

	public void setSliderItemDvc(int id, String text, SpriteObject icon, int value, int maxValue, int event)
	{
		addItem(id, 0, text + " " + value + "/" + maxValue, event).icon = icon;
	}

	/** An input item shows its name and the user's text. */
	public void setInputItem(int id, int inputType, String name, String userText, Image[] icons, int maxLength, int event)
	{
		addItem(id, 0, name + ": " + userText, event);
	}

	public void setInputItemDvc(int id, int inputType, String name, String userText, SpriteObject icon, int maxLength, int event)
	{
		addItem(id, 0, name + ": " + userText, event).icon = icon;
	}

	private Item addItem(int id, int type, String text, int event)
	{
		Item item = findItem(id);
		if (item == null) {
			item = new Item();
			mItems.addElement(item);
		}
		item.id = id;
		item.type = type;
		item.text = text;
		item.event = event;
		if (mSelected < 0 && isSelectable(item)) {
			mSelected = id;
		}
		return item;
	}

	private Item findItem(int id)
	{
		for (int i = 0; i < mItems.size(); i++) {
			Item item = (Item) mItems.elementAt(i);
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}

	private static boolean isSelectable(Item item)
	{
		return item.type == 0;
	}

	// Size

	public void setSize(int width, int height)
	{
		mWidth = width;
		mHeight = height;
	}

	public void setBounds(int x, int y, int width, int height)
	{
		mX = x;
		mY = y;
		setSize(width, height);
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	/** The width the texts need, at most maxWidth. */
	public int getPreferredWidth(int maxWidth)
	{
		int width = mTitle == null ? 0 : mTitleFont.stringWidth(mTitle);
		for (int i = 0; i < mItems.size(); i++) {
			Item item = (Item) mItems.elementAt(i);
			String[] lines = splitString(label(item), fontOf(item), maxWidth - 2 * MARGIN);
			for (int j = 0; j < lines.length; j++) {
				width = Math.max(width, fontOf(item).stringWidth(lines[j]));
			}
		}
		return Math.min(maxWidth, width + 2 * MARGIN);
	}

	/** The height the title and items need at this width, at most maxHeight. */
	public int getPreferredHeight(int width, int maxHeight)
	{
		return Math.min(maxHeight, layout(width));
	}

	/** Places the items one under another; returns the height used. */
	private int layout(int width)
	{
		int y = MARGIN;
		if (mTitle != null) {
			y += mTitleFont.getHeight() + MARGIN;
		}
		for (int i = 0; i < mItems.size(); i++) {
			Item item = (Item) mItems.elementAt(i);
			item.top = y;
			item.height = splitString(label(item), fontOf(item), width - 2 * MARGIN).length * fontOf(item).getHeight();
			if (item.icon != null) {
				item.height += item.icon.getHeight();
			} else if (item.image != null) {
				item.height += item.image.getHeight();
			}
			y += item.height + MARGIN;
		}
		return y;
	}

	private ImageFont fontOf(Item item)
	{
		if (item.font != null) {
			return item.font;
		}
		return item.id == mSelected ? mSelectionFont : mTextFont;
	}

	private static String label(Item item)
	{
		if (item.choices == null || item.choices.length == 0) {
			return item.text;
		}
		return (item.text == null ? "" : item.text + " ") + item.choices[item.choice];
	}

	// Running

	/** Shows the menu's soft keys. */
	public void setVisible()
	{
		Toolkit.removeAllSoftKeys();
		for (int i = 0; i < mSoftkeys.length; i++) {
			if (mSoftkeys[i] >= 0) {
				Toolkit.setSoftKey(mSoftkeys[i], i);
			}
		}
	}

	/** Lets go of the item sprites. */
	public void releaseScreen()
	{
		mItems.removeAllElements();
		mSelected = -1;
	}

	/** The menu does not scroll. */
	public void stopScrolling()
	{
	}

	/** The id of the selected item, or -1. */
	public int getSelectedItem()
	{
		return mSelected;
	}

	public void setSelectedItem(int id)
	{
		Item item = findItem(id);
		if (item != null && isSelectable(item)) {
			mSelected = id;
		}
	}

	/** The event of the last choice or soft key since the previous call, or null. */
	public int[] logicUpdate(int deltaTime)
	{
		int[] event = mPendingEvent;
		mPendingEvent = null;
		return event;
	}

	/** Chooses an item: a switch shows its next choice; an item with an event reports it. */
	private void choose(Item item)
	{
		if (item.choices != null && item.choices.length > 0) {
			item.choice = (item.choice + 1) % item.choices.length;
		}
		if (item.event >= 0) {
			mPendingEvent = new int[] { 1, item.event };
		}
	}

	/** Key type 0 pressed: up and down move the selection, fire chooses; type 3 is a soft key. */
	public void keyEventOccurred(int key, int type)
	{
		if (type == KEY_SOFT_KEY) {
			if (key == mSoftkeys[0] || key == mSoftkeys[1]) {
				mPendingEvent = new int[] { 0, key };
			}
			return;
		}
		if (type != 0) {
			return;
		}
		int action = Toolkit.getToolkitGameAction(key);
		if (action == GAME_ACTION_FIRE) {
			Item item = findItem(mSelected);
			if (item != null) {
				choose(item);
			}
		} else if (action == GAME_ACTION_UP || action == GAME_ACTION_DOWN) {
			moveSelection(action == GAME_ACTION_UP ? -1 : 1);
		}
	}

	/** Moves to the next selectable item above or below, wrapping round. */
	private void moveSelection(int step)
	{
		int count = mItems.size();
		int index = mItems.indexOf(findItem(mSelected));
		for (int i = 1; i <= count; i++) {
			Item item = (Item) mItems.elementAt(((index + step * i) % count + count) % count);
			if (isSelectable(item)) {
				mSelected = item.id;
				return;
			}
		}
	}

	/**
	 * A press selects the item under it; a release on that item chooses it. A press and a release
	 * on a soft key's button report that soft key.
	 */
	public void pointerEventOccurred(int x, int y, int type)
	{
		if (type == TOUCH_PRESSED) {
			mPressedSoftkey = softkeyAt(x, y);
		} else if (type == TOUCH_RELEASED) {
			if (mPressedSoftkey >= 0 && softkeyAt(x, y) == mPressedSoftkey) {
				keyEventOccurred(mSoftkeys[mPressedSoftkey], KEY_SOFT_KEY);
			}
			mPressedSoftkey = -1;
		}
		Item hit = null;
		if (x >= mDrawX && x < mDrawX + mWidth) {
			for (int i = 0; i < mItems.size(); i++) {
				Item item = (Item) mItems.elementAt(i);
				if (isSelectable(item) && y >= mDrawY + item.top && y < mDrawY + item.top + item.height) {
					hit = item;
				}
			}
		}
		if (type == TOUCH_PRESSED) {
			mPressedItem = hit == null ? -1 : hit.id;
			if (hit != null) {
				mSelected = hit.id;
			}
		} else if (type == TOUCH_RELEASED) {
			if (hit != null && hit.id == mPressedItem) {
				choose(hit);
			}
			mPressedItem = -1;
		}
	}

	/** The position (0 left, 1 right) of the soft key whose button is under x, y, or -1. */
	private int softkeyAt(int x, int y)
	{
		for (int i = 0; i < mSoftkeys.length; i++) {
			if (Toolkit.getSoftKeyLabel(mSoftkeys[i]) != null && x >= softkeyX(i) && x < softkeyX(i) + SOFTKEY_WIDTH
					&& y >= softkeyY() && y < softkeyY() + SOFTKEY_HEIGHT) {
				return i;
			}
		}
		return -1;
	}

	private static int softkeyX(int position)
	{
		return position == 0 ? MARGIN : Toolkit.getScreenWidth() - MARGIN - SOFTKEY_WIDTH;
	}

	private static int softkeyY()
	{
		return Toolkit.getScreenHeight() - MARGIN - SOFTKEY_HEIGHT;
	}

	// Drawing

	public void doDraw(Graphics g)
	{
		doDraw(g, 0, 0);
	}

	/**
	 * Draws the menu at its bounds moved by x, y: the title, then each item centred; a column
	 * shorter than the bounds stands in their middle, clear of a header drawn at the top. Then each
	 * soft key that has a label, as a button with it, lighter while pressed.
	 */
	public void doDraw(Graphics g, int x, int y)
	{
		mDrawX = mX + x;
		mDrawY = mY + y + Math.max(0, (mHeight - layout(mWidth)) >> 1);
		int centre = mDrawX + (mWidth >> 1);
		if (mTitle != null) {
			mTitleFont.drawString(g, mTitle, centre, mDrawY + MARGIN, Graphics.HCENTER | Graphics.TOP);
		}
		for (int i = 0; i < mItems.size(); i++) {
			Item item = (Item) mItems.elementAt(i);
			int top = mDrawY + item.top;
			if (item.icon != null) {
				item.icon.draw(g, centre - (item.icon.getWidth() >> 1) + item.icon.getPivotX(), top + item.icon.getPivotY());
				top += item.icon.getHeight();
			} else if (item.image != null) {
				g.drawImage(item.image, centre, top, Graphics.HCENTER | Graphics.TOP);
				top += item.image.getHeight();
			}
			ImageFont font = fontOf(item);
			String[] lines = splitString(label(item), font, mWidth - 2 * MARGIN);
			for (int j = 0; j < lines.length; j++) {
				font.drawString(g, lines[j], centre, top + j * font.getHeight(), Graphics.HCENTER | Graphics.TOP);
			}
		}
		for (int i = 0; i < mSoftkeys.length; i++) {
			String label = Toolkit.getSoftKeyLabel(mSoftkeys[i]);
			if (label != null) {
				g.setColor(i == mPressedSoftkey ? SOFTKEY_PRESSED_COLOR : SOFTKEY_COLOR);
				g.fillRect(softkeyX(i), softkeyY(), SOFTKEY_WIDTH, SOFTKEY_HEIGHT);
				mTextFont.drawString(g, label, softkeyX(i) + (SOFTKEY_WIDTH >> 1), softkeyY() + ((SOFTKEY_HEIGHT - mTextFont.getHeight()) >> 1), Graphics.HCENTER | Graphics.TOP);
			}
		}
	}
}
