package com.talriro.androidafun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: runs DCFun the way Android does (Robolectric hosts it, the game's own loop thread
 * runs) and replays the script of -Dscript ("tap x y", "drag x y x2 y2", "key code", "wait ms",
 * "arena type", separated by ";").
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
		GameRun game = new GameRun().launch();
		DCFun midlet = game.controller.get();
		View canvas = game.canvas;
		String[] steps = System.getProperty("script", "wait 3000").split(";");
		for (int i = 0; i < steps.length; i++) {
			String[] w = steps[i].trim().split("\\s+");
			if (w[0].equals("tap")) {
				game.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			}
			else if (w[0].equals("drag")) {
				game.drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			}
			else if (w[0].equals("key")) {
				int key = Integer.parseInt(w[1]);
				canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
				GameRun.run(100);
				canvas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
				GameRun.run(400);
			}
			else if (w[0].equals("arena")) {
				// PocketArena answers the game with a challenge of this type (1 opponent, 2 id, 3 accept)
				Intent request = Shadows.shadowOf(midlet).getNextStartedActivityForResult().intent;
				Shadows.shadowOf(midlet).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("Challengetype", Integer.parseInt(w[1])));
				GameRun.run(400);
			}
			else if (w[0].equals("wait")) {
				GameRun.run(Integer.parseInt(w[1]));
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
		game.stop();
	}
}
