package com.talriro.androidafun;

public class TorneDorExternalInterface
{
	/**
	 * Always reports true, while call returns null for every function.
	 */
	public static boolean isAvailable()
	{
		return true;
	}
	
	public static Object call(String functionToCall, Object[] args)
	{
		// No external interface is available; always returns null
		return null;
	}
}
