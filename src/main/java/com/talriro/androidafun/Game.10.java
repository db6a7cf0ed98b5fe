package com.talriro.androidafun;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

/** Class that handles loading, state and transition functionality */
public class Game implements FlowHandler
{

	static int loadingAnimX = 0, loadingAnimY = 0;
	static int i;


	/** To show the loading screen Tips*/
	public static boolean drawTips = true;
	/** To show the loading screen Best & Previous Scores*/
	static boolean loadBestScore = true;
	/** To load the loading screen Tips only once*/
	public static boolean drawLoadingTips = true;
	public static int m_deltaTime;
	private IPhoneMainMenus mIPhoneMenus;
	
	public  static boolean mAdsCanDisplay = false;
	
	public static int mCurrentState;
	public static boolean addsDisabled = false;
	private static SpriteObject mUILeftArrow;
	private static SpriteObject mUIRightArrow;
	private static SpriteObject mUILeftArrowHighLight;
	private static SpriteObject mUIRightArrowHighLight;
	public static boolean clickedLeftArrow = false, clickedRightArrow = false;
	static StringBuffer loadingGameStr = new StringBuffer();
	/** Loading Screen Animation*/
	static SpriteObject loadingScreen;
	static SpriteObject loadingScreen2;
	static int[] mainMenuLeftArrowdim = new int[4], mainMenuRightArrowdim = new int[4];
	/** Fonts*/
	public static ImageFont mTitleFont, mTextImageFont, mSelectionFont;
	int loadingCount = 0;
	/** Screen width of the screen, in pixels.*/
	static int screenwidth = 0;
	/** Screen height of the screen, in pixels.*/
	static int screenHeight = 0;
	public static String PreviousScore = "";
	public static String BestScore = "";
	/** Tip body for display on the loading screen*/
	static String[] tipArrayText = null;
	static Vector rewardSpecialEffect = new Vector();
	static SpriteObject mRewardScreenBgBottomLeft, mRewardScreenBgBottomRight;
	static SpriteObject mRewardScreenBgBottomLeft1, mRewardScreenBgBottomRight1;
	static SpriteObject mRewardScreenBgBottomMiddle;
	static SpriteObject mRewardScreenBgTopLeft, mRewardScreenBgTopMiddle;
	static SpriteObject mRewardScreenBgTopRight;
	static SpriteObject leafFalling;
	/** Base text of the loading label*/
	String Loading;
	/** Loading label with its animated dots*/
	StringBuffer loadingText;
	/** Which mode of the game to show after a loading screen*/
	static int showingJungleMode = -1;
	/** Current jungle mode of the game*/
	static int mJungleMode;
	/** Names of the jungle modes shown on the loading screen*/
	String jungleFruitsName, jungleSeedName, jungleSwapName;
	/** Skips the loading screen animation*/
	static boolean REMOVE_LOADING_SCREEN = false;
	public static int jungleFruitsPreviousScore, jungleSwapPreviousScore, jungleSeedsPreviousScore;

	/** Opened reward box sprites*/
	SpriteObject[] rewardBoxOpen;
	/** To store rewards co-ordinates on the screen*/
	int[][] rewardBoxPos;
	/** Upcoming coins that are repeating animations before falling into rewards*/
	SpriteObject upCoin, coinAppear;
	/** Y-axis position of the sprite the reward coins fly to*/
	int coinAppearY;
	/** X-axis position of the sprite the reward coins fly to*/
	int coinAppearX;
	/** Tips Number*/
	int tipNo;
	/** Maximum coins to generate in every reward*/
	int maxCoinTogenerate;
	public static int jungleSwapScore, jungleFruitsScore, jungleSeedsScore;
	static boolean REMOVE_SPECIAL_EFFECTS_INGAME = false;

