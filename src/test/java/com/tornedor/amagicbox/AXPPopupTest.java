/*
 * Checks the popup end to end against a local AMBServer: the test asks AXP for a popup, then polls
 * the main looper until a dialog appears. It reads the dialog's texts and the stored image width,
 * clicks Install, checks the store intent, and checks that the dialog closes once three seconds of
 * looper time pass.
 */
package com.tornedor.amagicbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornedor.amagicbox.server.AMBServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cross-promotion popup, built from the answer of the local stand-in server that the hosts
 * file puts in place of the code's server host, and its Install. Run alone as the README's example.
 */
@RunWith(RobolectricTestRunner.class)
public class AXPPopupTest
{
	@Test
	public void popupShowsTheServersAnswer() throws Exception
	{
		// Started before displayPopup so the popup's request gets an answer, and stopped in
		// finally so a failed assertion still frees it.
		AMBServer server = new AMBServer(80);
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			AXP.displayPopup(activity, "7", 1);
			Dialog dialog = null;
			// The dialog appears asynchronously, so the loop sleeps 25 ms and drains the main
			// looper up to 200 times, about five seconds, before the null check fails.
			for (int i = 0; i < 200 && dialog == null; i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
				dialog = ShadowDialog.getLatestDialog();
			}
			assertNotNull(dialog);
			assertEquals(3, AXPProperty.getTimeOut());
			List<String> texts = new ArrayList<String>();
			collectTexts(dialog.getWindow().getDecorView(), texts);
			// The order follows collectTexts' depth-first walk of the dialog's view tree.
			assertEquals("[Try com.example.promoted7, Install, Close]", texts.toString());
			// The popup's image is expected to be exactly as wide as the display.
			assertEquals(AXPProperty.getImgData().getWidth(), activity.getResources().getDisplayMetrics().widthPixels);

			// Install opens the store at the server's redirect; the popup stays three seconds
			// without holding the UI thread, then closes.
			ArrayList<View> install = new ArrayList<View>();
			dialog.getWindow().getDecorView().findViewsWithText(install, "Install", View.FIND_VIEWS_WITH_TEXT);
			install.get(0).performClick();
			Intent store = null;
			// The same bounded polling as above, waiting for the activity the Install click
			// starts.
			for (int i = 0; i < 200 && store == null; i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
				store = shadowOf(activity).getNextStartedActivity();
			}
			assertEquals("market://details?id=com.example.promoted7", store.getDataString());
			assertTrue(dialog.isShowing());
			// idleFor advances the looper clock by three seconds and runs the delayed close
			// without real waiting.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			assertFalse(dialog.isShowing());
		}
		finally {
			server.stop();
		}
	}

	/**
	 * Walks the tree depth-first, adding each TextView's text in child order; other leaf views add
	 * nothing.
	 */
	private static void collectTexts(View view, List<String> texts)
	{
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
