package com.priterio.pyxis.internal;

import android.app.NotificationManager;
import android.content.Context;

import com.priterio.pyxis.ui.PAMainActivity;

/**
 * The library's push notifications on the device: pending holds the kind last handled, and
 * refresh takes its notification off the status bar.
 */
public class NotificationCenter {
	private static NotificationCenter instance;
	public static Pending pending;

	/** The kind of push being handled (core.NotificationIds numbers). */
	public static class Pending {
		private int type;

		public void setType(int type) {
			this.type = type;
		}
	}

	public static void init() {
		instance = new NotificationCenter();
		pending = new Pending();
	}

	public static NotificationCenter getInstance() {
		return instance;
	}

	public void refresh() {
		if (PAMainActivity.instance != null) {
			((NotificationManager) PAMainActivity.instance.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(pending.type);
		}
	}
}
