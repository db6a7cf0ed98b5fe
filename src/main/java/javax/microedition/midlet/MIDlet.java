package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The MIDlet on Android: an Activity whose lifecycle drives startApp, pauseApp and destroyApp.
 */
public abstract class MIDlet extends Activity
{
	private static MIDlet sm_instance;

	private boolean m_active;

	protected MIDlet()
	{
		sm_instance = this;
	}

	/** The MIDlet created last, also usable as the app's Context. */
	public static MIDlet getMIDletInstance()
	{
		return sm_instance;
	}

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional) throws MIDletStateChangeException;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		start();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		start();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		m_active = false;
		pauseApp();
	}

	@Override
	protected void onDestroy()
	{
		try {
			destroyApp(true);
		}
		catch (MIDletStateChangeException e) {
		}
		super.onDestroy();
	}

	private void start()
	{
		if (m_active) {
			return;
		}
		m_active = true;
		try {
			startApp();
		}
		catch (MIDletStateChangeException e) {
			finish();
		}
	}

	/** Called by the MIDlet when it has ended: closes the Activity. */
	public final void notifyDestroyed()
	{
		finish();
	}

	/**
	 * Opens the URL in the app the system picks for it. Returns false: the MIDlet need not exit
	 * for the request to run.
	 */
	public final boolean platformRequest(String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return false;
	}
}
