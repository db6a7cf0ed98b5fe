/*
 * Writes library messages to the Android log at debug, info or error level, under one fixed tag
 * unless the caller passes its own.
 */
package com.priterio.pyxis;

import android.util.Log;

/**
 * The library's log, written to the Android log under one tag.
 */
public class Logger {
	private static final String TAG = "Pyxis";

	public static void log(String message) {
		// String.valueOf turns a null message into the text "null", so Log never receives null.
		Log.d(TAG, String.valueOf(message));
	}

	public static void debug(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}
}
