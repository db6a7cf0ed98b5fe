package com.talriro.androidafun;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Control;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.BasicVolumeControl;

/**
 * The Android backend of the engine, all static: the canvas view and its back buffer, input
 * handed to the frame loop, texts, resources, properties, record store, sound, vibration and the
 * licence manager.
 * <p>
 * Input from the view is queued on the UI thread and handed to the TorneDorMIDlet callbacks on the
 * loop thread, in toolkitEventOccurred(2), which the loop calls every frame.
 */
public class Toolkit implements PlayerListener
{
	/** Folder under assets/ that holds the resources, each named by its id in hex. */
	private static final String RESOURCE_FOLDER = ResourceIDs.RESOURCE_BINARY_FILE + "/";

	/** Folder under assets/ that holds the text tables (one per language code) and languages.txt. */
	private static final String TEXT_FOLDER = TextIDs.LANGUAGE_BINARY_FILE + "/";

	/** Prefix of the meta-data names in the manifest that hold the toolkit properties. */
	private static final String TOOLKIT_PROPERTY_PREFIX = "toolkit-property-";

	/** Text id and type (0 select, 1 other, 2 back) of the soft keys SoftkeyIDs 0 to 15. */
	private static final int[][] SOFT_KEYS = {{3, 0}, {2, 0}, {7, 0}, {-2, 0}, {11, 0}, {5, 2}, {4, 2}, {8, 2},
		{-2, 1}, {13, 1}, {12, 0}, {9, 2}, {10, 0}, {6, 1}, {15, 0}, {14, 0}};

	private static final int EVENT_POINTER = 0;
	private static final int EVENT_KEY = 1;

	private static Context sm_context;
	private static TorneDorMIDlet sm_midlet;
	private static int sm_screenWidth = Statics.REAL_SCREEN_WIDTH;
	private static int sm_screenHeight = Statics.REAL_SCREEN_HEIGHT;

	private static final Object sm_frameLock = new Object();
	private static Bitmap sm_backBuffer;
	private static Graphics sm_graphics;
	private static CanvasView sm_view;
	private static final RenderingPlatform sm_renderingPlatform = new RenderingPlatform();
	private static final ArrayList<int[]> sm_events = new ArrayList<int[]>();

	private static String[][] sm_languages;
	private static int sm_language;
	private static String[] sm_texts;

	private static final Hashtable<Integer, int[]> sm_createdSoftKeys = new Hashtable<Integer, int[]>();
	private static final int[] sm_softKeys = {-1, -1, -1, -1};
	private static final String[] sm_softKeyLabels = new String[4];

	private static boolean sm_recordStoreWritable = true;

	private static MediaPlayer sm_music;
	private static boolean sm_musicPaused;
	private static int sm_musicVolume = 3;
	private static int sm_effectVolume = 3;
	private static boolean sm_vibraEnabled = true;

	//-------------------------------------------------------------------------
	// Lifecycle and frames

	/** Called from the MIDlet's constructor, before Android attaches it: only keeps it. */
	public static void create(TorneDorMIDlet midlet)
	{
		sm_midlet = midlet;
		sm_context = midlet;
	}

	/**
	 * Called on the loop thread before START: takes the screen size from the activity's display
	 * (Game's statics read it when Game loads, after this), makes the back buffer and loads the
	 * texts.
	 */
	public static void initialize()
	{
		DisplayMetrics metrics = sm_midlet.getResources().getDisplayMetrics();
		sm_screenWidth = metrics.widthPixels;
		sm_screenHeight = metrics.heightPixels;
		synchronized (sm_frameLock) {
			sm_backBuffer = Bitmap.createBitmap(sm_screenWidth, sm_screenHeight, Bitmap.Config.ARGB_8888);
			sm_graphics = new Graphics(new Canvas(sm_backBuffer));
		}
		String preset = getToolkitProperty(7);
		String[][] languages = getLanguageDescriptions();
		for (int i = 0; i < languages.length; i++) {
			if (languages[i][0].equals(preset)) {
				sm_language = i;
			}
		}
		setLanguage(sm_language);
		AndroidAudioManager.initSounds(sm_context);
		AndroidAudioManager.loadSounds();
	}