	@Override
	public void drawLoadingScreen(Graphics g, int loadingPercentage)
	{
		int screenWidth =  Toolkit.getScreenWidth();
		int screenHeight =  Toolkit.getScreenHeight();
		Toolkit.removeAllSoftKeys();
		IRenderingPlatform renderingPlatform = Toolkit.getRenderingPlatform();
		renderingPlatform.setColor(0x18810C);
		renderingPlatform.fillRect(0, 0, screenWidth, screenHeight);
		tipNo = 0;
		// Cycles 1, 2, 3, 4, 0 once per draw call; at 0 no dots are appended, so the dot animation
		// runs at the frame rate.
		loadingCount++;
		if (loadingCount > 4)
		{
			loadingCount = 0;
		}
		if (!REMOVE_LOADING_SCREEN)
		{
			loadingScreen.logicUpdate(m_deltaTime);
			loadingScreen.draw(g, loadingAnimX, loadingAnimY);
		}
		// Reuses the buffer each frame instead of building a new string.
		loadingText.delete(0, loadingText.length());
		loadingText.append(Loading);
		switch (loadingCount)
		{
		case 1:
			loadingText.append(".");
			break;
		case 2:
			loadingText.append("..");
			break;
		case 3:
			loadingText.append("...");
			break;
		case 4:
			loadingText.append("....");
			break;
		}
		/** Draw tips, game name and scores only when enabled */
		if(drawTips)
		{
			/** Load the tips only once */
			if(drawLoadingTips)
			{
				// The ad is hidden only when ads are not disabled and can be displayed.
				if(!addsDisabled && mAdsCanDisplay)
				{
					DCFun.adMarvelActivity.disableAdMarvelAd();
				}
				// Cleared before loadTips so the tips load once; tipArrayText must be non-null
				// from here on.
				drawLoadingTips = false;
				loadTips();
			}
			int lineY = mTitleFont.getHeight()<<1;
			if (!FlowProcessor.enterchallengeFriend)
			{
				// The box starts one text line above the first tip and is one line taller than the
				// tips; e.g. 3 tips at height 10 give a 40 pixel box.
				drawLoadingBoxBackground(g, 4, lineY - mTextImageFont.getHeight(), screenWidth-8, (tipArrayText.length + 1) * mTextImageFont.getHeight());
				for (int i = 0; i < tipArrayText.length; i++)
				{
					mTextImageFont.drawString(g, tipArrayText[i], Toolkit.getScreenWidth() >> 1, lineY, 1);
					lineY += mTextImageFont.getHeight();
				}
			}
			// Only modes 0, 1 and 2 replace the name; any other value leaves the buffer as it was
			// before the dots are added.
			if (mJungleMode == 1)
			{
				loadingGameStr.delete(0, loadingGameStr.length());
				loadingGameStr.append(jungleSwapName);
			}
			if (mJungleMode == 0)
			{
				loadingGameStr.delete(0, loadingGameStr.length());
				loadingGameStr.append(jungleFruitsName);
			}
			if (mJungleMode == 2)
			{
				loadingGameStr.delete(0, loadingGameStr.length());
				loadingGameStr.append(jungleSeedName);
			}
			switch (loadingCount)
			{
			case 1:
				loadingGameStr.append(".");
				break;
			case 2:
				loadingGameStr.append("..");
				break;
			case 3:
				loadingGameStr.append("...");
				break;
			case 4:
				loadingGameStr.append("....");
				break;
			}
			mTitleFont.drawString(g, loadingGameStr, Toolkit.getScreenWidth() >> 1, (Toolkit.getScreenHeight() >> 1) + mTitleFont.getHeight() * 3, 1);
			// Appends ": score" to whatever BestScore and PreviousScore already hold, so they must
			// hold only their labels whenever loadBestScore is set again.
			if (loadBestScore)
			{
				loadBestScore = false;
				switch (mJungleMode)
				{
				case 0:
					BestScore += " : " + jungleFruitsScore;
					break;
				case 1:
					BestScore += " : " + jungleSwapScore;
					break;
				case 2:
					BestScore += " : " + jungleSeedsScore;
					break;
				}
				switch (mJungleMode)
				{
				case 0:
					PreviousScore += " : " + jungleFruitsPreviousScore;
					break;
				case 1:
					PreviousScore += " : " + jungleSwapPreviousScore;
					break;
				case 2:
					PreviousScore += " : " + jungleSeedsPreviousScore;
					break;
				}
			}
			if (!FlowProcessor.enterchallengeFriend)
			{
				drawLoadingBoxBackground(g, 4, screenHeight - (mSelectionFont.getHeight() << 1) - mTextImageFont.getHeight(), screenWidth-8, mTextImageFont.getHeight() * 3);
				mTextImageFont.drawString(g, BestScore, Toolkit.getScreenWidth() >> 1, Toolkit.getScreenHeight() - mSelectionFont.getHeight(), 1);
				mTextImageFont.drawString(g, PreviousScore, Toolkit.getScreenWidth() >> 1, Toolkit.getScreenHeight() - (mSelectionFont.getHeight() << 1), 1);
			}
		} 
		// Drawn whether or not tips are enabled, two title lines below the centre, one line above
		// the game name.
		mTitleFont.drawString(g, loadingText, Toolkit.getScreenWidth() >> 1, (Toolkit.getScreenHeight() >> 1) + mTitleFont.getHeight() * 2, 1);
	}

