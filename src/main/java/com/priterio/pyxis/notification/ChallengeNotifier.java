/*
 * Builds and posts a status-bar notification for one push type, with the app's label as title and
 * a tap that opens PAMainActivity. The id comes from core.NotificationIds.idFor, so a newer push
 * of the same type replaces the older one.
 */
package com.priterio.pyxis.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.priterio.pyxis.core.NotificationIds;
import com.priterio.pyxis.ui.PAMainActivity;
import com.priterio.pyxis.ui.R;

/**
 * Posts the status-bar notices of pushes that find Pocket Arena closed, one per push type (the
 * dialogs that show the item cancel it); a tap on one opens Pocket Arena.
 */
public class ChallengeNotifier {
	public static void accept(Context context, String challengeId, boolean paTypeOne) {
		// Posted under the acceptchallenged id, 2, with the pa_msg_challenge_accepted text.
		notify(context, "acceptchallenged", context.getString(R.string.pa_msg_challenge_accepted));
	}

	public static void notify(Context context, String type, String text) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		// From API 26 on, a notification needs a channel, so the "pa" channel is created and
		// attached; creating it again leaves the existing one in place.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel("pa", context.getString(R.string.pa_title_notice),
					NotificationManager.IMPORTANCE_DEFAULT));
			builder.setChannelId("pa");
		}
		// FLAG_UPDATE_CURRENT with request code 0 makes every notice share one PendingIntent to
		// PAMainActivity; setAutoCancel clears the notice when it is tapped.
		Notification notification = builder
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(text)
				.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, PAMainActivity.class),
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
				.setAutoCancel(true)
				.build();
		// A type not in idFor's list falls back to id 4.
		manager.notify(NotificationIds.idFor(type), notification);
	}
}