	/** Shows the canvas view (or hides it); called on the UI thread from startApp. */
	public static void setVisible(boolean visible)
	{
		if (sm_view == null || sm_view.getContext() != sm_midlet) {
			sm_view = new CanvasView(sm_midlet);
			TorneDorMIDlet.setCurrent(sm_view);
		}
		sm_view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/** Draws one frame into the back buffer through the MIDlet and posts it to the view. */
	public static void doRepaint()
	{
		synchronized (sm_frameLock) {
			if (sm_graphics == null) {
				return;
			}
			sm_graphics.setClip(0, 0, sm_screenWidth, sm_screenHeight);
			sm_renderingPlatform.setGraphicsContext(sm_graphics);
			sm_midlet.doDraw(sm_graphics);
			sm_midlet.doPostDraw(sm_graphics);
		}
		if (sm_view != null && !sm_view.mInvalidated) {
			sm_view.mInvalidated = true;
			sm_view.postInvalidate();
		}
	}

	/**
	 * Called by the loop: 0 pause (queued input is dropped), 1 resume (paused music goes on),
	 * 2 every frame (queued input goes to the MIDlet, on this thread).
	 */
	public static void toolkitEventOccurred(int event)
	{
		if (event == 0) {
			synchronized (sm_events) {
				sm_events.clear();
			}
		}
		else if (event == 1) {
			if (sm_music != null && sm_musicPaused && sm_musicVolume > 0 && !sm_music.isPlaying()) {
				sm_music.start();
			}
			sm_musicPaused = false;
		}
		else if (event == 2) {
			int[][] events;
			synchronized (sm_events) {
				events = sm_events.toArray(new int[sm_events.size()][]);
				sm_events.clear();
			}
			for (int[] e : events) {
				if (e[0] == EVENT_POINTER) {
					sm_midlet.pointerEventOccurred(e[1], e[2], e[3]);
					sm_midlet.touchEventOccurred(new int[][] {{e[1], e[2], e[3], 0}}, new int[4]);
				}
				else {
					sm_midlet.keyEventOccurred(e[1], e[2]);
					sm_midlet.keyEventOccurred(e[1], getToolkitGameAction(e[1]), e[2], new char[] {(char) e[3]});
				}
			}
		}
	}

	private static void queueEvent(int[] event)
	{
		synchronized (sm_events) {
			sm_events.add(event);
		}
	}

	public static int getScreenWidth()
	{
		return sm_screenWidth;
	}

	public static int getScreenHeight()
	{
		return sm_screenHeight;
	}

	public static IRenderingPlatform getRenderingPlatform()
	{
		return sm_renderingPlatform;
	}

	//-------------------------------------------------------------------------
	// Keys and soft keys

	/** The game action of an Android key code: 9 up, 15 down, 11 left, 13 right, 12 fire; else 0. */
	public static int getToolkitGameAction(int keyCode)
	{
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return 9;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return 15;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return 11;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return 13;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return 12;
		default:
			return 0;
		}
	}

	/** There are no controllers on Android: nothing to translate. */
	public static void translateControllerEventToKeyEvent(int source, int component, int value1, int value2)
	{
	}

	/** Defines soft key id with the label text tid and the type (0 select, 1 other, 2 back). */
	public static void createSoftKey(int id, int tid, Image icon, int type)
	{
		sm_createdSoftKeys.put(id, new int[] {tid, type});
	}

	private static int[] getSoftKey(int id)
	{
		int[] softKey = sm_createdSoftKeys.get(id);
		return softKey != null ? softKey : id >= 0 && id < SOFT_KEYS.length ? SOFT_KEYS[id] : new int[] {-2, 1};
	}

	/** 0 select, 1 other, 2 back. */
	public static int getSoftKeyType(int id)
	{
		return getSoftKey(id)[1];
	}

	/** The label of soft key id, from its text; null when it has none. */
	public static String getSoftKeyLabel(int id)
	{
		return getText(getSoftKey(id)[0]);
	}

	/** Puts soft key id at the position (0 left, 1 right); buttons and menus show it. */
	public static void setSoftKey(int id, int position)
	{
		sm_softKeys[position] = id;
		sm_softKeyLabels[position] = getSoftKeyLabel(id);
	}

	public static void setSoftKeyLabel(int position, String label)
	{
		sm_softKeyLabels[position] = label;
	}

	public static void removeAllSoftKeys()
	{
		for (int i = 0; i < sm_softKeys.length; i++) {
			sm_softKeys[i] = -1;
			sm_softKeyLabels[i] = null;
		}
	}

	/** Soft keys are buttons on the game's screen (Statics.USE_BUTTON_SOFTKEYS): no own area. */
	public static int getSoftKeyAreaHeight()
	{
		return Statics.CUSTOM_SOFTKEY_AREA_HEIGHT;
	}

	//-------------------------------------------------------------------------
	// Texts and languages

	/** Text tid of the current language, as written in its table (a backslash-n stays two characters); null for -2 or a missing text. */
	public static String getText(int tid)
	{
		if (sm_texts == null) {
			setLanguage(sm_language);
		}
		return tid >= 0 && tid < sm_texts.length ? sm_texts[tid] : null;
	}

