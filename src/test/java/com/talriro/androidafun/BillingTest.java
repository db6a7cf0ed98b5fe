package com.talriro.androidafun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.vending.billing.PurchaseActivity;
import com.fortumo.android.PaymentActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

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
	@Rule
	public final GameRun mRun = new GameRun();

	@After
	public void tearDown()
	{
		PaymentActivity.paidInTests = false;
		PurchaseActivity.paidInTests = false;
		DCFun.USE_FORTUMO_PAYMENT = false;
		Game.REMOVE_ADS = true;
		Game.addsDisabled = false;
	}

	@Test
	public void purchasesReachBillingAndCountOnlyWhenPaid() throws Exception
	{
		// The build ships with REMOVE_ADS set, which hides the no-ads button; here it shows.
		Game.REMOVE_ADS = false;
		DCFun.USE_FORTUMO_PAYMENT = true;
		DCFun midlet = mRun.startToDailyReward().takeDailyReward().controller.get();
		Game game = mRun.game;
		int coins = Game.JungleCoins;

		// "no ads", sent as the main menu sends it, and the shop's "pay by SMS" go to Fortumo,
		// which answers unpaid. (The placeholder art stacks the main menu's left buttons, so the
		// shop is chosen as its button does.)
		Game.handleMessage(5);
		assertEquals(FortumoPaymentManager.PAYMENT_FAILED, answer(FortumoPaymentManager.class));
		game.mainMenuClickedStatus = 0;
		GameRun.waitForState(25);
		GameRun.run(500);
		mRun.tap(Game.mtButton1X, Game.mtButton2Y, 0, Game.mtButton2);
		assertEquals(FortumoPaymentManager.PAYMENT_FAILED, answer(FortumoPaymentManager.class));
		GameRun.run(2000);
		assertNull(shadowOf(midlet).getNextStartedActivityForResult());

		// a coin pack goes to Google Play: unpaid, then paid
		mRun.tap(Game.mtButton1X, Game.mtButton1Y, 0, Game.mtButton1);
		GameRun.run(1500);
		MTScreen shop = (MTScreen) GameRun.field(Game.class, "MTObj").get(game);
		mRun.tap(shop.MTCommerceX, shop.MTCommerceY, 2, shop.mtPurchaseBoardNonSelected);
		assertEquals(Activity.RESULT_CANCELED, answer(PurchaseActivity.class));
		assertEquals(coins, Game.JungleCoins);
		assertFalse(Game.addsDisabled);

		PurchaseActivity.paidInTests = true;
		mRun.tap(shop.MTCommerceX, shop.MTCommerceY, 2, shop.mtPurchaseBoardNonSelected);
		assertEquals(Activity.RESULT_OK, answer(PurchaseActivity.class));
		assertEquals(coins + Tuner.AMOUNT_OF_COINS_PURCHASE[2], Game.JungleCoins);

		// a paid "no ads" switches the ads off for good
		PaymentActivity.paidInTests = true;
		Game.handleMessage(5);
		assertEquals(FortumoPaymentManager.PAYMENT_SUCCESS, answer(FortumoPaymentManager.class));
		assertTrue(Game.addsDisabled);
		TorneDorByteArray adInfo = Toolkit.readRecordByteArray("adinfo");
		adInfo.readUnsignedByte();
		assertTrue(adInfo.readBoolean());
	}

	/** The shop's "pay by SMS", paid, credits the coins of its offer, "Get Coins": the first pack's. */
	@Test
	public void aPaidSmsPurchaseCreditsTheCoinsOfItsOffer() throws Exception
	{
		DCFun.USE_FORTUMO_PAYMENT = true;
		PaymentActivity.paidInTests = true;
		mRun.startToDailyReward().takeDailyReward();
		int coins = Game.JungleCoins;
		mRun.game.mainMenuClickedStatus = 0;
		GameRun.waitForState(25);
		GameRun.run(500);
		mRun.tap(Game.mtButton1X, Game.mtButton2Y, 0, Game.mtButton2);
		assertEquals(FortumoPaymentManager.PAYMENT_SUCCESS, answer(FortumoPaymentManager.class));
		assertEquals(coins + Tuner.AMOUNT_OF_COINS_PURCHASE[0], Game.JungleCoins);
	}

	/**
	 * Runs the billing activity the game started for result and hands its answer back to the
	 * game; returns the answer's result code.
	 */
	private int answer(Class<? extends Activity> billing) throws InterruptedException
	{
		ShadowActivity.IntentForResult started = mRun.startedForResult();
		assertEquals(billing.getName(), started.intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(billing, started.intent).setup().get();
		assertTrue(activity.isFinishing());
		ShadowActivity answer = shadowOf(activity);
		shadowOf(mRun.controller.get()).receiveResult(started.intent, answer.getResultCode(), answer.getResultIntent());
		GameRun.run(100);
		return answer.getResultCode();
	}
}
