package com.talriro.androidafun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: runs DCFun the way Android does (Robolectric hosts it, the game's own loop thread
 * runs) and replays the script of -Dscript ("tap x y", "key code", "wait ms", "arena type",
 * separated by ";").
 * After each step it writes the screen to -Dout (default target/run) as step-NN.png and prints
 * the flow state, the player's coins, the last game's score and each mode's last score.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class GameDriver
{
	@Test
	public void run() throws Exception
	{
		File out = new File(System.getProperty("out", "target/run"));
		out.mkdirs();
		ActivityController<DCFun> controller = Robolectric.buildActivity(DCFun.class).setup();
		DCFun midlet = controller.get();
		View canvas = ((ViewGroup) ((ViewGroup) midlet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		String[] steps = System.getProperty("script", "wait 3000").split(";");
		for (int i = 0; i < steps.length; i++) {
			String[] w = steps[i].trim().split("\\s+");
			if (w[0].equals("tap")) {
				float x = Integer.parseInt(w[1]) * canvas.getWidth() / (float) Toolkit.getScreenWidth();
				float y = Integer.parseInt(w[2]) * canvas.getHeight() / (float) Toolkit.getScreenHeight();
				long now = SystemClock.uptimeMillis();
				canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				run(100);
				canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
				run(400);
			}
			else if (w[0].equals("key")) {
				int key = Integer.parseInt(w[1]);
				canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
				run(100);
				canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
				run(400);
			}
			else if (w[0].equals("arena")) {
				// PocketArena answers the game with a challenge of this type (1 opponent, 2 id, 3 accept)
				Intent request = Shadows.shadowOf(midlet).getNextStartedActivityForResult().intent;
				Shadows.shadowOf(midlet).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("Challengetype", Integer.parseInt(w[1])));
				run(400);
			}
			else if (w[0].equals("wait")) {
				run(Integer.parseInt(w[1]));
			}
			else if (w[0].length() > 0) {
				throw new IllegalArgumentException("unknown step: " + steps[i]);
			}
			Bitmap screen = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
			canvas.draw(new Canvas(screen));
			String name = String.format("step-%02d.png", i + 1);
			FileOutputStream png = new FileOutputStream(new File(out, name));
			screen.compress(Bitmap.CompressFormat.PNG, 100, png);
			png.close();
			System.out.println(name + " " + steps[i].trim() + ": state " + FlowProcessor.mCurrentState + " mode " + Game.mJungleMode
					+ " coins " + Game.JungleCoins + " score " + GameEngine.gameScore + " last fruits/swap/seeds "
					+ Game.jungleFruitsPreviousScore + "/" + Game.jungleSwapPreviousScore + "/" + Game.jungleSeedsPreviousScore);
		}
		controller.pause().stop().destroy();
	}

	/** Lets the loop thread run for the time while the main looper runs what it is handed. */
	private static void run(long ms) throws InterruptedException
	{
		for (long end = System.nanoTime() + ms * 1000000; System.nanoTime() < end; ) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
