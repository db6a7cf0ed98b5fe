package com.tornedor.amagicbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornedor.amagicbox.server.AMBServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cross-promotion popup, built from the answer of the local stand-in server that the hosts
 * file puts in place of the code's server host. Run alone as the README's example.
 */
@RunWith(RobolectricTestRunner.class)
public class AXPPopupTest
{
	@Test
	public void popupShowsTheServersAnswer() throws Exception
	{
		AMBServer server = new AMBServer(80);
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			AXP.displayPopup(activity, "7", 1);
			Dialog dialog = null;
			for (int i = 0; i < 200 && dialog == null; i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
				dialog = ShadowDialog.getLatestDialog();
			}
			assertNotNull(dialog);
			assertEquals(3, AXPProperty.getTimeOut());
			List<String> texts = new ArrayList<String>();
			collectTexts(dialog.getWindow().getDecorView(), texts);
			assertEquals("[Try com.example.promoted7, Install, Close]", texts.toString());
			assertEquals(AXPProperty.getImgData().getWidth(), activity.getResources().getDisplayMetrics().widthPixels);
		}
		finally {
			server.stop();
		}
	}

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
