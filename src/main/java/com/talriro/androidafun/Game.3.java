package com.talriro.androidafun;
import android.os.Handler;
import android.os.Message;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Holds the menu, help, leaderboard and reward-screen sprites as fields. Each load method has a
 * matching free method that releases a sprite and nulls its field.
 */
public class Game implements FlowHandler {

   
    public static ImageFont mMenuBlinkFont = null;
            public static ImageFont mSelectionFont = null;
     public static ImageFont mTitleFont = null;
     static SpriteObject TotalCoinsButton;
     public static int JungleCoins = 0;
     public static String leaderBoardText;

     public static boolean addsDisabled = false;
     public static boolean needLargeFont = false;
     public static boolean USE_ANDROID = true;
     public static boolean USE_IPHONE = false;
    
    static boolean REDUCE_SCREEN_HEIGHT = false;
     static boolean DISABLE_AXP = true;

     public static boolean showMtBeforeScreen = false;
     public static boolean cameFromMenu = false;
     static SpriteObject mtButton1_Highlight,  mtButton1, mtButton2_Highlight, mtButton2;
     static int mtButton1X, mtButton1Y, mtButton2X, mtButton2Y;
     static String mtButton1Text, mtButton2Text;
     static int mtBeforeTextBoxY;
     static String mtBeforeHeaderText, coinText;
     static SpriteObject MenuHeader;
     
     
    public static SpriteObject loadingTextBoxBg;

    private static SpriteObject mUIUpArrow;
    private static SpriteObject mUIDownArrow;
    private static SpriteObject mUILeftArrow;
    private static SpriteObject mUIRightArrow;   
   
    private static SpriteObject mUIUpArrowHighLight;
    private static SpriteObject mUIDownArrowHighLight;
    private static SpriteObject mUILeftArrowHighLight;
    private static SpriteObject mUIRightArrowHighLight;
    
    public static SpriteObject tortoiseEyeBlinkAnm;

    public static SpriteObject mSubMenusTextBg = null;

    static SpriteObject mMenuAlphaLayer = null;
    static SpriteObject mMenuBgTopBG = null;
    static SpriteObject mMenuBgwATER = null;

    static SpriteObject mMenuBgTopLeft = null;
    static SpriteObject mMenuBgTopMiddle = null;
    static SpriteObject mMenuBgTopRight = null;
    static SpriteObject mMenuBgClouds = null;

    static SpriteObject mMenuBgMiddleLeft = null;
    static SpriteObject mMenuBgMiddleRight = null;

    static SpriteObject mMenuBgBottomLeft = null;
    static SpriteObject mMenuBgBottomRight = null;

    static SpriteObject mSwipeAnim = null;

    public static Vector jungleFruitsPlayers = new Vector();
    public static Vector jungleSeedsPlayers = new Vector();
    public static Vector jungleSwapPlayers = new Vector();
  

    static boolean REMOVE_HELP_IN_GAME = false;
    static boolean REMOVE_SPECIAL_EFFECTS_INGAME = false;
    public static boolean ENABLE_VIBRATION_IN_MAIN_MENU = false;
    static SpriteObject leadetBoardBg;
    static SpriteObject leaderBoardHeader;
    static SpriteObject leaderBoardBgtransRight;
    static int screenWidth;
    static int screenHeight;

   

    /**
     * Does nothing while DISABLE_AXP is true, which is its initial value. Otherwise it posts a
     * message with what = 0 to the handler from DCFun.getShowU().
     */
    public void callBanner() {
        if (!DISABLE_AXP) {
            Handler handler = DCFun.getShowU();
            Message msg = handler.obtainMessage(0);
            handler.sendMessage(msg);
        }
    }
    private boolean mMenuResourcesLoaded;
    SpriteObject okButton, okButtonHighlight;
    int okButtonX, okButtonY;

