package com.priterio.pyxis;

import android.text.TextUtils;

/**
 * Score text from a reply, ready for parseInt: a missing score reads as "0".
 */
public class ScoreFormatter {
	public static String formatScore(String score) {
		return TextUtils.isEmpty(score) ? "0" : score.trim();
	}

	public static String decode(String score) {
		return formatScore(score);
	}
}