	public  static void drawAfterLoadingScreen(Graphics g,ImageFont mTextImageFont)
	{
		// Records which mode this after-loading screen was shown for.
		showingJungleMode = mJungleMode;
		final int screenwidth =  Toolkit.getScreenWidth(), screenHeight =  Toolkit.getScreenHeight();
		IRenderingPlatform renderingPlatform = Toolkit.getRenderingPlatform();
		renderingPlatform.setColor(0x18810C);
		renderingPlatform.fillRect(0, 0, screenwidth, screenHeight);
		if (!REMOVE_LOADING_SCREEN)
		{
			loadingScreen2.logicUpdate(m_deltaTime);
			loadingScreen2.draw(g, loadingAnimX, loadingAnimY);
		}
		int lineY = mTitleFont.getHeight() << 1;
		// tipArrayText is read without a null check, so the tips must already be loaded.
		drawLoadingBoxBackground(g, 4, lineY - mTextImageFont.getHeight(), screenwidth-8, (tipArrayText.length + 1) * mTextImageFont.getHeight());
		for (int i = 0; i < tipArrayText.length; i++)
		{
			mTextImageFont.drawString(g, tipArrayText[i], screenwidth >> 1, lineY, 1);
			lineY += mTextImageFont.getHeight();
		}
		// The prompt appears only once GameEngine.delaytime exceeds 700.
		if (GameEngine.delaytime > 700)
		{
			mTitleFont.drawString(g, GameEngine.press5Text, Toolkit.getScreenWidth() >> 1, (Toolkit.getScreenHeight() >> 1) + mTitleFont.getHeight() * 2, 1);
		}
		drawLoadingBoxBackground(g, 4, screenHeight - (mSelectionFont.getHeight() << 1) - mTextImageFont.getHeight(), screenwidth-8, mTextImageFont.getHeight() * 3);
		// Shares loadBestScore with drawLoadingScreen, so the score suffix is appended by
		// whichever screen runs first.
		if (loadBestScore)
		{
			loadBestScore = false;
			switch (mJungleMode)
			{
			case 0:
				BestScore += " : " + jungleFruitsScore;
				break;
			case 1:
				BestScore += " : " + jungleSwapScore;
				break;
			case 2:
				BestScore += " : " + jungleSeedsScore;
				break;
			}
			switch (mJungleMode)
			{
			case 0:
				PreviousScore += " : " + jungleFruitsPreviousScore;
				break;
			case 1:
				PreviousScore += " : " + jungleSwapPreviousScore;
				break;
			case 2:
				PreviousScore += " : " + jungleSeedsPreviousScore;
				break;
			}
		}
		mTextImageFont.drawString(g, PreviousScore, screenwidth >> 1, screenHeight - (mSelectionFont.getHeight() << 1), 1);
		mTextImageFont.drawString(g, BestScore, screenwidth >> 1, screenHeight - mSelectionFont.getHeight(), 1);
	}

