package com.priterio.pyxis.platformlib.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.priterio.pyxis.internal.NotificationIds;
import com.priterio.pyxis.notification.ChallengeNotifier;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.ui.UiController;

/**
 * A push from the server (GCM's RECEIVE broadcast): its extras "type", "id" and "message" go as
 * NotificationIds (what 1) to the running UiController's messageHandler, which loads the item and
 * shows its dialog. With Pocket Arena closed the push posts a status-bar notice that opens it;
 * the library, if it ran, fetches the lists the push changes again (handleChallengeResult, whose
 * notice tells of an accepted challenge, and handleRequestAction).
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationIds ids = new NotificationIds(intent.getStringExtra("type"), intent.getStringExtra("id"),
				intent.getStringExtra("message"));
		if (UiController.isInitialized()) {
			Message.obtain(UiController.getInstance().messageHandler, 1, ids).sendToTarget();
			return;
		}
		SocialController social = SocialController.getInstance();
		String type = ids.getType();
		if (social != null && type.endsWith("challenged")) {
			social.handleChallengeResult(context, type, 1, ids.getId());
		} else if (social != null && type.endsWith("friend")) {
			social.handleRequestAction(type);
		}
		if (social == null || !type.equals("acceptchallenged")) {
			ChallengeNotifier.notify(context, type, ids.getMessage());
		}
	}
}