	/** Replaces %0, %1 ... in text with the parameters. */
	public static String replaceParameters(String text, String[] parameters)
	{
		for (int i = 0; text != null && i < parameters.length; i++) {
			text = text.replace("%" + i, parameters[i]);
		}
		return text;
	}

	/** {code, name} of each language, from assets/l/languages.txt ("code;Name" lines). */
	public static String[][] getLanguageDescriptions()
	{
		if (sm_languages == null) {
			String[] lines = readLines(TEXT_FOLDER + "languages.txt");
			sm_languages = new String[lines.length][];
			for (int i = 0; i < lines.length; i++) {
				sm_languages[i] = lines[i].split(";", 2);
			}
		}
		return sm_languages;
	}

	public static int getSelectedLanguageIndex()
	{
		return sm_language;
	}

	/** Switches to language index: its texts come from assets/l/&lt;code&gt;.txt, line N being text N. */
	public static void setLanguage(int index)
	{
		sm_language = index;
		String[][] languages = getLanguageDescriptions();
		sm_texts = index < languages.length ? readLines(TEXT_FOLDER + languages[index][0] + ".txt") : new String[0];
	}

	private static String[] readLines(String asset)
	{
		ArrayList<String> lines = new ArrayList<String>();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(sm_context.getAssets().open(asset), "UTF-8"));
			for (String line; (line = in.readLine()) != null; ) {
				lines.add(line);
			}
			in.close();
		}
		catch (IOException e) {
		}
		return lines.toArray(new String[lines.size()]);
	}

	//-------------------------------------------------------------------------
	// Properties

	/**
	 * Toolkit property id (7 preset language, 10 demo URL, 11 demo seconds, 12 play-count limit)
	 * from the manifest's meta-data "toolkit-property-&lt;id&gt;"; null when not set, which for 10
	 * means the full version.
	 */
	public static String getToolkitProperty(int id)
	{
		return getJadPropertyValue(TOOLKIT_PROPERTY_PREFIX + id);
	}

	/** The application descriptor's property: the manifest's meta-data of that name, or null. */
	public static String getJadPropertyValue(String name)
	{
		Bundle metaData;
		try {
			metaData = sm_context.getPackageManager().getApplicationInfo(sm_context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		}
		catch (PackageManager.NameNotFoundException e) {
			metaData = null;
		}
		Object value = metaData == null ? null : metaData.get(name);
		return value == null ? null : value.toString();
	}

	/** No network charges to mention on Android. */
	public static String getNetworkUsageTerms(int type)
	{
		return "";
	}

	//-------------------------------------------------------------------------
	// Record store: one file per record in the app's private storage

	private static File getRecordFile(String name)
	{
		return new File(sm_context.getFilesDir(), "rms-" + name);
	}

	/** The record's bytes, or null when it was never written. */
	public static byte[] readRecord(String name)
	{
		File file = getRecordFile(name);
		if (!file.exists()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			for (int n = 0; n < data.length; ) {
				n += in.read(data, n, data.length - n);
			}
			in.close();
			return data;
		}
		catch (IOException e) {
			return null;
		}
	}

	/** Replaces the record with data; null deletes it. Does nothing while writing is disabled. */
	public static void writeRecord(String name, byte[] data, int mode)
	{
		if (!sm_recordStoreWritable) {
			return;
		}
		File file = getRecordFile(name);
		if (data == null) {
			file.delete();
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static TorneDorByteArray readRecordByteArray(String name)
	{
		byte[] data = readRecord(name);
		return data == null ? null : TorneDorByteArray.createByteArrayForReading(data, 0, data.length);
	}

	public static void writeRecordByteArray(String name, TorneDorByteArray data, int mode)
	{
		writeRecord(name, data == null ? null : data.getBytes(), mode);
	}

	public static void enableWritingToRecordStore(boolean enabled)
	{
		sm_recordStoreWritable = enabled;
	}

	//-------------------------------------------------------------------------
	// Sound (R.raw ids) and vibration; volumes run from 0 (off) to 3

	/** Plays rid loops times (-1 forever): channel 1 as music at volume, 0 as an AndroidAudioManager effect. */
	public static void playMidi(int rid, int loops, int volume, int channel)
	{
		float level = Math.min(volume / 3f, 1f);
		if (channel == 1) {
			stopCurrentMusic();
			sm_musicPaused = false;
			sm_music = MediaPlayer.create(sm_context, rid);
			if (sm_music != null) {
				sm_music.setLooping(loops < 0);
				if (loops > 1) {
					final int[] plays = {loops};
					sm_music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer player)
						{
							if (--plays[0] > 0 && player == sm_music) {
								player.start();
							}
						}
					});
				}
				sm_music.setVolume(level, level);
				sm_music.start();
			}
		}
		else {
			AndroidAudioManager.playSoundEffect(rid, loops);
		}
	}

	/** Plays rid as music at the music volume, loops times (-1 forever). */
	public static void playMusic(int rid, int loops)
	{
		if (sm_musicVolume > 0) {
			playMidi(rid, loops, sm_musicVolume, 1);
		}
	}

	/** Nothing to do: initialize has AndroidAudioManager load every effect. */
	public static void preloadSound(int rid)
	{
	}

	public static void stopCurrentMusic()
	{
		if (sm_music != null) {
			sm_music.stop();
			sm_music.release();
			sm_music = null;
		}
	}

	public static void stopMusic()
	{
		stopCurrentMusic();
	}

	/** Pauses the music; the resume event (toolkitEventOccurred(1)) goes on with it. */
	public static void pauseMusic()
	{
		if (sm_music != null && sm_music.isPlaying()) {
			sm_music.pause();
			sm_musicPaused = true;
		}
	}

	public static void stopSoundEffect()
	{
		AndroidAudioManager.stopAllSounds();
	}

	public static int getMusicVolume()
	{
		return sm_musicVolume;
	}

	public static void setMusicVolume(int volume)
	{
		sm_musicVolume = volume;
		if (sm_music != null) {
			float level = Math.min(volume / 3f, 1f);
			sm_music.setVolume(level, level);
		}
	}

	public static int getSoundEffectVolume()
	{
		return sm_effectVolume;
	}

	public static void setSoundEffectVolume(int volume)
	{
		sm_effectVolume = volume;
	}

	/** A Player for the sound rid. */
	public static Player createPlayer(int rid)
	{
		return new RawPlayer(rid);
	}

	/** Player events need no handling here. */
	public void playerUpdate(Player player, String event, Object eventData)
	{
	}

	public static void vibrate(int ms)
	{
		if (sm_vibraEnabled) {
			((Vibrator) sm_context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
		}
	}

	public static void setVibraEnabled(boolean enabled)
	{
		sm_vibraEnabled = enabled;
	}

	public static boolean getVibraEnabled()
	{
		return sm_vibraEnabled;
	}

	//-------------------------------------------------------------------------
	// Licence and network

	/** The trial manager, FreeTrial: demo when toolkit property 10 is set, full otherwise. */
	public static ILicenseManager getLicenseManager()
	{
		return FreeTrial.getLicenseManager();
	}

	/** A new connection that sends its request over HTTP and answers its listener. */
	public static IHTTPConnection getHTTPConnection()
	{
		return new HTTPConnection();
	}

	//-------------------------------------------------------------------------
	// Resources from assets/r

	/** The resource's data from assets/r/&lt;id in hex&gt;, or null when there is none. */
	public static InputStream getResourceStream(int rid)
	{
		try {
			return sm_context.getAssets().open(RESOURCE_FOLDER + Integer.toHexString(rid));
		}
		catch (IOException e) {
			return null;
		}
	}

	public static byte[] getResourceBytes(int rid)
	{
		InputStream in = getResourceStream(rid);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		}
		catch (IOException e) {
			return null;
		}
	}

	/** The image from assets/r/&lt;id in hex&gt;.png, or null when there is none. */
	public static Image getImage(int rid)
	{
		try {
			InputStream in = sm_context.getAssets().open(RESOURCE_FOLDER + Integer.toHexString(rid) + ".png");
			Image image = new Image(android.graphics.BitmapFactory.decodeStream(in));
			in.close();
			return image;
		}
		catch (IOException e) {
			return null;
		}
	}

	//-------------------------------------------------------------------------

	/**
	 * The game's canvas: shows the back buffer scaled to the view, and queues touches (scaled to
	 * the screen size) and keys for the loop thread.
	 */
	private static class CanvasView extends View implements Displayable
	{
		private final Rect mBounds = new Rect();

		/** Set while a redraw is posted, so that frames drawn faster than the screen post one each. */
		volatile boolean mInvalidated;

		CanvasView(Context context)
		{
			super(context);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			mInvalidated = false;
			synchronized (sm_frameLock) {
				if (sm_backBuffer != null) {
					mBounds.set(0, 0, getWidth(), getHeight());
					canvas.drawBitmap(sm_backBuffer, null, mBounds, null);
				}
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event)
		{
			int type;
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				type = TorneDorMIDlet.TOUCH_EVENT_PRESSED;
				break;
			case MotionEvent.ACTION_UP:
				type = TorneDorMIDlet.TOUCH_EVENT_RELEASED;
				break;
			case MotionEvent.ACTION_MOVE:
				type = TorneDorMIDlet.TOUCH_EVENT_DRAGGED;
				break;
			default:
				return true;
			}
			int x = (int) (event.getX() * sm_screenWidth / Math.max(getWidth(), 1));
			int y = (int) (event.getY() * sm_screenHeight / Math.max(getHeight(), 1));
			queueEvent(new int[] {EVENT_POINTER, x, y, type});
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
		{
			return queueKey(keyCode, 0, event);
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event)
		{
			return queueKey(keyCode, 1, event);
		}

		/** Queues the key (Android key code; type 0 pressed, 1 released); volume keys stay the system's. */
		private boolean queueKey(int keyCode, int type, KeyEvent event)
		{
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
				return false;
			}
			if (event.getRepeatCount() == 0) {
				queueEvent(new int[] {EVENT_KEY, keyCode, type, event.getUnicodeChar()});
			}
			return true;
		}
	}

	/** Draws on the current frame's Graphics, which doRepaint sets before each frame. */
	private static class RenderingPlatform implements IRenderingPlatform
	{
		private Graphics mGraphics;

		public void setGraphicsContext(Graphics g)
		{
			mGraphics = g;
		}

		public Graphics getGraphicsContext()
		{
			return mGraphics;
		}

		public void setColor(int rgb)
		{
			mGraphics.setColor(rgb);
		}

		public void setColorARGB(int argb)
		{
			mGraphics.setColorARGB(argb);
		}

		public void fillRect(int x, int y, int width, int height)
		{
			mGraphics.fillRect(x, y, width, height);
		}

		public void setClip(int x, int y, int width, int height)
		{
			mGraphics.setClip(x, y, width, height);
		}

		/**
		 * MIDP transforms: 2 mirrors left to right, 1 top to bottom, and 4 then swaps the axes, so
		 * 5 turns the image a quarter clockwise. The anchor places the turned image.
		 */
		public void drawImage(TorneDorImage image, int x, int y, int transform, int anchor)
		{
			Image img = image.getImage();
			if (transform != 0) {
				Matrix m = new Matrix();
				m.setScale((transform & 2) != 0 ? -1 : 1, (transform & 1) != 0 ? -1 : 1);
				if ((transform & 4) != 0) {
					m.postRotate(90);
					m.postScale(-1, 1);
				}
				img = new Image(Bitmap.createBitmap(img.getBitmap(), 0, 0, img.getWidth(), img.getHeight(), m, false));
			}
			mGraphics.drawImage(img, x, y, anchor);
		}

		/** Images are drawn unscaled, so there is nothing to filter. */
		public void setFiltering(int mode, boolean enabled)
		{
		}
	}

	/** A Player over an Android MediaPlayer for an R.raw sound. */
	private static class RawPlayer implements Player, MediaPlayer.OnCompletionListener
	{
		private final int mRid;
		private MediaPlayer mPlayer;
		private int mState = UNREALIZED;
		private final ArrayList<PlayerListener> mListeners = new ArrayList<PlayerListener>();
		private Control mVolumeControl;

		RawPlayer(int rid)
		{
			mRid = rid;
		}

		public void addPlayerListener(PlayerListener listener)
		{
			if (listener != null) {
				mListeners.add(listener);
			}
		}

		public Control getControl(String name)
		{
			if (!"VolumeControl".equals(name)) {
				return null;
			}
			if (mVolumeControl == null) {
				mVolumeControl = new BasicVolumeControl();
			}
			return mVolumeControl;
		}

		public int getState()
		{
			return mState;
		}

		public void realize()
		{
			if (mPlayer == null) {
				mPlayer = MediaPlayer.create(sm_context, mRid);
				mPlayer.setOnCompletionListener(this);
				mState = REALIZED;
			}
		}

		public void prefetch()
		{
			realize();
			if (mState == REALIZED) {
				mState = PREFETCHED;
			}
		}

		public void start()
		{
			prefetch();
			mPlayer.start();
			mState = STARTED;
		}

		public void stop()
		{
			if (mState == STARTED) {
				mPlayer.pause();
				mPlayer.seekTo(0);
				mState = PREFETCHED;
			}
		}

		public void onCompletion(MediaPlayer player)
		{
			mState = PREFETCHED;
			for (PlayerListener listener : mListeners) {
				listener.playerUpdate(this, PlayerListener.END_OF_MEDIA, null);
			}
		}
	}
}
