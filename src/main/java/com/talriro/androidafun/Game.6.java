package com.talriro.androidafun;
import javax.microedition.lcdui.Graphics;

public class Game implements FlowHandler
{

    public static int mCurrentState;
    private MenuObject mCurrentMenu;

    /**
     * A value of -1 means no language chosen. Branch 31 tests for it.
     */
    public static int mSelectedLanguage = 0;
    public static boolean USE_ANDROID = true;
    public static boolean USE_IPHONE = false;

    static boolean REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS;
    static int screenwidth;
    /**
     * Kept apart from screenwidth. Fills use screenWidth and tiling and right-anchored pieces use
     * screenwidth, so both must be set.
     */
    static int screenWidth;
    static int screenHeight;
    static int i;

    public static int m_deltaTime;
    int mainMenuLayoutLeftX;
    int mainMenuLayoutLeftY;
    int mainMenuLayoutRightX;
    int mainMenuLayoutRightY;

    static boolean REMOVE_SPECIAL_EFFECTS_INGAME;

    public static boolean REMOVE_GET_MORE_GAMES;

    public static boolean ENABLE_VIBRATION_IN_MAIN_MENU;

    public static boolean REMOVE_ZOMBIE_ICON;

    public static boolean addsDisabled;

    public static boolean isMusicEnabled;
    public static boolean isVibrationEnabled;
    boolean clickedPAChallenge;
    boolean clickedGMFTButton;
    boolean clickedPlayButton;
    boolean clickedNoAddButton;
    boolean clickedShopButton;
    boolean clickedInfoButton;
    boolean clickedZombieButton;
    int playButtonX;
    int playButtonY;
    static int[] MenuHeaderX;
    static SpriteObject leafFalling;
    SpriteObject PAChallengeHighlight;
    SpriteObject gmtgButtonHighlight;
    SpriteObject playButtonHighlight;
    SpriteObject gmtgButton;
    SpriteObject vibrationButton;
    SpriteObject vibrationNoButton;
    SpriteObject musicButton;
    SpriteObject musicNoButton;
    SpriteObject playButton;
    SpriteObject infoButton;
    SpriteObject infoHighlightButton;
    SpriteObject zombieButton;
    SpriteObject zombieHighlightButton;
    SpriteObject shopButton;
    SpriteObject shopButtonHighlight;
    SpriteObject noAddsButton;
    SpriteObject noAddsButtonHighlight;

    SpriteObject PAChallenge;

    static SpriteObject MenuHeader;

    static SpriteObject[] mainMenuTitle = new SpriteObject[4];

    private boolean mFreeTrialMode = false;
    /**
     * -1 until a play event stores the selected item.
     */
    private int mselectedMenuItem = -1;
    int mainMenuClickedStatus;
    String[][] MenuItemText;

    public static boolean showpurchasescreen;

    private ApplicationControl mApplicationControl;
    private GameEngine mGameEngine;
    private GameLoopScreen gameloopScreen;
    private MTScreen MTObj;

    private boolean mLicenseManagerAppStarted;
    private ILicenseManager mLicenseManager;

    public static boolean showMtBeforeScreen = false;
    //--------------------------Menu
	public static ImageFont mSimpleFont;
	public static ImageFont mTitleFont;

	static SpriteObject mMenuAlphaLayer = null;
	static SpriteObject mMenuBgTopBG = null;
	static SpriteObject mMenuBgTopLeft = null;
	static SpriteObject mMenuBgTopMiddle = null;
	static SpriteObject mMenuBgTopRight = null;
	static SpriteObject mMenuBgClouds = null;
	static SpriteObject mMenuBgMiddleLeft = null;
	static SpriteObject mMenuBgMiddleRight = null;
	static SpriteObject mMenuBgBottomLeft = null;
	static SpriteObject mMenuBgBottomRight = null;
	static SpriteObject mSwipeAnim = null;
	public static boolean drawSwipeAnim;
    public static int presentMenuState;
    static boolean cameFromResultSCreen = false;
    public static boolean cameFromMenu;

	//-----------------------------------------------
	public static boolean giveDailyBonus;

	static boolean updateSoftkey;

    @Override
    public void touchEventOccurred(int controllerId, int[][] touch, int[] action)
    {
        switch (controllerId)
        {
	        // Only controller 14 forwards touches to the game engine. Touches from other
	        // controllers are dropped.
	        case 14:
	            mGameEngine.touchEventOccurred(touch, action);
	            break;
            default:
	            break;
        }
    }

