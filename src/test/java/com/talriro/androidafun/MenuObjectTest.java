package com.talriro.androidafun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The menu widget the flow builds: text wrapping, and choosing items and soft keys by key and by
 * touch.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuObjectTest
{
	@Test
	public void splitStringWrapsAtSpacesAndLineBreaks() throws Exception
	{
		ImageFont font = new ImageFont(null, null, Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF, 0);
		int width = font.stringWidth("aaaa bbbb");
		assertArrayEquals(new String[] {"aaaa bbbb", "cc", "dd", "eeeeeeeeeeeeee", "ff"},
				MenuObject.splitString("aaaa bbbb cc\\ndd eeeeeeeeeeeeee\nff", font, width));
		assertEquals(0, MenuObject.splitString(null, font, width).length);
	}

	@Test
	public void itemsAreChosenByKeyAndByTouch()
	{
		// The Toolkit, made with the MIDlet, gives the soft keys' labels.
		Robolectric.buildActivity(ToolkitTest.RecordingMIDlet.class).get();
		MenuObject menu = new MenuObject();
		menu.setItem(0, 0, "Play", null, 5);
		menu.setItem(1, 1, "Some text", null, -1);
		menu.setItem(2, 0, "Help", null, 7);
		menu.setSoftkey(2, 0);
		menu.setBounds(0, 0, 480, 800);
		menu.doDraw(new Graphics(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888))));

		// Down skips the text item; fire chooses; the event is handed on once.
		menu.keyEventOccurred(KeyEvent.KEYCODE_DPAD_DOWN, 0);
		assertEquals(2, menu.getSelectedItem());
		menu.keyEventOccurred(KeyEvent.KEYCODE_DPAD_CENTER, 0);
		assertArrayEquals(new int[] {1, 7}, menu.logicUpdate(16));
		assertNull(menu.logicUpdate(16));
		// Down again wraps round to the first item.
		menu.keyEventOccurred(KeyEvent.KEYCODE_DPAD_DOWN, 0);
		assertEquals(0, menu.getSelectedItem());

		// A soft key of the menu's own is handed on; another is not.
		menu.keyEventOccurred(2, 3);
		assertArrayEquals(new int[] {0, 2}, menu.logicUpdate(16));
		menu.keyEventOccurred(9, 3);
		assertNull(menu.logicUpdate(16));
		// A tap on its button, at the bottom left, reports it too; a press there let go elsewhere does not.
		int bottom = Toolkit.getScreenHeight() - 20;
		menu.pointerEventOccurred(20, bottom, 0);
		menu.pointerEventOccurred(20, bottom, 1);
		assertArrayEquals(new int[] {0, 2}, menu.logicUpdate(16));
		menu.pointerEventOccurred(20, bottom, 0);
		menu.pointerEventOccurred(240, bottom, 1);
		assertNull(menu.logicUpdate(16));

		// A press and a release on the same item choose it; a release elsewhere does not.
		int y = itemY(menu, 2);
		menu.pointerEventOccurred(240, y, 0);
		menu.pointerEventOccurred(240, itemY(menu, 0), 1);
		assertNull(menu.logicUpdate(16));
		menu.pointerEventOccurred(240, y, 0);
		menu.pointerEventOccurred(240, y, 1);
		assertArrayEquals(new int[] {1, 7}, menu.logicUpdate(16));
	}

	/** A y inside the item: the first press there selects it. */
	private static int itemY(MenuObject menu, int id)
	{
		for (int y = 0; y < 800; y++) {
			menu.pointerEventOccurred(240, y, 0);
			if (menu.getSelectedItem() == id) {
				menu.pointerEventOccurred(-1, -1, 1);
				return y;
			}
		}
		throw new AssertionError("item " + id + " not found");
	}
}
