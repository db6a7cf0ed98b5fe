package com.talriro.androidafun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The J2ME layer and Toolkit: anchors and transforms, record store, licence manager, the loop's
 * input and sound effects.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class ToolkitTest
{
	/** A MIDlet that records what the loop hands it, and on which thread. */
	public static class RecordingMIDlet extends TorneDorMIDlet
	{
		final List<String> events = new ArrayList<String>();
		volatile Thread loopThread;
		volatile Thread inputThread;
		volatile int frames;

		public void appEventOccurred(int type)
		{
			if (type == APP_EVENT_START) {
				events.add("start " + Toolkit.getScreenWidth() + "x" + Toolkit.getScreenHeight());
			}
		}

		public void logicUpdate(int dt)
		{
			loopThread = Thread.currentThread();
		}

		public void doDraw(Graphics g)
		{
			frames++;
		}

		public synchronized void pointerEventOccurred(int x, int y, int type)
		{
			inputThread = Thread.currentThread();
			events.add("pointer " + x + "," + y + " " + type);
		}

		public synchronized void keyEventOccurred(int key, int type)
		{
			inputThread = Thread.currentThread();
			events.add("key " + key + " " + type);
		}

		public String getFormattedScore(int score, int type, int group)
		{
			return null;
		}

		public String[][] getHighscoreTables()
		{
			return null;
		}
	}

	private ActivityController<RecordingMIDlet> mController;

	@After
	public void tearDown() throws Exception
	{
		if (mController != null) {
			mController.destroy();
		}
		Toolkit.enableWritingToRecordStore(true);
		resetLicenseManager();
	}

	private static void resetLicenseManager() throws Exception
	{
		GameRun.field(FreeTrial.class, "sm_licenseManager").set(null, null);
	}

	@Test
	public void graphicsPlacesImagesByTheirMidpAnchorAndTransform()
	{
		Bitmap screen = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		Graphics g = new Graphics(new Canvas(screen));
		Bitmap red = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Image image = new Image(red);

		// 17 = HCENTER | TOP: centred on x, top at y.
		g.drawImage(image, 10, 5, 17);
		assertEquals(Color.RED, screen.getPixel(8, 5));
		assertEquals(Color.RED, screen.getPixel(11, 6));
		assertEquals(0, screen.getPixel(12, 5));
		assertEquals(0, screen.getPixel(7, 5));

		// 0 and 20 (TOP | LEFT) both put the top left corner at x, y; BOTTOM | RIGHT the other one.
		assertEquals(3, Graphics.anchorX(3, 4, 0));
		assertEquals(3, Graphics.anchorX(3, 4, 20));
		assertEquals(5, Graphics.anchorY(5, 2, 20));
		assertEquals(1, Graphics.anchorX(3, 4, 1));
		assertEquals(3, Graphics.anchorX(3, 4, 4));
		assertEquals(-1, Graphics.anchorX(3, 4, Graphics.RIGHT));
		assertEquals(3, Graphics.anchorY(5, 2, Graphics.BOTTOM));
		assertEquals(4, Graphics.anchorY(5, 2, Graphics.VCENTER));

		// The rendering platform turns the image by its MIDP transform: a red and blue pair, mirrored
		// (2), reads blue then red; turned a quarter clockwise (5), red stands above blue.
		Bitmap pair = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		pair.setPixel(0, 0, Color.RED);
		pair.setPixel(1, 0, Color.BLUE);
		IRenderingPlatform platform = Toolkit.getRenderingPlatform();
		platform.setGraphicsContext(g);
		platform.drawImage(new TorneDorImage(new Image(pair)), 14, 0, 2, 20);
		assertEquals(Color.BLUE, screen.getPixel(14, 0));
		assertEquals(Color.RED, screen.getPixel(15, 0));
		platform.drawImage(new TorneDorImage(new Image(pair)), 17, 0, 5, 20);
		assertEquals(Color.RED, screen.getPixel(17, 0));
		assertEquals(Color.BLUE, screen.getPixel(17, 1));
		assertEquals(0, screen.getPixel(18, 0));

		// The clip keeps fills inside it.
		g.setColor(0x0000FF);
		g.setClip(0, 10, 5, 5);
		g.fillRect(0, 0, 20, 20);
		assertEquals(Color.BLUE, screen.getPixel(4, 14));
		assertEquals(0, screen.getPixel(5, 14));
		assertEquals(0, screen.getPixel(4, 9));
	}

	@Test
	public void recordStoreKeepsRecordsUntilClearedAndHonoursTheWriteSwitch() throws Exception
	{
		Robolectric.buildActivity(RecordingMIDlet.class).get();
		assertNull(Toolkit.readRecordByteArray("settings"));

		TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
		data.writeByte(2);
		data.writeBoolean(true);
		data.writeInt(-123456);
		Toolkit.writeRecordByteArray("settings", data, 1);

		TorneDorByteArray read = Toolkit.readRecordByteArray("settings");
		assertEquals(2, read.readUnsignedByte());
		assertTrue(read.readBoolean());
		assertEquals(-123456, read.readInt());

		Toolkit.enableWritingToRecordStore(false);
		Toolkit.writeRecord("settings", new byte[] {9}, 1);
		Toolkit.writeRecordByteArray("settings", null, 1);
		assertEquals(2, Toolkit.readRecord("settings")[0]);

		Toolkit.enableWritingToRecordStore(true);
		Toolkit.writeRecordByteArray("settings", null, 1);
		assertNull(Toolkit.readRecord("settings"));
	}

	@Test
	public void withoutADemoUrlTheLicenceManagerIsTheFullVersion()
	{
		Robolectric.buildActivity(RecordingMIDlet.class).get();
		ILicenseManager licence = Toolkit.getLicenseManager();

		assertTrue(licence instanceof FreeTrial);
		assertSame(licence, Toolkit.getLicenseManager());
		assertEquals(2, licence.getLicenseMode());
		assertEquals(2, licence.logicUpdate(16));
		assertFalse(licence.setState(2));
		assertNull(licence.getLicenseManagerMenuItemLabel());
		assertNull(Toolkit.readRecord("pc"));
	}

	@Test
	public void aDemoUrlMakesADemoThatCountsLaunchesAndStopsSaving() throws Exception
	{
		Robolectric.buildActivity(RecordingMIDlet.class).get();
		setToolkitProperties("toolkit-property-10", "http://localhost/get", "toolkit-property-12", "2");

		ILicenseManager licence = Toolkit.getLicenseManager();
		assertEquals(4, licence.getLicenseMode());
		assertArrayEquals(new byte[] {1}, Toolkit.readRecord("pc"));

		// A new process counts one more launch.
		resetLicenseManager();
		licence = Toolkit.getLicenseManager();
		assertArrayEquals(new byte[] {2}, Toolkit.readRecord("pc"));

		// Entering the trial screen turns saving off.
		assertTrue(licence.setState(2));
		Toolkit.writeRecord("settings", new byte[] {1}, 1);
		assertNull(Toolkit.readRecord("settings"));
		assertTrue(licence.setState(4));
		assertFalse(licence.setState(3));
	}

	/**
	 * A demo build (property 10 set) starts the game on FreeTrial's screen, state 11: its start
	 * screen, and once the play limit (property 12) is used up its end screen.
	 */
	@Test
	public void aDemoBuildStartsOnTheTrialStartScreenUntilItsPlayLimit() throws Exception
	{
		setToolkitProperties("toolkit-property-10", "nolink", "toolkit-property-12", "1");
		for (int screen = 0; screen < 2; screen++) {
			resetLicenseManager();
			GameRun run = new GameRun().launch();
			try {
				GameRun.waitForState(11);
				assertEquals(4, Toolkit.getLicenseManager().getLicenseMode());
				assertEquals(screen, GameRun.field(FreeTrial.class, "m_currentScreen").getInt(Toolkit.getLicenseManager()));
			}
			finally {
				run.stop();
			}
		}
	}

	/**
	 * A demo build with a time limit (property 11): a tap on the start screen's OK soft key, a
	 * button at the bottom left, starts the game's flow, and the time limit ends the demo on the
	 * trial's end screen (state 12).
	 */
	@Test
	public void aTapOnTheTrialsSoftKeyStartsTheDemoUntilItsTimeLimit() throws Exception
	{
		setToolkitProperties("toolkit-property-10", "nolink", "toolkit-property-11", "2");
		GameRun run = new GameRun().launch();
		try {
			GameRun.waitForState(11);
			run.tap(60, 760);
			GameRun.waitForState(6);
			GameRun.waitForState(12);
			assertEquals(1, GameRun.field(FreeTrial.class, "m_currentScreen").getInt(Toolkit.getLicenseManager()));
		}
		finally {
			run.stop();
		}
	}

	/**
	 * Sets the manifest's meta-data (name, value pairs) as a device holds it: the package manager
	 * gives it with GET_META_DATA, the app's own ApplicationInfo has none.
	 */
	private static void setToolkitProperties(String... nameValues)
	{
		PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
			.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		info.applicationInfo = new ApplicationInfo(info.applicationInfo);
		info.applicationInfo.metaData = new Bundle();
		for (int i = 0; i < nameValues.length; i += 2) {
			info.applicationInfo.metaData.putString(nameValues[i], nameValues[i + 1]);
		}
	}

	@Test
	public void inputFromTheViewReachesTheMidletOnTheLoopThread() throws Exception
	{
		mController = Robolectric.buildActivity(RecordingMIDlet.class).create();
		RecordingMIDlet midlet = mController.get();
		waitFor(midlet, "start 480x800");

		// The loop's System.gc() each frame makes attaching a window slow here: lay the view out by hand.
		View canvas = GameRun.canvas(midlet);
		canvas.layout(0, 0, 240, 400);
		long now = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 200, 0));
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFor(midlet, "key 4 1");

		assertTrue(midlet.events.contains("pointer 240,400 0"));
		assertTrue(midlet.events.indexOf("key 4 0") < midlet.events.indexOf("key 4 1"));
		assertSame(midlet.loopThread, midlet.inputThread);
		assertNotSame(Thread.currentThread(), midlet.inputThread);
		assertTrue(midlet.frames > 0);
		assertFalse(midlet.isFinishing());
	}

	@Test
	public void onceTheToolkitIsUpEveryRawSoundPlaysAsAnEffectWhileEffectsAreOn() throws Exception
	{
		mController = Robolectric.buildActivity(RecordingMIDlet.class).create();
		waitFor(mController.get(), "start 480x800");
		ShadowSoundPool pool = Shadows.shadowOf((SoundPool) GameRun.field(AndroidAudioManager.class, "mSoundPool").get(null));
		Toolkit.setSoundEffectVolume(3);

		iWrapper.enableSoundFX(true);
		for (Field raw : R.raw.class.getFields()) {
			iWrapper.playSoundFx(raw.getInt(null), 1);
			assertTrue(raw.getName(), pool.wasResourcePlayed(raw.getInt(null)));
		}
		pool.clearPlayed();
		iWrapper.enableSoundFX(false);
		iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
		assertFalse(pool.wasResourcePlayed(R.raw.lsoft_key_press));
	}

	private static void waitFor(RecordingMIDlet midlet, String event) throws InterruptedException
	{
		for (int i = 0; i < 500 && !midlet.events.contains(event); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertTrue(event + " in " + midlet.events, midlet.events.contains(event));
	}
}
