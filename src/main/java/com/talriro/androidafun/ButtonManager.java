package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class ButtonManager
{
	// Event generation type
	public static final int EVENT_TYPE_SOFTKEY = 0;
	public static final int EVENT_TYPE_ALACARTE = 1;
	public static final int EVENT_TYPE_MIDP_KEY = 2;
	public static final int EVENT_TYPE_CUSTOM = 3;

	// Button Layout Flags
	public static final int POS_X_Y = 64;														// Buttons' positions are already assigned beforehand
	public static final int RIGHT = 1 << 3;														// Align to the right
	public static final int LEFT = 1 << 1;														// Align to the left
	public static final int HCENTER = 1 << 2;													// Align to horizontal center
	public static final int TOP = 1 << 7;														// Align to the top
	public static final int BOTTOM = 1 << 8;													// Align to the bottom
	public static final int VCENTER = 1 << 4;													// Align to vertical center
	public static final int CENTER = 1 << 5;													// Align to center
	
	private IButton[] mButtons;																	// Reference to all buttons in the menu
	private int[] mButtonIDs;																	// Reference to all button IDs, should match mButton's indices
	private int mButtonCount;																	// Number of button objects.
	private int mButtonArraySize = 10;															// Number of elements in the mButton array
		
	public int getNumber()
	{
		return mButtonCount;
	}
	
	public ButtonManager()
	{
		mButtons = new IButton[mButtonArraySize];
		mButtonIDs = new int[mButtonArraySize];
	}
	
	public IButton getButtonAt(final int index)
	{
		for (int i = 0; i < mButtonCount; i++)
		{
			// IDs are stored plus one in addButton, so the lookup subtracts one, and both must
			// change together. With duplicate IDs the earliest added button wins. No match gives
			// null.
			if (mButtonIDs[i] - 1 == index)
			{
				return mButtons[i];
			}
		}
		return null;
	}
	
	public void doDraw(final Graphics g)
	{
		for (int i = 0; i < mButtonCount; i++)
		{
			mButtons[i].doDraw(g);
		}
	}
	
	public int[] logicUpdate(final int timeDelta)
	{
		int[] event = null;
		
		// Stops at the first button that reports an event, so later buttons skip this update.
		for (int i = 0; i < mButtonCount && event == null; i++)
		{
			event = mButtons[i].logicUpdate(timeDelta);
		}
		if(event != null)
		{
			// [0] = key code, [1] = type of event
			switch(event[1])
			{
				// Softkey (type 0) and MIDP key (type 2) events are passed to the MIDlet and
				// consumed. Any other type is returned to the caller.
				case 0:
					TorneDorMIDlet.getInstance().keyEventOccurred(event[0], 3);
					event = null;
					break;
				case 2:
					TorneDorMIDlet.getInstance().keyEventOccurred(event[0], 0);
					event = null;
				break;
			}
		}
		
		return event;
	}
	
	public void pointerEventOccurred(final int x, final int y, final int eventType)
	{
		for (int i = 0; i < mButtonCount; i++)
		{
			mButtons[i].pointerEventOccurred(x, y, eventType);
		}
	}
	
	public void addButton(final int buttonId, final IButton button)
	{
		// When full, capacity grows by 10 and the existing entries are copied.
		if (mButtonCount >= mButtons.length)
		{
			IButton[] tempButtons = mButtons;
			int[] tempButtonIDs = mButtonIDs;
			
			//Extend buttons reference array by 10 elements
			mButtonArraySize += 10;
			mButtons = new IButton[mButtonArraySize];
			mButtonIDs = new int[mButtonArraySize];
			
			for (int i = 0; i < tempButtons.length; i++)
			{
				mButtons[i] = tempButtons[i];
				mButtonIDs[i] = tempButtonIDs[i];
			}
		}
		
		mButtons[mButtonCount] = button;
		mButtonIDs[mButtonCount] = buttonId+1;//IDs are stored shifted by one
		mButtonCount++;
	}
	
	public void removeAll()
	{
		mButtonCount = 0;
		mButtonArraySize = 10;
		mButtons = new IButton[mButtonArraySize];
		mButtonIDs = new int[mButtonArraySize];
	}
}
