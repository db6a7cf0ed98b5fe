package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: DCFun started under Robolectric as Android starts it, its loop paused at the title
 * so that a test alone calls the game's logic, and a mode loaded the way state 14 loads it.
 */
class GameRun
{
	ActivityController<DCFun> controller;
	Game game;

	/** Starts DCFun on the app's storage and pauses its loop once the title shows. */
	GameRun start() throws Exception
	{
		controller = Robolectric.buildActivity(DCFun.class).setup();
		waitForState(7);
		controller.pause();
		run(100);
		game = (Game) controller.get().mCurrentFlowProcessor.mFlowHandler;
		return this;
	}

	/** Loads state group 2 (the game) in the mode: 0 Fruits, 1 Swap, 2 Seeds. */
	void loadMode(int mode)
	{
		Game.mJungleMode = mode;
		for (int step = 0; step < game.getStateGroupLoadingCount(2); step++) {
			game.loadStateGroup(2, step);
		}
	}

	void stop()
	{
		controller.stop().destroy();
	}

	/** Sets a field of the object (private ones included) as a test's board state. */
	static void set(Object object, String name, Object value) throws Exception
	{
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(object, value);
	}

	static void waitForState(int state) throws InterruptedException
	{
		for (int i = 0; i < 1500 && FlowProcessor.mCurrentState != state; i++) {
			run(10);
		}
		assertEquals(state, FlowProcessor.mCurrentState);
	}

	static void run(long ms) throws InterruptedException
	{
		for (long end = System.nanoTime() + ms * 1000000; System.nanoTime() < end; ) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