	/** Fills the screen with the color at an alpha of time/duration*/
	private void fadeToColor(int color, int time, int duration, Graphics g)
	{
		int screenWidth =  Toolkit.getScreenWidth(), screenHeight =  Toolkit.getScreenHeight();
		IRenderingPlatform renderingPlatform = Toolkit.getRenderingPlatform();
		renderingPlatform.setClip(0, 0, screenWidth, screenHeight);
		// Operator precedence makes this (time * 255 / duration) << 24, so time must stay within
		// 0..duration to keep alpha in 0..255; e.g. time 50 of 100 gives 127 << 24 = 0x7F000000.
		final int alpha = time * 255 / duration << 24;
		renderingPlatform.setColorARGB( (color & 0xffffff) | alpha);
		int w = screenWidth >> 2;
		// Widens each tile by the remainder so four tiles reach the right edge; e.g. width 250
		// gives w = 62 + 2 = 64, tiles at 0, 64, 128 and 192. The screen must be at least 4 pixels
		// wide and high, as w and h serve as divisors and loop steps.
		w += screenWidth % w;
		int h = screenHeight >> 2;
		h += screenHeight % h;
		for (int y = 0; y < screenHeight; y += h)
		{
			for (int x = 0; x < screenWidth; x += w)
			{
				renderingPlatform.fillRect(x, y, w, h);
			}
		}
		// Leaves the color fully opaque so drawing after the fade is not translucent.
		renderingPlatform.setColorARGB( (color & 0xffffff) | 0xff000000);
	}

	@Override
	public  int getStateTransitionDuration(int transition, int oldState, int newState)
	{
		return 0;
	}

	@Override
	public  int getLoadingScreenTransitionDuration(int transition, int oldState, int newState)
	{
		return 0;
	}

	@Override
	public  void drawPostStateTransition(int transition, int oldState, int newState, int time, Graphics g, MenuObject menu)
	{
		// Bit 0 of transition marks an incoming fade, bit 1 a loading transition.
		boolean in = ( (transition & 1) != 0);
		boolean loading = ( (transition & 2) != 0);
		int duration = getStateTransitionDuration(transition, oldState, newState);
		int color = 0xffffff;
		if (loading)
		{
			// oldState -1 fades through white; any other state uses the loading screen's green, so
			// the fade blends into the loading background.
			if (oldState == -1)
			{
				color = 0xffffff;
			}
			else
			{
				color = 0x18810C;
			}
		}

		// New state 21 always fades through black, overriding the loading choice.
		if (newState == 21)
		{
			color = 0x000000;
		}
		if (in)
		{
			// Incoming passes duration - time, so the overlay goes from opaque to clear as time
			// advances; outgoing goes from clear to opaque.
			fadeToColor(color, duration - time, duration, g);
		}
		else
		{
			fadeToColor(color, time, duration, g);
		}
	}

	@Override
	public  void drawPostLoadingScreenTransition(int transition, int oldState, int newState, int time, Graphics g)
	{
		boolean in = ( (transition & 1) != 0);
		int duration = getLoadingScreenTransitionDuration(transition, oldState, newState);
		if (in)
		{
			fadeToColor(0x18810C, duration - time, duration, g);
		}
		else
		{
			if (oldState == -1)
			{
				fadeToColor(0xffffff, time, duration, g);
			}
			else
			{
				fadeToColor(0x18810C, time, duration, g);
			}
		}
	}

	@Override
	public  void updateStateTransition(int transition, int oldState, int newState, int deltaTime, MenuObject menu)
	{
	}