    /**
     * Loads menu assets in stages, one per call, with step 0 to 4. Other step values only run the
     * font-size check. Step 4 reads mMenuBgTopLeft, so step 2 must have run first.
     */
    private void loadMenuResources(int step) {
        // Runs on every step. Once set, needLargeFont is never cleared here.
        if(Toolkit.getScreenHeight()>860)
            needLargeFont= true;
        
        if (step == 0) {
            // Stops a repeated step 0 from building these sprites a second time. freeMenuResources
            // clears the flag so they load again.
            if (!mMenuResourcesLoaded) {
		
                // mSelectionFont is assigned first so it stays as the fallback if building the
                // image font throws.
                mMenuBlinkFont = mSelectionFont;
                
                Font f2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
                
                try {
                    // An IOException is swallowed here, which leaves mMenuBlinkFont as
                    // mSelectionFont.
                    mMenuBlinkFont = new ImageFont(Toolkit.getImage(65537),Toolkit.getResourceStream(131072),f2,0xFF0000,0);
                } catch (IOException ex) {
                    
                }
              
                mUILeftArrow = new SpriteObject(196628);
                mUIRightArrow = new SpriteObject(196630);
                mUILeftArrowHighLight = new SpriteObject(196629);
                mUIRightArrowHighLight = new SpriteObject(196631);
                mUIUpArrow = new SpriteObject(196622);
                mUIDownArrow = new SpriteObject(196625);
                mUIUpArrowHighLight = new SpriteObject(196624);
                mUIDownArrowHighLight = new SpriteObject(196627);              
                tortoiseEyeBlinkAnm = new SpriteObject(262337);
                mMenuResourcesLoaded = true;

            }

        } else if (step == 1) {
            loadLeaderBoardAssets();
        } else if (step == 2) {
            //Main menu background
            loadMenuBgs();
        } else if (step == 3) {
            //texts, menu items      
            loadMenuItems();
            loadSelectionBars();
            jungleSwapName = Toolkit.getText(51);
            jungleFruitsName = Toolkit.getText(52);
            jungleSeedName = Toolkit.getText(56);          

        } else if (step == 4) {

            loadHelpScreens();
            if (USE_ANDROID || USE_IPHONE) {
                if (!addsDisabled) {
                    // The no-ads buttons are created only when ads are not disabled. Otherwise
                    // these fields keep their earlier values.
                    noAddsButton = new SpriteObject(262405);
                    noAddsButtonHighlight = new SpriteObject(262404);
                    clickedNoAddButton = false;
                }

                gmtgButton = new SpriteObject(262418);
                gmtgButtonHighlight = new SpriteObject(262420);
                clickedGMFTButton = false;

                shopButton = new SpriteObject(262415);
                shopButtonHighlight = new SpriteObject(262413);
                clickedShopButton = false;

                PAChallenge = new SpriteObject(262416);
                PAChallengeHighlight = new SpriteObject(262414);
                 clickedPAChallenge = false;

                // screenHeight is the static field, not Toolkit.getScreenHeight(). If it was never
                // assigned it is 0, and the >1100 branches below are skipped.
                mainMenuLayoutLeftX = mMenuBgTopLeft.getCollisionBox(2).getX();
                // Tall screens double the left inset, for example a box x of 10 becomes 20.
                if(screenHeight > 1100)
                    mainMenuLayoutLeftX *= 2;
                mainMenuLayoutLeftY = mMenuBgTopLeft.getCollisionBox(2).getY() - 2;
                musicButton = new SpriteObject(262406);
                musicNoButton = new SpriteObject(262407);
              
                // The same flag guards freeing these buttons in freeMenuResources, so the load and
                // free checks must match.
                if (ENABLE_VIBRATION_IN_MAIN_MENU) {
                    vibrationButton = new SpriteObject(262444);
                    vibrationNoButton = new SpriteObject(262443);
                }
                infoButton = new SpriteObject(262417);
                infoHighlightButton = new SpriteObject(262419);

                // Uses the same resource ids as PAChallenge and its highlight. These are separate
                // objects and are freed separately.
                zombieButton = new SpriteObject(262416);
                zombieHighlightButton = new SpriteObject(262414);

                clickedMusicButton = false;
                clickedVibrationButton = false;
                clickedInfoButton = false;
                clickedZombieButton = false;
                // The right column sits one inset plus one button width from the right edge. For
                // example, width 720, inset 10 and button 60 give 650. Tall screens use the
                // doubled inset to mirror the left column.
                mainMenuLayoutRightX = screenWidth - mMenuBgTopLeft.getCollisionBox(2).getX() - musicButton.getWidth();
                if(screenHeight > 1100)
                    mainMenuLayoutRightX = screenWidth - mMenuBgTopLeft.getCollisionBox(2).getX() *2 - musicButton.getWidth();
                mainMenuLayoutRightY = mMenuBgTopLeft.getCollisionBox(2).getY() - 2;
                mainMenuClickedStatus = 0;
                // On screens taller than 1100 both columns are pinned to y = -2, replacing the
                // collision-box value.
                if(screenHeight > 1100){
                    mainMenuLayoutLeftY = 0 - 2;
                    mainMenuLayoutRightY = 0 - 2;
                }

                playButton = new SpriteObject(196655);
                playButtonHighlight = new SpriteObject(262421);
                // The play button is centred horizontally. Its Y is two box heights above the
                // bottom, or four on screens taller than 1000. For example, with a box height of
                // 100, an 800 px screen gives 600 and a 1200 px screen gives 800.
                playButtonX = (Toolkit.getScreenWidth() - playButton.getCollisionBox(0).getWidth()) / 2;
                playButtonY = Toolkit.getScreenHeight() - (playButton.getCollisionBox(0).getHeight() * 2);
                if(screenHeight > 1000)
                    playButtonY = Toolkit.getScreenHeight() - (playButton.getCollisionBox(0).getHeight() * 4);

                clickedPlayButton = false;
            }

        }
    }