    @Override
    public boolean evaluateBranchCondition(int branchId)
    {
        boolean result = false;
        switch (branchId)
        {
            case 42:
            result = giveDailyBonus;
            break;

            case 33:
            	// On Android or iPhone this branch turns on sound effects, music and vibration and
            	// evaluates false. Elsewhere it only evaluates true.
            	if(USE_ANDROID || USE_IPHONE)
                {
                	iWrapper.enableSoundFX(true);

                	setSoundsEnabled(true);
                	isMusicEnabled = true;
					isVibrationEnabled = true;
					Toolkit.setVibraEnabled(isVibrationEnabled);
                }
                else
                {
                    result = true;
                }
            	break;
            // Choose whether to use the language screen in the
            // runtime or not
            case 31:
            	// On Android or iPhone this branch is always false. Elsewhere it is true only
            	// while no language has been chosen (-1).
            	if(USE_ANDROID || USE_IPHONE)
                {

                }
                else
                {
                    result = (mSelectedLanguage == -1);
                }
            	break;
            case 35:
            	result = mLicenseManager.setState(3);
            	break;

            case 32:
                result = mLicenseManagerAppStarted;
                break;

            case 38:
                result = true;
                break;
        }
        // Any branch id not listed evaluates false.
        return result;
    }


    @Override
    public void drawMenu(int menuId, Graphics g, MenuObject menu)
    {
    	  if ((isTextBox(menu) == true))
    	  {
    		  IRenderingPlatform renderPlatform = Toolkit.getRenderingPlatform();
              renderPlatform.setColor(0xFFFFFF);
              renderPlatform.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
    	  }
    	  else if (mCurrentState == 5 || 1 == mCurrentState)
   	     {
		        	drawSubMenuBg(g);
		        	// MenuHeaderX is indexed by presentMenuState, so every state used here needs
		        	// an entry.
		        	drawMenuHeader(g, MenuHeaderX[presentMenuState], 0);
		        	// Title text centred vertically inside the header's collision box 2
		        	if(mCurrentState == 1)
		        	{
		        		 // The title is centred inside header collision box 2: y = boxY + (boxH -
		        		 // fontH)/2. For example, 10 + (60 - 20)/2 = 30.
		        		 mTitleFont.drawString(g, MenuItemText[2][1], (screenwidth / 2),
		        				 (MenuHeader.getCollisionBox(2).getY() + (MenuHeader.getCollisionBox(2).getHeight() - mTitleFont.getHeight())/2),
									Graphics.HCENTER | Graphics.TOP);

		        	}
		        	else
		        	{
		        			 mTitleFont.drawString(g, MenuItemText[1][0], (screenwidth / 2),
		        					 (MenuHeader.getCollisionBox(2).getY() + (MenuHeader.getCollisionBox(2).getHeight() - mTitleFont.getHeight())/2),
		               													Graphics.HCENTER | Graphics.TOP);


		        	}
   	     }
    	  else
    	  {
              drawMenuBackground(g, menuId);
          }

        // The main menu removes all soft keys on every draw, after the background and before the
        // menu itself.
        if(mCurrentState == 0)
        {
        	updateSoftkey = false;

        	Toolkit.removeAllSoftKeys();
        }

        // Drawn last so the menu items lie over every background layer.
        menu.doDraw(g);
    }