	@Override
	public  void updateLoadingScreenTransition(int transition, int oldState, int newState, int deltaTime)
	{

	}

	@Override
	public  void setLoadingScreenTransition(int transition, boolean finished)
	{

	}

	@Override
	public  void setStateTransition(int transition, boolean finished)
	{

	}

	private void initIPhoneMainMenus()
	{

	}

	private void initIPhonePauseMenus()
	{
		ImageFont[] fonts = new ImageFont[] { mSelectionFont, mSelectionFont, mSelectionFont, mSelectionFont, mSelectionFont, mSelectionFont };
		int[] buttonAnims = new int[] { -1, -1 };
		ImageFont[] tabFonts = new ImageFont[] { mSelectionFont, mTitleFont };
		mIPhoneMenus.initPauseMenus(-1, buttonAnims, -1, tabFonts, fonts, -1, -1, new int[] {36, 35, 37});
		String[] entries = { Toolkit.getText(27), Toolkit.getText(28) };
		int[] frame = { 16, 17 };
		if (Toolkit.getMusicVolume() == 0)
		{

		}
		if (Toolkit.getSoundEffectVolume() == 0)
		{

		}
	}

	public static void drawScrollingArrows(Graphics g, int x, int y, int textWidth)
	{
		final int screenwidth =  Toolkit.getScreenWidth();
		final int screenHeight =  Toolkit.getScreenHeight();
		if(!clickedLeftArrow)
		{
			mUILeftArrow.draw(g, x - textWidth/2, y);
		}
		else
		{
			mUILeftArrowHighLight.logicUpdate(m_deltaTime);
			// The highlight plays once, then returns to frame 0 and clears the click flag so the
			// plain arrow is drawn again.
			if(mUILeftArrowHighLight.isFinishedAnimation())
			{
				clickedLeftArrow = false;
				mUILeftArrowHighLight.setAnimationFrame(0);
			}
			mUILeftArrowHighLight.draw(g, x - textWidth/2, y);
		}
		if(!clickedRightArrow)
		{
			mUIRightArrow.draw(g, textWidth/2  + x, y);
		}
		else
		{
			mUIRightArrowHighLight.logicUpdate(m_deltaTime);
			if(mUIRightArrowHighLight.isFinishedAnimation())
			{
				clickedRightArrow = false;
				mUIRightArrowHighLight.setAnimationFrame(0);
			}
			mUIRightArrowHighLight.draw(g, textWidth/2  + x, y);
		}
		// Hit rectangles are x, y, width, height, centred on the draw points and sized from the
		// plain arrows even while a highlight is shown.
		mainMenuLeftArrowdim[0] = x - textWidth/2 - mUILeftArrow.getWidth()/2;
		mainMenuLeftArrowdim[1] = y - mUILeftArrow.getHeight()/2;
		mainMenuLeftArrowdim[2] = mUILeftArrow.getWidth();
		mainMenuLeftArrowdim[3] = mUILeftArrow.getHeight();
		mainMenuRightArrowdim[0] = textWidth/2  + x - mUIRightArrow.getWidth()/2;
		mainMenuRightArrowdim[1] = y - mUIRightArrow.getHeight()/2;
		mainMenuRightArrowdim[2] = mUIRightArrow.getWidth();
		mainMenuRightArrowdim[3] = mUIRightArrow.getHeight();
	}
	public static void drawRewardScreenBg(Graphics g)
	{
		g.setColor(0xAFE2F6);
		// Uses the static screenwidth and screenHeight fields rather than Toolkit, so they must be
		// set before this is drawn.
		g.fillRect(0, 0, screenwidth, screenHeight);
		// Without the top-left sprite the whole frame is skipped, but the fill and falling leaves
		// still draw.
		if(mRewardScreenBgTopLeft != null)
		{
			mRewardScreenBgTopLeft.draw(g, 0, 0);
			// Middle tiles fill the gap between the corners, at least one, and one extra covers
			// the remainder; e.g. width 240 with corners of 40 and tiles of 50 gives 3, so 4 tiles
			// span 40..240.
			int no = (screenwidth - (mRewardScreenBgTopLeft.getWidth() + mRewardScreenBgTopRight.getWidth()))/mRewardScreenBgTopMiddle.getWidth();
			if(no <= 0)
			{
				no = 1;
			}
			int x = mRewardScreenBgTopLeft.getWidth();
			for(int i = 0; i < no + 1; i++)
			{
				mRewardScreenBgTopMiddle.draw(g, x, 0);
				x += mRewardScreenBgTopMiddle.getWidth();
			}
			mRewardScreenBgTopRight.draw(g, screenwidth , 0);
			// State 26 animates the bottom corners; every other state draws the still versions.
			if (mCurrentState == 26)
			{
				mRewardScreenBgBottomLeft.logicUpdate(m_deltaTime);
				mRewardScreenBgBottomLeft.draw(g, 0, screenHeight - mRewardScreenBgBottomLeft.getHeight());
			}
			else
			{
				mRewardScreenBgBottomLeft1.draw(g, 0, screenHeight - mRewardScreenBgBottomLeft1.getHeight());
			}
			// The count always uses the still corner widths, even in state 26.
			no = (screenwidth - mRewardScreenBgBottomLeft1.getWidth() - mRewardScreenBgBottomRight1.getWidth())/mRewardScreenBgBottomMiddle.getWidth() + 1;
			x = mRewardScreenBgBottomLeft1.getWidth();
			for(int i = 0; i < no; i++)
			{
				mRewardScreenBgBottomMiddle.draw(g, x, screenHeight - mRewardScreenBgBottomMiddle.getHeight());
				x += mRewardScreenBgBottomMiddle.getWidth();
			}
			if (mCurrentState == 26)
			{
				mRewardScreenBgBottomRight.logicUpdate(m_deltaTime);
				mRewardScreenBgBottomRight.draw(g, screenwidth, screenHeight - mRewardScreenBgBottomLeft1.getHeight());
			}
			else
			{
				mRewardScreenBgBottomRight1.draw(g, screenwidth, screenHeight - mRewardScreenBgBottomLeft1.getHeight());
			}
		} 
		if(!REMOVE_SPECIAL_EFFECTS_INGAME)
		{
			leafFalling.logicUpdate(m_deltaTime);
			leafFalling.draw(g, 0, 0);
		}
	}