    /**
     * Needs MenuHeader and mTitleFont to be set before it is called.
     */
    public static void loadMtBeforeScreen() {
        TotalCoinsButton = new SpriteObject(262336);

        mtButton1 = new SpriteObject(262439);
        mtButton1_Highlight = new SpriteObject(262438);
        mtButton2 = new SpriteObject(262439);
        mtButton2_Highlight = new SpriteObject(262438);

        mtButton1X = (screenWidth - mtButton1.getWidth()) / 2;
        // Both buttons use mtButton1's width. Both are built from the same resource, so they
        // centre the same way.
        mtButton2X = (screenWidth - mtButton1.getWidth()) / 2;

        mtBeforeTextBoxY = MenuHeader.getHeight() + (mTitleFont.getHeight() * 2);
        mtButton1Y = mtBeforeTextBoxY + TotalCoinsButton.getHeight();

        // Button 2 starts two button heights below button 1, for example 40 px buttons give a gap
        // of 80.
        mtButton2Y = mtButton1Y + mtButton2.getHeight() * 2;

        mtBeforeHeaderText = Toolkit.getText(131);
        // This is a snapshot of JungleCoins at load time. Later coin changes only show after the
        // screen is loaded again.
        coinText = JungleCoins + "";
        mtButton1Text = "Pay by Paypal/Google In-app";
        mtButton2Text = "Pay by SMS(International)";

    }

    /**
     * Clears both screen flags, then frees and nulls each sprite. A repeat call frees nothing
     * more.
     */
    public static void freeMtBeforeScreen() {
        showMtBeforeScreen = false;
        cameFromMenu = false;
        if (TotalCoinsButton != null) {
            TotalCoinsButton.freeResources();
            TotalCoinsButton = null;
        }
        if (mtButton1 != null) {
            mtButton1.freeResources();
            mtButton1 = null;
        }
        if (mtButton2 != null) {
            mtButton2.freeResources();
            mtButton2 = null;
        }
        if (mtButton1_Highlight != null) {
            mtButton1_Highlight.freeResources();
            mtButton1_Highlight = null;
        }
        if (mtButton2_Highlight != null) {
            mtButton2_Highlight.freeResources();
            mtButton2_Highlight = null;
        }


    }

    SpriteObject gmtgButton, gmtgButtonHighlight;
    SpriteObject shopButton, shopButtonHighlight;
    SpriteObject PAChallenge, PAChallengeHighlight;
    SpriteObject musicButton, musicNoButton;
    SpriteObject vibrationButton, vibrationNoButton;
    SpriteObject infoButton, infoHighlightButton;
    SpriteObject zombieButton, zombieHighlightButton;
    SpriteObject playButton, playButtonHighlight;
    SpriteObject noAddsButton, noAddsButtonHighlight;
    boolean clickedGMFTButton, clickedShopButton, clickedPAChallenge, clickedMusicButton, clickedVibrationButton;
    boolean clickedInfoButton, clickedZombieButton, clickedPlayButton, clickedNoAddButton;
    String jungleSwapName, jungleFruitsName, jungleSeedName;

