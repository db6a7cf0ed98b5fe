/*
 * Accepts an analytics log message and discards it, since the method body is empty.
 */
package com.talriro.androidafun;

public class FlurryWrapper
{
    public static void sendFlurryLogEntry(String flurryMsg)
    {
		// No-op
    }
}
