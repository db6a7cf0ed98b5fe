/*
 * Composite component that keeps child components in insertion order and forwards reset, draw,
 * update and pointer input to each of them. An optional modal child limits pointer input, and
 * being drawn as active, to itself, while every child still gets updated.
 */
package com.talriro.androidafun;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MenusGroup extends MenusComponent
{
	protected Vector mComponents;
	/**
	 * When non-null, only this child receives pointer events and can be drawn as active; null
	 * means no restriction.
	 */
	protected MenusComponent mModalItem;

	public MenusGroup()
	{
		super();
		mComponents = new Vector(5);
	}

	public void removeComponent(MenusComponent c)
	{
		mComponents.removeElement(c);
	}

	public void addComponent(MenusComponent c)
	{
		mComponents.addElement(c);
		c.setParent(this);
	}

	public void reset()
	{
		MenusComponent c;

		for (int i=0; i<mComponents.size(); i++)
		{
			c = (MenusComponent) mComponents.elementAt(i);
			c.reset();
		}
	}

	public void draw(Graphics g, boolean isActive)
	{
		MenusComponent c;

		for (int i=0; i<mComponents.size(); i++)
		{
			c = (MenusComponent) mComponents.elementAt(i);
			// Children other than the modal one are still drawn, just passed false for active.
			c.draw(g, isActive && (mModalItem==null || mModalItem==c));
		}
	}

	public int update(int dt)
	{
		MenusComponent c;
		int finalRet = -1;

		for (int i=0; i<mComponents.size(); i++)
		{
			c = (MenusComponent) mComponents.elementAt(i);
			int ret = c.update(dt);

			// Note - if we have several elements which return an event at
			// the same time, we get the event for the later element.
			if (ret != -1)
				finalRet = ret;
		}
		return finalRet;
	}

	public void pointerEvent(int x, int y, int event)
	{
		MenusComponent c;
		for (int i=0; i<mComponents.size(); i++)
		{
			c = (MenusComponent) mComponents.elementAt(i);
			if (mModalItem==null || mModalItem == c)
				c.pointerEvent(x, y, event);
		}
	}

	public void setModalItem(MenusComponent item)
	{
		mModalItem = item;
	}
}