    /**
     * Resets mMenuResourcesLoaded so the next step 0 rebuilds the step-0 sprites. mMenuBlinkFont
     * is dropped without being freed.
     */
    private void freeMenuResources() {
        mMenuBlinkFont = null;
        mMenuResourcesLoaded = false;

        freeHelpScreens();

        if (gmtgButton != null) {
            gmtgButton.freeResources();
            gmtgButton = null;
        }
        if (gmtgButtonHighlight != null) {
            gmtgButtonHighlight.freeResources();
            gmtgButtonHighlight = null;
        }

        if (shopButton != null) {
            shopButton.freeResources();
            shopButton = null;
        }
        if (shopButtonHighlight != null) {
            shopButtonHighlight.freeResources();
            shopButtonHighlight = null;
        }

        if (PAChallenge != null) {
            PAChallenge.freeResources();
            PAChallenge = null;
        }
        if (PAChallengeHighlight != null) {
            PAChallengeHighlight.freeResources();
            PAChallengeHighlight = null;
        }

        if (musicButton != null) {
            musicButton.freeResources();
            musicButton = null;
        }

        if (musicNoButton != null) {
            musicNoButton.freeResources();
            musicNoButton = null;
        }

        if (ENABLE_VIBRATION_IN_MAIN_MENU) {
            if (vibrationButton != null) {
                vibrationButton.freeResources();
                vibrationButton = null;
            }
            if (vibrationNoButton != null) {
                vibrationNoButton.freeResources();
                vibrationNoButton = null;
            }
        }

        if (infoButton != null) {
            infoButton.freeResources();
            infoButton = null;
        }
        if (infoHighlightButton != null) {
            infoHighlightButton.freeResources();
            infoHighlightButton = null;
        }

        if (zombieButton != null) {
            zombieButton.freeResources();
            zombieButton = null;
        }
        if (zombieHighlightButton != null) {
            zombieHighlightButton.freeResources();
            zombieHighlightButton = null;
        }

        if (playButton != null) {
            playButton.freeResources();
            playButton = null;

        }
        if (playButtonHighlight != null) {
            playButtonHighlight.freeResources();
            playButtonHighlight = null;
        }

        if (tortoiseEyeBlinkAnm != null) {
            tortoiseEyeBlinkAnm.freeResources();
            tortoiseEyeBlinkAnm = null;
        }
        // mSwipeAnim exists only when special effects are enabled, so its release sits behind the
        // same check.
        if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
            if (mSwipeAnim != null) {
                mSwipeAnim.freeResources();
                mSwipeAnim = null;

            }
        }

