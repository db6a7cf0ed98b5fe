package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: DCFun started under Robolectric as Android starts it, either played through its
 * screens with taps or its loop paused at the title so that a test alone calls the game's logic,
 * and a mode loaded the way state 14 loads it. As a test's rule it ends the game after the test.
 */
class GameRun extends ExternalResource
{
	ActivityController<DCFun> controller;
	/** The game's canvas view. */
	View canvas;
	Game game;

	/** Starts DCFun on the app's storage; its loop runs. */
	GameRun launch()
	{
		controller = Robolectric.buildActivity(DCFun.class).setup();
		canvas = canvas(controller.get());
		return this;
	}

	/** Starts DCFun and pauses its loop once the title shows. */
	GameRun start() throws Exception
	{
		launch();
		waitForState(7);
		controller.pause();
		run(100);
		game = (Game) controller.get().mCurrentFlowProcessor.mFlowHandler;
		return this;
	}

	/** Starts DCFun and taps past the title to the daily reward (state 26). */
	GameRun startToDailyReward() throws Exception
	{
		launch();
		waitForState(7);
		tap(240, 400);
		waitForState(26);
		game = (Game) controller.get().mCurrentFlowProcessor.mFlowHandler;
		return this;
	}

	/** Takes the daily reward's second box and goes on to the main menu (state 0). */
	GameRun takeDailyReward() throws Exception
	{
		tap(game.rewardBoxPos[1][0] + 1, game.rewardBoxPos[1][1] + 1);
		for (int i = 0; i < 300 && !game.drawRewardCoin; i++) {
			run(10);
		}
		tap(240, 400);
		waitForState(0);
		return this;
	}

	/** Loads state group 2 (the game) in the mode: 0 Fruits, 1 Swap, 2 Seeds. */
	void loadMode(int mode)
	{
		Game.mJungleMode = mode;
		loadGroup(2);
	}

	/** Loads the state group in all its steps (counted before the first, as loading can change the count). */
	void loadGroup(int group)
	{
		for (int step = 0, steps = game.getStateGroupLoadingCount(group); step < steps; step++) {
			game.loadStateGroup(group, step);
		}
	}

	/** The activity the game started for result, once it has (null if none in 30 s). */
	ShadowActivity.IntentForResult startedForResult() throws InterruptedException
	{
		ShadowActivity.IntentForResult started = null;
		for (int i = 0; i < 3000 && started == null; i++) {
			run(10);
			started = shadowOf(controller.get()).getNextStartedActivityForResult();
		}
		return started;
	}

	void stop()
	{
		controller.pause().stop().destroy();
	}

	@Override
	protected void after()
	{
		stop();
	}

	/** Taps the middle of the sprite's collision box, the sprite drawn at x, y. */
	void tap(int x, int y, int box, SpriteObject sprite) throws InterruptedException
	{
		tap(x + sprite.getCollisionBox(box).getX() + sprite.getCollisionBox(box).getWidth() / 2,
			y + sprite.getCollisionBox(box).getY() + sprite.getCollisionBox(box).getHeight() / 2);
	}

	/** Taps the game's screen point x, y and lets the game take it. */
	void tap(int x, int y) throws InterruptedException
	{
		float viewX = x * canvas.getWidth() / (float) Toolkit.getScreenWidth();
		float viewY = y * canvas.getHeight() / (float) Toolkit.getScreenHeight();
		long now = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		run(100);
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, viewX, viewY, 0));
		run(400);
	}

	/** Drags from the game's screen point x, y to x2, y2 and lets the game take it. */
	void drag(int x, int y, int x2, int y2) throws InterruptedException
	{
		float sx = canvas.getWidth() / (float) Toolkit.getScreenWidth(), sy = canvas.getHeight() / (float) Toolkit.getScreenHeight();
		long now = SystemClock.uptimeMillis();
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x * sx, y * sy, 0));
		run(100);
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, x2 * sx, y2 * sy, 0));
		run(100);
		canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x2 * sx, y2 * sy, 0));
		run(400);
	}

	/** The MIDlet's canvas view. */
	static View canvas(Activity midlet)
	{
		return ((ViewGroup) ((ViewGroup) midlet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/** A field of the type (private ones included), made accessible. */
	static Field field(Class<?> type, String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	/** Sets a field of the object (private ones included) as a test's board state. */
	static void set(Object object, String name, Object value) throws Exception
	{
		field(object.getClass(), name).set(object, value);
	}

	static void waitForState(int state) throws InterruptedException
	{
		for (int i = 0; i < 1500 && FlowProcessor.mCurrentState != state; i++) {
			run(10);
		}
		assertEquals(state, FlowProcessor.mCurrentState);
	}

	/** Lets the loop thread run for the time while the main looper runs what it is handed. */
	static void run(long ms) throws InterruptedException
	{
		for (long end = System.nanoTime() + ms * 1000000; System.nanoTime() < end; ) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
