package com.priterio.pyxis.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;

import com.priterio.pyxis.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The library's plain alerts: notices, warnings, confirmations, the shared progress spinner
 * (results 201/202) and the share choice of a challenge result.
 */
public class Alerts {

	private static LoadingDialog progress = null;

	/** Share targets offered by shareResult, as SocialController.showShareResult names them. */
	private static final String[] SHARE_TARGETS = { "fb", "vk", "gp" };
	private static final String[] SHARE_NAMES = { "Facebook", "VK", "Google+" };

	public static float convertDpToPixel(float dp, Context context) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public static void showMessage(Context context, String title, String message) {
		showMessageWithAction(context, title, message, null);
	}

	public static void showWarning(Context context, String title, String message) {
		new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title)
				.setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}

	/**
	 * The listener runs when the player presses OK.
	 */
	public static void showMessageWithAction(Context context, String title, String message, DialogInterface.OnClickListener ok) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, ok).setCancelable(ok == null).show();
	}

	public static void showConfirm(Context context, String title, String message, String yesText, String noText,
			DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(yesText, yes).setNegativeButton(noText, no).setCancelable(false).show();
	}

	/**
	 * One spinner at a time: a second show before hideProgress keeps the first.
	 */
	public static void showProgress(Context context) {
		if (progress == null || !progress.isShowing()) {
			progress = LoadingDialog.showLoading(context, "", "", true, false, null);
		}
	}

	public static void hideProgress() {
		if (progress != null) {
			if (progress.isShowing()) {
				progress.dismiss();
			}
			progress = null;
		}
	}

	/**
	 * Lets the player pick where to share a challenge result and sends it as action 603
	 * [target, result, name, my total, opponent total].
	 */
	public static void shareResult(View anchor, boolean challenge, final String result, final String name,
			final String myTotal, final String opponentTotal) {
		new AlertDialog.Builder(anchor.getContext()).setItems(SHARE_NAMES, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				UiController.getInstance().onAction(603, new ArrayList<String>(Arrays.asList(SHARE_TARGETS[which], result, name, myTotal, opponentTotal)));
			}
		}).show();
	}
}
