package com.priterio.pyxis.event;

import android.app.Activity;

import com.priterio.pyxis.Logger;

import java.util.ArrayList;

/**
 * Game analytics events; with no analytics service they go to the library log.
 */
public class EventLogger {
	public static void logGameWinner(Activity activity, String winnerAppUserNo, boolean modeOne) {
		Logger.info("winner " + winnerAppUserNo + (modeOne ? " (mode 1)" : ""));
	}

	public static void logEvent(Activity activity, int eventType, int count,
			ArrayList<String> keys, ArrayList<String> values) {
		Logger.info("event " + eventType + " " + keys + "=" + values);
	}
}
