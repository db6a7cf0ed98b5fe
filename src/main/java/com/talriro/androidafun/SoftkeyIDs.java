/*
 * Integer IDs for the soft-key actions, numbered 0 to 15 with no gaps or duplicates. As interface
 * fields they are implicitly public, static and final, so any implementing class can use the names
 * unqualified.
 */
package com.talriro.androidafun;

public interface SoftkeyIDs {
	final public static int SK_ID_SELECT = 0;
	final public static int SK_ID_OK = 1;
	final public static int SK_ID_YES = 2;
	final public static int SK_ID_EDIT = 3;
	final public static int SK_ID_CHANGE = 4;
	final public static int SK_ID_BACK = 5;
	final public static int SK_ID_EXIT = 6;
	final public static int SK_ID_NO = 7;
	final public static int SK_ID_ERASE = 8;
    final public static int SK_ID_PAUSE = 9;		
	final public static int SK_ID_DONE = 10;
    final public static int SK_ID_CANCEL = 11;	
    final public static int SK_ID_NEXT = 12;
	final public static int SK_ID_MENU= 13;
	final public static int SK_ID_SKIP = 14;
	final public static int SK_ID_CONTINUE = 15;
	
	
}
