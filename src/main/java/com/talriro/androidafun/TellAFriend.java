/*
 * Defines three state codes; every other method here has an empty body, so only logicUpdate's
 * result reaches callers.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class TellAFriend {
	/**
	 * Codes returned by logicUpdate. Only STATE_CANCELLED is ever returned here.
	 */
	public static final int STATE_NOT_FINISHED = 0;
	public static final int STATE_DONE = 1;
	public static final int STATE_CANCELLED = 2;

	public static void setConfirmationMessage(String a_message) {
	}

	public static void setSMSMessage(String a_message) {
	}

	/**
	 * Ignores the elapsed time and always returns STATE_CANCELLED, so a loop polling until the
	 * state leaves STATE_NOT_FINISHED ends on its first update.
	 */
	public static int logicUpdate(int a_deltaTime) {
		return STATE_CANCELLED;
	}

	public static void initMenus() {
	}

	public static void doDraw(Graphics a_graphics) {
	}

	public static void keyEventOccurred(int a_keyCode, int a_keyEvent) {
	}

	public static void pointerEventOccurred(int a_x, int a_y, int a_eventType) {
	}

	public static void setMMSMessage(String a_messageSubject,
			byte[] a_imageData, String a_message, int a_imageWidth,
			int a_imageHeight) {
	}
}
