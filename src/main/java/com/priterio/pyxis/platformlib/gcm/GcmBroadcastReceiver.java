package com.priterio.pyxis.platformlib.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.priterio.pyxis.internal.NotificationIds;
import com.priterio.pyxis.ui.UiController;

/**
 * A push from the server (GCM's RECEIVE broadcast): its extras "type", "id" and "message" go as
 * NotificationIds (what 1) to the running UiController's messageHandler, which loads the item and
 * shows its dialog. With Pocket Arena not running the push is dropped.
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (UiController.isInitialized()) {
			NotificationIds ids = new NotificationIds(intent.getStringExtra("type"), intent.getStringExtra("id"),
					intent.getStringExtra("message"));
			Message.obtain(UiController.getInstance().messageHandler, 1, ids).sendToTarget();
		}
	}
}
