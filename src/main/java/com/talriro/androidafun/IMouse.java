package com.talriro.androidafun;

/**
 * A mouse with a cursor over the canvas.
 */
public interface IMouse
{
	public MouseCursor getMouseCursor();

	public int getMouseX();

	public int getMouseY();

	public boolean isCursorShown();

	public boolean isMouseOverCanvas();

	public void setMouseCursor(MouseCursor a_mouseCursor);

	public void showCursor(boolean a_show);
}
