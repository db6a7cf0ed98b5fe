package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.billing.PurchaseActivity;
import com.fortumo.android.PaymentActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * Billing from the running game: the no-ads button, the SMS coins and the coin packs start the
 * billing activities; their unpaid answers change nothing, paid ones credit coins or switch the
 * ads off.
 */
@RunWith(MidletTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class BillingTest
{
	private ActivityController<DCFun> mController;
	private View mCanvas;

	@After
	public void tearDown()
	{
		PaymentActivity.paidInTests = false;
		PurchaseActivity.paidInTests = false;
		DCFun.USE_FORTUMO_PAYMENT = false;
		Game.REMOVE_ADS = true;
		mController.pause().stop().destroy();
	}

	@Test
	public void purchasesReachBillingAndCountOnlyWhenPaid() throws Exception
	{
		// The build ships with REMOVE_ADS set, which hides the no-ads button; here it shows.
		Game.REMOVE_ADS = false;
		DCFun.USE_FORTUMO_PAYMENT = true;
		DCFun midlet = startToMainMenu();
		Game game = (Game) midlet.mCurrentFlowProcessor.mFlowHandler;
		int coins = Game.JungleCoins;

		// "no ads", sent as the main menu sends it, and the shop's "pay by SMS" go to Fortumo,
		// which answers unpaid. (The placeholder art stacks the main menu's left buttons, so the
		// shop is chosen as its button does.)
		Game.handleMessage(5);
		assertEquals(FortumoPaymentManager.PAYMENT_FAILED, answer(midlet, FortumoPaymentManager.class));
		game.mainMenuClickedStatus = 0;
		waitForState(25);
		run(500);
		tap(Game.mtButton1X, Game.mtButton2Y, Game.mtButton2);
		assertEquals(FortumoPaymentManager.PAYMENT_FAILED, answer(midlet, FortumoPaymentManager.class));
		run(2000);
		assertNull(shadowOf(midlet).getNextStartedActivityForResult());

		// a coin pack goes to Google Play: unpaid, then paid
		tap(Game.mtButton1X, Game.mtButton1Y, Game.mtButton1);
		run(1500);
		MTScreen shop = shop(game);
		tap(shop.MTCommerceX, shop.MTCommerceY, 2, shop.mtPurchaseBoardNonSelected);
		assertEquals(Activity.RESULT_CANCELED, answer(midlet, PurchaseActivity.class));
		assertEquals(coins, Game.JungleCoins);
		assertFalse(Game.addsDisabled);

		PurchaseActivity.paidInTests = true;
		tap(shop.MTCommerceX, shop.MTCommerceY, 2, shop.mtPurchaseBoardNonSelected);
		assertEquals(Activity.RESULT_OK, answer(midlet, PurchaseActivity.class));
		assertEquals(coins + Tuner.AMOUNT_OF_COINS_PURCHASE[2], Game.JungleCoins);

		// a paid "no ads" switches the ads off for good
		PaymentActivity.paidInTests = true;
		Game.handleMessage(5);
		assertEquals(FortumoPaymentManager.PAYMENT_SUCCESS, answer(midlet, FortumoPaymentManager.class));
		assertTrue(Game.addsDisabled);
		TorneDorByteArray adInfo = Toolkit.readRecordByteArray("adinfo");
		adInfo.readUnsignedByte();
		assertTrue(adInfo.readBoolean());
	}

	/**
	 * Runs the billing activity the game started for result and hands its answer back to the
	 * game; returns the answer's result code.
	 */
	private static int answer(DCFun midlet, Class<? extends Activity> billing) throws InterruptedException
	{
		ShadowActivity.IntentForResult started = null;
		for (int i = 0; i < 300 && started == null; i++) {
			run(10);
			started = shadowOf(midlet).getNextStartedActivityForResult();
		}
		assertEquals(billing.getName(), started.intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(billing, started.intent).setup().get();
		assertTrue(activity.isFinishing());
		ShadowActivity answer = shadowOf(activity);
		shadowOf(midlet).receiveResult(started.intent, answer.getResultCode(), answer.getResultIntent());
		run(100);
		return answer.getResultCode();
	}

	private DCFun startToMainMenu() throws Exception
	{
		mController = Robolectric.buildActivity(DCFun.class).setup();
		DCFun midlet = mController.get();
		mCanvas = ((ViewGroup) ((ViewGroup) midlet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		waitForState(7);
		tap(240, 400);
		waitForState(26);
		Game game = (Game) midlet.mCurrentFlowProcessor.mFlowHandler;
		tap(game.rewardBoxPos[1][0] + 1, game.rewardBoxPos[1][1] + 1);
		for (int i = 0; i < 300 && !game.drawRewardCoin; i++) {
			run(10);
		}
		tap(240, 400);
		waitForState(0);
		return midlet;
	}

	private static MTScreen shop(Game game) throws Exception
	{
		Field field = Game.class.getDeclaredField("MTObj");
		field.setAccessible(true);
		return (MTScreen) field.get(game);
	}

	/** Taps the middle of the sprite's collision box, the sprite drawn at x, y. */
	private void tap(int x, int y, int box, SpriteObject sprite) throws InterruptedException
	{
		tap(x + sprite.getCollisionBox(box).getX() + sprite.getCollisionBox(box).getWidth() / 2,
			y + sprite.getCollisionBox(box).getY() + sprite.getCollisionBox(box).getHeight() / 2);
	}

	private void tap(int x, int y, SpriteObject sprite) throws InterruptedException
	{
		tap(x, y, 0, sprite);
	}

	private void tap(int x, int y) throws InterruptedException
	{
		float viewX = x * mCanvas.getWidth() / (float) Toolkit.getScreenWidth();
		float viewY = y * mCanvas.getHeight() / (float) Toolkit.getScreenHeight();
		long now = SystemClock.uptimeMillis();
		mCanvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		run(100);
		mCanvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, viewX, viewY, 0));
		run(300);
	}

	private static void waitForState(int state) throws InterruptedException
	{
		for (int i = 0; i < 1500 && FlowProcessor.mCurrentState != state; i++) {
			run(10);
		}
		assertEquals(state, FlowProcessor.mCurrentState);
	}

	private static void run(long ms) throws InterruptedException
	{
		for (long end = System.nanoTime() + ms * 1000000; System.nanoTime() < end; ) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}
}
