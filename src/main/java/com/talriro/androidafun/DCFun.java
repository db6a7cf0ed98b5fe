package com.talriro.androidafun;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.vending.billing.PurchaseActivity;
import com.priterio.pyxis.ui.PAMainActivity;
import com.tornedor.amagicbox.AXP;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The activity Android launches: on the start event it builds the four fonts, Game and the
 * FlowProcessor, then hands every logic, draw, input and application event to the FlowProcessor.
 */
public class DCFun extends TorneDorMIDlet implements ApplicationControl
{
	/** Request code of PocketArena; its result brings a challenge back. */
	private static final int REQUEST_POCKET_ARENA = 100;
	/** Request codes of the billing activities; their results credit what was bought. */
	private static final int REQUEST_FORTUMO = 101;
	private static final int REQUEST_GOOGLE_PLAY = 102;

	public static boolean USE_FORTUMO_PAYMENT = false;
	public static boolean resetInterstitialAdTimer;
	public static AdMarvelActivity adMarvelActivity = new AdMarvelActivity();

	private static Handler sm_showU;
	private static Handler sm_googleInAppPaymentHandler;
	private static Handler sm_splitHandler;

	public FlowProcessor mCurrentFlowProcessor;

	/** Runs on the UI thread what the loop thread must not do itself (views, activities). */
	public Handler paHandler;

	/** Challenge brought back by PocketArena; -1 means none. */
	public int challengeType = -1;
	public String oppoappuserno = "";
	public String challengeId = "";