    private void drawMenuBackground(Graphics g, int menuId)
    {
		IRenderingPlatform renderPlatform = Toolkit.getRenderingPlatform();
        renderPlatform.setColor(0xFFFFFF);
        renderPlatform.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        if (menuId != 0)
        {

        	// Menus 2, 3, 10, 27, 28 and 29 get no header, and neither does a missing header
        	// sprite.
        	if(MenuObject.mMenuHeader != null && menuId != 3
        		&& menuId != 2 && menuId != 10 && menuId != 27 && menuId != 28
        		&& menuId != 29)

	        {
	        	// (screenWidth - headerWidth) >> 1 centres the header. For example, (480 - 300) >>
	        	// 1 = 90. It sits a twelfth of its own height below the top.
	        	MenuObject.mMenuHeader.draw((Toolkit.getScreenWidth() - MenuObject.mMenuHeader.getWidth()) >> 1, MenuObject.mMenuHeader.getHeight() / 12);
	        }
        }
        else
        {
            drawMenuBG(g);
            // Each clicked button shows its highlight animation first. Only when that finishes are
            // the flag cleared and mainMenuClickedStatus set, so the click takes effect after the
            // animation.
            if(clickedPlayButton)
			{
	        	playButtonHighlight.draw(g, playButtonX, playButtonY);
	            playButtonHighlight.logicUpdate(m_deltaTime);

	            if (playButtonHighlight.isFinishedAnimation())
	            {
	            	clickedPlayButton = false;
	            	mainMenuClickedStatus = 6;

	            	// Rewinds both sprites so the next press starts from frame 0.
	            	playButton.setAnimationFrame(0);
	            	playButtonHighlight.setAnimationFrame(0);

	            }
			}
            else
            {
            	playButton.logicUpdate(m_deltaTime);
            	// Once its animation ends, the idle play button holds on frame 3 and does not loop
            	// back.
            	if(playButton.isFinishedAnimation())
            		playButton.setAnimationFrame(3);
            	playButton.draw(g, playButtonX, playButtonY);
            }

            if(addsDisabled == false)
            {
            	if(USE_ANDROID || USE_IPHONE)
    		    {
		            if(clickedNoAddButton)
		    	    {
		            	noAddsButtonHighlight.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
		                noAddsButtonHighlight.logicUpdate(m_deltaTime);
		                if (noAddsButtonHighlight.isFinishedAnimation())
		                {
		                	clickedNoAddButton = false;
		                	mainMenuClickedStatus = 2;
		                	// Called right after the status is set to 2, within this draw pass.
		                	handleMessage(5);

		                }
			    	}
		            else
		            {
		            	noAddsButton.logicUpdate(m_deltaTime);
		            	noAddsButton.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
		            }
    		    }
            }

            if(!REMOVE_GET_MORE_GAMES)
            {
	            if(clickedGMFTButton)
	    	    {
	            	gmtgButtonHighlight.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
	                gmtgButtonHighlight.logicUpdate(m_deltaTime);
	                if (gmtgButtonHighlight.isFinishedAnimation())
	                {
	                	clickedGMFTButton = false;
	                	mainMenuClickedStatus = 1;

	                }
		    	}
	            else
	            {
	            	gmtgButton.logicUpdate(m_deltaTime);
	            	gmtgButton.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
	            }
            }

            //Vibration in mainmenu
            if(ENABLE_VIBRATION_IN_MAIN_MENU)
			{
		        if (isVibrationEnabled == true)
		        {
		        	vibrationButton.logicUpdate(m_deltaTime);
			        vibrationButton.draw(g, mainMenuLayoutLeftX , mainMenuLayoutLeftY);
		        }
		        else
		        {
		        	vibrationNoButton.logicUpdate(m_deltaTime);
		        	vibrationNoButton.draw(g, mainMenuLayoutLeftX , mainMenuLayoutLeftY);
		        }
            }

            if(clickedShopButton)
		    {
	            shopButtonHighlight.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
	            shopButtonHighlight.logicUpdate(m_deltaTime);
		        if(shopButtonHighlight.isFinishedAnimation())
		        {
		        	clickedShopButton = false;
		        	mainMenuClickedStatus = 0;

		        }
		    }
			else
			{
				shopButton.logicUpdate(m_deltaTime);
				shopButton.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
			}

            if(clickedPAChallenge)
		    {
	            PAChallengeHighlight.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
	            PAChallengeHighlight.logicUpdate(m_deltaTime);
		        if(PAChallengeHighlight.isFinishedAnimation())
		        {
		        	clickedPAChallenge = false;
		        	mainMenuClickedStatus = 101;

		        }	    	}
			else
			{
				PAChallenge.logicUpdate(m_deltaTime);
				PAChallenge.draw(g, mainMenuLayoutLeftX, mainMenuLayoutLeftY);
			}

            if(!REMOVE_ZOMBIE_ICON)
            {
	            if(clickedZombieButton)
			    {
	            	zombieHighlightButton.draw(g, mainMenuLayoutRightX, mainMenuLayoutRightY);
	                zombieHighlightButton.logicUpdate(m_deltaTime);
	                if (zombieHighlightButton.isFinishedAnimation())
	                {
	                	clickedZombieButton = false;
	                	mainMenuClickedStatus = 5;
	                }
		    	}
	            else
	            {
	            	zombieButton.logicUpdate(m_deltaTime);
	            	zombieButton.draw(g, mainMenuLayoutRightX, mainMenuLayoutRightY);
	            }
            }

            if(clickedInfoButton)
		    {
	            infoHighlightButton.draw(g, mainMenuLayoutRightX, mainMenuLayoutRightY);
	            infoHighlightButton.logicUpdate(m_deltaTime);
		        if(infoHighlightButton.isFinishedAnimation())
		        {
		        	clickedInfoButton = false;
		        	mainMenuClickedStatus = 4;

		        }
			}
			else
			{
				infoButton.logicUpdate(m_deltaTime);
				infoButton.draw(g, mainMenuLayoutRightX, mainMenuLayoutRightY);
			}

            if (isMusicEnabled == true)
            {
            	musicButton.logicUpdate(m_deltaTime);
	            musicButton.draw(g, mainMenuLayoutRightX , mainMenuLayoutRightY);
            }
            else
            {
            	musicNoButton.logicUpdate(m_deltaTime);
            	musicNoButton.draw(g, mainMenuLayoutRightX , mainMenuLayoutRightY);
            }


            // Localised title image for the selected language
            switch(mSelectedLanguage)
            {
            	// Languages 0, 1 and 2 share title image 3, as does any unlisted value. Language 3
            	// uses image 1, 4 uses 0 and 5 uses 2.
            	case 0:
                	// x = w/2 + (screenWidth - w)/2, about half the screen width whatever w is.
                	// For example, w=300 on a 480 screen gives 150 + 90 = 240, so the title is
                	// drawn around its centre point.
                	mainMenuTitle[3].draw(g, (mainMenuTitle[3].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[3].getWidth()) / 2, mainMenuTitle[3].getHeight()/2);
                    break;
            	case 1:
                	mainMenuTitle[3].draw(g, (mainMenuTitle[3].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[3].getWidth()) / 2, mainMenuTitle[3].getHeight()/2);
                    break;
            	case 2:
                	mainMenuTitle[3].draw(g, (mainMenuTitle[3].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[3].getWidth()) / 2, mainMenuTitle[3].getHeight()/2);
                    break;
            	case 3:
                	mainMenuTitle[1].draw(g, (mainMenuTitle[1].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[1].getWidth()) / 2, mainMenuTitle[1].getHeight()/2);
                    break;
            	case 4:
            	    mainMenuTitle[0].draw(g, (mainMenuTitle[0].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[0].getWidth()) / 2, mainMenuTitle[0].getHeight()/2);
                    break;
            	case 5:
            	    mainMenuTitle[2].draw(g, (mainMenuTitle[2].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[2].getWidth()) / 2, mainMenuTitle[2].getHeight()/2);
                    break;
            	default:
                	mainMenuTitle[3].draw(g, (mainMenuTitle[3].getWidth()/2) + (Toolkit.getScreenWidth() - mainMenuTitle[3].getWidth()) / 2, mainMenuTitle[3].getHeight()/2);
                    break;
            }

            if (!REMOVE_SPECIAL_EFFECTS_INGAME)
            {
                // Falling leaf effect
                leafFalling.logicUpdate(m_deltaTime);
                leafFalling.draw(g, 0, 0);
            }
        }
    }

