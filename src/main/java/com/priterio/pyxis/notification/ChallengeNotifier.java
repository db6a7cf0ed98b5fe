package com.priterio.pyxis.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.priterio.pyxis.core.NotificationIds;

/**
 * Posts the local notification that tells the player a challenge was accepted.
 */
public class ChallengeNotifier {
	public static void accept(Context context, String challengeId, boolean paTypeOne) {
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(challengeId)
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(NotificationIds.idFor("acceptchallenged"), notification);
	}
}
