/*
 * On-screen keypad that exposes its bounding rectangle and a visibility switch.
 */
package com.talriro.androidafun;

public abstract interface IVirtualKeypad
{
  public abstract int getX();
  public abstract int getY();
  
  public abstract int getWidth();
  public abstract int getHeight();
  
  public abstract void setVisible(boolean visible);
  public abstract boolean isVisible();
}