	public static void drawMenuBG(Graphics g)
	{
        g.setColor(0x4DEEF7);
        g.fillRect(0, 0, screenWidth, screenHeight);

    	int tempX = 0;

	    int i = 0;

	    // Tile the top background strip across the screen width
	    for(tempX = 0, i = 0; tempX < screenwidth; i++)
	    {
	    	mMenuBgTopBG.draw(g, tempX, 0);
	    	tempX += mMenuBgTopBG.getWidth();
	    }

	    if (!REMOVE_SPECIAL_EFFECTS_INGAME)
	    {
	    	mMenuBgClouds.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth(),  mMenuBgTopMiddle.getCollisionBox(0).getHeight());
	    	mMenuBgClouds.draw(g, 0,  mMenuBgTopMiddle.getCollisionBox(0).getHeight());
	    }

	    // Tall screens push the middle strip down by twice the top piece's box-1 height. For
	    // example, a box height of 200 gives y=400 instead of 200.
	    if(screenHeight > 1100)
	    {
		    mMenuBgMiddleLeft.draw(g, 0, mMenuBgTopLeft.getCollisionBox(1).getHeight() * 2);
	    }
	    else
	    {
	    	mMenuBgMiddleLeft.draw(g, 0, mMenuBgTopLeft.getCollisionBox(1).getHeight());
	    }
	    mMenuBgMiddleRight.logicUpdate(m_deltaTime);