        // This second call frees nothing further, because the first call already nulled whatever
        // it releases.
        freeHelpScreens();
        freeMenuBG();
    }

    

    //Help Screens
    int playButtonX, playButtonY;
    SpriteObject fruitsHelpAnm, seedsHelpAnm, swapHelpAnm;
    String[] helpFruitsText1, helpFruitsText2, helpSwapText1, helpSwapText2, helpSeedsText1, helpSeedsText2, helpSeedsText3, helpSeedsText4;

    /**
     * Needs mTitleFont to be set. The OK button sits at the left edge, flush with the bottom of
     * the screen.
     */
    public void loadHelpScreens() {
        fruitsHelpAnm = new SpriteObject(262353);
        swapHelpAnm = new SpriteObject(262354);
        seedsHelpAnm = new SpriteObject(262355);
        okButton = new SpriteObject(262152);
        okButtonHighlight = new SpriteObject(262154);
        okButtonX = 0;
        okButtonY = Toolkit.getScreenHeight() - okButton.getHeight();

        // Keep one character's width of margin when wrapping the help texts.
        int widthRemove = mTitleFont.stringWidth("S");
        helpFruitsText1 = MenuObject.splitString(Toolkit.getText(115), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpFruitsText2 = MenuObject.splitString(Toolkit.getText(116), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpSwapText1 = MenuObject.splitString(Toolkit.getText(123), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpSwapText2 = MenuObject.splitString(Toolkit.getText(124), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpSeedsText1 = MenuObject.splitString(Toolkit.getText(118), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpSeedsText2 = MenuObject.splitString(Toolkit.getText(119), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpSeedsText3 = MenuObject.splitString(Toolkit.getText(120), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
        helpSeedsText4 = MenuObject.splitString(Toolkit.getText(121), mTitleFont, Toolkit.getScreenWidth()-widthRemove);
    }

    /**
     * The help animations are freed only when REMOVE_HELP_IN_GAME is set. Otherwise they stay
     * loaded after the menu is freed. The OK buttons and wrapped texts are never released here.
     */
    public void freeHelpScreens() {
        if (REMOVE_HELP_IN_GAME) {
            if (fruitsHelpAnm != null) {
                fruitsHelpAnm.freeResources();
                fruitsHelpAnm = null;
            }
            if (swapHelpAnm != null) {
                swapHelpAnm.freeResources();
                swapHelpAnm = null;
            }
            if (seedsHelpAnm != null) {
                seedsHelpAnm.freeResources();
                seedsHelpAnm = null;
            }
        }
    }
    int mainMenuLayoutLeftX, mainMenuLayoutLeftY, mainMenuLayoutRightX, mainMenuLayoutRightY;
    int mainMenuClickedStatus;

   

    /**
     * Must run before step 4 of loadMenuResources, which reads mMenuBgTopLeft. Clouds and the
     * swipe animation are loaded only when special effects are enabled.
     */
    public void loadMenuBgs() {

        mMenuAlphaLayer = new SpriteObject(262281);
        mMenuBgTopBG = new SpriteObject(262273);
        mMenuBgwATER = new SpriteObject(262276);

        mMenuBgTopLeft = new SpriteObject(262271);
        mMenuBgTopMiddle = new SpriteObject(262272);
        mMenuBgTopRight = new SpriteObject(262275);

        if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
            mMenuBgClouds = new SpriteObject(262274);
        }

        mMenuBgMiddleLeft = new SpriteObject(262267);
        mMenuBgMiddleRight = new SpriteObject(262270);

        mMenuBgBottomLeft = new SpriteObject(262269);
        mMenuBgBottomRight = new SpriteObject(262268);
        if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
            mSwipeAnim = new SpriteObject(262412);
        }

        loadingTextBoxBg = new SpriteObject(262403);

    }
    public static SpriteObject mPlayMenuTitleBg;

    public void loadSelectionBars() {
        mPlayMenuTitleBg = new SpriteObject(262298);
        mSubMenusTextBg = new SpriteObject(-1);

    }
    /**
     * Gives every non-null profile in all three lists the same Y. That Y is the screen bottom
     * minus the board height, plus the height of collision box 1. For example, 800 - 500 + 60 =
     * 360, or 313 when REDUCE_SCREEN_HEIGHT is set. Null entries are skipped.
     */
    public void loadLeaderBoardAssets() {
        leadetBoardBg = new SpriteObject(262180);
        leaderBoardText = Toolkit.getText(72);


        for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
            if (temp != null) {
                temp.posY = (screenHeight - leadetBoardBg.getHeight()) + leadetBoardBg.getCollisionBox(1).getHeight();
                if (REDUCE_SCREEN_HEIGHT) {
                    temp.posY -= 47;
                }
            }
        }

        leaderBoardText = Toolkit.getText(72);
        for (int i = 0; i < jungleSwapPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles) jungleSwapPlayers.elementAt(i);
            if (temp != null) {
                temp.posY = (screenHeight - leadetBoardBg.getHeight()) + leadetBoardBg.getCollisionBox(1).getHeight();
                if (REDUCE_SCREEN_HEIGHT) {
                    temp.posY -= 47;
                }
                
            }
        }

        // leaderBoardText is assigned three times. Only this last value remains after the method
        // returns.
        leaderBoardText = Toolkit.getText(74);
        for (int i = 0; i < jungleSeedsPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles) jungleSeedsPlayers.elementAt(i);
            if (temp != null) {
                temp.posY = (screenHeight - leadetBoardBg.getHeight()) + leadetBoardBg.getCollisionBox(1).getHeight();
                if (REDUCE_SCREEN_HEIGHT) {
                    temp.posY -= 47;
                }
            }
        }


        leaderBoardHeader = new SpriteObject(262235);

        leaderBoardBgtransRight = new SpriteObject(262188);
    }
    



    /**
     * iconWidth comes from the sound icon only when neither Android nor iPhone is in use.
     * Otherwise it falls back to the yes button's width.
     */
    public void loadYesNoButtons() {
        yesButton = new SpriteObject(262156);
        noButton = new SpriteObject(262159);
        yesButtonHighlight = new SpriteObject(262151);
        noButtonHighLight = new SpriteObject(262160);

        if (!USE_ANDROID && !USE_IPHONE) {
            soundIcon = new SpriteObject(196618);
            iconWidth = soundIcon.getWidth();
        } else {
            iconWidth = yesButton.getWidth();
        }

        // The offsets are half the yes button's size, for example an 80 x 50 button gives 40 and
        // 25.
        xOffSet = yesButton.getWidth() / 2;
        yOffSet = yesButton.getHeight() / 2;

        if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
            leafFalling = new SpriteObject(262227);
        }

    }

    /**
     * rewardBox and rewardBoxOpen must be non-null, because their lengths are read before any null
     * check. Each freed slot is nulled, so a repeat call frees nothing.
     */
    public void freeRewardSCreenResources() {


        for (int i = 0; i < rewardBox.length; i++) {
            if (rewardBox[i] != null) {
                rewardBox[i].freeResources();
                rewardBox[i] = null;
            }
        }
        for (int i = 0; i < rewardBoxOpen.length; i++) {
            if (rewardBoxOpen[i] != null) {
                rewardBoxOpen[i].freeResources();
                rewardBoxOpen[i] = null;
            }
        }

        if (rewardBoxGlow != null) {
            rewardBoxGlow.freeResources();
            rewardBoxGlow = null;
        }

        if (upCoin != null) {
            upCoin.freeResources();
            upCoin = null;
        }
        if (coinReward != null) {
            coinReward.freeResources();
            coinReward = null;
        }
        if (coinAppear != null) {
            coinAppear.freeResources();
            coinAppear = null;
        }

        if (rewardOkKeyButton != null) {
            rewardOkKeyButton.freeResources();
            rewardOkKeyButton = null;

            // The highlight is released only while rewardOkKeyButton is still set.
            if (rewardOkKeyHighLightButton != null) {
                rewardOkKeyHighLightButton.freeResources();
                rewardOkKeyHighLightButton = null;

            }
        }

    }

    /**
     * Each background piece is null-checked and then nulled, so repeat calls do nothing.
     */
    public void freeRewardSCreenBG() {

        if (mRewardScreenBgTopLeft != null) {
            mRewardScreenBgTopLeft.freeResources();
            mRewardScreenBgTopLeft = null;
        }

        if (mRewardScreenBgTopMiddle != null) {
            mRewardScreenBgTopMiddle.freeResources();
            mRewardScreenBgTopMiddle = null;
        }
        if (mRewardScreenBgTopRight != null) {
            mRewardScreenBgTopRight.freeResources();
            mRewardScreenBgTopRight = null;
        }

        if (mRewardScreenBgBottomLeft != null) {
            mRewardScreenBgBottomLeft.freeResources();
            mRewardScreenBgBottomLeft = null;
        }
        if (mRewardScreenBgBottomLeft1 != null) {
            mRewardScreenBgBottomLeft1.freeResources();
            mRewardScreenBgBottomLeft1 = null;

        }
        if (mRewardScreenBgBottomMiddle != null) {
            mRewardScreenBgBottomMiddle.freeResources();
            mRewardScreenBgBottomMiddle = null;
        }

        if (mRewardScreenBgBottomRight != null) {
            mRewardScreenBgBottomRight.freeResources();
            mRewardScreenBgBottomRight = null;
        }
        if (mRewardScreenBgBottomRight1 != null) {
            mRewardScreenBgBottomRight1.freeResources();
            mRewardScreenBgBottomRight1 = null;
        }

    }

    
    

}
