package com.priterio.pyxis.core;

/**
 * The library's shared screen and flow state. state.AppState and internal.AppState are the same
 * class under the names the logic and UiController use.
 */
public class AppState {
	public static boolean acceptPending = false;
	public static boolean resultReady = false;
	public static boolean pendingPopup = false;
	public static boolean challengeInProgress = false;
	public static String pendingChallengeId = "";
	public static int resultCode = 0;

	public static boolean ctaShowing = false;
	public static boolean finishOnExit = false;
	public static boolean competeShowing = false;
	public static boolean finishPending = false;
	public static boolean finishOnClose = false;
	public static boolean resultPending = false;

	public static boolean matching = false;
	public static boolean matchPending = false;

	private static boolean active = true;
	private static boolean challengeDismissed = false;
	private static boolean noDialogOpen = true;
	private static boolean inputEnabled = true;
	private static int state = 0;

	public static boolean isActive() {
		return active;
	}

	public static void setActive(boolean value) {
		active = value;
	}

	/**
	 * The screen state the controller last moved to.
	 */
	public static void setState(int value) {
		state = value;
	}

	public static int getLaunchMode() {
		return state;
	}

	public static boolean shouldShowLoading() {
		return active;
	}

	public static boolean isChallengeInProgress() {
		return challengeInProgress;
	}

	public static void setChallengeDismissed(boolean value) {
		challengeDismissed = value;
	}

	/**
	 * The dialogs pass false while they are open, so the flag reads "no dialog is open".
	 */
	public static void setDialogOpen(boolean value) {
		noDialogOpen = value;
	}

	public static void setInputEnabled(boolean value) {
		inputEnabled = value;
	}

	public static void reset() {
		acceptPending = false;
		resultReady = false;
		pendingPopup = false;
		challengeInProgress = false;
		pendingChallengeId = "";
		resultCode = 0;
		matching = false;
		matchPending = false;
		active = true;
		state = 0;
	}
}