	    if(screenHeight > 1100)
	    {
		    mMenuBgMiddleRight.draw(g, screenwidth, mMenuBgTopLeft.getCollisionBox(1).getHeight() * 2);
	    }
	    else
	    {
	    	 mMenuBgMiddleRight.draw(g, screenwidth, mMenuBgTopLeft.getCollisionBox(1).getHeight());
	    }

	    // The top pieces are drawn after the clouds and middle strips, so they cover any overlap
	    // with them.
	    mMenuBgTopLeft.logicUpdate(m_deltaTime);
	    mMenuBgTopLeft.draw(g, 0, 0);
	    mMenuBgTopMiddle.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth(), 0);

	    // Wide screens need a second middle top tile to close the gap before the right corner.
	    if(Toolkit.getScreenWidth() > 700)
	    {
	    	mMenuBgTopMiddle.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth() * 2, 0);
	    }


	    mMenuBgTopRight.draw(g, screenWidth, 0);
	    mMenuBgBottomLeft.logicUpdate(m_deltaTime);

	    if(screenHeight > 1100)
	    {
	        // The bottom piece sits below the middle strip: top offset plus middle box-0 height.
	        // For example, 400 + 300 gives y=700 on a tall screen.
	        mMenuBgBottomLeft.draw(g, 0, mMenuBgTopLeft.getCollisionBox(1).getHeight() * 2 + mMenuBgMiddleLeft.getCollisionBox(0).getHeight());
	    }
	    else
	    {
	    	mMenuBgBottomLeft.draw(g, 0, mMenuBgTopLeft.getCollisionBox(1).getHeight()  + mMenuBgMiddleLeft.getCollisionBox(0).getHeight());
	    }

	    if(screenHeight > 1100)
	    {
	    	mMenuBgBottomRight.draw(g, screenwidth, mMenuBgTopLeft.getCollisionBox(1).getHeight() * 2  + mMenuBgMiddleLeft.getCollisionBox(0).getHeight());
	    }
	    else
	    {
	    	mMenuBgBottomRight.draw(g, screenwidth, mMenuBgTopLeft.getCollisionBox(1).getHeight()  + mMenuBgMiddleLeft.getCollisionBox(0).getHeight());
	    }

	}
	public static void drawMenuTopBG(Graphics g)
	{
	    mMenuBgTopLeft.draw(g, 0, 0);
	    mMenuBgTopMiddle.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth(), 0);

	    if(Toolkit.getScreenWidth() > 700)
	    {
	    	mMenuBgTopMiddle.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth() * 2, 0);
	    }


	    mMenuBgTopRight.draw(g, screenWidth, 0);

	}

	public static void drawSwipeAnimation(Graphics g)
	{
		if(!REMOVE_SPECIAL_EFFECTS_INGAME && drawSwipeAnim == true)
		{
			 mSwipeAnim.logicUpdate(m_deltaTime);
			 mSwipeAnim.draw(g, screenwidth >> 1, screenHeight - mSwipeAnim.getHeight());
			 if (mSwipeAnim.isFinishedAnimation())
			 {
				 // Clears the flag and rewinds the animation, so the swipe plays once per trigger.
				 drawSwipeAnim = false;
				 mSwipeAnim.setAnimationFrame(0);
			 }
		}
	}

	public static void drawSubMenuBg(Graphics g)
	{
		// The sub-menu background is either the full main-menu scene or a flat fill, never both.
		// The alpha layer and header then go on top.
		if(REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS == false)
		{
			drawMenuBG(g);
		}

        if (REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS == true)
       	{
       		g.setColor(0x08C8D4);
	        g.fillRect(0, 0, screenWidth, screenHeight);
       	}

		drawBGAlpha(g);

		// States 27, 28 and 29 get no header.
		if(mCurrentState != 27 && mCurrentState != 28 && mCurrentState != 29)
		{
			if(MenuObject.mMenuHeader != null)
			{
				MenuObject.mMenuHeader.draw((Toolkit.getScreenWidth() - MenuObject.mMenuHeader.getWidth()) >> 1,
						MenuObject.mMenuHeader.getHeight() / 12);

			}
		}
	}

	public static void drawBGAlpha(Graphics g)
	{
        int tempX = 0;
        int tempY = 0;

	    int i = 0;
	    int j = 0;
	    int maxtimes = 1;

	    // These states get the alpha layer drawn twice for a darker overlay
	    if(mCurrentState == 1 || mCurrentState == 5)
		{
	    	maxtimes = 2;
		}


	    for(int k = 1; k <= maxtimes; k++)
	    {
	    	tempX = 0;
	    	tempY = 0;

	        // Tiles the alpha sprite over both axes, so its width and height must both be above
	        // zero or the loops never end. The i and j counters play no part in the bounds.
	        for(tempY = 0, j = 0; tempY < screenHeight; j++)
	        {

	            for(tempX = 0, i = 0; tempX < screenwidth; i++)
	            {

	 	            mMenuAlphaLayer.draw(g, tempX, tempY);

	                tempX += mMenuAlphaLayer.getWidth();

	            }

	            tempX = 0;
	            tempY += mMenuAlphaLayer.getHeight();
	        }
	    }


	}


    @Override
    public void eventOccurred(int controllerId, int event)
    {
		// Cleared on every event so that only case 5 can leave it true.
		showpurchasescreen = false;
        switch (event)
        {
        	case 4:
                // Kick off the game engine
        		mselectedMenuItem = mCurrentMenu.getSelectedItem();
                mGameEngine.playGame();
                cameFromResultSCreen = false;
                break;
        	case 5:
       		     cameFromMenu = true;
       	         // With Fortumo payment on Android, the MT screen is flagged instead of the
       	         // purchase screen.
       	         if(USE_ANDROID && DCFun.USE_FORTUMO_PAYMENT)
       	         {
       	        	 showMtBeforeScreen = true;
       	         }
       	         else
       	         {
       	        	 showpurchasescreen = true;
       	         }

                break;
        	case 7:
        		mGameEngine.playGame();
        		cameFromMenu = false;
        		showMtBeforeScreen = false;
        		// Starting play clears the MT flags and puts MTObj back to state 0.
        		MTObj.mState = 0;
        		break;
        	case 14:
               gameloopScreen.loopState = 1;
            break;
            case 15:
            	mGameEngine.continueGame();
                break;

            case 30:
                // Sound effects stay enabled for both the music-on and music-off events. Only
                // music is toggled.
                iWrapper.enableSoundFX(true);
                setSoundsEnabled(true);
                isMusicEnabled = true;
                break;
            case 31:
                iWrapper.enableSoundFX(true);
                setSoundsEnabled(false);
                isMusicEnabled = false;
            	break;

            case 32:
                // The selected item index becomes the language id, which is applied and then
                // saved.
                mSelectedLanguage = mCurrentMenu.getSelectedItem();
                mApplicationControl.setLanguage(mSelectedLanguage);
                saveSettings();
                break;

            default:
                break;
       }
    }

    @Override
    public String processText(int menuId, int tid, int index)
    {
         String text = null;
         if(menuId == 1)
         {
        	 text = Toolkit.getText(tid);
        	 if(text != null)
        	 {
        		 text = TorneDorMIDlet.replaceVersion(text);
        		 return text;
        	 }

           	 if(index == 0)
        	 {
        		 if(mFreeTrialMode == true)
        		 {
        			 tid = 18;
        		 }
        	 }
         }

         else if ((menuId == 0) && (index == 0))
         {
             // The first item of menu 0 always takes its label from the license manager.
             return mLicenseManager.getLicenseManagerMenuItemLabel();
         }

         text = Toolkit.getText(tid);

         // An empty text is returned as null, the same as a missing one.
         if(text != null && text.length() == 0)
         {
        	 text = null;
         }
         return text;
    }


    @Override
    public void processMenu(int menuId, MenuObject menu, int phase)
    {
        // Phase 0 does nothing. Phase 1 sets fonts for menus 2 and 3 only.
        if (phase != 0)
        {
            if (phase == 1)
            {
                switch (menuId)
                {
                    case 3:
                    {
                        menu.setImageFonts(null, mSimpleFont, mSimpleFont);
                        break;
                    }
                    case 2:
                    {
                        menu.setImageFonts(null, mSimpleFont, mSimpleFont);
                        break;
                    }
                }
            }
            else if (phase == 2)
            {
                Toolkit.getMusicVolume();
            }
        }
    }

    @Override
    public boolean isMenuNeeded(int menuId)
    {
    	return true;
    }

    @Override
    public boolean isChildGroup(int superGroupId, int subGroupId)
    {
    	// Group 1 counts as related to every group, on either side.
    	if ((subGroupId == 1) || (superGroupId == 1))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
 //--------------------------------------------
}
