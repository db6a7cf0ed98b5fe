package javax.microedition.lcdui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's screen: shows one Displayable (an Android View) with the loading indicator over
 * it.
 */
public class Display
{
	/** The Pocket Arena view over the game, set by the app; null while there is none. */
	public static View paView;

	/** The loading indicator over the game; exists once setCurrent has run. */
	public static View loading;

	private static Display sm_display;

	private final Activity mActivity;

	private Display(Activity activity)
	{
		mActivity = activity;
	}

	public static Display getDisplay(MIDlet midlet)
	{
		if (sm_display == null || sm_display.mActivity != midlet) {
			sm_display = new Display(midlet);
		}
		return sm_display;
	}

	/** Shows the displayable, which must be a View, with the hidden loading indicator; UI thread only. */
	public void setCurrent(Displayable displayable)
	{
		View view = (View) displayable;
		if (view.getParent() != null) {
			((FrameLayout) view.getParent()).removeAllViews();
		}
		FrameLayout root = new FrameLayout(mActivity);
		root.addView(view);
		loading = new ProgressBar(mActivity);
		loading.setVisibility(View.GONE);
		root.addView(loading, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		mActivity.setContentView(root);
		view.requestFocus();
	}
}