	public DCFun()
	{
		paHandler = new Handler(Looper.getMainLooper());
		sm_showU = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					AXP.displayPopup(DCFun.this, Statics.APPLICATION_ID, getResources().getConfiguration().orientation);
				}
			}
		};
		// With Fortumo on, it sells "no ads" (5) and the SMS coins (-1); Google Play sells the coin
		// packs, and "no ads" without Fortumo.
		sm_googleInAppPaymentHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (USE_FORTUMO_PAYMENT && msg.getData().getInt("ProductToBuyId") == 5) {
					startActivityForResult(new Intent(DCFun.this, FortumoPaymentManager.class), REQUEST_FORTUMO);
				}
				else {
					startActivityForResult(new Intent(DCFun.this, PurchaseActivity.class), REQUEST_GOOGLE_PLAY);
				}
			}
		};
		sm_splitHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				startActivityForResult(new Intent(DCFun.this, FortumoPaymentManager.class), REQUEST_FORTUMO);
			}
		};
	}

	public static Handler getShowU()
	{
		return sm_showU;
	}

	public static Handler getGoogleInAppPaymentHandler()
	{
		return sm_googleInAppPaymentHandler;
	}

	public static Handler getSplitHandler()
	{
		return sm_splitHandler;
	}

	/**
	 * Called when the main-menu group loads. The Android menus are the flow's own, so there is
	 * nothing more to build.
	 */
	public static void initializeMainMenus()
	{
	}

	@Override
	public void appEventOccurred(int a_appEventType)
	{
		if (a_appEventType == APP_EVENT_START) {
			try {
				ImageFont titleFont = new ImageFont(Toolkit.getImage(ResourceIDs.RID_GFX_FONT_HEAVY), Toolkit.getResourceStream(ResourceIDs.RID_DAT_FONT_HEAVY), Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFFFFF, 0x000000);
				ImageFont textFont = new ImageFont(Toolkit.getImage(ResourceIDs.RID_GFX_FONT_LIGHT), Toolkit.getResourceStream(ResourceIDs.RID_DAT_FONT_LIGHT), Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0xFFFFFF, 0x000000);
				ImageFont selectionFont = new ImageFont(Toolkit.getImage(ResourceIDs.RID_GFX_FONT_HEAVY_UNSELECTED_2), Toolkit.getResourceStream(ResourceIDs.RID_DAT_FONT_HEAVY_UNSELECTED_2), Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFF00, 0x000000);
				ImageFont smallFont = new ImageFont(Toolkit.getImage(ResourceIDs.RID_GFX_FONT_SMALL), Toolkit.getResourceStream(ResourceIDs.RID_DAT_FONT_SMALL), Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF, 0x000000);
				Game game = new Game(this, titleFont, textFont, selectionFont, smallFont);
				mCurrentFlowProcessor = new FlowProcessor(ResourceIDs.RID_MENU_FLOW, game);
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		else if (mCurrentFlowProcessor != null) {
			switch (a_appEventType) {
				case APP_EVENT_PAUSE:
					mCurrentFlowProcessor.pause();
					break;
				case APP_EVENT_SCREEN_SIZE_CHANGED:
					mCurrentFlowProcessor.screenSizeChanged();
					break;
				case APP_EVENT_ACTIVATE_LICENSE_MANAGER:
					mCurrentFlowProcessor.licenseManagerActivated();
					break;
				case APP_EVENT_ACTIVATE_CONTROLLER:
					mCurrentFlowProcessor.controllerActivated();
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void logicUpdate(int a_deltaTime)
	{
		mCurrentFlowProcessor.logicUpdate(a_deltaTime);
	}

	@Override
	public void doDraw(Graphics a_g)
	{
		mCurrentFlowProcessor.doDraw(a_g);
	}

	@Override
	public void keyEventOccurred(int a_keyCode, int a_eventType)
	{
		mCurrentFlowProcessor.keyEventOccurred(a_keyCode, a_eventType);
	}

	@Override
	public void keyEventOccurred(int a_keyCode, int a_gameAction, int a_eventType, char[] a_character)
	{
		mCurrentFlowProcessor.keyEventOccurred(a_keyCode, a_gameAction, a_eventType, a_character);
	}

	@Override
	public void pointerEventOccurred(int a_x, int a_y, int a_eventType)
	{
		mCurrentFlowProcessor.pointerEventOccurred(a_x, a_y, a_eventType);
	}

	@Override
	public void touchEventOccurred(int[][] a_pointerEvents, int[] a_gestureValues)
	{
		mCurrentFlowProcessor.touchEventOccurred(a_pointerEvents, a_gestureValues);
	}

	/**
	 * Switches the texts to the language; the Game constructor calls this before the
	 * FlowProcessor exists.
	 */
	@Override
	public void setLanguage(int a_language)
	{
		Toolkit.setLanguage(a_language);
		if (mCurrentFlowProcessor != null) {
			mCurrentFlowProcessor.languageChanged();
		}
	}

	@Override
	public String getFormattedScore(int a_score, int a_entityID_highscoreType, int a_entityID_highscoreGroup)
	{
		return String.valueOf(a_score);
	}

	@Override
	public String[][] getHighscoreTables()
	{
		return null;
	}

	/**
	 * Opens PocketArena from the game's screens (101) with no challenge round, which only the
	 * flow sends; a challenge picked there comes back in onActivityResult.
	 */
	public void openPocketArena(int a_from)
	{
		paHandler.post(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(DCFun.this, PAMainActivity.class);
				intent.putExtra("Gamescore", (long) FlowProcessor.paScore);
				startActivityForResult(intent, REQUEST_POCKET_ARENA);
			}
		});
	}

	/**
	 * A challenge (type 1 opponent, 2 challenge id, 3 accept) starts a game; its score goes back
	 * to PocketArena when the main menu is reached again. Type 4, a decline, starts none.
	 * A paid purchase of Game.sBuyStoreSelectedItem switches the ads off (5) or adds its pack's
	 * coins (0 to 4; -1, the SMS offer "Get Coins", the first pack's).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if ((requestCode == REQUEST_FORTUMO && resultCode == FortumoPaymentManager.PAYMENT_SUCCESS)
				|| (requestCode == REQUEST_GOOGLE_PLAY && resultCode == Activity.RESULT_OK)) {
			if (Game.sBuyStoreSelectedItem == 5) {
				Game.addsDisabled = true;
				Game.saveAdInfo();
			}
			else {
				MTScreen.addCoins(Tuner.AMOUNT_OF_COINS_PURCHASE[Math.max(Game.sBuyStoreSelectedItem, 0)]);
			}
		}
		if (requestCode == REQUEST_POCKET_ARENA && resultCode == Activity.RESULT_OK && data != null) {
			challengeType = data.getIntExtra("Challengetype", -1);
			oppoappuserno = data.getStringExtra("Oppoappuserno");
			challengeId = data.getStringExtra("Challengeid");
			if (challengeType >= 1 && challengeType <= 3) {
				mCurrentFlowProcessor.ChallengeFriend();
			}
			else {
				challengeType = -1;
			}
		}
	}
}