	public void generateRewardCoins(int rewardId)
	{
		for(int i = 0; i < maxCoinTogenerate; i++)
		{
			// Each coin starts at a random x across the open box's first collision box, at the
			// box's stored y.
			int x = rand(rewardBoxPos[rewardId][0] + rewardBoxOpen[rewardId].getCollisionBox(0).getX(), rewardBoxPos[rewardId][0] + rewardBoxOpen[rewardId].getCollisionBox(0).getX() + rewardBoxOpen[rewardId].getCollisionBox(0).getWidth());
			// Every coin flies to the same point derived from coinAppear; e.g. coinAppearX 100,
			// width 40, box x -20, box width 10 gives 100 + 20 - 20 + 5 = 105.
			int x1 = coinAppearX+coinAppear.getWidth()/2 + coinAppear.getCollisionBox(0).getX() +  coinAppear.getCollisionBox(0).getWidth()/2;
			int y1 = coinAppearY + coinAppear.getHeight()/2 + coinAppear.getCollisionBox(0).getY() + coinAppear.getCollisionBox(0).getHeight()/2;
			SpecialEffects temp = new SpecialEffects(x, rewardBoxPos[rewardId][1], x1, y1,upCoin, 11);
			rewardSpecialEffect.addElement(temp);
		}
	}
	public static void removeRewardCoins(SpecialEffects obj)
	{
		// Vector.removeElement removes the first element equal to obj and does nothing if none is
		// present.
		rewardSpecialEffect.removeElement(obj);
	}
}
