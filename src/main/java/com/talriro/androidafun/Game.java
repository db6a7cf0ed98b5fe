/*
 * Runs the game's screens for the flow processor through the FlowHandler callbacks. It loads and
 * frees sprites per state group, turns key and touch input into click flags, turns those flags
 * into flow events in logicUpdate, and draws the main menu, the menu screens 27 to 30, the daily
 * reward screen 26 and the loading screens itself, while states 14, 24 and 25 go to GameEngine,
 * GameLoopScreen and MTScreen. The constructor probes the device model and memory to set the
 * REMOVE_ and REDUCE_ switches, then reads the ad, day-bonus, game, per-mode and settings records
 * and builds five leaderboard profiles per mode. Most state is static so the other screens and the
 * static draw helpers can read it; a click sets a flag, the draw code plays the button's highlight
 * and leaves a status code, and the next logicUpdate turns that code into an event. Saving a mode
 * also rewrites the day-bonus record, and the progress, day-bonus and ad saves are skipped when
 * the license mode is 4.
 */
package com.talriro.androidafun;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class that handles loading, state and transition functionality
 * <p>
 * Holds the menu, help, leaderboard and reward-screen sprites as fields. Each load method has a
 * matching free method that releases a sprite and nulls its field.
 * <p>
 * Flow handler for the three jungle modes, numbered 0 (fruits), 1 (swap) and 2 (seeds) throughout.
 * It holds their saved progress and the rival lists, where element 4 is fetched as the player's
 * own profile.
 */
public class Game implements FlowHandler 
{
	/**
	 * Current flow state id, written by switchState; it is static so that the static draw helpers
	 * (drawSubMenuBg, drawBGAlpha, drawMenuHeader, drawLoadingRow, drawRewardScreenBg,
	 * drawLeaderBoardBg) can branch on it without a Game instance.
	 */
	public static int mCurrentState;
	public int mUIType;

	private int mPreviousState;

	// / COINS
	public static int JungleCoins = 0;

	// /

	public static int FruitsCoinBonusForLeaderBoard;
	public static int SeedsCoinBonusForLeaderBoard;
	public static int SwapCoinBonusForLeaderBoard;

	/**
	 * Record store names. The load and save methods below pass the same names as string literals,
	 * so renaming a store means changing those literals as well as these constants.
	 */
	private static final String RECORD_STORE_NAME = "gamedata";
	private static final String RECORD_STORE_NAME_SETTINGS = "settings";
	private static final String RECORD_STORE_FRUITS = "fruits";
	private static final String RECORD_STORE_SWAP = "swap";
	private static final String RECORD_STORE_SEEDS = "seeds";
	private static final String RECORD_STORE_DAY_BONUS = "daybonus";
	private static final String RECORD_STORE_AD_INFO = "adinfo";

	/**
	 * Filled by loadSoundEffects, which loads ten clips into slots 0 to 9 in the same order as the
	 * SND_ constants, so a slot number and its SND_ constant name the same clip.
	 */
	public static SoundPlayer player;
	/**
	 * Cleared by handleMessage; drawLoadingScreen disables the ad view only when this is true and
	 * ads are not disabled.
	 */
	public  static boolean mAdsCanDisplay = false;
	public static String str;

	/**
	 * The same colour value appears as a literal in drawLoadingScreen, drawAfterLoadingScreen,
	 * drawHelpScreens and the fade transitions, so a colour change has to be made in all of those
	 * places.
	 */
	private final static int LOADING_SCREEN_BG_COLOR = 0x18810C;

	/**
	 * Y of the leaderboard arrows, recomputed by every drawLeaderBoardBg; the state 24 tap test
	 * uses the band from half an arrow height above it down to leaderboardY.
	 */
	public static int LBArrowY;
	// ///////////////////////////////////////////////////////////////////
	// UISTUFF
	public final static int UI_TYPE_NONE = 0;
	public final static int UI_TYPE_HORIZONTAL = 1;
	public final static int UI_TYPE_HORIZONTAL_ARROWS_ONLY = 2;
	public final static int UI_TYPE_4_DIRECTIONS = 3;
	public final static int UI_TYPE_4_DIRECTIONS_ARROWS_ONLY = 4;
	public final static int UI_TYPE_HORIZONTAL_MENU = 5;
	private static final int EXIT_GAME_COLOR = 0x000000;

	/**
	 * Centre point of the loading animation, set when group 4 loads: for a 480 by 800 screen and a
	 * 200 by 100 sprite, X = 140 + 100 = 240 and Y = 350 + 50 = 400. The second loading animation
	 * is drawn at the same point.
	 */
	static int loadingAnimX = 0;
	static int loadingAnimY = 0;
	/** Loading Screen Animation*/
	static SpriteObject loadingScreen;
	static SpriteObject loadingScreen2;

	static int leftSideIconDimension[] = new int[4];
	static int rightSideIconDimension[] = new int[4];
	public static int centerIconDimension[] = new int[4];

	private boolean mLicenseManagerActivated;
	private boolean mHighScoreManagerAppStarted;
	private boolean mGMGBrowserStarted;

	static int prevMode = -1;

	// Flags;
	public static final int MAX_CUSTOM_SCREENS = 5;

	public static final int GO_FROM_PLAY_SCREEN_TO_MAIN_MENU = 877;
	public static final int GO_FROM_PLAY_SCREEN_TO_MT_SCREEN = 878;
	public static final int GO_FROM_INSTRUCTIONS_TO_OVERVIEW = 879;
	public static final int GO_FROM_INSTRUCTIONS_TO_JUNGLE_FRUITS = 880;
	public static final int GO_FROM_INSTRUCTIONS_TO_JUNGLE_SEEDS = 881;
	public static final int GO_FROM_INSTRUCTIONS_TO_JUNGLE_SWAP = 882;
	public static final int GO_FROM_INSTRUCTIONS_TO_POWERUPS = 883;
	public static final int GO_FROM_INSTRUCTIONS_TO_JUNGLE_STORE = 884;
	public static final int GO_FROM_INSTRUCTIONS_TO_INFORMATION_SCREEN = 885;
	public static final int GO_FROM_INFORMATION_TO_INSTRUCTIONS = 886;
	public static final int GO_FROM_INFORMATION_TO_ABOUT = 887;
	public static final int GO_FROM_INFORMATION_TO_MAIN_MENU = 889;
	public static final int GO_FROM_SETTINGS_TO_RESET_GAME = 890;
	public static final int GO_FROM_SETTINGS_TO_LANGUAGE = 891;
	public static final int GO_FROM_SETTINGS_TO_MAIN_MENU = 892;
	public static final int GO_FROM_PAUSE_MENU_TO_EXIT = 895;
	public static final int GO_FROM_INFORMATION_TO_LANGUAGE = 896;
	public static final int GO_FROM_LANGUAGE_TO_INFORMATION = 897;
	public static final int GO_FROM_PAUSE_MENU_TO_GAME = 893;

	/**
	 * Page numbers of the Game-drawn menu screens; switchState sets presentMenuState to the state
	 * minus 26, so states 27 to 30 map to these values 1 to 4.
	 */
	public static final int INSTRUCTION_SCREEN = 1;
	public static final int INFORMATION_SCREEN = 2;
	public static final int PAUSE_MENU_SCREEN = 3;
	public static final int LANGUAGE_SCREEN = 4;

	public static final byte POINTER_DRAGGING_SPEED = 2;

	public static final int MOVEMENT_SHIFT = 7;

	public static final boolean MT_ENABLED = true;

	private static final boolean USE_VOLUME_SLIDERS = false;

	/**
	 * Values of mJungleMode and showingJungleMode; the per-mode records, portrait arrays and
	 * player lists all follow this order.
	 */
	public static final int MODE_JUNGLE_FRUITS = 0;
	public static final int MODE_JUNGLE_SWAP = 1;
	public static final int MODE_JUNGLE_SEEDS = 2;

	/**
	 * Slot indices into player; loadSoundEffects fills the slots in this order.
	 */
	public static final int SND_COMBO = 0;
	public static final int SND_LEVEL_UP = 1;
	public static final int SND_BLAST = 2;
	public static final int SND_TIME_OUT = 3;
	public static final int SND_SWAP_EAT = 4;
	public static final int SND_SEEDS_ROTATE = 5;
	public static final int SND_SOFT_KEY_PRESS = 6;
	public static final int SND_BOMB_EFFECT = 7;
	public static final int SND_SPARK_EFFECT = 8;
	public static final int SND_DASH_EFFECT = 9;

	

	/**
	 * Labels on the loading screens. setLoading resets them to texts 50 and 49, and the first
	 * loading frame appends " : " and the mode's stored score once, guarded by loadBestScore.
	 */
	public static String BestScore = "";
	public static String PreviousScore = "";
	public static boolean cameFromMenu = false;
	/**
	 * Reward screen background pieces, made by loadRewardSceenBG and released by
	 * freeRewardSCreenBG. drawRewardScreenBg tests only the top-left piece for null before drawing
	 * all of them, so they have to be loaded and freed together.
	 */
	static SpriteObject mRewardScreenBgTopLeft;
	static SpriteObject mRewardScreenBgTopMiddle;
	static SpriteObject mRewardScreenBgTopRight;
	static SpriteObject mRewardScreenBgBottomRight;
	static SpriteObject mRewardScreenBgBottomMiddle;
	static SpriteObject mRewardScreenBgBottomLeft;
	static SpriteObject mRewardScreenBgBottomLeft1;
	static SpriteObject mRewardScreenBgBottomRight1;
	/**
	 * Only made when neither USE_ANDROID nor USE_IPHONE is set; on those platforms iconWidth comes
	 * from the yes button instead.
	 */
	public static SpriteObject soundIcon;
	public static boolean arrowLeftPressed;
	public static boolean arrowRightPressed;
	/**
	 * Left and right leaderboard arrow x, set by drawLeaderBoardBg in state 24 and read by the tap
	 * test in pointerEventOccurred.
	 */
	public static int leftArrowX;
	public static int rightArrowX;
	/**
	 * Created in loadMenuItems, which also sets its position; drawMTBeforeScreen moves it below
	 * the second payment button, and the pointer tests read whichever position was set last.
	 */
	static SpriteObject backButton;
	static int backButtonY;
	static int backButtonX;
	/**
	 * Yes/no buttons for the confirmation boxes, made from the constructor through
	 * loadYesNoButtons; none of the free methods here releases them.
	 */
	public static SpriteObject yesButton;
	public static SpriteObject noButton;
	public static SpriteObject yesButtonHighlight;

	public static SpriteObject noButtonHighLight;

	/**
	 * Screen size captured when the class initialises; the leaderboard background and the drag
	 * band use these, and nothing here refreshes them when screenSizeChanged is called.
	 */
	static int SCREEN_WIDTH = Toolkit.getScreenWidth();
	static int SCREEN_HEIGHT = Toolkit.getScreenHeight();

	private int mUIClickedAction;
	private int mUIClickedTimer;
	private static final int CHEAT_BOX_DURATION = 2000;
	private static final int TRANSITION_FADE_DURATION = 400;
	private static final int TEXT_BOX_APPEAR_DURATION = 400;

	/**
	 * Loaded in main-menu loading step 0 and freed by freeMenuResources.
	 */
	public static SpriteObject tortoiseEyeBlinkAnm;
	public static int blinkTimer;

	/**
	 * Payment-choice button positions, computed by loadMtBeforeScreen and hit tested in pointer
	 * state 25 while showMtBeforeScreen is set.
	 */
	static int mtButton1X;
	static int mtButton1Y;
	static int mtButton2X;
	static int mtButton2Y;
	/** Fonts*/
	public static ImageFont mTextImageFont;
	static SpriteObject mtButton1;
	static SpriteObject mtButton2;
	static boolean clickedMtButton1;
	static boolean clickedMtButton2;
	static SpriteObject mtButton1_Highlight;
	static SpriteObject mtButton2_Highlight;
	/**
	 * Top of the text area on the payment-choice screen: the header height plus two title-font
	 * lines.
	 */
	static int mtBeforeTextBoxY;
	static String mtButton1Text;
	static String mtButton2Text;
	static String mtBeforeHeaderText;

	/**
	 * Upper bound on items per menu page; it sizes MenuItemBg and the second dimension of the page
	 * arrays, and caps the language page in loadMenuItems.
	 */
	static int maxItemInAnyMenu = 6;

	/**
	 * One background sprite per item slot, made by loadMenuItems; the tap test uses slot 0's width
	 * and frame 4 height for every item.
	 */
	static SpriteObject[] MenuItemBg = new SpriteObject[maxItemInAnyMenu];

	/**
	 * Arrow click flags; each stays set while its highlight animation plays, and the drawing code
	 * clears it when the animation finishes.
	 */
	public static boolean clickedDownArrow;

	public static boolean clickedUpArrow;

	public static boolean clickedLeftArrow = false;

	public static boolean clickedRightArrow = false;

	/**
	 * Font for blinking items; loadMenuResources step 0 tries an image font and keeps the
	 * selection font if that throws.
	 */
	public static ImageFont mMenuBlinkFont = null;

	public static ImageFont mSmallImageFont;

	/**
	 * Value last passed to handleMessage: a product value, or -1 for the split-handler path.
	 */
	public static int sBuyStoreSelectedItem;

	static boolean dontUseBackAnm;

	public static ImageFont mSelectionFont = null;

	public static ImageFont mTitleFont = null;

	/**
	 * Half the yes button width, set by loadYesNoButtons; the yes/no hit boxes in
	 * pointerEventOccurred are shifted left by this and up by yOffSet from the drawing positions.
	 */
	static int xOffSet;

	static int yOffSet;

	// Portrait for leader board
	static int portraitWidth;
	public static int portraitHeight;

	/**
	 * Rank badges; drawRanks shows frame i at rank slot i.
	 */
	public static SpriteObject mRankSpr;

	public static boolean drawSwipeAnim;

	/**
	 * Frame time in milliseconds, copied from the dt of each logicUpdate; the static draw helpers
	 * advance their animations with it while drawing.
	 */
	public static int m_deltaTime;

	static SpriteObject mSwipeAnim = null;

	/**
	 * Set when a game ends; the next logicUpdate in state 14 clears it, has the mode hand over its
	 * score and level values, and saves that mode's record.
	 */
	public static boolean saveGameFlag;

	public static SpriteObject playerSelestionSpr;

	/**
	 * Cleared at the start of every eventOccurred call and set by event 5 when the payment-choice
	 * screen is not used.
	 */
	public static boolean showpurchasescreen;

	/**
	 * How many rivals the current leaderboard update changes: first a raw roll of 0 to 98, then 1
	 * or 2 when updatingScoreValues returns.
	 */
	static int noPlayerToChange;

	/**
	 * Chooses the state 24 music, the voting track when true and the title track otherwise;
	 * eventOccurred 4 clears it.
	 */
	static boolean cameFromResultSCreen = false;

	public static int pointerClickCount;

	public static int loopSelectedGame = 1;

	 public static int bonusRewarded;

	//-----------------------------------------------
	public static boolean giveDailyBonus = false;

	private static boolean iconLeftPressed;

	private static boolean iconRightPressed;

	public static SpriteObject mPlayMenuTitleBg;

	public static SpriteObject mPlayMenuLevelScoreBg;
	
	SpriteObject coinReward;
	
	String tipString;
	
	/**
	 * Nine-part box for the loading screens, made in loadMenuBgs; drawLoadingBoxBackground draws
	 * nothing while it is null.
	 */
	public static SpriteObject loadingTextBoxBg;

	public static int mViewPortHeight = Toolkit.getScreenHeight();
			

	static SpriteObject TotalCoinsButton;

	/** To load the loading screen Tips only once*/
	public static boolean drawLoadingTips = true;
	/**
	 * JungleCoins as text, fixed at the moment loadMtBeforeScreen runs; later coin changes show
	 * only after that method runs again.
	 */
	static String coinText;

	/**
	 * Scratch for the rival update: maxScore holds the five current scores of the mode being
	 * updated so highscore can be their maximum, and minScore the starting score of each changed
	 * rival.
	 */
	static int[] maxScore = new int[5];

	static int[] minScore = new int[5];

	/**
	 * Two slots describing the next rival change: increId holds a list position or -1 for an
	 * unused slot, increValue the new score drawn for it.
	 */
	static int[] increId = new int[2];

	static int[] increValue = new int[2];

	boolean generateCoins;

	public static int minHeight;

	/**
	 * Largest score in the mode being updated; new rival scores are drawn from below highscore +
	 * 1500.
	 */
	static int highscore;

	int loadingCount = 0;

	/**
	 * Display names by profile Id for each mode; index 4 is localised text 71 for the player and
	 * the others are fixed names set by loadLeaderBoardNames.
	 */
	public static String fruitProfileNames[];

	public static String seedsProfileNames[];

	public static String swapProfileNames[];

	public static Vector fruitsProfiles = new Vector();

	public static Vector swapProfiles = new Vector();

	public static Vector seedsProfiles = new Vector();

	/**
	 * Five PlayersProfiles per mode in record order; element 4 is read as the player's own profile
	 * by the sort, save and rival-update code. The sort methods set targetX and leave the order of
	 * the Vector as it is.
	 */
	public static Vector jungleFruitsPlayers = new Vector();
	public static Vector jungleSeedsPlayers = new Vector();
	public static Vector jungleSwapPlayers = new Vector();

	/**
	 * Per-mode tutorial flags, saved in the day-bonus record; switchState opens a mode's help
	 * before its game while the flag is set, and logicUpdate clears and saves it when that help's
	 * OK is pressed.
	 */
	static boolean fruitsTutorialEnabled = false;
	static boolean swapTutorialEnabled = false;
	static boolean seedsTutorialEnabled = false;
	static String strArray[];

	/**
	 * Space-split tokens of the first /proc/meminfo line; the constructor reads RAMSIZE from the
	 * second-to-last one.
	 */
	static String strArrayList[];

	/**
	 * Lines of /proc/meminfo as read by the constructor.
	 */
	static String strArrayMem[];

	private static final boolean SHOW_STARTUP_SPLASH_SEQUENCE = true;

	private static final boolean SAVING_SETTINGS_REQUIRED = true;

	/**
	 * Raw resource id of the music last started, -1 for none. updateMusic does not restart a track
	 * equal to this, so setting it to -1 makes the next updateMusic start its track again.
	 */
	private int mCurrentMusic = -1;//doMIDlet.MUSIC_ID_NONE;

	// /BUY GAME

	public static boolean USE_SCORE_BOOSTER_POWERUP = false;
	public static boolean USE_SPARK_POWERUP = false;
	public static boolean USE_BOMB_POWERUP = false;
	public static boolean USE_RUMBLE_POWERUP;
	public static boolean USE_DASH_POWERUP = false;
	public static boolean USE_LION_POWERUP = false;
	public static boolean USE_STOP_TIME_POWERUP = false;
	public static boolean USE_XP_BOOSTER_POWERUP = false;
	public static boolean USE_WHITE_POWERUP = false;

	/**
	 * Portrait sprite ids for the fruits leaderboard, indexed by profile Id; loadPortraits makes
	 * one SpriteObject per entry and drawProtraitHeads looks them up by Id, so each of the three
	 * arrays needs five entries.
	 */
	public static int[] fruitsPlayerAnims = { 262179, 262191, 262192, 262184,
			262178 };

	public static int[] swapPlayerAnims = { 262186, 262185, 262192, 262191,
			262178 };

	public static int[] seedsPlayerAnims = { 262184, 262181, 262187, 262179,
			262178 };

	/**
	 * Starting rival scores by list position, used when the players are created and when a
	 * leaderboard is reset; the last entry, 0, is the player's slot.
	 */
	public static int[] initFruitsScores = new int[]{ 300,450,600,800,0 };

	public static int[] initSwapScores =   new int[]{ 260,480,640,800,0 };

	public static int[] initSeedsScores =  new int[]{ 400,520,740,800,0 };

	/**
	 * Top-left x (index 0) and y (index 1) of each item by page and item; loadMenuItems fills
	 * pages 1 to 4, and drawMenuScreens and the tap test read them.
	 */
	static int[][][] MenuItemPositions = new int [5][maxItemInAnyMenu][2];

	/**
	 * Current page of the Game-drawn menus, the index into the five-entry page arrays. It is -1
	 * until switchState enters states 27 to 30 or opens a game's help, and the tap handler for 27
	 * to 30 indexes with it, so it has to be set by then.
	 */
	public static int presentMenuState = -1;

	boolean clickedZombieButton;

	boolean clickedPAChallenge;

	/**
	 * Items shown per page, set by loadMenuItems; switchState copies the current page's count to
	 * MenuItemMaxItemToDisplay.
	 */
	public static int[] maxItemInPresentMenu = new int[5];
	static int[] MenuHeaderX = new int[5];
	static int[] MenuHeaderY = new int[5];

	/** To show the loading screen Best & Previous Scores*/
	static boolean loadBestScore = true;
	/** Current jungle mode of the game*/
	static int mJungleMode = 0;//Jungle Mode

	/**
	 * Platform switches; with USE_ANDROID true, the touch buttons, the no-ads button and the
	 * back-key handling take their Android branches.
	 */
	public static boolean USE_ANDROID = true;
	public static boolean USE_IPHONE = false;

	private static final int[] CHEAT_CODE = { 15, 15, 15 };

	/**
	 * Device workarounds set by the constructor from the model name; REDUCE_SCREEN_HEIGHT lifts
	 * the leaderboard by 47 pixels here, and the others are read by the rest of the game.
	 */
	static boolean REDUCE_SCREEN_HEIGHT = false;
	static boolean REDUCE_RHINO_SPEED = false;
	static boolean REDUCE_MUSIC_VOLUME = false;
	static boolean DISABLE_VIDEO_ADS = false;
	/**
	 * callBanner posts its message only while this is false.
	 */
	static boolean DISABLE_AXP = true;

	static boolean zombieBannerCalledAlready = false;

	/**
	 * Reused buffer for the mode name with its loading dots, cleared and rebuilt on each loading
	 * frame.
	 */
	static StringBuffer loadingGameStr = new StringBuffer();

	/**
	 * Title images by language, loaded in group 4 step 0; drawMenuBackground picks the entry from
	 * mSelectedLanguage.
	 */
	static SpriteObject mainMenuTitle[] = new SpriteObject[4];

	/**
	 * While set, taps in state 25 go to the payment-choice buttons instead of MTObj;
	 * freeMtBeforeScreen and event 7 clear it.
	 */
	public static boolean showMtBeforeScreen = false;

	//--------------------------Menu
	public static ImageFont mSimpleFont;

	public static SpriteObject mSubMenusTextBg = null;

	SpriteObject fruitsHelpAnm;

	SpriteObject seedsHelpAnm;

	int countCoins;

	SpriteObject swapHelpAnm;

	/**
	 * Leaderboard header text; leaderBoardHeaders sets it on a mode change, and drawPortraits sets
	 * it again on every frame from the shown mode.
	 */
	public static String leaderBoardText;
	/**
	 * Level id as text for each mode, rebuilt by the matching reset method.
	 */
	static StringBuffer fruitslevelid = new StringBuffer();
	static StringBuffer swaplevelid = new StringBuffer();
	static StringBuffer seedslevelid = new StringBuffer();

	/**
	 * Per-mode progress, stored in the mode record in the order score, level id, present XP, fixed
	 * XP, level-up score, previous score; the load methods read the values back in the same order.
	 */
	public static int jungleFruitsLevelUpScore=0;
	public static int jungleFruitsFixedXP=0;

	public static int jungleSwapLevelUpScore=0;
	public static int jungleSwapFixedXP=0;

	public static int jungleSeedsLevelUpScore=0;
	public static int jungleSeedsFixedXP=0;

	public static int jungleFruitsLevelId=0;
	public static int jungleSwapLevelId=0;
	public static int jungleSeedsLevelId=0;

	public static int jungleFruitsScore;
	public static int jungleFruitsPresentXP=0;
	public static int jungleFruitsPreviousScore=0;

	public static int jungleSwapScore;
	public static int jungleSwapPresentXP=0;
	public static int jungleSwapPreviousScore=0;

	public static int jungleSeedsScore;
	public static int jungleSeedsPresentXP=0;
	public static int jungleSeedsPreviousScore=0;

	/**
	 * When true, a tap on the tip box or key action 13 during GameEngine's confirmation state
	 * shows the next tip through updateTips.
	 */
	static boolean USE_CHEAT_CODE = false;

	/**
	 * Portrait sprites per mode, made by loadPortraits in the constructor before the players are
	 * loaded, because creating the players and laying out their slots reads the collision box of
	 * fruits portrait 0.
	 */
	public static SpriteObject[] mFruitsPlayerAnimation;
	public static SpriteObject[] mSeedsPlayerAnimation;
	public static SpriteObject[] mSwapPlayerAnimation;

	/**
	 * Size of the fruits portrait's collision box 0, used to centre names in drawPortraitsNames.
	 */
	static int portraitColWidth;
	static int portraitColHeight;
	/**
	 * The same frame time as m_deltaTime, handed to the profiles' logicUpdate by drawPortraits.
	 */
	public static int x_deltaTime; 	//For PlayersProfiles
	static SpriteObject leafFalling;
	static boolean updateSoftkey;

	// //////////////////
	// LEADERBOARD
	// //////////////////
	static SpriteObject leadetBoardBg = null;
	/**
	 * Leaderboard header and its transition sprite, made in loadLeaderBoardAssets; the transition
	 * restarts at frame 0 whenever the shown mode changes.
	 */
	static SpriteObject leaderBoardHeader = null;
	public static int leaderboardHeaderX;
	/**
	 * Top of the leaderboard background, recomputed by each drawLeaderBoardBg; the tap tests read
	 * the value from the last draw.
	 */
	public static int leaderboardY;
	/**
	 * Milliseconds since the shown leaderboard mode last changed; continuousUpdateOfLeaderBoard
	 * switches modes after 5000, and arrow taps and keys reset it.
	 */
	public static int leaderBoardTimer = 0;
	/**
	 * Limits the drag switch to one mode change per touch; a release in state 24 clears it.
	 */
	public static boolean leaderboarddragged;
	/**
	 * Milliseconds since the rival scores last changed; updateLeaderBoardScores acts on it and the
	 * leaderboard resets clear it.
	 */
	public static int leaderBoardUpdateTimer = 0;
	static SpriteObject leaderBoardBgtransRight = null;

	/**
	 * Coins flying out of the chosen reward box; generateRewardCoins adds them and
	 * removeRewardCoins takes one out. logicUpdate walks the list from the end, so a coin that
	 * removes itself during its update does not make the walk skip another.
	 */
	static Vector rewardSpecialEffect = new Vector();

	// Settings status
	public static boolean isSoundEffectsEnabled;
	/**
	 * Music switch state; the main-menu music icon shows and toggles it, and branch 33 and events
	 * 30 and 31 set it.
	 */
	public static boolean isMusicEnabled;
	public static boolean isVibrationEnabled=false;

	/**
	 * Menu header strip with left cap, tile and right cap frames; made by loadRewardSceenBG or, if
	 * still null, by loadMenuItems.
	 */
	static SpriteObject MenuHeader;

	/**
	 * Amount of the chosen daily reward as text, shown as the reward screen header once a box is
	 * open.
	 */
	String dailyRewardBonus;
	int dailyXpBonus;
	/**
	 * Text ids of the tips per mode, created by loadTips; updateTips reads the list of the current
	 * mode, so loadTips has to have run for that mode first.
	 */
	int[] FruitsTipTids;
	int[] SeedsTipTids;
	int[] SwapTipTids;

	/** Base text of the loading label*/
	String Loading;

	/**
	 * Main-menu buttons, each with a highlight sprite that plays once when tapped; made in loading
	 * step 4 and freed by freeMenuResources.
	 */
	SpriteObject gmtgButton;
	SpriteObject gmtgButtonHighlight;

	SpriteObject shopButton;
	SpriteObject shopButtonHighlight;

	SpriteObject infoButton;
	SpriteObject infoHighlightButton;

	SpriteObject musicButton;
	SpriteObject musicNoButton;

	boolean clickedGMFTButton;

	boolean clickedShopButton;

	boolean clickedInfoButton;

	boolean clickedMusicButton;

	/**
	 * Randomised wait before rival scores change: Minutes is 3, 4 or 5, and this is Minutes times
	 * 60000 milliseconds.
	 */
	public int MAX_TIME_TO_UPDATE;

	public int Minutes;
	/**
	 * False while the three gift boxes wait for a choice, true from the update after one is tapped
	 * until its OK is pressed.
	 */
	public boolean showRewardBonusPopUp;

	SpriteObject zombieButton;
	SpriteObject zombieHighlightButton;

	SpriteObject PAChallenge;

	SpriteObject PAChallengeHighlight;

	/**
	 * Highlight drawn over a tapped menu item at that item's top-left position.
	 */
	SpriteObject clickedAnm;
	int clickedAnmX;
	int clickedAnmY;

	int rewardCoinX;
	int rewardCoinY;

	/**
	 * Position of the reward OK button: centred, two button heights above the bottom.
	 */
	int rewardOkY;
	int rewardOkX;

	/**
	 * Reward stages after the box opens: coinAppear plays first, and when it finishes
	 * drawRewardCoin shows the coin, the text and the OK button.
	 */
	boolean drawRewardCoin = false;
	/** Upcoming coins that are repeating animations before falling into rewards*/
	SpriteObject coinAppear;

	boolean drawCoinAppear = false;

	/** X-axis position of the sprite the reward coins fly to*/
	/** Y-axis position of the sprite the reward coins fly to*/
	int coinAppearX, coinAppearY;
	/**
	 * Set by a tap on a gift box; updateRewardScreen returns it so that logicUpdate can open that
	 * box once.
	 */
	boolean pressedRewardButton;
	boolean clickedRewardOkButton;
	int coinGeneratorTimer;

	SpriteObject upCoin;
	boolean showUpArrow;
	boolean showDownArrow;
	boolean drawYesHighlighter;
	boolean drawNoHighlighter;
	/**
	 * Milliseconds left on the logo splash (state 6); switchState resets it to 5000, and state 6
	 * ends when it runs out or a key or tap skips it.
	 */
	private int mLogoCounter = 5000;

	/**
	 * Menu object of the current flow state, given by switchState; events 4 and 32 and the
	 * language soft key read its selected item.
	 */
	private MenuObject mCurrentMenu;

	

	/**
	 * Language-specific title splash from loadTitleScreen; a language index outside 0 to 5 leaves
	 * it as it was, which may be null, so the splash update and draw check it.
	 */
	private SpriteObject mTitleSplash;

	private IPhoneMainMenus mIPhoneMenus;

	private boolean mDemoTimerEnabled;

	/**
	 * Set by pauseGame and consumed by the next logicUpdate, which returns the pause event 12 when
	 * a game is being played.
	 */
	private boolean mPauseEventScheduled;

	int dx;

	/**
	 * Day of the month (Calendar.DATE) and hour of the last daily bonus, kept in the day-bonus
	 * record; saveSettings also writes the day.
	 */
	int lastPlayedDay;

	int lastPlayedHour;

	int xpBarX, xpBarY;

	private boolean mCheatsEnabled;

	String TaptoContinue;

	String noText;

	String yesText;
	/**
	 * Skip requests for the logo (state 6) and title (state 7) splashes from keys and taps;
	 * switchState clears both.
	 */
	private boolean mSkipSplash;
	private boolean mSkipTtile;
	private String[] mTitleText;
	private boolean mSkipSoundQuery;
	/**
	 * Origin of the left button column on the main menu; each button's collision box 0 is offset
	 * from it, both for drawing and for the tap test.
	 */
	int mainMenuLayoutLeftX;
	int mainMenuLayoutLeftY;

	int mainMenuLayoutRightX;
	int mainMenuLayoutRightY;
	private IController mController;
	private boolean mControllerActivated;

	private boolean mGMGVisited;
	//Help Screens
	int playButtonX, playButtonY;
	SpriteObject playButton, playButtonHighlight;
	SpriteObject okButton, okButtonHighlight;
	int okButtonX, okButtonY;
	int noAddButtonY;
	SpriteObject noAddsButton, noAddsButtonHighlight;

	private boolean mGoToPremium;
	private boolean mControllerAppStarted;
	private SpriteObject mTorneDorLogo;

	private IHighScore mHighScore;
	/**
	 * Menu item that was selected when event 4 started a game.
	 */
	private int mselectedMenuItem = -1;

	/**
	 * True once loading step 0 has made the fonts and arrows; getStateGroupLoadingCount asks for
	 * the five menu steps only while it is false, and freeMenuResources resets it.
	 */
	private boolean mMenuResourcesLoaded;
	private MenuObject mTextBox;
	private int mTextBoxTimer;
	private MenuObject mCheatBox;
	private int mCheatBoxTimer;
	private int[] mCheatCodeInputBuffer;
	private int mCheatCodeInputBufferIndex;
	int pressedCheatCount;

	int confBoardX, confBoardY;
	SpriteObject rewardScoreBoard;

	SpriteObject rewardBoxGlow, rewardOkKeyHighLightButton, rewardOkKeyButton;
	int glowX, glowY;
	String rewardSCreenHeader, rewardSCreenPickGift;
	// variables for daily bonus
	String rewardSTring[];

	/**
	 * Yes/no positions written by drawYesNoButtons and read by the tap test; before the first draw
	 * they are 0.
	 */
	int yesNoY;
	int yesX;
	int noX;
	/**
	 * Confirmation results read by logicUpdate (the exit question in state 0, the answers of state
	 * 2); switchState clears both.
	 */
	public boolean yesPressed, noPressed;
	/**
	 * Loaded from the ad record; REMOVE_ADS forces it true, which hides the no-ads button and
	 * skips its tap tests.
	 */
	public static boolean addsDisabled = false;

	// flag
	public static int mSelectedLanguage = 0;
	/**
	 * X of both help scroll arrows; it and the y of the up and down arrows are set on each help
	 * draw and used by the tap tests.
	 */
	int helpArrowX;
	int helpUpArrowY;
	int helpDownArrowY;
	/**
	 * Help scrolling: helpActualY is the unscrolled top of the help content, helpScreenY its
	 * current top (at or above helpActualY), helpTextClipY and helpTextClipHeight the visible
	 * band, and helpLastItemY the bottom of the last text line drawn.
	 */
	int helpActualY;
	int helpActualHeight;
	int helpTextClipHeight;
	int helpTextClipY;
	/**
	 * Space between leaderboard slots, (screen width minus five portrait widths) / 8, set by the
	 * position loaders.
	 */
	int leaderBoardGap;
	/**
	 * Y for the rank badges; drawPortraits leaves it at the last drawn profile's posY minus its
	 * yOffSet.
	 */
	static int leaderBoardRankY;
	int helpLastItemY;

	/**
	 * Main-menu background pieces, made in loadMenuBgs; freeMenuBG releases them only on devices
	 * with REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS set.
	 */
	static SpriteObject mMenuAlphaLayer = null, mMenuBgTopBG = null, mMenuBgwATER = null,
	mMenuBgTopLeft = null, mMenuBgTopMiddle = null, mMenuBgTopRight = null,
	mMenuBgClouds = null, mMenuBgMiddleLeft = null, mMenuBgMiddleRight = null,
	mMenuBgBottomLeft = null, mMenuBgBottomMiddle = null, mMenuBgBottomRight = null;

	/**
	 * Memory-saving switches set by the constructor for some models; they drop the help, the menu
	 * backgrounds on other screens, the leaderboard display, effects or the loading animation.
	 */
	static boolean REMOVE_HELP_IN_GAME = false;
	static boolean REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS = false;

	/** Skips the loading screen animation*/
	static boolean REMOVE_LOADING_SCREEN = false;
	static boolean REMOVE_LEADER_BOARD_DISPLAY_IN_GAME = false;
	static boolean REMOVE_BG_MUSIC_IN_GAME = false;
	static boolean REMOVE_PRELOAD_SOUND_EFFECTS = false;
	static boolean REMOVE_SPECIAL_EFFECTS_INGAME = false;
	public static boolean CREATE_MORE_POOL_FOR_SOUNDS = false;
	public static boolean USE_SOUND_DURATION_FOR_LOOPING = false;
	public static boolean REMOVE_FEW_SOUNDS = false;

	public static boolean USE_INGAME_SOUND_EFFECTS = true;

	/**
	 * True when the screen is wider than 599 pixels, set by the constructor.
	 */
	public static boolean IS_TAB_DEVICE = false;

	/**
	 * When true, the get-more-games button is neither drawn nor hit tested on the main menu.
	 */
	public static boolean REMOVE_GET_MORE_GAMES = true;
	public static boolean ENABLE_VIBRATION_IN_MAIN_MENU = true;

	public static boolean REMOVE_ADS = true;
	/**
	 * When true, the zombie button is neither drawn nor hit tested.
	 */
	public static boolean REMOVE_ZOMBIE_ICON = true;

	/**
	 * Events returned by updateMtBeforeScreen for the back button and for the first payment
	 * button.
	 */
	public static int EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU = 501;
	public static int EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN = 502;

	//=====================Game Loop variables ==========================================================
	private final int FP_ACCURACY = 8;

	/**
	 * Scratch copies used by the sort methods; each sort fills its Vector and empties it before
	 * returning.
	 */
	public static Vector dummyFruitsPlayer = new Vector();
	public static Vector dummySwapPlayer = new Vector();
	public static Vector dummySeedsPlayer = new Vector();

	/**
	 * X of each rank slot per mode, slot 0 for first place on the left; the sorts assign targetX
	 * from these.
	 */
	static int[] dummyFruitsPos = new int[5];
	static int[] dummySwapPos = new int[5];
	static int[] dummySeedsPos = new int[5];

	/**
	 * Player rank before (index 0) and after (index 1) the last sort, counting from 1.
	 */
	public static int[] playerFruitsPos = new int[2];
	public static int[] playerSwapPos = new int[2];
	public static int[] playerSeedsPos = new int[2];

	/**
	 * One of several screen-width copies (screenWidth, screenwidth, SCREEN_WIDTH, mViewPortWidth),
	 * each taken once when the class initialises.
	 */
	static int screenWidth = Toolkit.getScreenWidth();
	/** Screen height of the screen, in pixels.*/
	static int screenHeight = Toolkit.getScreenHeight();

	public static boolean smAdsAvailable=false;

	private static final int LANGUAGE_UNDEFINED = -1;

	//All reward screen variables and Methods start Here
	public static SpriteObject spriteTextBoxBg = null;

	/**
	 * Set when the screen is taller than 860 pixels in loadMenuResources; nothing here sets it
	 * back.
	 */
	public static boolean needLargeFont = false;

	/**
	 * Device facts from the constructor: API level, model name and RAM in megabytes.
	 */
	static int APILevel;
	static String ModelName;
	static int RAMSIZE;
	static SpriteObject backButtonHighLight;
	static boolean clickedBackButton;
	/** To show the loading screen Tips*/
	public static boolean drawTips = true;
	static int i;
	static int iconWidth;
	/**
	 * Created by the constructor; rand needs it, so rand cannot run before a Game has been made.
	 */
	private static Random mRandomGenerator;
	private static SpriteObject mUIButtonsHorizontalArrowsOnly;
	private static SpriteObject mUIDownArrow;
	private static SpriteObject mUIDownArrowHighLight;
	private static SpriteObject mUILeftArrow;
	private static SpriteObject mUILeftArrowHighLight;
	private static SpriteObject mUIRightArrow;
	private static SpriteObject mUIRightArrowHighLight;
	private static SpriteObject mUIUpArrow;
	private static SpriteObject mUIUpArrowHighLight;
	/** Which mode of the game to show after a loading screen*/
	static int showingJungleMode = 0;//Jungle Mode
	public static int mViewPortWidth = Toolkit.getScreenWidth();
	/** Tip body for display on the loading screen*/
	static String []tipArrayText = new String[20];
	/**
	 * Hit rectangles (x, y, width, height) of the arrows last drawn by drawScrollingArrows.
	 */
	static int[] mainMenuLeftArrowdim = new int[4];
	static int[] mainMenuRightArrowdim = new int[4];
	/** Screen width of the screen, in pixels.*/
	static int screenwidth=Toolkit.getScreenWidth();

	/**
	 * Number of item rows drawMenuScreens draws for the current page, set by switchState.
	 */
	int MenuItemMaxItemToDisplay;
	/**
	 * Vertical drag step between two pointer events while the help text scrolls.
	 */
	private int YIncrement;
	Calendar cal;
	boolean clickedHomeButton;
	boolean clickedNoAddButton;
	boolean clickedOkButton;
	boolean clickedPlayButton;
	boolean clickedVibrationButton;
	int dailyCoinBonus;
	private int fpPanPixelsToMove;
	boolean goToNextScreen;
	String[] helpFruitsText1;
	String[] helpFruitsText2;
	String[] helpFruitsText3;
	String[] helpFruitsText4;
	String[] helpSeedsText1;
	String[] helpSeedsText2;
	String[] helpSeedsText3;
	String[] helpSeedsText4;
	String[] helpSeedsText5;
	String[] helpSwapText1;
	String[] helpSwapText2;
	String[] helpSwapText3;
	String[] helpSwapText4;
	private boolean itemIconPressed;
	private boolean itemTextPressed;
	/** Names of the jungle modes shown on the loading screen*/
	String jungleFruitsName;
	String jungleSeedName;
	String jungleSwapName;
	/**
	 * Pointer y of the current and previous drag event; the help scrolls by their difference.
	 */
	private int presentY;
	private int previousY;
	boolean showTapToCont;
	SpriteObject vibrationButton;
	SpriteObject vibrationNoButton;
	private boolean mFreeTrialMode = false;
	int[] fruitsScores = new int[5];
	int[] fruitsPosX = new int[5];
	int[] SwapScores = new int[5];
	int[] SwapPosX = new int[5];
	int[] SeedsScores = new int[5];
	int[] SeedsPosX = new int[5];
	private final int FPS = 16;
	private final int TICKS_PER_SECOND = 62;
    /**
     * Receives the language changes from event 32, the language page and loadSettings.
     */
    private ApplicationControl mApplicationControl;
    private boolean mEnableTellAFriend;
    private boolean mEnableGetMoreGames;

    private final int MOVE_PIXEL_IN_TICKS = TICKS_PER_SECOND;
    
  //=====================Game Loop variables ==========================================================

    boolean drawHelpContent = false;
    
    /**
     * Runs state 14 (the game) and the loading of groups 2 and 5.
     */
    private GameEngine mGameEngine;
    /**
     * Page drawn by drawHelpScreens: 1 fruits, 2 swap, 3 seeds.
     */
    int mHelpState = 0; 
    
    /**
     * Top of the help content; drawHelpScreens sets it again on the first draw of each help.
     */
    int helpScreenY = 200;
    int helpScreenHeight= Toolkit.getScreenHeight()-helpScreenY;
    /**
     * Exit question on the main menu, opened by the back key; while it shows, main-menu taps are
     * handled as the state 2 yes/no taps.
     */
    boolean showExitScreen = false;
    boolean goMainMenu = false;
    boolean goPauseMenu = false;
    boolean goResetMenu = false;
    /**
     * Back key in the pause menu; menuScreenEvent turns it into event 15 (back to the game) unless
     * a help is open.
     */
    boolean goGame = false;
    private ILicenseManager mLicenseManager;
    /**
     * Whether setState(2) on the license manager succeeded in the constructor; branch 32 returns
     * it, and group 3 loading builds the license menus only when it is true.
     */
    private boolean mLicenseManagerAppStarted = false;

    
    private int pointerX=0;
    private int pointerY=0;
    private int pointerDragX = 0;
    private int pointerDragY = 0;
    private long pointerPressedTime = 0;
    /**
     * Accumulated drag speed in state 24, adding (dx << 2) / elapsed milliseconds for each counted
     * drag.
     */
    private int pointerDragSpeedX = 0;
    private int pointerDragSpeedY = 0;
    private int pointerDragOffsetX = 0;
    private int pointerDragOffsetY = 0;

   /**
    * Handles state 24 and group 6; MTObj handles state 25 and group 8.
    */
   private GameLoopScreen gameloopScreen;
   private MTScreen MTObj;
    
   int soundIconYOffSet=30;

   int countFlag = 0;
   boolean moveBoardUp = true;
   int birdTimer = 0;
   int flyingTimer = 50;
   /**
    * Code left by the main-menu button whose highlight has finished: 0 shop, 1 more games, 2 no
    * ads, 4 information, 5 zombie, 6 play, 101 the challenge button. logicUpdate in state 0 reads
    * it and resets it to -1.
    */
   int mainMenuClickedStatus = -1;
   String GMGLink = "https://market.android.com/search?q=example+studio+game&c=apps&price=1";
   String aZLlink = "https://market.android.com/details?id=com.example.app";
   /**
    * Closed gift boxes; the open versions and the top-left positions are in rewardBoxOpen and
    * rewardBoxPos, all indexed 0 to 2.
    */
   SpriteObject[] rewardBox = new SpriteObject[3];
	/** Opened reward box sprites*/
   SpriteObject[] rewardBoxOpen = new SpriteObject[3];
	/** To store rewards co-ordinates on the screen*/
   int[][] rewardBoxPos = new int[3][2];
   /**
    * Index of the tip shown last from the current mode's list; updateTips advances and wraps it.
    */
   int cheatTipStringNo = 0;
	/** Tips Number*/
   int tipNo = 0;
	/** Loading label with its animated dots*/
   StringBuffer loadingText = new StringBuffer();
	/** Maximum coins to generate in every reward*/
   int maxCoinTogenerate = 20;
   /**
    * Per-page item state for pages 0 to 4: the last tapped item, whether a tap waits for
    * menuScreenEvent, which items are visible, and the item texts.
    */
   int[] selectedMenuItem = new int[5];
   boolean[] clickedMenuItem = new boolean[5];
   boolean[][] MenuVIsibleStatus = new boolean[5][maxItemInAnyMenu];
   String[] MenuHeaderText = new String[5];
   String[][] MenuItemText = new String[5][maxItemInAnyMenu];
   int[] MenuHeaderTextY = new int[5];
   /**
    * Makes drawHelpScreens lay out the help area and decide whether it scrolls on its next draw;
    * set whenever a help opens.
    */
   boolean helpFIrstTime = true;
   boolean isStaticHelpScreen = false;
   /**
    * Gift box chosen on the reward screen, -1 before a choice; reward loading step 3 resets it.
    */
   int selectedReward = -1;
   int textBoxTopLeftHeight;

   
   
  /**
   * Probes the device and picks the device switches, builds the engine and the other screens, and
   * then reads every record; the leaderboard players need the portraits, so loadPortraits runs
   * before the mode loads.
   */
  public Game(ApplicationControl applicationControl,ImageFont titleBarImageFont,ImageFont textImageFont,ImageFont selectionImageFont,ImageFont smallImageFont)
  {
	  
	  // The memory probe runs cat on /proc/meminfo and splits its text; the first line's
	  // second-to-last space-separated token is read as kilobytes. For "MemTotal:   948308 kB"
	  // that token is 948308, so RAMSIZE = 948308 / 1024 = 926.
	  Process processmem=null;
	  try
      {
          String[]argsmem={"/system/bin/cat","/proc/meminfo"};
          String resultmem="";
          ProcessBuilder pbmem=new ProcessBuilder(argsmem);
          processmem=pbmem.start();
          InputStream inmem=processmem.getInputStream();
          byte[]readDataMem=new byte[1024];
          while(inmem.read(readDataMem)!=-1)
              resultmem=resultmem+new String(readDataMem);
          strArrayMem = resultmem.split("\n");
          strArrayList = strArrayMem[0].split(" ");
          RAMSIZE =  Integer.parseInt(strArrayList[strArrayList.length-2])/1024;
          inmem.close();
          // Build.VERSION.SDK holds the API level as a string, parsed to an int here.
          APILevel = Integer.valueOf(Build.VERSION.SDK).intValue();
          ModelName = Build.MODEL;
      }
  	  catch(IOException ex)
  	  {
 	      // Without /system/bin/cat the model name is still needed by the checks below.
 	      ModelName = Build.MODEL;
  	  }
  	  finally
  	  {
  	      // The process is destroyed whether the probe read everything or threw.
  	      if(processmem!=null)
  	          processmem.destroy();
  	  }
	  // Each model rule compares a fixed-length prefix, ignoring case; the length check comes
	  // first so substring does not throw on a shorter model name.
	  if(ModelName.length() >= 8 && ModelName.substring( 0, 8 ).equalsIgnoreCase("GT-P1000"))
	  {
	    REDUCE_MUSIC_VOLUME = true; 
	  }
	  
	  // Models with this prefix lose video ads and in-game sound effects; when the API level is at
	  // most 8 and RAM at most 450 MB they also lose the help, the other-screen backgrounds, the
	  // loading animation, the leaderboard and effects. Example: API 8 with RAMSIZE 420 drops all
	  // five, API 10 keeps them. If the probe threw, APILevel is still 0 and only RAMSIZE decides.
	  if(ModelName.length() >= 5 && ModelName.substring( 0, 5 ).equalsIgnoreCase("DROID"))
	  {
	    DISABLE_VIDEO_ADS = true;
		USE_INGAME_SOUND_EFFECTS = false; 
	    REMOVE_HELP_IN_GAME = 			(APILevel <= 8 && RAMSIZE <= 450);
		REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS = (APILevel <= 8 && RAMSIZE <= 450);
		REMOVE_LOADING_SCREEN =			(APILevel <= 8 && RAMSIZE <= 450);
		REMOVE_LEADER_BOARD_DISPLAY_IN_GAME = (APILevel <= 8 && RAMSIZE <= 450);
		REMOVE_SPECIAL_EFFECTS_INGAME = 	(APILevel <= 8 && RAMSIZE <= 450);
	  }
	  
	  if(ModelName.length() >= 5 && ModelName.substring( 0, 5 ).equalsIgnoreCase("MZ604"))
	  {
		    DISABLE_VIDEO_ADS = true;
	  }
	  
	  
	  // Models with this prefix drop the help, backgrounds, leaderboard and effects whatever their
	  // memory.
	  if(ModelName.length() >= 4 && ModelName.substring( 0, 4 ).equalsIgnoreCase("MB87"))
	  {
	    DISABLE_VIDEO_ADS = true;
	    REMOVE_HELP_IN_GAME = true;
		REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS = true;
		REMOVE_LEADER_BOARD_DISPLAY_IN_GAME = true;
		REMOVE_SPECIAL_EFFECTS_INGAME = true;
	  }

	  // Models with this prefix lift the leaderboard by 47 pixels (see loadLeaderBoardAssets and
	  // drawLeaderBoardBg).
	  if(ModelName.length() >= 5 && ModelName.substring( 0, 5 ).equalsIgnoreCase("GT-P7"))
	  {
	    REDUCE_SCREEN_HEIGHT = true;
	  }
	  
	  if(ModelName.length() >= 8 && ModelName.substring( 0, 8 ).equalsIgnoreCase("GT-I9000"))
	  {
	    REDUCE_RHINO_SPEED = true;
	  }
		
	  IS_TAB_DEVICE = (Toolkit.getScreenWidth() > 599) ? true : false;
	  
      mApplicationControl = applicationControl; 
      
      mRandomGenerator = new Random();
      
      mGameEngine = new GameEngine(titleBarImageFont,textImageFont,selectionImageFont);
      
      mSelectionFont = selectionImageFont;
      mTitleFont = titleBarImageFont; 
      mTextImageFont = textImageFont;
      mSmallImageFont = smallImageFont;

    gameloopScreen = new GameLoopScreen();
    MTObj = new MTScreen();
      mEnableTellAFriend = false;
      mEnableGetMoreGames = false;
      //===============================entitlement Manager============================================
      mLicenseManager = Toolkit.getLicenseManager();
      // License mode 4 is treated as the free trial here; the progress, day-bonus and ad saves
      // also do nothing in mode 4, so trial progress is not written.
      mFreeTrialMode = mLicenseManager.getLicenseMode() == 4;
      // setState(2) is tried once here; its result is kept for branch 32 and for group 3 loading.
      mLicenseManagerAppStarted = mLicenseManager.setState(2);
      //===============================entitlement Manager============================================
    	      
	  	 try{
	    	  // Menus 2 and 3 use this image font built on a system font; if it throws, the font
	    	  // stays null.
	    	  mSimpleFont = new ImageFont(null, null, Font.getFont(32, 0, 8), 0x0, 0xFFFFFFFF);
   	      }
   	      catch(IOException ioex)
   	      {
   	    	  
   	      }

   	      // The shared text-box sprite is made only while the static field is null; minHeight is
   	      // twice its frame 0 height, the smallest height drawTextBoxBackground will draw.
   	      if(spriteTextBoxBg==null)
   		  { 
   	    	  spriteTextBoxBg = new SpriteObject( 196682 );
   	    	  textBoxTopLeftHeight = spriteTextBoxBg.getCollisionBox(1).getHeight();
   	          spriteTextBoxBg.setAnimationFrame(0);
	          minHeight = spriteTextBoxBg.getFrameHeight()<<1;
   		  }

	  // Records are read in this order; loadGame comes after loadDayBonus, so a coin count in the
	  // game record replaces the one from the day-bonus record.
	  loadAdInfo();
      loadYesNoButtons();
	  // Portraits have to exist before the mode loads, which size the profiles and rank slots from
	  // fruits portrait 0.
	  loadPortraits();
	  loadLeaderBoardNames();
	  loadDayBonus();
      
	  loadGame();
	  //======Jungle Mode===========
	  loadJungleFruits();	 
	  loadJungleSeeds();
	  loadJungleSwap();
	  mCurrentMusic = -1;//doMIDlet.MUSIC_ID_NONE;
  
	  // Settings come last, so a saved language overrides the toolkit default and reaches
	  // mApplicationControl.
	  loadSettings();
	  
	  iWrapper.enableSoundFX( true );
	  
  }

  
  
  private void freeCheatBox()
  {

  }
  
  
  private void createCheatBox()
  {
	  
  }
   
  /**
   * Only flags the pause; the next logicUpdate turns it into event 12 if a game is being played,
   * and clearing mCurrentMusic makes the next updateMusic start the music again.
   */
  @Override
  public void pauseGame()
  {
      mPauseEventScheduled = true;
      mCurrentMusic = -1; //doMIDlet.MUSIC_ID_NONE;
  }

  /**
   * This needs to be done every time the screen size changes eg when it goes from Full screen to partial screen 
   */
  @Override
  public void screenSizeChanged()
  {
      // Only the license-manager states 11, 12, 13 and 16 rebuild their menus; the other listed
      // states do nothing extra before the engine is told.
      TorneDorMIDlet.skipManualPause();
      if (mCurrentState == 7  || mCurrentState == 8 || mCurrentState == 17 || mCurrentState==15||mCurrentState==9||mCurrentState==10)
      {

      }
      else if (mCurrentState == 13 || mCurrentState == 11  || mCurrentState == 16 || mCurrentState==12)
      {
    	  mLicenseManager.initMenus();
      }
      else if (mCurrentState == 20 || mCurrentState == 18)
      {

      }
      else if  (mCurrentState == 19)
      {

      }
     
      // Notify the GameEngine that its viewport size has changed
      mGameEngine.screenSizeChanged();
  }
  
  
  
  /**
   * Called every frame in state 24: after more than 5000 ms on one mode the board moves to the
   * next, 0 to 1 to 2 and back to 0, restarts the transition sprite and sets the header text.
   */
  public void continuousUpdateOfLeaderBoard()
  {
      if(leaderBoardTimer>5000)//5 seconds
      {
          showingJungleMode++;
          leaderBoardTimer = 0;
          if(showingJungleMode>2)
        	  showingJungleMode = 0;

          leaderBoardBgtransRight.setAnimationFrame(0);
          leaderBoardHeaders(showingJungleMode);
      }
  }
  
  /**
   * Mode 0 takes text 72, mode 1 text 74 and mode 2 text 73, the same ids drawPortraits sets; any
   * other value leaves the text unchanged.
   */
  public void leaderBoardHeaders(int mode)
  {
	  switch(mode)
      {
        case 0:
        	leaderBoardText= Toolkit.getText(72);
         break;
        case 1:
    		leaderBoardText= Toolkit.getText(74);
         	break;
        case 2:
    		leaderBoardText= Toolkit.getText(73);
        	break;
        default:
      	  break;
      }
  }
  
  

  /**
   * Runs every frame from logicUpdate. Once the timer passes 180000 ms, a wait of 3, 4 or 5
   * minutes is drawn on each frame and the update happens when the timer exceeds the drawn wait; a
   * draw of 3 minutes passes at once, so the update comes at the first frame that draws 3 or whose
   * drawn wait is already exceeded. The modes then change rivals, re-sort and save, swap first.
   */
  public void updateLeaderBoardScores()
  { 
	  if(leaderBoardUpdateTimer>180000)//3Minutes
      {
		Minutes = rand(3,6);
		MAX_TIME_TO_UPDATE = 1000*60*Minutes;
		
		 if (leaderBoardUpdateTimer > MAX_TIME_TO_UPDATE)
		 {
			  leaderBoardUpdateTimer=0;
			  updateSwapPlayersScore();sortJungleSwapPlayer();	saveSwapGame();
			  updateFruitPlayersScore();sortJungleFruitsPlayer();	saveFruitsGame();
			  updateSeedsPlayersScore();sortJungleSeedsPlayer();	saveSeedsGame();
	      }
      }
  }

   

    /**
     * Posts message 0 to the handler from DCFun.getShowU unless DISABLE_AXP is set.
     */
    public void callBanner() {
        if (!DISABLE_AXP) {
            Handler handler = DCFun.getShowU();
            Message msg = handler.obtainMessage(0);
            handler.sendMessage(msg);
        }
    }

    /**
     * Main-menu group loading, one step per call: 0 fonts and arrows, 1 leaderboard, 2
     * backgrounds, 3 texts and items, 4 buttons and layout. Step 4 reads mMenuBgTopLeft, so step 2
     * has to have run before it.
     */
    private void loadMenuResources(int step) {
        if(Toolkit.getScreenHeight()>860)
            needLargeFont= true;
        
        if (step == 0) {
            // Step 0 repeats nothing while its resources are still loaded.
            if (!mMenuResourcesLoaded) {
		
                mMenuBlinkFont = mSelectionFont;
                
                Font f2 = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
                
                try {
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

                // The left column's origin is the top-left background's collision box 2; screens
                // taller than 1100 pixels double its x and, below, move both columns to y -2.
                mainMenuLayoutLeftX = mMenuBgTopLeft.getCollisionBox(2).getX();
                if(screenHeight > 1100)
                    mainMenuLayoutLeftX *= 2;
                mainMenuLayoutLeftY = mMenuBgTopLeft.getCollisionBox(2).getY() - 2;
                musicButton = new SpriteObject(262406);
                musicNoButton = new SpriteObject(262407);
              
                if (ENABLE_VIBRATION_IN_MAIN_MENU) {
                    vibrationButton = new SpriteObject(262444);
                    vibrationNoButton = new SpriteObject(262443);
                }
                infoButton = new SpriteObject(262417);
                infoHighlightButton = new SpriteObject(262419);

                zombieButton = new SpriteObject(262416);
                zombieHighlightButton = new SpriteObject(262414);

                clickedMusicButton = false;
                clickedVibrationButton = false;
                clickedInfoButton = false;
                clickedZombieButton = false;
                // The right column mirrors the left margin: width minus the margin minus the music
                // button width, e.g. 480 - 10 - 60 = 410; on tall screens the margin is doubled.
                mainMenuLayoutRightX = screenWidth - mMenuBgTopLeft.getCollisionBox(2).getX() - musicButton.getWidth();
                if(screenHeight > 1100)
                    mainMenuLayoutRightX = screenWidth - mMenuBgTopLeft.getCollisionBox(2).getX() *2 - musicButton.getWidth();
                mainMenuLayoutRightY = mMenuBgTopLeft.getCollisionBox(2).getY() - 2;
                mainMenuClickedStatus = 0;
                if(screenHeight > 1100){
                    mainMenuLayoutLeftY = 0 - 2;
                    mainMenuLayoutRightY = 0 - 2;
                }

                playButton = new SpriteObject(196655);
                playButtonHighlight = new SpriteObject(262421);
                // Play button centred horizontally, two of its heights above the bottom (four on
                // screens taller than 1000): 800 - 2 * 80 = 640.
                playButtonX = (Toolkit.getScreenWidth() - playButton.getCollisionBox(0).getWidth()) / 2;
                playButtonY = Toolkit.getScreenHeight() - (playButton.getCollisionBox(0).getHeight() * 2);
                if(screenHeight > 1000)
                    playButtonY = Toolkit.getScreenHeight() - (playButton.getCollisionBox(0).getHeight() * 4);

                clickedPlayButton = false;
            }

        }
    }

    /**
     * Builds the payment-choice screen; MenuHeader and mTitleFont have to be loaded already. With
     * a header 100 high, a 20-pixel title font, a coin button 60 high and payment buttons 50 high,
     * the text area starts at 140, button 1 at 200 and button 2 at 300.
     */
    public static void loadMtBeforeScreen() {
        TotalCoinsButton = new SpriteObject(262336);

        mtButton1 = new SpriteObject(262439);
        mtButton1_Highlight = new SpriteObject(262438);
        mtButton2 = new SpriteObject(262439);
        mtButton2_Highlight = new SpriteObject(262438);

        mtButton1X = (screenWidth - mtButton1.getWidth()) / 2;
        mtButton2X = (screenWidth - mtButton1.getWidth()) / 2;

        mtBeforeTextBoxY = MenuHeader.getHeight() + (mTitleFont.getHeight() * 2);
        mtButton1Y = mtBeforeTextBoxY + TotalCoinsButton.getHeight();

        mtButton2Y = mtButton1Y + mtButton2.getHeight() * 2;

        mtBeforeHeaderText = Toolkit.getText(131);
        coinText = JungleCoins + "";
        // These two labels are literal strings rather than text ids, so they are not translated.
        mtButton1Text = "Pay by Paypal/Google In-app";
        mtButton2Text = "Pay by SMS(International)";

    }

    /**
     * Frees what loadMtBeforeScreen made and clears the flags that route state 25 taps to it; the
     * back button sprites belong to the menus and stay.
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

    /**
     * Undoes loading steps 0 and 4. The help animations and backgrounds are released only on
     * devices whose REMOVE_ switches are set, and the arrow, leaderboard, menu-item and no-ads
     * sprites stay loaded.
     */
    private void freeMenuResources() {
        mMenuBlinkFont = null;
        // Clearing the flag makes the next load of the group repeat step 0 and restores the
        // five-step count.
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
        // The swipe animation only exists when effects are on, so it is released under the same
        // switch.
        if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
            if (mSwipeAnim != null) {
                mSwipeAnim.freeResources();
                mSwipeAnim = null;

            }
        }

        freeHelpScreens();
        freeMenuBG();
    }

    /**
     * Loads the help art and wraps the help texts to the screen width minus one "S" of the title
     * font; drawHelpScreens needs these and the back button from loadMenuItems.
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
     * Releases the help animations only on devices with REMOVE_HELP_IN_GAME; elsewhere they stay
     * for the next help.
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

   

    /**
     * Clouds and swipe are made only with effects on, the same switch drawMenuBG and
     * drawSwipeAnimation test; this also makes the text box used by the loading screens.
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

    public void loadSelectionBars() {
        mPlayMenuTitleBg = new SpriteObject(262298);
        mSubMenusTextBg = new SpriteObject(-1);

    }
    /**
     * Places every profile of all three modes on the leaderboard row: screen height minus
     * background height plus its collision box 1 height, e.g. 800 - 200 + 40 = 640, or 593 when
     * REDUCE_SCREEN_HEIGHT lifts it 47 pixels as drawLeaderBoardBg does.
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
     * Called once from the constructor; xOffSet and yOffSet are half the yes button, the shift the
     * yes/no tap test applies.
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

        xOffSet = yesButton.getWidth() / 2;
        yOffSet = yesButton.getHeight() / 2;

        if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
            leafFalling = new SpriteObject(262227);
        }

    }

    /**
     * Frees the reward sprites of loading steps 1 and 3; the OK highlight is released inside the
     * plain OK button's null check, and the text box and score board stay.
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

            if (rewardOkKeyHighLightButton != null) {
                rewardOkKeyHighLightButton.freeResources();
                rewardOkKeyHighLightButton = null;

            }
        }

    }

    /**
     * MenuHeader is not freed here because the menus draw it too.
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


    /**
     * Does nothing unless REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS is set; the alpha layer and the
     * loading box are kept either way.
     */
    public void freeMenuBG() {
        if (REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS) {
            if (mMenuBgTopBG != null) {
                mMenuBgTopBG.freeResources();
                mMenuBgTopBG = null;
            }
            if (mMenuBgwATER != null) {
                mMenuBgwATER.freeResources();
                mMenuBgwATER = null;
            }
            if (mMenuBgTopLeft != null) {
                mMenuBgTopLeft.freeResources();
                mMenuBgTopLeft = null;
            }
            if (mMenuBgTopMiddle != null) {
                mMenuBgTopMiddle.freeResources();
                mMenuBgTopMiddle = null;
            }
            if (mMenuBgTopRight != null) {
                mMenuBgTopRight.freeResources();
                mMenuBgTopRight = null;
            }
            if (!REMOVE_SPECIAL_EFFECTS_INGAME) {
                if (mMenuBgClouds != null) {
                    mMenuBgClouds.freeResources();
                    mMenuBgClouds = null;
                }
            }
            if (mMenuBgMiddleLeft != null) {
                mMenuBgMiddleLeft.freeResources();
                mMenuBgMiddleLeft = null;
            }
            if (mMenuBgMiddleRight != null) {
                mMenuBgMiddleRight.freeResources();
                mMenuBgMiddleRight = null;
            }
            if (mMenuBgBottomLeft != null) {
                mMenuBgBottomLeft.freeResources();
                mMenuBgBottomLeft = null;
            }
            if (mMenuBgBottomRight != null) {
                mMenuBgBottomRight.freeResources();
                mMenuBgBottomRight = null;
            }
        }
    }


    /**
     * Controller input is turned into key events, which then arrive through keyEventOccurred.
     */
    public void controllerEventOccurred(int stateId, int controllerID, int eventSource,
                                        int component, int value1, int value2) {
        Toolkit.translateControllerEventToKeyEvent(eventSource, component, value1, value2);
    }

    /**
     * Character input reaches only the game (14), the game loop screen (24) and the payment screen
     * (25).
     */
    public void keyEventOccurred(int stateId, int keyCode, int gameAction, int event, char[] chars) {

        switch (stateId) {
            case 14: {
                mGameEngine.keyEventOccurred(keyCode, gameAction, event, chars);
                break;
            }
            case 24: {
                gameloopScreen.keyEventOccurred(keyCode, event);
                break;
            }
            case 25:
                MTObj.keyEventOccurred(keyCode, event);
                break;
        }

    }

    /**
     * Key handling. A select is either a press (event 0) with game action 12 or an event 3 on soft
     * key type 0; && binds before ||, so each pair is tested on its own.
     */
    public void keyEventOccurred(int stateId, int keyCode, int event) {

        boolean selectKeyAktivity;
        int action = Toolkit.getToolkitGameAction(keyCode);
        if (event == 0 && (action == 12)
                || (event == 3 && Toolkit.getSoftKeyType(keyCode) == 0)) {
            selectKeyAktivity = true;
        } else {
            selectKeyAktivity = false;
        }

        if (event == 1) {
            // key code 4 is the back key
            if ((stateId == 0)
                    && (Game.USE_ANDROID || Game.USE_IPHONE)) {
                // Back on the main menu opens the exit question unless a result screen is showing.
                if (!showExitScreen
                        && !GameEngine.showResultScreen && keyCode == 4) {
                    showExitScreen = true;
                }
            }
            if (stateId == 29 && (Game.USE_ANDROID || Game.USE_IPHONE)) {
                // In the pause menu, back closes an open help through clickedBackButton, or else
                // asks to resume the game through goGame.
                if (drawHelpContent && keyCode == 4 && !clickedBackButton) {
                    clickedBackButton = true;
                    if (Game.USE_INGAME_SOUND_EFFECTS) {
                        iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
                    }
                } else if (keyCode == 4 && !goGame) {
                    goGame = true;
                    if (Game.USE_INGAME_SOUND_EFFECTS) {
                        iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
                    }
                }
            }
            // These states take back as their back button; logicUpdate or menuScreenEvent consumes
            // the flag.
            if (((stateId == 0) || (stateId == 27) || (stateId == 28) || (stateId == 1) || (stateId == 5) || (stateId == 30))
                    && (Game.USE_ANDROID || Game.USE_IPHONE)) {
                if (!clickedBackButton && !GameEngine.showResultScreen
                        && keyCode == 4) {
                    clickedBackButton = true;
                    if (Game.USE_INGAME_SOUND_EFFECTS) {
                        iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
                    }
                }
            }
        }

        switch (stateId) {
            case 3:
                if (event == 0) {
                    // While moving through the language list, the left soft key shows column 1 of
                    // the highlighted language's description.
                    if (action == 9
                            || action == 15) {
                        int itemIndex = mCurrentMenu.getSelectedItem();
                        Toolkit.setSoftKeyLabel(0,
                                Toolkit.getLanguageDescriptions()[itemIndex][1]);
                    }
                }


                break;

            case 6: {
                if (selectKeyAktivity)
                    mSkipSplash = true;
                break;
            }

            case 7: {
                if (selectKeyAktivity)
                    mSkipTtile = true;
                break;
            }

            case 8:
            case 9:
            case 10:
            case 14:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
                // Game-related states: the cheat shows the next tip, and keys reach the engine
                // only while no help covers the game.
                if (USE_CHEAT_CODE) {
                    if ((GameEngine.mGameState == GameEngine.GS_CONFIRMATION_STATE)
                            && event == 1
                            && action == 13) {
                        updateTips();
                    }
                }

                if (!GameEngine.drawHelpContent)
                    mGameEngine.keyEventOccurred(keyCode, event);
                break;

            case 11:
            case 12:
            case 13:
            case 16:
                // The license screens handle their own keys.
                mLicenseManager.keyEventOccurred(keyCode, event);
                break;

            case 24: {
                // cycle through the three leaderboard modes
                if (event == 0) {
                    // Left (11) and right (13) cycle the shown leaderboard: left from mode 0 gives
                    // 2 and right from 2 gives 0; the timer reset gives the new board its full 5
                    // seconds.
                    if (action == 11) {
                        showingJungleMode--;
                        leaderBoardTimer = 0;
                        if (showingJungleMode < 0) {
                            showingJungleMode = 2;
                        }
                        leaderBoardHeaders(showingJungleMode);
                    }
                    if (action == 13) {
                        showingJungleMode++;
                        leaderBoardTimer = 0;
                        if (showingJungleMode > 2) {
                            showingJungleMode = 0;
                        }
                        leaderBoardHeaders(showingJungleMode);
                    }
                }
                gameloopScreen.keyEventOccurred(keyCode, event);
                break;
            }

            case 25: {
                MTObj.keyEventOccurred(keyCode, event);
                break;
            }
        }

    }

	/**
	 * Touch handling: reward boxes, the no-ads button, the main-menu buttons on release, then the
	 * per-state cases. The handlers only set flags; the draw code plays the highlight and leaves a
	 * status, and logicUpdate turns it into an event.
	 */
	@Override
	public void pointerEventOccurred(int state, int x, int y, int eventType) {
		// While the exit question shows, the main menu takes taps as the yes/no state 2.
		if (state == 0 && showExitScreen)
			state = 2;
		// Reward box selection and reward confirmation
		if (state == 26 && eventType == 0) {
			// Before a choice, a press inside any box (each tested with box 0's size) chooses it;
			// after the choice, once the coin is shown, a press anywhere on the screen counts as
			// OK.
			if (!showRewardBonusPopUp) {
				for (int i = 0; i < rewardBox.length; i++) {
					if (x >= rewardBoxPos[i][0] && x <= rewardBoxPos[i][0] + rewardBox[0].getWidth()
							&& y >= rewardBoxPos[i][1] && y <= rewardBoxPos[i][1] + rewardBox[0].getHeight()) {
						pressedRewardButton = true;
						selectedReward = i;
						Toolkit.vibrate(500);
					}
				}
			} else if (drawRewardCoin && x >= 0 && x <= screenwidth && y >= 0 && y <= screenHeight) {
				clickedRewardOkButton = true;
				Toolkit.stopSoundEffect();
			}
		}
		// The quit screen's no-ads button, tested against mCurrentState; addsDisabled is checked
		// before noAddsButton is touched.
		if (mCurrentState == 29 && (USE_ANDROID || USE_IPHONE) && !addsDisabled
				&& x > noAddsButton.getCollisionBox(0).getX() + 0
				&& x < noAddsButton.getCollisionBox(0).getX() + noAddsButton.getCollisionBox(0).getWidth()
				&& y > noAddButtonY + noAddsButton.getCollisionBox(0).getY() && y
				< noAddButtonY + noAddsButton.getCollisionBox(0).getY() + noAddsButton.getCollisionBox(0).getHeight()
				&& !clickedNoAddButton) {
			clickedNoAddButton = true;
			if (USE_INGAME_SOUND_EFFECTS) {
				iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
			}
			noAddsButtonHighlight.setAnimationFrame(0);
		} else {
			// Main menu buttons, tested on pointer release
			if (state == 0) {
				Toolkit.getScreenWidth();
				int sh = Toolkit.getScreenHeight();
				int i = sh * 3 / 4 + 86;
				if (eventType == 1) {
					// Each button's tap box is its collision box 0 moved by the column origin; the
					// tests are separate, so overlapping boxes could set more than one flag on one
					// release.
					if ((USE_ANDROID || USE_IPHONE) && !addsDisabled
							&& x > mainMenuLayoutLeftX + noAddsButton.getCollisionBox(0).getX() && x
							< mainMenuLayoutLeftX + noAddsButton.getCollisionBox(0).getX()
							+ noAddsButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutLeftY + noAddsButton.getCollisionBox(0).getY() && y
							< mainMenuLayoutLeftY + noAddsButton.getCollisionBox(0).getY()
							+ noAddsButton.getCollisionBox(0).getHeight() && !clickedNoAddButton) {
						clickedNoAddButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						noAddsButtonHighlight.setAnimationFrame(0);
					}
					if (x > mainMenuLayoutLeftX + shopButton.getCollisionBox(0).getX() && x < mainMenuLayoutLeftX
							+ shopButton.getCollisionBox(0).getX() + shopButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutLeftY + shopButton.getCollisionBox(0).getY() && y < mainMenuLayoutLeftY
							+ shopButton.getCollisionBox(0).getY() + shopButton.getCollisionBox(0).getHeight()) {
						clickedShopButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						shopButtonHighlight.setAnimationFrame(0);
					}
					if (x > mainMenuLayoutLeftX + PAChallenge.getCollisionBox(0).getX() && x < mainMenuLayoutLeftX
							+ PAChallenge.getCollisionBox(0).getX() + PAChallenge.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutLeftY + PAChallenge.getCollisionBox(0).getY() && y
							< mainMenuLayoutLeftY + PAChallenge.getCollisionBox(0).getY()
							+ PAChallenge.getCollisionBox(0).getHeight() && !clickedPAChallenge) {
						clickedPAChallenge = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						PAChallengeHighlight.setAnimationFrame(0);
					}
					if (!REMOVE_GET_MORE_GAMES && x > mainMenuLayoutLeftX + gmtgButton.getCollisionBox(0).getX() && x
							< mainMenuLayoutLeftX + gmtgButton.getCollisionBox(0).getX()
							+ gmtgButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutLeftY + gmtgButton.getCollisionBox(0).getY() && y < mainMenuLayoutLeftY
							+ gmtgButton.getCollisionBox(0).getY() + gmtgButton.getCollisionBox(0).getHeight()
							&& !clickedGMFTButton) {
						clickedGMFTButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						gmtgButtonHighlight.setAnimationFrame(0);
					}
					// Toggles vibration at once and gives a 500 ms buzz when it is switched on.
					if (ENABLE_VIBRATION_IN_MAIN_MENU
							&& x > mainMenuLayoutLeftX + vibrationButton.getCollisionBox(0).getX() && x
							< mainMenuLayoutLeftX + vibrationButton.getCollisionBox(0).getX()
							+ vibrationButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutLeftY + vibrationButton.getCollisionBox(0).getY() && y
							< mainMenuLayoutLeftY + vibrationButton.getCollisionBox(0).getY()
							+ vibrationButton.getCollisionBox(0).getHeight()) {
						clickedVibrationButton = true;
						isVibrationEnabled = !isVibrationEnabled;
						Toolkit.setVibraEnabled(isVibrationEnabled);
						if (isVibrationEnabled) {
							Toolkit.vibrate(500);
						}
					}
					if (x > playButtonX && x < playButtonX + playButton.getCollisionBox(0).getWidth() && y > playButtonY
							&& y < playButtonY + playButton.getCollisionBox(0).getHeight() && !clickedPlayButton) {
						clickedPlayButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						playButtonHighlight.setAnimationFrame(0);
					}
					// The music toggles return at once; without that, the off test just below
					// would see the new state under the same icon and switch the music straight
					// back.
					if (isMusicEnabled && x > mainMenuLayoutRightX + musicButton.getCollisionBox(0).getX() && x
							< mainMenuLayoutRightX + musicButton.getCollisionBox(0).getX()
							+ musicButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutRightY + musicButton.getCollisionBox(0).getY() && y
							< mainMenuLayoutRightY + musicButton.getCollisionBox(0).getY()
							+ musicButton.getCollisionBox(0).getHeight()) {
						iWrapper.enableSoundFX(false);
						setSoundsEnabled(false);
						isMusicEnabled = false;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						musicNoButton.setAnimationFrame(0);
						return;
					}
					if (!isMusicEnabled && x > mainMenuLayoutRightX + musicNoButton.getCollisionBox(0).getX() && x
							< mainMenuLayoutRightX + musicNoButton.getCollisionBox(0).getX()
							+ musicNoButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutRightY + musicNoButton.getCollisionBox(0).getY() && y
							< mainMenuLayoutRightY + musicNoButton.getCollisionBox(0).getY()
							+ musicNoButton.getCollisionBox(0).getHeight()) {
						iWrapper.enableSoundFX(true);
						setSoundsEnabled(true);
						isMusicEnabled = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						// Clearing mCurrentMusic makes updateMusic(0) start the title music even
						// if it was the last track.
						mCurrentMusic = -1;
						updateMusic(0);
						musicButton.setAnimationFrame(0);
						return;
					}
					if (x > mainMenuLayoutRightX + infoButton.getCollisionBox(0).getX() && x < mainMenuLayoutRightX
							+ infoButton.getCollisionBox(0).getX() + infoButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutRightY + infoButton.getCollisionBox(0).getY() && y
							< mainMenuLayoutRightY + infoButton.getCollisionBox(0).getY()
							+ infoButton.getCollisionBox(0).getHeight()) {
						clickedInfoButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						infoHighlightButton.setAnimationFrame(0);
						return;
					}
					if (!REMOVE_ZOMBIE_ICON && x > mainMenuLayoutRightX + zombieButton.getCollisionBox(0).getX() && x
							< mainMenuLayoutRightX + zombieButton.getCollisionBox(0).getX()
							+ zombieButton.getCollisionBox(0).getWidth()
							&& y > mainMenuLayoutRightY + zombieButton.getCollisionBox(0).getY() && y
							< mainMenuLayoutRightY + zombieButton.getCollisionBox(0).getY()
							+ zombieButton.getCollisionBox(0).getHeight() && !clickedZombieButton) {
						clickedZombieButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						zombieHighlightButton.setAnimationFrame(0);
						return;
					}
				}
			}
			switch (state) {
				case 2:
				case 18:
				case 19:
				case 20:
					// Yes / no confirmation buttons
					if (eventType == 0) {
						// Yes and no share one row; each box is the button's size shifted up and
						// left by half of it. Example: yesNoY 500 and a button 60 high give y from
						// 470 to 530.
						if (y > yesNoY - yOffSet && y < yesNoY + yesButton.getHeight() - yOffSet && x > yesX - xOffSet
								&& x < yesX + yesButton.getWidth() - xOffSet) {
							if (USE_INGAME_SOUND_EFFECTS) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
							yesPressed = true;
						}
						if (y > yesNoY - yOffSet && y < yesNoY + yesButton.getHeight() - yOffSet && x > noX - xOffSet
								&& x < noX + noButton.getWidth() - xOffSet) {
							// The no button's sound is not played in state 2, whose answers become
							// the sound events.
							if (USE_INGAME_SOUND_EFFECTS && state != 2) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
							noPressed = true;
						}
					}
					break;
				case 3:
					if (eventType == 0) {
						int language = mCurrentMenu.getSelectedItem();
						Toolkit.setSoftKeyLabel(0, Toolkit.getLanguageDescriptions()[language][1]);
					}
					break;
				case 6:
				case 8:
				case 9:
				case 10:
				case 15:
				case 17:
					// A press sets the splash skip flag in these states.
					if (eventType == 0) {
						mSkipSplash = true;
					}
					break;
				case 7:
					if (eventType == 0) {
						mSkipTtile = true;
					}
					break;
				case 11:
				case 12:
				case 13:
				case 16:
					mLicenseManager.pointerEventOccurred(x, y, eventType);
					break;
				case 14:
					// The cheat area matches the tip box drawn by drawLoadingScreen: from one text
					// line above two title lines, as tall as the tip lines plus one.
					if (USE_CHEAT_CODE && GameEngine.mGameState == GameEngine.GS_CONFIRMATION_STATE && eventType == 1) {
						int lineY = mTitleFont.getHeight() << 1;
						if (x > 4 && x < Game.screenWidth - 8 && y > lineY - mTextImageFont.getHeight() && y < lineY
								- mTextImageFont.getHeight() + (tipArrayText.length + 1) * mTextImageFont.getHeight()) {
							updateTips();
						}
					}
					// Without help the engine gets the pointer; with help open the events scroll
					// and close the help instead.
					if (!GameEngine.drawHelpContent) {
						mGameEngine.pointerEventOccurred(x, y, eventType);
						break;
					}
					if (eventType == 0) {
						previousY = y;
						if (showUpArrow && x > helpArrowX && x < helpArrowX + mUIUpArrowHighLight.getWidth()
								&& y > helpUpArrowY && y < helpUpArrowY + mUIUpArrowHighLight.getHeight()) {
							clickedUpArrow = true;
						}
						if (showDownArrow && x > helpArrowX && x < helpArrowX + mUIUpArrowHighLight.getWidth()
								&& y > helpDownArrowY && y < helpDownArrowY + mUIUpArrowHighLight.getHeight()) {
							clickedDownArrow = true;
						}
					}
					if (eventType == 1 && x >= okButtonX && x <= okButtonX + okButton.getWidth() && !clickedOkButton
							&& y >= okButtonY && y <= okButtonY + okButton.getHeight()) {
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						clickedOkButton = true;
					}
					// Dragging scrolls the help text inside its clip area
					if (eventType == 2) {
						// A drag inside the clip band moves the content by the pointer's change:
						// down only while the content is scrolled up, up only while its last line
						// is below the band, then clamped. Example: helpActualY 200, helpScreenY
						// 150 and a drag of +70 give 220, clamped to 200.
						if (y > helpActualY && y < helpActualY + helpTextClipHeight) {
							if (x > 0 && x < Game.screenWidth) {
								presentY = y;
								YIncrement = presentY - previousY;
								if (YIncrement > 0) {
									if (helpScreenY < helpActualY) {
										helpScreenY += YIncrement;
									}
								} else if (YIncrement < 0 && helpLastItemY > helpActualY + helpTextClipHeight) {
									helpScreenY += YIncrement;
								}
							}
							if (helpScreenY > helpActualY) {
								helpScreenY = helpActualY;
							}
						}
						YIncrement = 0;
						previousY = presentY;
					}
					// A release ends the drag and lets go of the arrows.
					if (eventType == 1) {
						YIncrement = 0;
						previousY = presentY;
						clickedUpArrow = false;
						clickedDownArrow = false;
					}
					break;
				case 24:
					// Left / right arrows switch the shown leaderboard mode
					if (eventType == 1) {
						// The arrow band runs from half an arrow height above LBArrowY down to
						// leaderboardY; the left zone runs from x 2 to past the left arrow, the
						// right zone from one arrow width before the right arrow to the screen
						// edge.
						if (y > LBArrowY - mUILeftArrow.getHeight() / 2 && y < leaderboardY && !clickedLeftArrow
								&& x > 2 && x < leftArrowX + mUILeftArrow.getWidth()) {
							showingJungleMode--;
							leaderBoardTimer = 0;
							if (showingJungleMode < 0) {
								showingJungleMode = 2;
							}
							clickedLeftArrow = true;
							leaderBoardBgtransRight.setAnimationFrame(0);
							leaderBoardHeaders(showingJungleMode);
							if (USE_INGAME_SOUND_EFFECTS) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
						}
						if (y > LBArrowY - mUILeftArrow.getHeight() / 2 && y < leaderboardY && !clickedRightArrow
								&& x > rightArrowX - mUIRightArrow.getWidth() && x < screenwidth) {
							showingJungleMode++;
							leaderBoardTimer = 0;
							if (showingJungleMode > 2) {
								showingJungleMode = 0;
							}
							clickedRightArrow = true;
							leaderBoardBgtransRight.setAnimationFrame(0);
							leaderBoardHeaders(showingJungleMode);
							if (USE_INGAME_SOUND_EFFECTS) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
						}
						leaderboarddragged = false;
					}
					// A drag across the middle of the screen switches to the next board, once
					// per touch.
					if (eventType == 2 && x > 0 && x < SCREEN_WIDTH
							&& y > (SCREEN_HEIGHT >> 1) - MenuObject.menuIconHeight
							&& y < (SCREEN_HEIGHT >> 1) + MenuObject.menuIconHeight) {
						// Example: SCREEN_HEIGHT 800 and menuIconHeight 60 give a drag band from y
						// 340 to 460.
						str = "EVENT_POINTER_DRAGGED11";
						// The elapsed-time check avoids a division by zero; the shift applies
						// after the subtraction, so each term is (x - pointerX) * 4 / elapsed
						// milliseconds.
						int deltaTime = (int) (System.currentTimeMillis() - pointerPressedTime);
						if (deltaTime != 0 && !leaderboarddragged) {
							leaderboarddragged = true;
							pointerDragSpeedX += (x - pointerX << 2) / deltaTime;
							pointerDragSpeedY += (y - pointerY << 2) / deltaTime;
							showingJungleMode++;
							if (showingJungleMode > 2) {
								showingJungleMode = 0;
							}
							leaderBoardHeaders(showingJungleMode);
						}
					}
					// The game loop screen sees every event as well, after the leaderboard's own
					// tests.
					gameloopScreen.pointerEventOccurred(x, y, eventType);
					break;
				case 25:
					if (showMtBeforeScreen) {
						if (eventType == 1) {
							// Payment-choice screen on release: back, or one of the two buttons
							// that share one x range; the break after button 1 keeps button 2 from
							// being tested in the same tap.
							if (x >= backButtonX && x <= backButtonX + backButton.getWidth() && !clickedBackButton
									&& y >= backButtonY && y <= backButtonY + backButton.getHeight()) {
								if (USE_INGAME_SOUND_EFFECTS) {
									iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
								}
								clickedBackButton = true;
							}
							if (x >= mtButton1X && x <= mtButton1X + mtButton1.getWidth()) {
								if (y >= mtButton1Y && y <= mtButton1Y + mtButton1.getHeight() && !clickedMtButton1) {
									if (USE_INGAME_SOUND_EFFECTS) {
										iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
									}
									clickedMtButton1 = true;
									break;
								}
								if (y >= mtButton2Y && y <= mtButton2Y + mtButton2.getHeight() && !clickedMtButton2) {
									if (USE_INGAME_SOUND_EFFECTS) {
										iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
									}
									clickedMtButton2 = true;
								}
							}
						}
						break;
					}
					MTObj.pointerEventOccurred(x, y, eventType);
					break;
				case 27:
				case 28:
				case 29:
				case 30:
					// While the no-ads highlight plays, these screens ignore taps.
					if (!clickedNoAddButton) {
						if (eventType == 0 && (state == 27 || state == 29) && drawHelpContent) {
							if (showUpArrow && x > helpArrowX && x < helpArrowX + mUIUpArrowHighLight.getWidth()
									&& y > helpUpArrowY && y < helpUpArrowY + mUIUpArrowHighLight.getHeight()) {
								clickedUpArrow = true;
							}
							if (showDownArrow && x > helpArrowX && x < helpArrowX + mUIUpArrowHighLight.getWidth()
									&& y > helpDownArrowY && y < helpDownArrowY + mUIUpArrowHighLight.getHeight()) {
								clickedDownArrow = true;
							}
						}
						// Outside a help view; a help is only opened in states 27 and 29.
						if (state != 27 && state != 29 || !drawHelpContent) {
							if (eventType == 1) {
								// A release over an open help only ends its drag.
								if ((state == 27 || state == 29) && drawHelpContent) {
									YIncrement = 0;
									presentY = 0;
									previousY = 0;
									break;
								}
								if (mCurrentState == 24) {
									if (y > leaderboardY - leaderBoardHeader.getHeight() / 2 && y < leaderboardY
											&& !clickedLeftArrow && x > 2 && x < leftArrowX + mUILeftArrow.getWidth()) {
										showingJungleMode--;
										leaderBoardTimer = 0;
										if (showingJungleMode < 0) {
											showingJungleMode = 2;
										}
										clickedLeftArrow = true;
										leaderBoardBgtransRight.setAnimationFrame(0);
										leaderBoardHeaders(showingJungleMode);
										if (USE_INGAME_SOUND_EFFECTS) {
											iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
										}
									}
									if (y > leaderboardY - leaderBoardHeader.getHeight() / 2 && y < leaderboardY
											&& !clickedRightArrow && x > rightArrowX - mUIRightArrow.getWidth()
											&& x < screenwidth) {
										showingJungleMode++;
										leaderBoardTimer = 0;
										if (showingJungleMode > 2) {
											showingJungleMode = 0;
										}
										clickedRightArrow = true;
										leaderBoardBgtransRight.setAnimationFrame(0);
										leaderBoardHeaders(showingJungleMode);
										if (USE_INGAME_SOUND_EFFECTS) {
											iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
										}
									}
								}
								if (state != 29 && x >= backButtonX && x <= backButtonX + backButton.getWidth()
										&& !clickedBackButton && y >= backButtonY
										&& y <= backButtonY + backButton.getHeight()) {
									if (USE_INGAME_SOUND_EFFECTS) {
										iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
									}
									clickedBackButton = true;
								}
								// Hit test the visible items of the current menu
								if (!clickedMenuItem[presentMenuState]) {
									// A waiting item click blocks new ones until menuScreenEvent
									// consumes it; when boxes overlap, the last visible item
									// containing the point wins.
									for (int i = 0; i < maxItemInPresentMenu[presentMenuState]; i++) {
										if (x >= MenuItemPositions[presentMenuState][i][0] && x
												<= MenuItemPositions[presentMenuState][i][0] + MenuItemBg[0].getWidth()
												&& y >= MenuItemPositions[presentMenuState][i][1] && y
												<= MenuItemPositions[presentMenuState][i][1]
												+ MenuItemBg[0].getFrameHeight(4)
												&& MenuVIsibleStatus[presentMenuState][i]) {
											// No key sound plays when the page's previously tapped
											// item was item 1.
											if (USE_INGAME_SOUND_EFFECTS && selectedMenuItem[presentMenuState] != 1) {
												iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
											}
											clickedMenuItem[presentMenuState] = true;
											selectedMenuItem[presentMenuState] = i;
											clickedAnmX = MenuItemPositions[presentMenuState][i][0];
											clickedAnmY = MenuItemPositions[presentMenuState][i][1];
										}
									}
								}
							}
						} else if (x >= backButtonX && x <= backButtonX + backButton.getWidth() && !clickedBackButton
								&& y >= backButtonY && y <= backButtonY + backButton.getHeight()) {
							// Reached only while a help is open: only the back button is tested,
							// on any event type.
							if (USE_INGAME_SOUND_EFFECTS) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
							clickedBackButton = true;
						}
						if (eventType == 0 && (state == 27 || state == 29) && drawHelpContent) {
							previousY = y;
						}
						// Drags scroll only an open help; elsewhere they are ignored here.
						if (eventType == 2) {
							if (state != 27 && state != 29 || !drawHelpContent) {
								break;
							}
							if (y > helpActualY && y < helpActualY + helpTextClipHeight) {
								if (x > 0 && x < Game.screenWidth) {
									presentY = y;
									YIncrement = presentY - previousY;
									if (YIncrement > 0) {
										if (helpScreenY < helpActualY) {
											helpScreenY += YIncrement;
										}
									} else if (YIncrement < 0 && helpLastItemY > helpActualY + helpTextClipHeight) {
										helpScreenY += YIncrement;
									}
								}
								if (helpScreenY > helpActualY) {
									helpScreenY = helpActualY;
								}
							}
							YIncrement = 0;
							previousY = presentY;
							break;
						}
						if (eventType == 1) {
							YIncrement = 0;
							previousY = presentY;
							clickedUpArrow = false;
							clickedDownArrow = false;
						}
					}
					break;
				default:
					break;
			}
		}
	}

    @Override
    public void touchEventOccurred(int controllerId, int[][] touch, int[] action)
    {
        // Multi-touch reaches only the game engine, in state 14.
        switch (controllerId)
        {
	        case 14:
	            mGameEngine.touchEventOccurred(touch, action);
	            break;
            default:
	            break;
        }
    }

    /**
     * Answers the flow's branch questions: 42 whether a daily bonus is due; 33 on Android switches
     * sound, music and vibration on and answers false; 31 answers false on Android and otherwise
     * whether the language index is -1; 35 and 32 come from the license manager; 38 is true and
     * any other id false.
     */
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
        return result;
    }


    /**
     * Draws a flow menu: text boxes over white, states 1 and 5 over the sub-menu background and
     * header with a title, others over drawMenuBackground; then the menu itself and, if open, the
     * exit question.
     */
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
		        	drawMenuHeader(g, MenuHeaderX[presentMenuState], 0);
		        	// Title text centred vertically inside the header's collision box 2
		        	if(mCurrentState == 1)
		        	{
		        		 // Title centred in the header's collision box 2: a box at y 10 and 60
		        		 // high with a 20-pixel font gives y 30.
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

        if(mCurrentState == 0)
        {
        	updateSoftkey = false;

        	// The main menu draws its own buttons, so its soft keys are removed on every frame.
        	Toolkit.removeAllSoftKeys();
        }

        menu.doDraw(g);
        if (showExitScreen)
        {
            // Exit box: from a third of the screen height, a third of it high, 20 pixels in from
            // each side.
            int boxY = screenHeight / 3;
            drawTextBoxBackground(20, boxY, screenwidth - 40, boxY);
            mTitleFont.drawString(g, Toolkit.getText(16), screenwidth / 2, boxY + mTitleFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
            drawYesNoButtons(g, 20, boxY, screenwidth - 40, boxY);
        }
    }

    /**
     * Menus other than 0 get a white screen and, except menus 2, 3, 10, 27, 28 and 29, the header;
     * menu 0 gets the main-menu background and its buttons.
     */
    private void drawMenuBackground(Graphics g, int menuId)
    {
		IRenderingPlatform renderPlatform = Toolkit.getRenderingPlatform();
        renderPlatform.setColor(0xFFFFFF);
        renderPlatform.fillRect(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());

        if (menuId != 0)
        {

        	if(MenuObject.mMenuHeader != null && menuId != 3
        		&& menuId != 2 && menuId != 10 && menuId != 27 && menuId != 28
        		&& menuId != 29)

	        {
	        	MenuObject.mMenuHeader.draw((Toolkit.getScreenWidth() - MenuObject.mMenuHeader.getWidth()) >> 1, MenuObject.mMenuHeader.getHeight() / 12);
	        }
        }
        else
        {
            drawMenuBG(g);
            // Each tapped button plays its highlight once; when it finishes the flag clears and
            // mainMenuClickedStatus takes the button's code, which logicUpdate reads next. Play
            // leaves 6, which state 0 maps to event 14.
            if(clickedPlayButton)
			{
	        	playButtonHighlight.draw(g, playButtonX, playButtonY);
	            playButtonHighlight.logicUpdate(m_deltaTime);

	            if (playButtonHighlight.isFinishedAnimation())
	            {
	            	clickedPlayButton = false;
	            	mainMenuClickedStatus = 6;

	            	playButton.setAnimationFrame(0);
	            	playButtonHighlight.setAnimationFrame(0);

	            }
			}
            else
            {
            	playButton.logicUpdate(m_deltaTime);
            	// When the idle play animation ends it holds frame 3.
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
		                // No-ads does not go through the flow: its purchase request is sent at
		                // once through handleMessage(5).
		                if (noAddsButtonHighlight.isFinishedAnimation())
		                {
		                	clickedNoAddButton = false;
		                	mainMenuClickedStatus = 2;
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
            	// Languages 0 to 2 and any other index use title 3, language 3 uses title 1, 4
            	// title 0 and 5 title 2; x is the sprite's half width added to its centred left
            	// edge.
            	case 0:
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

	/**
	 * Draws the main-menu background: sky colour, tiled top strip, clouds, side and bottom pieces.
	 * On screens taller than 1100 pixels the pieces below the top are pushed down by twice the
	 * top-left piece's collision box 1 height.
	 */
	public static void drawMenuBG(Graphics g)
	{
        g.setColor(0x4DEEF7);
        g.fillRect(0, 0, screenWidth, screenHeight);

    	int tempX = 0;

	    int i = 0;

	    // Tile the top background strip across the screen width
	    for(tempX = 0, i = 0; tempX < screenwidth; i++)
	    {
	    	// The strip repeats until its right edge passes the screen width, so the last tile may
	    	// be cut off.
	    	mMenuBgTopBG.draw(g, tempX, 0);
	    	tempX += mMenuBgTopBG.getWidth();
	    }

	    if (!REMOVE_SPECIAL_EFFECTS_INGAME)
	    {
	    	mMenuBgClouds.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth(),  mMenuBgTopMiddle.getCollisionBox(0).getHeight());
	    	mMenuBgClouds.draw(g, 0,  mMenuBgTopMiddle.getCollisionBox(0).getHeight());
	    }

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

	    mMenuBgTopLeft.logicUpdate(m_deltaTime);
	    mMenuBgTopLeft.draw(g, 0, 0);
	    mMenuBgTopMiddle.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth(), 0);

	    if(Toolkit.getScreenWidth() > 700)
	    {
	    	// Screens wider than 700 pixels get a second middle piece.
	    	mMenuBgTopMiddle.draw(g, mMenuBgTopLeft.getCollisionBox(0).getWidth() * 2, 0);
	    }


	    mMenuBgTopRight.draw(g, screenWidth, 0);
	    mMenuBgBottomLeft.logicUpdate(m_deltaTime);

	    if(screenHeight > 1100)
	    {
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
	/**
	 * Only the top row of the main-menu background, drawn behind help pages.
	 */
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

	/**
	 * Plays the swipe hint once at the bottom centre, then stops and rewinds it.
	 */
	public static void drawSwipeAnimation(Graphics g)
	{
		if(!REMOVE_SPECIAL_EFFECTS_INGAME && drawSwipeAnim == true)
		{
			 mSwipeAnim.logicUpdate(m_deltaTime);
			 mSwipeAnim.draw(g, screenwidth >> 1, screenHeight - mSwipeAnim.getHeight());
			 if (mSwipeAnim.isFinishedAnimation())
			 {
				 drawSwipeAnim = false;
				 mSwipeAnim.setAnimationFrame(0);
			 }
		}
	}

	/**
	 * Menu screens draw the full main-menu background, or a plain colour on devices that drop it,
	 * then the dark layer and, outside states 27 to 29, the flow's header.
	 */
	public static void drawSubMenuBg(Graphics g)
	{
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

		if(mCurrentState != 27 && mCurrentState != 28 && mCurrentState != 29)
		{
			if(MenuObject.mMenuHeader != null)
			{
				MenuObject.mMenuHeader.draw((Toolkit.getScreenWidth() - MenuObject.mMenuHeader.getWidth()) >> 1,
						MenuObject.mMenuHeader.getHeight() / 12);

			}
		}
	}

	/**
	 * Covers the screen with tiles of the alpha layer, twice in states 1 and 5 for a darker tint.
	 * A 480 by 800 screen with a 64 by 64 tile needs 8 columns and 13 rows, 104 draws per pass.
	 */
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


    /**
     * Flow events: 4 and 7 start a game, 5 opens payment, 14 sets the game loop screen's state, 15
     * continues the game, 30 and 31 set the sound, 32 sets the language.
     */
    @Override
    public void eventOccurred(int controllerId, int event)
    {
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
       	         // The payment-choice screen is used only with USE_ANDROID and the DCFun payment
       	         // flag; otherwise the purchase screen flag is set.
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
        		// Resets the payment screen's state for its next visit.
        		MTObj.mState = 0;
        		break;
        	case 14:
               gameloopScreen.loopState = 1;
            break;
            case 15:
            	mGameEngine.continueGame();
                break;

            case 30:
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
                // The language is the index of the selected item and is saved at once.
                mSelectedLanguage = mCurrentMenu.getSelectedItem();
                mApplicationControl.setLanguage(mSelectedLanguage);
                saveSettings();
                break;

            default:
                break;
       }
    }

    /**
     * Menu 1 texts pass through replaceVersion; when the text is null at index 0 in the trial, id
     * 18 is used instead. An empty text is returned as null.
     */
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
             return mLicenseManager.getLicenseManagerMenuItemLabel();
         }

         text = Toolkit.getText(tid);

         if(text != null && text.length() == 0)
         {
        	 text = null;
         }
         return text;
    }


    /**
     * Phase 1 gives menus 2 and 3 the system-font image font for their items and selection.
     */
    @Override
    public void processMenu(int menuId, MenuObject menu, int phase)
    {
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

    /**
     * Group 1 is treated as related to every other group.
     */
    @Override
    public boolean isChildGroup(int superGroupId, int subGroupId)
    {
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

	
	public void loadRewardSCreen(int step) {
		// Reward screen loading in four steps (group 9): 0 background and texts, 1 sprites and the
		// coin target, 2 box positions, 3 OK button and text box. Step 1 needs MenuHeader from
		// step 0, and step 2 needs pieces from steps 0 and 1.
		int mGap = 50;
		switch (step) {
		case 0:
			loadRewardSceenBG();
			rewardSCreenHeader = Toolkit.getText(87);
			rewardSCreenPickGift = Toolkit.getText(88);
			break;
		case 1:
			
			rewardBox[0] = new SpriteObject(262309);
			rewardBox[1] = new SpriteObject(262309);
			rewardBox[2] = new SpriteObject(262309);
			
			rewardBoxOpen[0] = new SpriteObject(262299);
			rewardBoxOpen[1] = new SpriteObject(262299);
			rewardBoxOpen[2] = new SpriteObject(262299);
			
			rewardBoxGlow = new SpriteObject(262308);
			
			upCoin=new SpriteObject(262333);
			
			coinAppear=new SpriteObject(262334);
			
			coinReward=new SpriteObject(262329);
			
			coinAppearX=(screenwidth-coinAppear.getWidth())/2;
			// The coin target sits two title lines below the header's collision box 0.
			coinAppearY=MenuHeader.getCollisionBox(0).getY()+mTitleFont.getHeight()*2;
			
			rewardCoinX=(screenwidth-coinReward.getWidth())/2;
			rewardCoinY=MenuHeader.getCollisionBox(0).getY()+mTitleFont.getHeight()*2;
			
			glowX=(screenwidth-rewardBoxGlow.getWidth())/2;
			glowY= MenuHeader.getCollisionBox(0).getY()+mTitleFont.getHeight()*2;
			
			drawCoinAppear=false;
			drawRewardCoin=false;
			break;
		case 2:

			// three gift boxes side by side, resting on the bottom background part
			int x = (screenwidth - rewardBox[0].getWidth()*3 - mGap) / 2;
			// The boxes rest on the bottom piece: an open box's height above that piece's
			// collision box 1.
			int y= screenHeight-mRewardScreenBgBottomLeft1.getCollisionBox(1).getHeight()-rewardBoxOpen[0].getHeight();
			
			// Example: width 480 and boxes 100 wide give x (480 - 300 - 50) / 2 = 65, then 190 and
			// 315, leaving 65 pixels on the right.
			rewardBoxPos[0][0] = x;
			rewardBoxPos[0][1] = y;
			
			x += rewardBox[0].getWidth()+25;
			rewardBoxPos[1][0] = x;
			rewardBoxPos[1][1] = y;
			
			x += rewardBox[0].getWidth()+25;
			rewardBoxPos[2][0] = x;
			rewardBoxPos[2][1] = y;
			break;
			
		case 3:
			
			spriteTextBoxBg=new SpriteObject(196682);
			textBoxTopLeftHeight=spriteTextBoxBg.getCollisionBox(1).getHeight();
			
			rewardOkKeyButton=new SpriteObject(262152);
			rewardOkKeyHighLightButton=new SpriteObject(262154);
			rewardScoreBoard=new SpriteObject(262409);
			rewardOkX=(screenwidth-rewardOkKeyButton.getWidth())/2;
			rewardOkY=screenHeight-rewardOkKeyButton.getHeight()*2;
			
			// A new reward screen starts with no box chosen.
			selectedReward=-1;
			
			break;
		}
	}

	/**
	 * Group loading, one step per call: 2 and 5 the engine, 3 the license menus, 4 splashes and
	 * title images, 0 the main menu, 6 the game loop screen, 8 the payment screen, 9 the reward
	 * screen; the step counts come from getStateGroupLoadingCount.
	 */
	public void loadStateGroup(int group, int step) {
		TorneDorMIDlet.skipManualPause();
		
		switch (group) {
			case 2:
			case 5: {
				mGameEngine.load(step);
				break;
			}
			case 3: {
					if (step == 0 && mLicenseManagerAppStarted) {
						mLicenseManager.initMenus();
					}
				break;
			}
			case 4: {
					
				if(step==0){
					System.out.println("SSSSSSSSSSS");
					
					// The loading animation's centre is worked out from its size (see
					// loadingAnimX).
					if(!REMOVE_LOADING_SCREEN){
							loadingScreen=new SpriteObject(262223);
							
							loadingAnimX=(screenWidth- loadingScreen.getWidth())/2+loadingScreen.getWidth()/2;
							loadingAnimY= (screenHeight- loadingScreen.getHeight()>>1)+loadingScreen.getHeight()/2;
						
						loadingScreen2=new SpriteObject(262328);
					}
					mTorneDorLogo = new SpriteObject(196619);
					
					mainMenuTitle[0]=new SpriteObject(262436);
					mainMenuTitle[1]=new SpriteObject(262435);
					mainMenuTitle[2]=new SpriteObject(262434);
					mainMenuTitle[3]=new SpriteObject(196621);
				}else if(step==1){
					loadTitleScreen();
				}
				
				break;
			}
			case 0: {
				// These two run on every step of the menu group, not only on step 0.
				DCFun.initializeMainMenus();
				loadSelectionBars();
				loadMenuResources(step);
				break;
			}
			case 6: {
				gameloopScreen.load(step);
				break;
			}
			case 8: {
				MTObj.load(step);
				break;
			}
				
			case 9:{
				
				loadRewardSCreen(step);
				
				break;
			}
		}
	}
	
	
	/**
	 * Makes a new MenuHeader on every call, replacing the one the menus draw.
	 */
	public void loadRewardSceenBG(){
		mRewardScreenBgTopLeft=new SpriteObject(262315);
		mRewardScreenBgTopMiddle=new SpriteObject(262437);
		mRewardScreenBgTopRight=new SpriteObject(262316);

		mRewardScreenBgBottomLeft=new SpriteObject(262314);
		mRewardScreenBgBottomLeft1=new SpriteObject(262326);
		mRewardScreenBgBottomMiddle=new SpriteObject(262313);
		
		mRewardScreenBgBottomRight=new SpriteObject(262312);
		mRewardScreenBgBottomRight1=new SpriteObject(262325);

		MenuHeader = new SpriteObject(262190);
	}
	
	/**
	 * Frees a group when the flow leaves it; groups 3 and 5 free nothing here.
	 */
	public void unloadStateGroup(int group, int nextGroup) {
		switch (group) {
		 case 2: {
			mGameEngine.freeResources();
			break;
		 }
		 case 3: {
			 break;
		 }
		 case 4: {
			mTorneDorLogo.freeResources();
			mTorneDorLogo = null;
			
			if (mTitleSplash != null) {
				mTitleSplash.freeResources();
				mTitleSplash = null;
			}
			break;
		 }
		 case 0: {
			freeMenuResources();
			break;
		 }
		 case 6: {
			gameloopScreen.freeResources();
			break;
		 }
		 case 8: {
			MTObj.freeResources();
			break;
		 }
		 case 9: {
			freeRewardSCreenResources();
			freeRewardSCreenBG();
			break;
		 }
		}
	}

	/**
	 * States that show a loading count of 100.
	 */
	public int getStateLoadingCount(int state) {
		switch (state) {
			case 8:
			case 9:
			case 10:
			case 13:
			case 20: {
				return 100;
			}
		}
		
		return 0;
	}

	/**
	 * Number of loading steps per group; the menu group asks for 5 while mMenuResourcesLoaded is
	 * false and 0 otherwise.
	 */
	public int getStateGroupLoadingCount(int group) {
		int count = 0;
		
		switch (group) {
			case 8: {
				count = MTObj.getLoadingCount();
				break;
			}
			case 3: {
				count = 3;
				break;
			}
			case 4: {
				count = 20;
				break;
			}
			case 0: {
				if (!mMenuResourcesLoaded) {
					count = 5;
				}
				break;
			}
			case 6: {
				count = gameloopScreen.getLoadingCount();
				break;
			}
			case 2: {
				count = mGameEngine.getLoadingCount();
				break;
			}
			case 9: {
				count=4;
				break;
			}
				
		}
		
		return count;
	}

	public int getDavinciLoadingPercentage(int state) {
		return 75;
	}

	/**
	 * License states 8, 9, 10 and 13 set the manager to state 4 and build its menus at step 1.
	 */
	public void loadState(int state, int step) {
		TorneDorMIDlet.skipManualPause();
		
		switch (state) {
			
			case 8:
			case 9:
			case 10:
			case 13: {
				if (step == 1) {
					mLicenseManager.setState(4);
					mLicenseManager.initMenus();
				}
				break;
			}
		}
	}

	/**
	 * Entering a loading screen stops the music, reloads its texts and arms loadBestScore so the
	 * scores are appended once; leaving it resets the MIDlet timer.
	 */
	public void setLoading(int state, boolean loading) {
		if (loading) {
			iWrapper.stopMusic();
			mCurrentMusic = -1;
			Loading = Toolkit.getText(76);
			jungleSwapName = Toolkit.getText(51);
			jungleFruitsName = Toolkit.getText(52);
			jungleSeedName = Toolkit.getText(56);
			BestScore = Toolkit.getText(50);
			PreviousScore = Toolkit.getText(49);
			loadBestScore = true;
		} else {
			TorneDorMIDlet.getInstance().resetTimer();
		}
	}

	public void unloadState(int state, int nextState) {
		
	}
	
	private void preloadSounds() {
	}
	
	/**
	 * Languages 0 to 2 share one splash; 3, 4 and 5 have their own.
	 */
	private void loadTitleScreen() {
		// title splash image depends on the selected language
		switch (mSelectedLanguage) {
			case 0: {
				mTitleSplash = new SpriteObject(196620);	
				break;
			}
			case 1: {
				mTitleSplash = new SpriteObject(196620);	
				break;
			}
			case 2: {
				mTitleSplash = new SpriteObject(196620);	
				break;
			}
			case 3: {
				mTitleSplash = new SpriteObject(262440);	
				break;
			}
			case 4: {
				mTitleSplash = new SpriteObject(262442);	
				break;
			}
			case 5: {
				mTitleSplash = new SpriteObject(262441);	
				break;
			}
		}
	}
	
	/**
	 * Sound on means volume 3 for the music and, if in-game effects are used, for effects; off
	 * means 0.
	 */
	private void setSoundsEnabled(boolean enabled) {
		Toolkit.getMusicVolume();
		
		int volume = enabled ? 3 : 0;		
		if(Game.USE_INGAME_SOUND_EFFECTS)
			Toolkit.setSoundEffectVolume(volume);
		Toolkit.setMusicVolume(volume);
	}
	
	/**
	 * Picks the track for a state: title music for menus, the reward track without looping, and in
	 * the game the mode's track, the time-lapse track when gameTimer is below 11, or the result
	 * track. An unchanged track is not restarted and -1 stops the music.
	 */
	public void updateMusic(int state) {
		int newMusic = -1;
		switch (state) {
			case 0:
			case 1:
			case 5:
			case 7:
			case 27:
			case 28: 
				newMusic =R.raw.a_title_menu;break;
			
			case 26:
				newMusic = R.raw.a_daily_reward; 
				break;
				
			case 14:{
				
				// no background music while the current jungle game has its timer stopped
				if(REMOVE_BG_MUSIC_IN_GAME || 
					(mJungleMode==0 && GameEngine.jungleFruitsGame.stopGameTimer)
					|| (mJungleMode==1 && GameEngine.jungleSwapGame.stopGameTimer)
					|| (mJungleMode==2 && GameEngine.jungleSeedGame.stopGameTimer))
					return;
				
				if(GameEngine.showResultScreen){
					
					newMusic =R.raw.a_gameover_result;
				}else{
					
					// Stopping first lets the time-lapse track replace the mode's track at once.
					if(GameEngine.gameTimer<11){
						System.out.println("initailiozed Playing lapse music");
						iWrapper.stopMusic();
						newMusic =R.raw.a_time_lapse;
					}else{
						if(mJungleMode==0)
							newMusic=R.raw.a_jungle_fruits;
						if(mJungleMode==1)
							newMusic=R.raw.a_jungle_swap;
						if(mJungleMode==2)
							newMusic=R.raw.a_jungle_seeds;
					}
				}
				
				break;
			}
			case 24:{
				
				if(cameFromResultSCreen)
					newMusic =R.raw.a_voting_screen;
				else
					newMusic=R.raw.a_title_menu;
				
				break;
			}
			case 25:{
				
				newMusic=R.raw.a_title_menu;
				
				break;
			}
				
		}
		
		if (newMusic == -1) {
			iWrapper.stopMusic();
		} else if (newMusic != mCurrentMusic){
			if(newMusic==R.raw.a_daily_reward)
				iWrapper.playMusicNoLoop(newMusic);
			else{
				System.out.println("playing lapse music");
				iWrapper.playMusic(newMusic);
			}
		}
		
		// Remembered so a later call with the same track does not restart it; the early return for
		// a stopped game timer leaves it as it was.
		mCurrentMusic = newMusic;
		
	}
	
	/**
	 * Settings record: language byte, vibration flag, last played day byte; loadSettings reads
	 * only the first two.
	 */
	private void saveSettings() {
		
		TorneDorMIDlet.skipManualPause();
		
		TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
		data.writeByte(mSelectedLanguage);
		data.writeBoolean(Toolkit.getVibraEnabled());
		data.writeByte(lastPlayedDay);
		
		Toolkit.writeRecordByteArray("settings", data, 1);
		
	}
	
	/**
	 * Day-bonus record: version byte 0, day, coins, hour, then the fruits, swap and seeds tutorial
	 * flags; loadDayBonus reads them in this order.
	 */
	private void saveDayBonus(){

		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte(0);
			
			data.writeInt(lastPlayedDay);
			data.writeInt(JungleCoins);
			data.writeInt(lastPlayedHour);
			data.writeBoolean(fruitsTutorialEnabled);
			data.writeBoolean(swapTutorialEnabled);
			data.writeBoolean(seedsTutorialEnabled);
				
			Toolkit.writeRecordByteArray("daybonus", data, 0);
		}
	
	}

	
	
	/**
	 * Language choice: toolkit property 7 gives the toolkit's selected index, a single language
	 * gives 0, and a saved record overrides both after being clamped to the language count. A
	 * record that ends after the language keeps the current vibration setting.
	 */
	private void loadSettings() {
		
		TorneDorMIDlet.skipManualPause();
		
		if (Toolkit.getToolkitProperty(7) != null) {
			mSelectedLanguage = Toolkit.getSelectedLanguageIndex();
		}
		else if (Toolkit.getLanguageDescriptions().length == 1){
			mSelectedLanguage = 0;
		}
		
		TorneDorByteArray data = Toolkit.readRecordByteArray("settings");
		
		if (data != null) {
			try
			{
				mSelectedLanguage = data.readUnsignedByte();
				
				if (mSelectedLanguage < 0 || mSelectedLanguage >= Toolkit.getLanguageDescriptions().length) {
					mSelectedLanguage = 0;
				}
				
				mApplicationControl.setLanguage(mSelectedLanguage);
				
				isVibrationEnabled = data.readBoolean();
				Toolkit.setVibraEnabled(isVibrationEnabled);
			}
			catch (EOFException e) { }
		}
	}
	
	private void resetGame() {
		// Writing null clears the game record.
		Toolkit.writeRecordByteArray("gamedata", null, 1);
	}
	
	/**
	 * Writes the day-bonus record, then the fruits record: version byte, the six progress values,
	 * then Id, posX, posY and score for each profile in list order. Element 4 takes the current
	 * fruits score, which is also copied into that profile.
	 */
	public void saveFruitsGame(){
		
		saveDayBonus();
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte(0);
			
			data.writeInt(jungleFruitsScore);
			data.writeInt(jungleFruitsLevelId);
			data.writeInt(jungleFruitsPresentXP);
			data.writeInt(jungleFruitsFixedXP);
			data.writeInt(jungleFruitsLevelUpScore);
			data.writeInt(jungleFruitsPreviousScore);
			
			for(int i=0;i<jungleFruitsPlayers.size();i++){
				PlayersProfiles temp=(PlayersProfiles)jungleFruitsPlayers.elementAt(i);
				if(temp!=null){
					data.writeInt(temp.Id);
					data.writeInt(temp.posX);
					data.writeInt(temp.posY);
					if(i!=4){
						data.writeInt(temp.Score);
					}else{
						temp.Score=jungleFruitsScore;
						data.writeInt(jungleFruitsScore);
					}
				}
			}
			
			Toolkit.writeRecordByteArray("fruits", data, 0);
			
			
		}
		
	}
	
	/**
	 * Same layout as the fruits record, but each profile's targetX is stored where the others
	 * store posX, so a moving profile is saved at its destination.
	 */
	public void saveSwapGame(){
		
		saveDayBonus();
		
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte(0);
			
			data.writeInt(jungleSwapScore);
			data.writeInt(jungleSwapLevelId);
			data.writeInt(jungleSwapPresentXP);
			data.writeInt(jungleSwapFixedXP);
			data.writeInt(jungleSwapLevelUpScore);
			data.writeInt(jungleSwapPreviousScore);
			
			
			for(int i=0;i<jungleSwapPlayers.size();i++){
				PlayersProfiles temp=(PlayersProfiles)jungleSwapPlayers.elementAt(i);
				if(temp!=null){
					data.writeInt(temp.Id);
					data.writeInt(temp.targetX);
					data.writeInt(temp.posY);
					if(i!=4){
						data.writeInt(temp.Score);
					}else{
						temp.Score=jungleSwapScore;
						data.writeInt(jungleSwapScore);
					}
				}
			}
			Toolkit.writeRecordByteArray("swap", data, 0);
		
		}
	}
	
		/**
		 * Same layout as the fruits record, for the seeds mode.
		 */
		public void saveSeedsGame(){
		
			saveDayBonus();
			

			if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
				TorneDorMIDlet.skipManualPause();
				
				TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
				data.writeByte(0);
				
				data.writeInt(jungleSeedsScore);
				data.writeInt(jungleSeedsLevelId);
				data.writeInt(jungleSeedsPresentXP);
				data.writeInt(jungleSeedsFixedXP);
				data.writeInt(jungleSeedsLevelUpScore);
				data.writeInt(jungleSeedsPreviousScore);
				
				
				for(int i=0;i<jungleSeedsPlayers.size();i++){
					PlayersProfiles temp=(PlayersProfiles)jungleSeedsPlayers.elementAt(i);
					if(temp!=null){
						data.writeInt(temp.Id);
						data.writeInt(temp.posX);
						data.writeInt(temp.posY);
						if(i!=4){
							data.writeInt(temp.Score);
						}else{
							temp.Score=jungleSeedsScore;
							data.writeInt(jungleSeedsScore);
						}
					}
				}
					
				Toolkit.writeRecordByteArray("seeds", data, 0);
			}
	}
	
	
	/**
	 * Writes only the version byte.
	 */
	private void saveGame() {
		
		if (Toolkit.getLicenseManager().getLicenseMode()!=4) {
			
			TorneDorMIDlet.skipManualPause();
			
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte(0);
			
			Toolkit.writeRecordByteArray("gamedata", data, 0);
		}
	}
	
	/**
	 * Clears the power-up flags; USE_RUMBLE_POWERUP is not among those cleared.
	 */
	public static void resetPowerUpsEnabled(){
		
		USE_STOP_TIME_POWERUP = false;
			USE_SCORE_BOOSTER_POWERUP=false;
			USE_XP_BOOSTER_POWERUP=false;
			USE_BOMB_POWERUP=false;
			USE_SPARK_POWERUP=false;
			USE_DASH_POWERUP=false;
			USE_WHITE_POWERUP=false;
			 
			USE_LION_POWERUP=false;
	}
	
	
	/**
	 * Reads the day-bonus record and decides the daily bonus: it is due only when both the day of
	 * the month and the hour differ from the stored ones. Example: stored day 5 hour 10; day 6 at
	 * hour 10 gives no bonus, day 6 at hour 11 gives one and stores day 6 hour 11.
	 */
	public void loadDayBonus(){
		
		Calendar cal = Calendar.getInstance();
		int day = cal.get(Calendar.DATE);
		int presentHour=cal.get(Calendar.HOUR_OF_DAY);
		

		TorneDorByteArray data = Toolkit.readRecordByteArray("daybonus");
		
		if (data != null) {
			try {
				
				// record version byte
				data.readUnsignedByte();

					lastPlayedDay=data.readInt();
					JungleCoins=data.readInt();
					lastPlayedHour=data.readInt();
					
					fruitsTutorialEnabled = data.readBoolean();
					swapTutorialEnabled = data.readBoolean();
					seedsTutorialEnabled = data.readBoolean();
					
					if(lastPlayedDay!=day && lastPlayedHour!=presentHour)
					{
						lastPlayedDay = day;
						giveDailyBonus = true;
						lastPlayedHour=presentHour; 
					}
					else{
						 giveDailyBonus = false;
					}
			}

			catch (EOFException e) {
				// A record that ends early gets the defaults (5000 coins, tutorials on) and no
				// bonus, even for fields read before the end.
				lastPlayedDay = day;
				giveDailyBonus=false;
				JungleCoins=5000;
				lastPlayedHour=presentHour;
				fruitsTutorialEnabled = true;
				swapTutorialEnabled = true;
				seedsTutorialEnabled = true;
			}
		}
		else{
			// No record means a first start: defaults, and a bonus is given.
			lastPlayedDay = day;
			giveDailyBonus=false;
			JungleCoins=5000;
			lastPlayedHour=presentHour;
			fruitsTutorialEnabled = true;
			swapTutorialEnabled = true;
			seedsTutorialEnabled = true;
			giveDailyBonus = true;
		}
		
		// The record is written back in every case so the chosen day and hour persist.
		saveDayBonus();
	}
    

    /**
     * Picks one of three rows of Tuner.REWARD_BONUS_BOX_COINS at random and an amount from the
     * row's first value up to one less than its second; a row of 50 and 100 gives 50 to 99. The
     * amount is added to the coins and shown; the coins are saved when the reward's OK is pressed.
     */
    public void DailyBonus(int day)
        {
            
            int newRandom = rand (0,3);
            
              switch (newRandom)   {
                   case 0: 
                    	dailyCoinBonus = rand(Tuner.REWARD_BONUS_BOX_COINS[0][0], Tuner.REWARD_BONUS_BOX_COINS[0][1]);
                        break; 
                    case 1: 
                   		dailyCoinBonus = rand(Tuner.REWARD_BONUS_BOX_COINS[1][0], Tuner.REWARD_BONUS_BOX_COINS[1][1]);
                        break;
                    case 2: 
                        dailyCoinBonus = rand(Tuner.REWARD_BONUS_BOX_COINS[2][0], Tuner.REWARD_BONUS_BOX_COINS[2][1]);
                        break;
                    
 
                }
                // increase Jungle coins
                JungleCoins = JungleCoins + dailyCoinBonus;
               dailyRewardBonus = dailyCoinBonus+"";
               // This local str hides the static field of the same name.
               String str = Toolkit.getText(89);
               rewardSTring = MenuObject.splitString(str, Game.mTitleFont, Toolkit.getScreenWidth()-100);
                TaptoContinue = Toolkit.getText(81);
      
        
            
    }
    
    // Load Jungle fruits
     public void loadJungleFruits() {
            // Reads the fruits record in the order saveFruitsGame writes it and lays out the
            // board.
            TorneDorByteArray data = Toolkit.readRecordByteArray("fruits");
            // The players are static: a Game made again in the same process starts them anew.
            jungleFruitsPlayers.removeAllElements();
            if (data != null) { 
                try { data.readUnsignedByte();
                jungleFruitsScore = data.readInt();
                jungleFruitsLevelId = data.readInt();
                jungleFruitsPresentXP = data.readInt();
                jungleFruitsFixedXP = data.readInt();
                jungleFruitsLevelUpScore = data.readInt();
                jungleFruitsPreviousScore = data.readInt();

                // Exactly five profiles are read; a shorter record ends in EOFException, leaving
                // only those read so far.
                for (int i = 0; i < 5; i++) {
                    int id = data.readInt();
                    int posX = data.readInt();
                    int posY = data.readInt();
                    int scoreVal = data.readInt();
                    PlayersProfiles temp = new PlayersProfiles(id, posX, posY, scoreVal);
                    jungleFruitsPlayers.addElement(temp);
                }
                // Slots are computed from the loaded list, the sort sets each profile's targetX,
                // and moving profiles are placed on their targets at once so the board opens
                // without a slide.
                loadInitialFruitsPositions();
               
                sortJungleFruitsPlayer();
                for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                        PlayersProfiles dummy = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
                        if (dummy.mState == 1) {
                            dummy.posX = dummy.targetX;
                            dummy.mState = 0;
                        }
                    }
                         // Generate game  for first play
                                 if(jungleFruitsLevelId == 0)
                     {
                              resetFruitsGame();
                    }
                }catch (EOFException e) {
                
                }
            } else {
                // No record: fresh progress and five new profiles; their packed posX is then
                // replaced by the gapped slots through the sort and the snap below.
                resetFruitsGame();
                loadJungleFruitsPlayers();
                 loadInitialFruitsPositions();
                
                 sortJungleFruitsPlayer(); 
                for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
                    if (dummy.mState == 1) {
                        dummy.posX = dummy.targetX;
                        dummy.mState = 0;
                    }
                }
            }
        }
     // Reset Fruits game
     public void resetFruitsGame() {
                    // Fresh progress: level 1, fixed XP 100, level-up score 10, with the level
                    // text rebuilt as "1".
                    jungleFruitsScore = 0;
                    jungleFruitsLevelId = 1;
                    jungleFruitsPresentXP = 0;
                    jungleFruitsFixedXP = 100;
                    jungleFruitsLevelUpScore = 10;
                    jungleFruitsPreviousScore = 0;
                    fruitslevelid.delete(0, fruitslevelid.length());
                    fruitslevelid.append(Game.jungleFruitsLevelId);

        }
     // reset swap game
     public  void resetSwapGame() {
                     jungleSwapScore = 0;
                     jungleSwapLevelId = 1;
                     jungleSwapPresentXP = 0;
                     jungleSwapFixedXP = 100;
                     jungleSwapLevelUpScore = 10;
                     jungleSwapPreviousScore = 0;
                    swaplevelid.delete(0, swaplevelid.length());
                    swaplevelid.append(jungleSwapLevelId); 
                 }
   // reset seeds game
     public void resetSeedsGame() {
               jungleSeedsScore = 0;
                jungleSeedsLevelId = 1;
                jungleSeedsPresentXP = 0;
                jungleSeedsFixedXP = 100;
                jungleSeedsLevelUpScore = 10;
                jungleSeedsPreviousScore = 0;
                seedslevelid.delete(0, seedslevelid.length());
                seedslevelid.append(Game.jungleSeedsLevelId);
        }
    
    //Reset Fruit LeaderBoard
        public  void resetFruitsLeaderBoard() {
                // Gives each profile its starting score by list index and its slot, stops any move
                // and re-sorts; clearing the update timer postpones the next rival change.
                for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
                    dummy.Score = initFruitsScores[i];
                    dummy.posX=dummyFruitsPos[i];
                    dummy.targetX = dummy.posX;
                    dummy.mState = 0;
                      
                }  
                
                leaderBoardUpdateTimer = 0;
                sortJungleFruitsPlayer();
            }
           //Reset Swap leader Board
            public void resetSwapLeaderBoard() {
                
                for (int i = 0; i < jungleSwapPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleSwapPlayers.elementAt(i);
                    dummy.Score = initSwapScores[i];
                    dummy.posX=dummySwapPos[i];
                    dummy.targetX = dummy.posX;
                    dummy.mState = 0;
                    
                }   
                
                leaderBoardUpdateTimer = 0;
                sortJungleSwapPlayer();
            }
              // Reset seeds leaderBoard
            public void resetSeedsLeaderBoard(){
                for (int i = 0; i < jungleSeedsPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleSeedsPlayers.elementAt(i);
                    dummy.Score = initSeedsScores[i];
                    dummy.posX=dummySeedsPos[i];
                    dummy.targetX = dummy.posX;
                    dummy.mState = 0;
                
                
                }
                leaderBoardUpdateTimer = 0;
                sortJungleSeedsPlayer();
            }
            /**
             * Five portrait sprites per mode from the id tables, plus the selection and rank
             * sprites; the collision box of fruits portrait 0 sets the column size used for every
             * mode.
             */
            public static void loadPortraits() {

                mFruitsPlayerAnimation = new SpriteObject[Game.fruitsPlayerAnims.length];
                mSwapPlayerAnimation = new SpriteObject[Game.swapPlayerAnims.length];
                mSeedsPlayerAnimation = new SpriteObject[Game.seedsPlayerAnims.length];
                for (int i = 0; i < Game.fruitsPlayerAnims.length; i++) {
                    mFruitsPlayerAnimation[i] = new SpriteObject(Game.fruitsPlayerAnims[i]);
                }
                for (int i = 0; i < Game.swapPlayerAnims.length; i++) {
                    mSwapPlayerAnimation[i] = new SpriteObject(Game.swapPlayerAnims[i]);
                }
                for (int i = 0; i < Game.seedsPlayerAnims.length; i++) {
                    mSeedsPlayerAnimation[i] = new SpriteObject(Game.seedsPlayerAnims[i]);
                }
                Game.playerSelestionSpr = new SpriteObject(262183);
                Game.mRankSpr = new SpriteObject(262189);
                portraitWidth = playerSelestionSpr.getWidth();
                portraitColWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                portraitColHeight = mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();


            }
 // portraits names
            public  void loadLeaderBoardNames() {
                // Names indexed by profile Id; index 4 is the player's localised label.
                fruitProfileNames = new String[]{"Alex", "Betty", "Jeff", "Ronald", Toolkit.getText(71)};
                swapProfileNames = new String[]{"Cindy", "Emma", "Jeff", "Betty", Toolkit.getText(71)};
                seedsProfileNames = new String[]{"Ronald", "Annie", "George", "Alex", Toolkit.getText(71)};

            }

  // unload portraits
            public static void unLoadPortraits() {
                // Releases the portrait sprites; the arrays stay with null entries until
                // loadPortraits makes new ones.
                System.out.println("SSSSSS XXXXXXXXXXXXXXXX");
                for (int i = 0; i < mFruitsPlayerAnimation.length; i++) {
                    if (mFruitsPlayerAnimation[i] != null) {
                        mFruitsPlayerAnimation[i].freeResources();
                        mFruitsPlayerAnimation[i] = null;
                    }
                }
                for (int i = 0; i < mSwapPlayerAnimation.length; i++) {
                    if (mSwapPlayerAnimation[i] != null) {
                        mSwapPlayerAnimation[i].freeResources();
                        mSwapPlayerAnimation[i] = null;
                    }
                }
                for (int i = 0; i < mSeedsPlayerAnimation.length; i++) {
                    if (mSeedsPlayerAnimation[i] != null) {
                        mSeedsPlayerAnimation[i].freeResources();
                        mSeedsPlayerAnimation[i] = null;
                    }
                }

            }

             //Draw  Portraits for  Jungle Leader Board players
            public static void drawProtraitHeads(Graphics g, int Id, int posX, int posY) {
                // Picks the portrait array of the shown mode; Id has to be 0 to 4.
                switch (showingJungleMode) {
                    case 0: {
                              mFruitsPlayerAnimation[Id].draw(g, posX, posY);
                      
                          
                    }
                    break;
                    case 1: {
                      
                            mSwapPlayerAnimation[Id].draw(g, posX, posY);
                    }
                    break;

                    case 2: {
                   
                            mSeedsPlayerAnimation[Id].draw(g, posX, posY);
                    }
                    break;
                }
            }
                    
                
    // Draw Portraits for Fruit's player Names
    public static void drawPortraitsNames(Graphics g, int id, int posX, int posY) {
        // Centres the name over the portrait column and lifts it half a line: a column 80 wide and
        // a name 50 wide give posX + 15, since the shift applies to the difference, (80 - 50) >>
        // 1.
        posY = posY - mSmallImageFont.getHeight() / 2;
        int nameX;
        switch (showingJungleMode) {

            case 0: {
                nameX = posX + (portraitColWidth - mSmallImageFont.stringWidth(Game.fruitProfileNames[id]) >> 1);
                mSmallImageFont.drawString(g, Game.fruitProfileNames[id], nameX, posY, 0);
            }
            break;

            case 1: {
                nameX = posX + (portraitColWidth - mSmallImageFont.stringWidth(Game.swapProfileNames[id]) >> 1);
                mSmallImageFont.drawString(g, Game.swapProfileNames[id], nameX, posY, 0);
            }
            break;
            case 2: {
                nameX = posX + (portraitColWidth - mSmallImageFont.stringWidth(Game.seedsProfileNames[id]) >> 1);
                mSmallImageFont.drawString(g, Game.seedsProfileNames[id], nameX, posY, 0);

            }
            break;

        }

    }

           // Load Initial Fruits leader board Position
            public void loadInitialFruitsPositions(){
                   
                   // Rank slots with gaps: gap = (width - 5 portraits) / 8, and the row is
                   // centred. Width 480 and portraits 64 wide give gap 20, first slot (480 - 320 -
                   // 80) / 2 = 40, then 124, 208, 292 and 376. The loop runs over the list, so the
                   // list has to be filled first.
                   int  PlayerBkPosX;
                   int playerCollWidth;
                   playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                   mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                   
                leaderBoardGap = (screenwidth - playerCollWidth * 5) / 8;
                PlayerBkPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5 - leaderBoardGap * 4) >> 1;
                
                 // dummy positions for fruit's leader board
                for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    dummyFruitsPos[i] = PlayerBkPosX;
                    PlayerBkPosX += leaderBoardGap + playerCollWidth;
                }

               
                 
            }
            
            /**
             * Same layout for swap, also measured with the fruits portrait.
             */
            public void loadInitialSwapPositions(){
                   
                   int  PlayerBkPosX;
                   int playerCollWidth;
                   playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                   mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                   
                leaderBoardGap = (screenwidth - playerCollWidth * 5) / 8;
                PlayerBkPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5 - leaderBoardGap * 4) >> 1;
                
                 // dummy positions for Swap leader board
                for (int i = 0; i < jungleSwapPlayers.size(); i++) {
                    dummySwapPos[i] = PlayerBkPosX;
                    PlayerBkPosX += leaderBoardGap + playerCollWidth;
                }

               
                 
            }
            public void loadInitialSeedsPositions(){
                   
                   int  PlayerBkPosX;
                   int playerCollWidth;
                   playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                   mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                   
                leaderBoardGap = (screenwidth - playerCollWidth * 5) / 8;
                PlayerBkPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5 - leaderBoardGap * 4) >> 1;
                
                 // dummy positions for Seeds leader board 
                for (int i = 0; i < jungleSeedsPlayers.size(); i++) {
                   dummySeedsPos[i] = PlayerBkPosX;
                    PlayerBkPosX += leaderBoardGap + playerCollWidth;
                }

               
                 
            }
          // Create Jungle Fruits Players (Profiles)
         public void loadJungleFruitsPlayers() {
                // Creates five profiles with Id equal to index, packed side by side and centred,
                // at screen height minus portrait height, with the starting scores; width 480 and
                // portraits 64 wide give x 80, 144, 208, 272 and 336. It appends, so callers empty
                // the list first.
                PlayersProfiles temp = null;
                int playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                int playerCollHeight = mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                int temPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5) >> 1;
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initFruitsScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;

                        case 1: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initFruitsScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;
                        case 2: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initFruitsScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;
                        case 3: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initFruitsScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;
                        case 4: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initFruitsScores[i]);
                        }
                        break;

                    }
                   jungleFruitsPlayers.addElement(temp);
                 }
                 for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
                    // These packed positions are replaced by the gapped slots when
                    // loadInitialFruitsPositions runs next.
                    dummyFruitsPos[i] = dummy.posX;
                   }
        } 
         
        //Create Jungle Swap Players(Profiles)
         public void loadJungleSwapPlayers() {
                PlayersProfiles temp = null;
                int playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                int playerCollHeight = mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                int temPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5) >> 1;
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSwapScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;

                        case 1: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSwapScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;
                        case 2: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSwapScores[i]);
                            temPosX += playerCollWidth;
                        }
                        break;
                        case 3: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSwapScores[i]);
                            temPosX += playerCollWidth ;
                        }
                        break;
                        case 4: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSwapScores[i]);
                        }
                        break;

                    }
                    jungleSwapPlayers.addElement(temp);
                 }
                 
                 // dummy positions for Swap leader board
                for (int i = 0; i < jungleSwapPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleSwapPlayers.elementAt(i);
                    dummySwapPos[i] = dummy.posX;
                }
               
            }
        

      //Create Jungle Seeds Players(Profiles)
      public void loadJungleSeedsPlayers() {
                PlayersProfiles temp = null;
                int playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                int playerCollHeight = mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                int temPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5) >> 1;
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSeedsScores[i]);
                            temPosX += playerCollWidth ;
                        }
                        break;

                        case 1: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSeedsScores[i]);
                            temPosX += playerCollWidth ;
                        }
                        break;
                        case 2: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSeedsScores[i]);
                            temPosX += playerCollWidth ;
                        }
                        break;
                        case 3: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSeedsScores[i]);
                            temPosX += playerCollWidth ;
                        }
                        break;
                        case 4: {
                            temp = new PlayersProfiles(i, temPosX, Toolkit.getScreenHeight() - playerCollHeight, initSeedsScores[i]);
                        }
                        break;

                    }
                    jungleSeedsPlayers.addElement(temp);
                }
                    // dummy positions for Seeds leader board
                for (int i = 0; i < jungleSeedsPlayers.size(); i++) {
                   PlayersProfiles dummy = (PlayersProfiles) jungleSeedsPlayers.elementAt(i);
                  dummySeedsPos[i] = dummy.posX;
                }
            }
      private void loadJungleSwap() {
                // Same as loadJungleFruits, for the swap record.
                TorneDorByteArray data = Toolkit.readRecordByteArray("swap");
                jungleSwapPlayers.removeAllElements();
                if (data != null) {
                    try {
                        data.readUnsignedByte();
                        jungleSwapScore = data.readInt();
                        jungleSwapLevelId = data.readInt();
                        jungleSwapPresentXP = data.readInt();
                        jungleSwapFixedXP = data.readInt();
                        jungleSwapLevelUpScore = data.readInt();
                        jungleSwapPreviousScore = data.readInt();

                        for (int i = 0; i < 5; i++) {
                            int id = data.readInt();
                            int posX = data.readInt();
                            int posY = data.readInt();
                            int scoreVal = data.readInt();
                            PlayersProfiles temp = new PlayersProfiles(id, posX, posY, scoreVal);
                            jungleSwapPlayers.addElement(temp);
                        }
                        loadInitialSwapPositions();
                        
                        sortJungleSwapPlayer();
                        for (int i = 0; i < jungleSwapPlayers.size(); i++) {
                            PlayersProfiles dummy = (PlayersProfiles) jungleSwapPlayers.elementAt(i);
                            if (dummy.mState == 1) {
                                dummy.posX = dummy.targetX;
                                dummy.mState = 0;
                            }
                        }
                        // Generate game  for first play
                                 if(jungleSwapLevelId == 0)
                     {
                              resetSwapGame();
                    }
                    } catch (EOFException e) {
                    }
                } else {
                     
                     resetSwapGame();
                     loadJungleSwapPlayers();
                     loadInitialSwapPositions();
                     sortJungleSwapPlayer();
                    for (int i = 0; i < jungleSwapPlayers.size(); i++) {
                        PlayersProfiles dummy = (PlayersProfiles) jungleSwapPlayers.elementAt(i);
                        if (dummy.mState == 1) {
                            dummy.posX = dummy.targetX;
                            dummy.mState = 0;
                        }
                    }
                }

        }

    private void loadJungleSeeds() {

        // Same as loadJungleFruits, for the seeds record.
        TorneDorByteArray dis = Toolkit.readRecordByteArray("seeds");
        jungleSeedsPlayers.removeAllElements();

        if (dis != null) {

            try {

                // record version byte, not checked
                dis.readUnsignedByte();

                jungleSeedsScore = dis.readInt();
                jungleSeedsLevelId = dis.readInt();
                jungleSeedsPresentXP = dis.readInt();
                jungleSeedsFixedXP = dis.readInt();
                jungleSeedsLevelUpScore = dis.readInt();
                jungleSeedsPreviousScore = dis.readInt();
                for(int i = 0; i < 5; i++) {

                    int countryId = dis.readInt();
                    int posX = dis.readInt();
                    int posY = dis.readInt();
                    int score = dis.readInt();
                    PlayersProfiles temp = new PlayersProfiles(countryId, posX, posY, score);
                    jungleSeedsPlayers.addElement(temp);
                }
                loadInitialSeedsPositions();
                sortJungleSeedsPlayer();
                for(int i = 0; i < jungleSeedsPlayers.size(); i++) {

                    PlayersProfiles dummy = (PlayersProfiles)jungleSeedsPlayers.elementAt(i);
                    if(dummy.mState == 1) {

                        dummy.posX = dummy.targetX;
                        dummy.mState = 0;
                    }
                }
                if(jungleSeedsLevelId == 0)
                    resetSeedsGame();
                return;
            } catch(EOFException eofexception) {
            }

        } else {

            resetSeedsGame();
            loadJungleSeedsPlayers();
            loadInitialSeedsPositions();
            sortJungleSeedsPlayer();
            for(int i = 0; i < jungleSeedsPlayers.size(); i++) {

                PlayersProfiles dummy = (PlayersProfiles)jungleSeedsPlayers.elementAt(i);
                if(dummy.mState == 1) {

                    dummy.posX = dummy.targetX;
                    dummy.mState = 0;
                }
            }

        }

    }

    /**
     * Returns min up to max - 1; max has to be above min or Random.nextInt throws. rand(3, 6)
     * gives 3, 4 or 5.
     */
    public static int rand(int min, int max) {

        return mRandomGenerator.nextInt(max - min) + min;
    }

    /**
     * Chooses which rivals change and to what. A roll of 0 to 98 between 31 and 54 (24 of the 99
     * values) changes two, otherwise one; rand(0, 4) gives list positions 0 to 3, so position 4,
     * the player, is not picked.
     */
    public static void updatingScoreValues(int GameMode) {
        for(int j = 0; j < increId.length; j++) {
            increId[j] = -1;
            increValue[j] = 0;
        }
        noPlayerToChange = rand(0, 99);
        if(noPlayerToChange > 30 && noPlayerToChange < 55) {
            increId[0] = rand(0, 4);
            // pick a second player different from the first
            for(int k = increId[0]; k == increId[0]; k = increId[1])
                increId[1] = rand(0, 4);

            noPlayerToChange = 2;
        } else {
            increId[0] = rand(0, 4);
            noPlayerToChange = 1;
        }
        PlayersProfiles temp[] = new PlayersProfiles[2];
        for(int l = 0; l < noPlayerToChange; l++) {
			if(GameMode == 0) {
				temp[l] = (PlayersProfiles)jungleFruitsPlayers.elementAt(increId[l]);
			} else if (GameMode == 1) {
				temp[l] = (PlayersProfiles)jungleSwapPlayers.elementAt(increId[l]);
			} else if (GameMode == 2) {
				temp[l] = (PlayersProfiles)jungleSeedsPlayers.elementAt(increId[l]);
			}
            minScore[l] = temp[l].Score;
            // The new score is drawn from the rival's score up to highscore + 1499; highscore is
            // the largest score, so this range is never empty.
            increValue[l] = rand(minScore[l], highscore + 1500);
        }

    }

    /**
     * Changes one or two fruits rivals: finds the top score, lets updatingScoreValues pick rivals
     * and scores, caps each new score at the player's score plus level times 800, and nudges ties
     * up by 20. Example: a player at 1000 on level 2 caps the rivals at 2600.
     */
    public static void updateFruitPlayersScore() {
        PlayersProfiles you = (PlayersProfiles)jungleFruitsPlayers.elementAt(4);
        for(int i = 0; i < jungleFruitsPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles)jungleFruitsPlayers.elementAt(i);
            if(temp != null)
                maxScore[i] = temp.Score;
        }

        highscore = maxScore[0];
        for(int i = 0; i < jungleFruitsPlayers.size(); i++)
            if(maxScore[i] > highscore)
                highscore = maxScore[i];

        updatingScoreValues(0);
        for(int k = 0; k < noPlayerToChange; k++) {
            for(int i = 0; i < jungleFruitsPlayers.size() - 1; i++) {
                PlayersProfiles temp = (PlayersProfiles)jungleFruitsPlayers.elementAt(i);
                // The rival is matched by Id; the last list element and Id 4 are not changed.
                if(temp != null && temp.Id != 4 && temp.Id == increId[k]) {
                    temp.Score = increValue[k];
                    if(temp.Score > you.Score + jungleFruitsLevelId * 800)
                        temp.Score = you.Score + jungleFruitsLevelId * 800;
                    for(int j = 0; j < jungleFruitsPlayers.size() - 1; j++) {
                        PlayersProfiles temp2 = (PlayersProfiles)jungleFruitsPlayers.elementAt(j);
                        // On a tie the score rises by 20 and the earlier entries are checked again
                        // for the new value; the sort adds its own +5 steps if a tie remains.
                        if(temp2 != temp && temp2.Score == temp.Score) {
                            temp.Score += 20;
                            for(int l = j; l >= 0; l--) {
                                PlayersProfiles temp3 = (PlayersProfiles)jungleFruitsPlayers.elementAt(l);
                                if(temp3 != temp && temp3.Score == temp.Score)
                                    temp.Score += 20;
                            }

                        }
                    }

                }
            }

        }

    }
      /**
       * Same rules as updateFruitPlayersScore, for swap.
       */
      public static void updateSwapPlayersScore() {
        PlayersProfiles you = (PlayersProfiles)jungleSwapPlayers.elementAt(4);
        for(int i = 0; i < jungleSwapPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles)jungleSwapPlayers.elementAt(i);
            if(temp != null)
                maxScore[i] = temp.Score;
        }

        highscore = maxScore[0];
        for(int i = 0; i < jungleSwapPlayers.size(); i++)
            if(maxScore[i] > highscore)
                highscore = maxScore[i];

        updatingScoreValues(1);
        for(int k = 0; k < noPlayerToChange; k++) {
            for(int i = 0; i < jungleSwapPlayers.size() - 1; i++) {
                PlayersProfiles temp = (PlayersProfiles)jungleSwapPlayers.elementAt(i);
                if(temp != null && temp.Id != 4 && temp.Id == increId[k]) {
                    temp.Score = increValue[k];
                    if(temp.Score >   you.Score +  jungleSwapLevelId * 800)
                        temp.Score = you.Score +  jungleSwapLevelId * 800;
                    for(int j = 0; j < jungleSwapPlayers.size() - 1; j++) {
                        PlayersProfiles temp2 = (PlayersProfiles)jungleSwapPlayers.elementAt(j);
                        if(temp2 != temp && temp2.Score == temp.Score) {
                            temp.Score += 20;
                            for(int l = j; l >= 0; l--) {
                                PlayersProfiles temp3 = (PlayersProfiles)jungleSwapPlayers.elementAt(l);
                                if(temp3 != temp && temp3.Score == temp.Score)
                                    temp.Score += 20;
                            }

                        }
                    }

                }
            }

        }

    }

	/**
	 * Same rules as updateFruitPlayersScore, for seeds.
	 */
	public static void updateSeedsPlayersScore() {
        PlayersProfiles you = (PlayersProfiles)jungleSeedsPlayers.elementAt(4);
        for(int i = 0; i < jungleSeedsPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles)jungleSeedsPlayers.elementAt(i);
            if(temp != null)
                maxScore[i] = temp.Score;
        }

        highscore = maxScore[0];
        for(int i = 0; i < jungleSeedsPlayers.size(); i++)
            if(maxScore[i] > highscore)
                highscore = maxScore[i];

        updatingScoreValues(2);
        for(int k = 0; k < noPlayerToChange; k++) {
            for(int i = 0; i < jungleSeedsPlayers.size() - 1; i++) {
                PlayersProfiles temp = (PlayersProfiles)jungleSeedsPlayers.elementAt(i);
                if(temp != null && temp.Id != 4 && temp.Id == increId[k]) {
                    temp.Score = increValue[k];
                    if(temp.Score >   you.Score +  jungleSeedsLevelId * 800)
                        temp.Score = you.Score +  jungleSeedsLevelId * 800;
                    for(int j = 0; j < jungleSeedsPlayers.size() - 1; j++) {
                        PlayersProfiles temp2 = (PlayersProfiles)jungleSeedsPlayers.elementAt(j);
                        if(temp2 != temp && temp2.Score == temp.Score) {
                            temp.Score += 20;
                            for(int l = j; l >= 0; l--) {
                                PlayersProfiles temp3 = (PlayersProfiles)jungleSeedsPlayers.elementAt(l);
                                if(temp3 != temp && temp3.Score == temp.Score)
                                    temp.Score += 20;
                            }

                        }
                    }

                }
            }

        }

    }

    /**
     * Reads the coins from the game record; a record that ends early is cleared through resetGame,
     * and the coins stay as loadDayBonus set them.
     */
    private void loadGame() {

        TorneDorMIDlet.skipManualPause();

        TorneDorByteArray dis = Toolkit.readRecordByteArray("gamedata");

        if (dis != null) {

            try {

                // record version byte, not checked
                dis.readUnsignedByte();
                JungleCoins = dis.readInt();

            } catch(EOFException eofexception) {
                resetGame();
            }

        }

    }

    /**
     * The next logicUpdate returns event 0 before any state logic.
     */
    public void licenseManagerActivated() {
        mLicenseManagerActivated = true;
    }

    public void controllerActivated() {
    }

    /**
     * Menu styles 4 and 5 are text boxes: they get a white screen and are centred by menuSetSize.
     */
    private boolean isTextBox(MenuObject menu) {
        return (menu.getStyle() == 4) || (menu.getStyle() == 5);
    }

    /**
     * Menu 0 hides items 1, 3, 4, 5, 6, 7, 8 and 9, shows item 0 only when the license manager
     * gives a label for it, and falls through to the default true for the other items; other menus
     * show everything.
     */
    private boolean isMenuItemVisible(int menu, int itemId) {
        switch (menu) {

            case 0:
                if((itemId != 8) && (itemId != 6) && (itemId != 1) && (itemId != 7) && (itemId != 4)) {
                    if(itemId == 0) {
                        return (this.mLicenseManager.getLicenseManagerMenuItemLabel() != null);
                    } else if((itemId != 9) && (itemId != 5) && (itemId != 3)) {

                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            default:
                 return true;
        }

    }

    /**
     * States 3 and 30 keep their screen settings.
     */
    public void menuSetScreen(int state, MenuObject menu, int type, int cursorStyle, int color) {
        if((state != 3) && (state != 30))
            menu.setScreen(type, cursorStyle, color);
    }

    /**
     * A logo takes the place of the title text.
     */
    public void menuSetTitleBarDvc(int state, MenuObject menu, String title, SpriteObject logo, int color) {

        if(logo != null)
            title = null;

        menu.setTitleBarDvc(title, logo, color);

    }

    public void menuSetTitleBar(int state, MenuObject menu, String text, Image logo, int color) {

        if(logo != null)
            text = null;

        menu.setTitleBar(text, logo, color);

    }

    public void menuSetSoftkey(int state, MenuObject menu, int type, int key) {
        menu.setSoftkey(type, key);
    }

    public void menuSetItem(int state, MenuObject menu, int id, int cmd, String label, SpriteObject logoDvc, Image logo[], int type) {
        boolean itemBlinking = false;

        if(isMenuItemVisible(state, id)) {
            if(logoDvc != null)
                menu.setItemDvc(id, cmd, label, logoDvc, type);
            else
                menu.setItem(id, cmd, label, logo, type);

            if(state == 0 && itemBlinking) {
                menu.setItemBlink(id, new int[]{ 300, 300, 300, 300, 1000, 300 });
                menu.setMenuItemFont(id, mMenuBlinkFont);
            }
        }

    }

    public void menuSetSwitchItem(int state, MenuObject menu, int itemID, String text, SpriteObject onIconDVC, Image onIcon[], String switchTexts[], SpriteObject offIconDVC, Image offIcon[], int itemType) {
        if(isMenuItemVisible(state, itemID)) {
            if((onIconDVC != null) || (offIconDVC != null))
                menu.setSwitchItemDvc(itemID, text, onIconDVC, switchTexts, offIconDVC, itemType);
            else
                menu.setSwitchItem(itemID, text, onIcon, switchTexts, offIcon, itemType);
        }

    }

    public void menuSetSliderItem(int state, MenuObject menu, int itemID, String text, SpriteObject iconDVC, Image icon[], int currentValue, int maxValue, int itemType) {
        if(isMenuItemVisible(state, itemID)) {
            if(iconDVC != null)
                menu.setSliderItemDvc(itemID, text, iconDVC, currentValue, maxValue, itemType);
            else
                menu.setSliderItem(itemID, text, icon, currentValue, maxValue, itemType);
        }

    }

    public void menuSetInputItem(int state, MenuObject menu, int itemID, int inputType, String itemName, String userText, SpriteObject logoDVC, Image logo[], int maxInputLength, int menuType) {

        if (logoDVC != null) {
        	menu.setInputItemDvc(itemID, inputType, itemName, userText, logoDVC, maxInputLength, menuType);
        } else {
        	menu.setInputItem(itemID, inputType, itemName, userText, logo, maxInputLength, menuType);
        }
        
    }

    public void menuSetStyle(int state, MenuObject menu, int style) {
        menu.setStyle(style);
    }

    /**
     * Text boxes get their preferred size, centred above the soft keys: a 480 by 800 screen with
     * 60 pixels of soft keys and a 400 by 300 box gives x 40, y 220. Other menus fill the screen.
     */
    public void menuSetSize(int state, MenuObject menu) {

        int width = Toolkit.getScreenWidth();
        int height = Toolkit.getScreenHeight();
        int x = 0, y = 0;

        if(isTextBox(menu)) {

            int widthTextbox;
            int heightTextbox;
            int screenWidth = Toolkit.getScreenWidth();
            int screenHeight =  Toolkit.getScreenHeight() - Toolkit.getSoftKeyAreaHeight();
            int textboxPrefWidth = menu.getPreferredWidth(screenWidth);
            int textboxPrefHeight = menu.getPreferredHeight(textboxPrefWidth, screenHeight);
            widthTextbox = textboxPrefWidth;
            heightTextbox = textboxPrefHeight;
            // center the text box above the softkey area
            x = (screenWidth - widthTextbox) >> 1;
            y = (screenHeight - heightTextbox) >> 1;

            width = widthTextbox;
            height = heightTextbox;

        }

        menu.setBounds(x, y, width, height);

    }

    /**
     * States 2, 3, 6 and 7 are not kept in the back history.
     */
    public boolean shouldStoreStateToHistory(int state) {

        boolean result = true;

        switch(state) {


            case 2:
            case 3:
            case 6:
            case 7:
                result = false;
                break;

            default:
                break;

        }

        return result;

    }

	/**
	 * Shows the next tip of the current mode, back to the first after the last, and wraps it to
	 * the screen width minus four "S" widths.
	 */
	public void updateTips() {
		String tipString = "";
		cheatTipStringNo++;
		switch (mJungleMode) {
			case 0:
			
				if (cheatTipStringNo >= FruitsTipTids.length)
					cheatTipStringNo = 0;
				tipString = Toolkit.getText(FruitsTipTids[cheatTipStringNo]);
				
				break;
			case 1:
			
				if (cheatTipStringNo >= SwapTipTids.length)
					cheatTipStringNo = 0;
				tipString = Toolkit.getText(SwapTipTids[cheatTipStringNo]);
					
				break;
			case 2:
		
				if (cheatTipStringNo >= SeedsTipTids.length)
					cheatTipStringNo = 0;
				tipString = Toolkit.getText(SeedsTipTids[cheatTipStringNo]);
				
				break;
			default:
				break;
		}
		tipArrayText = MenuObject.splitString(tipString, mTextImageFont,
					  (Toolkit.getScreenWidth() - (mTextImageFont.stringWidth("SSSS"))));
    }

	/**
	 * Makes the tip id list of the current mode and picks a random tip from it; the first seven
	 * ids are shared by all three modes.
	 */
	public void loadTips() {
		switch (mJungleMode) {
			case 0:
				FruitsTipTids = new int[]{90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101};
				tipString = Toolkit.getText(FruitsTipTids[rand(0, FruitsTipTids.length)]);
				break;
			case 1:
				SwapTipTids = new int[]{90, 91, 92, 93, 94, 95, 96, 107, 108, 109, 110, 111};
				tipString = Toolkit.getText(SwapTipTids[rand(0, SwapTipTids.length)]);
				break;
			case 2:
				SeedsTipTids = new int[]{90, 91, 92, 93, 94, 95, 96, 102, 103, 104, 105, 106};
				tipString = Toolkit.getText(SeedsTipTids[rand(0, SeedsTipTids.length)]);
				break;
			default:
				break;
		}
		tipArrayText = MenuObject.splitString(tipString, mTextImageFont,
					  (Toolkit.getScreenWidth() - (mTextImageFont.stringWidth("SSSS"))));
	}

	/**
	 * Each call draws one loading frame: the dot count cycles 1, 2, 3, 4, 0 with loadingCount and
	 * is added to both the loading label and the mode name. Tips are loaded once while
	 * drawLoadingTips is set, and the scores appended once while loadBestScore is set.
	 */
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
		loadingCount++;
		if (loadingCount > 4)
		{
			loadingCount = 0;
		}
		if (!REMOVE_LOADING_SCREEN && loadingScreen != null)
		{
			loadingScreen.logicUpdate(m_deltaTime);
			loadingScreen.draw(g, loadingAnimX, loadingAnimY);
		}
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
				if(!addsDisabled && mAdsCanDisplay)
				{
					DCFun.adMarvelActivity.disableAdMarvelAd();
				}
				drawLoadingTips = false;
				loadTips();
			}
			int lineY = mTitleFont.getHeight()<<1;
			if (!FlowProcessor.enterchallengeFriend)
			{
				// The tip box starts one text line above the first tip line and is one line taller
				// than the tip.
				drawLoadingBoxBackground(g, 4, lineY - mTextImageFont.getHeight(), screenWidth-8, (tipArrayText.length + 1) * mTextImageFont.getHeight());
				for (int i = 0; i < tipArrayText.length; i++)
				{
					mTextImageFont.drawString(g, tipArrayText[i], Toolkit.getScreenWidth() >> 1, lineY, 1);
					lineY += mTextImageFont.getHeight();
				}
			}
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
				// The score box covers the two score lines at the bottom plus one line above them.
				drawLoadingBoxBackground(g, 4, screenHeight - (mSelectionFont.getHeight() << 1) - mTextImageFont.getHeight(), screenWidth-8, mTextImageFont.getHeight() * 3);
				mTextImageFont.drawString(g, BestScore, Toolkit.getScreenWidth() >> 1, Toolkit.getScreenHeight() - mSelectionFont.getHeight(), 1);
				mTextImageFont.drawString(g, PreviousScore, Toolkit.getScreenWidth() >> 1, Toolkit.getScreenHeight() - (mSelectionFont.getHeight() << 1), 1);
			}
		} 
		mTitleFont.drawString(g, loadingText, Toolkit.getScreenWidth() >> 1, (Toolkit.getScreenHeight() >> 1) + mTitleFont.getHeight() * 2, 1);
	}

	/**
	 * Shown after loading ends: the same layout with the second animation, and the engine's prompt
	 * once its delay passes 700; it also makes the leaderboard show the mode just loaded.
	 */
	public  static void drawAfterLoadingScreen(Graphics g,ImageFont mTextImageFont)
	{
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
		drawLoadingBoxBackground(g, 4, lineY - mTextImageFont.getHeight(), screenwidth-8, (tipArrayText.length + 1) * mTextImageFont.getHeight());
		for (int i = 0; i < tipArrayText.length; i++)
		{
			mTextImageFont.drawString(g, tipArrayText[i], screenwidth >> 1, lineY, 1);
			lineY += mTextImageFont.getHeight();
		}
		if (GameEngine.delaytime > 700)
		{
			mTitleFont.drawString(g, GameEngine.press5Text, Toolkit.getScreenWidth() >> 1, (Toolkit.getScreenHeight() >> 1) + mTitleFont.getHeight() * 2, 1);
		}
		drawLoadingBoxBackground(g, 4, screenHeight - (mSelectionFont.getHeight() << 1) - mTextImageFont.getHeight(), screenwidth-8, mTextImageFont.getHeight() * 3);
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
		// Alpha = time * 255 / duration shifted into the top byte: time 200 of 400 gives 127, so
		// 0x7F000000 plus the colour. The screen is filled as a 4 by 4 grid whose cells absorb the
		// remainder: width 482 gives 120 + 2 = 122-pixel columns. The colour is set back to opaque
		// afterwards.
		int screenWidth =  Toolkit.getScreenWidth(), screenHeight =  Toolkit.getScreenHeight();
		IRenderingPlatform renderingPlatform = Toolkit.getRenderingPlatform();
		renderingPlatform.setClip(0, 0, screenWidth, screenHeight);
		final int alpha = time * 255 / duration << 24;
		renderingPlatform.setColorARGB( (color & 0xffffff) | alpha);
		int w = screenWidth >> 2;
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
		renderingPlatform.setColorARGB( (color & 0xffffff) | 0xff000000);
	}

	/**
	 * No timed transitions: both durations are 0.
	 */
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

	/**
	 * Bit 0 of the transition means fading in, bit 1 a loading transition. Loading from no state
	 * (-1) fades white, other loading the green loading colour, and state 21 black; fading in uses
	 * the remaining time, so it starts opaque.
	 */
	@Override
	public  void drawPostStateTransition(int transition, int oldState, int newState, int time, Graphics g, MenuObject menu)
	{
		boolean in = ( (transition & 1) != 0);
		boolean loading = ( (transition & 2) != 0);
		int duration = getStateTransitionDuration(transition, oldState, newState);
		int color = 0xffffff;
		if (loading)
		{
			if (oldState == -1)
			{
				color = 0xffffff;
			}
			else
			{
				color = 0x18810C;
			}
		}

		if (newState == 21)
		{
			color = 0x000000;
		}
		if (in)
		{
			fadeToColor(color, duration - time, duration, g);
		}
		else
		{
			fadeToColor(color, time, duration, g);
		}
	}

	/**
	 * Loading screens fade in from green, and fade out to white when leaving no state (-1),
	 * otherwise to green.
	 */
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

	/**
	 * Draws the left and right arrows half the text width either side of x, using each highlight
	 * while it is clicked until its animation ends, and stores each arrow's rectangle around its
	 * draw point.
	 */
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
		mainMenuLeftArrowdim[0] = x - textWidth/2 - mUILeftArrow.getWidth()/2;
		mainMenuLeftArrowdim[1] = y - mUILeftArrow.getHeight()/2;
		mainMenuLeftArrowdim[2] = mUILeftArrow.getWidth();
		mainMenuLeftArrowdim[3] = mUILeftArrow.getHeight();
		mainMenuRightArrowdim[0] = textWidth/2  + x - mUIRightArrow.getWidth()/2;
		mainMenuRightArrowdim[1] = y - mUIRightArrow.getHeight()/2;
		mainMenuRightArrowdim[2] = mUIRightArrow.getWidth();
		mainMenuRightArrowdim[3] = mUIRightArrow.getHeight();
	}
	/**
	 * Tiles the reward background. The top middle tile count is (width - left - right) / middle
	 * width, at least 1, plus one more: (480 - 100 - 100) / 64 = 4, so 5 tiles from x 100. State
	 * 26 uses the animated bottom pieces, other states the still ones.
	 */
	public static void drawRewardScreenBg(Graphics g)
	{
		g.setColor(0xAFE2F6);
		g.fillRect(0, 0, screenwidth, screenHeight);
		if(mRewardScreenBgTopLeft != null)
		{
			mRewardScreenBgTopLeft.draw(g, 0, 0);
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
			if (mCurrentState == 26)
			{
				mRewardScreenBgBottomLeft.logicUpdate(m_deltaTime);
				mRewardScreenBgBottomLeft.draw(g, 0, screenHeight - mRewardScreenBgBottomLeft.getHeight());
			}
			else
			{
				mRewardScreenBgBottomLeft1.draw(g, 0, screenHeight - mRewardScreenBgBottomLeft1.getHeight());
			}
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

	/**
	 * Each coin starts at a random x across the open box's collision box 0, at the box top, and
	 * flies to the centre of coinAppear's collision box; needs loading steps 1 and 2.
	 */
	public void generateRewardCoins(int rewardId)
	{
		for(int i = 0; i < maxCoinTogenerate; i++)
		{
			int x = rand(rewardBoxPos[rewardId][0] + rewardBoxOpen[rewardId].getCollisionBox(0).getX(), rewardBoxPos[rewardId][0] + rewardBoxOpen[rewardId].getCollisionBox(0).getX() + rewardBoxOpen[rewardId].getCollisionBox(0).getWidth());
			int x1 = coinAppearX+coinAppear.getWidth()/2 + coinAppear.getCollisionBox(0).getX() +  coinAppear.getCollisionBox(0).getWidth()/2;
			int y1 = coinAppearY + coinAppear.getHeight()/2 + coinAppear.getCollisionBox(0).getY() + coinAppear.getCollisionBox(0).getHeight()/2;
			SpecialEffects temp = new SpecialEffects(x, rewardBoxPos[rewardId][1], x1, y1,upCoin, 11);
			rewardSpecialEffect.addElement(temp);
		}
	}
	public static void removeRewardCoins(SpecialEffects obj)
	{
		rewardSpecialEffect.removeElement(obj);
	}



/**
 * Draws the header strip: frame 0 as the left cap at x, frame 1 repeated until it reaches the
 * right cap, and frame 2 x pixels in from the right edge, so the strip is symmetric.
 */
public static void drawMenuHeader(Graphics g, int x, int y)
{

	MenuHeader.setAnimationFrame(0);
	MenuHeader.draw(g, x, y);

	MenuHeader.setAnimationFrame(1);

	int xOffSet = x + MenuHeader.getFrameWidth(0);
	for(int i = 0;xOffSet<screenwidth-MenuHeader.getFrameWidth(0)/2-MenuHeader.getFrameWidth(2);i++){
		MenuHeader.draw(g, xOffSet, y);
		xOffSet+=MenuHeader.getFrameWidth(1);
	}

	MenuHeader.setAnimationFrame(2);

	
	// these states draw the right end one pixel left and down
	if(mCurrentState==26 ||mCurrentState==14 ||
			mCurrentState==24 ||mCurrentState==25){
		MenuHeader.draw(g, screenwidth-x-MenuHeader.getFrameWidth(2)-1, y+1);
	}else{
		MenuHeader.draw(g, screenwidth-x-MenuHeader.getFrameWidth(2), y);	
	}


}

/**
 * Plays the tapped button's highlight and reports when it ends: back returns the main-menu event,
 * button 1 the payment-screen event, and button 2 posts an empty message to the split handler
 * through handleMessage(-1) and stays on the screen.
 */
public static int updateMtBeforeScreen(int deltaTime)
{
	if (clickedBackButton)
	{
		backButtonHighLight.logicUpdate(m_deltaTime);

		if (backButtonHighLight.isFinishedAnimation())
		{
			backButtonHighLight.setAnimationFrame(0);
			clickedBackButton = false;
			return EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU;		
		}
	}


	if (clickedMtButton1)
	{
		mtButton1_Highlight.logicUpdate(m_deltaTime);

		if (mtButton1_Highlight.isFinishedAnimation())
		{
			mtButton1_Highlight.setAnimationFrame(0);
			clickedMtButton1 = false;
			return EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN;		
		}
	}

	if (clickedMtButton2)
	{
		mtButton2_Highlight.logicUpdate(m_deltaTime);

		if (mtButton2_Highlight.isFinishedAnimation())
		{
			mtButton2_Highlight.setAnimationFrame(0);
			clickedMtButton2 = false;
			handleMessage(-1);
		}
	}
	
	return -1;
}
/**
 * Draws the payment-choice screen and places the back button 1.5 of its heights below button 2;
 * the tap test uses this position, so it holds only from the first draw on.
 */
public static void drawMTBeforeScreen(Graphics g)
{

	drawSubMenuBg(g);
	drawMenuHeader(g, MenuHeader.getWidth() / 2, 0);
	
	
	int height = MenuHeader.getCollisionBox(2).getY() + (MenuHeader.getCollisionBox(2).getHeight() - mTitleFont.getHeight()) / 2;
	mTitleFont.drawString(g, mtBeforeHeaderText, screenwidth/2, height, Graphics.TOP | Graphics.HCENTER);

	height = mtBeforeTextBoxY - spriteTextBoxBg.getHeight()/2;
	// The box runs from half a box-sprite height above the text area down past the back button.
	int height2 = mtButton2Y - height + spriteTextBoxBg.getHeight() +spriteTextBoxBg.getHeight()/2+backButton.getHeight();


	drawTextBoxBackground(5,
			height,
			screenWidth - 10,
			height2);




	// this part draws the Totalcoins 
	TotalCoinsButton.draw(g, (screenWidth - TotalCoinsButton.getWidth())/2, mtBeforeTextBoxY	- mTitleFont.getHeight()/2);


	mSelectionFont.drawString(g, coinText,
			(screenWidth - TotalCoinsButton.getWidth())/2 + TotalCoinsButton.getCollisionBox(0).getX()+
			(TotalCoinsButton.getCollisionBox(0).getWidth() - mSelectionFont.stringWidth(coinText)) / 2,
			mtBeforeTextBoxY - mTitleFont.getHeight()/2+TotalCoinsButton.getCollisionBox(0).getY()+(TotalCoinsButton.getCollisionBox(0).getHeight() - mSelectionFont.getHeight()) / 2,
			Graphics.TOP
	);

	// this part draws the two buttons and their texts.
	if (clickedMtButton1)
	{
		mtButton1_Highlight.draw(g, mtButton1X	, mtButton1Y);
	}
	else
	{
		mtButton1.draw(g, mtButton1X	, mtButton1Y);
	}

	mSelectionFont.drawString(g, mtButton1Text, screenWidth/2,  mtButton1Y  + mtButton1.getCollisionBox(0).getY()	+
			(mtButton1.getCollisionBox(0).getHeight() - mSelectionFont.getHeight()) / 2,
			Graphics.TOP | Graphics.HCENTER);

	if (clickedMtButton2)
	{
		mtButton2_Highlight.draw(g, mtButton2X	, mtButton2Y);
	}
	else
	{
		mtButton2.draw(g, mtButton2X	, mtButton2Y);
	}


	mSelectionFont.drawString(g, mtButton2Text, screenWidth/2,  mtButton2Y + mtButton2.getCollisionBox(0).getY()	+
			(mtButton2.getCollisionBox(0).getHeight() - mSelectionFont.getHeight()) / 2,
			Graphics.TOP | Graphics.HCENTER);


	backButtonX	  = (screenWidth - backButton.getWidth()	) / 2;
	backButtonY   = mtButton2Y + backButton.getHeight() + backButton.getHeight()/2;



	if (clickedBackButton)
	{
		backButtonHighLight.draw(g, backButtonX + backButtonHighLight.getWidth()/2, backButtonY + backButtonHighLight.getFrameHeight(0)/2);
	}
	else
	{
		backButton.draw(g, backButtonX + backButton.getWidth()/2, backButtonY + backButton.getHeight()/2);
	}

}


/**
 * Draws the help page chosen by mHelpState over the green background. Its first draw fixes the
 * help area, four title lines under the header down to three back-button heights above the bottom.
 * Each page alternates an animation frame and its wrapped text, one line apart and clipped to the
 * band; the last line's bottom decides the arrows and whether the help scrolls.
 */
public void drawHelpScreens(Graphics g)
{



	g.setColor(0x18810C);
	g.fillRect(0, 0, screenWidth, screenHeight);

	/// Draw the helps screen here
	if (!REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS)
		drawMenuTopBG(g);
	drawMenuHeader(g, MenuHeaderX[presentMenuState], MenuHeaderY[presentMenuState]);


	if (helpFIrstTime)
	{
		helpScreenY =  MenuHeaderY[presentMenuState]+ mTitleFont.getHeight()*4;
		helpActualY = helpScreenY;
		helpScreenHeight = screenHeight - helpScreenY - backButton.getHeight()*3;
		helpTextClipY = helpScreenY;
		helpTextClipHeight = helpScreenHeight + mTitleFont.getHeight();
	}

	if (mHelpState == 1)
			{
			mTitleFont.drawString(g, MenuItemText[1][1], screenwidth/2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);

		fruitsHelpAnm.setAnimationFrame(0);
		int x = (screenWidth - fruitsHelpAnm.getWidth()) / 2;
		int y = helpScreenY;
		int textX = 10;
		int textY = y + fruitsHelpAnm.getHeight();

		g.setClip(0, helpTextClipY, screenWidth, helpTextClipHeight);

		// The loop stops one short of the frame count, so frames 0 to count - 2 are drawn; the
		// cases cover frames 0 and 1 here and 0 to 3 for seeds.
		for (int i = 0; i < fruitsHelpAnm.getFrameCount()-1; i++)
		{
			switch (i)
			{
				case 0:
					fruitsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpFruitsText1.length; k++)
					{
						mTitleFont.drawString(g, helpFruitsText1[k], textX, textY, Graphics.TOP);

						textY += mTitleFont.getHeight();

					}
				break;

				case 1:
					fruitsHelpAnm.setAnimationFrame(1);

					textY +=  mTitleFont.getHeight();
					y = textY;
					textY = y+fruitsHelpAnm.getHeight();

					fruitsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpFruitsText2.length; k++)
					{
						mTitleFont.drawString(g, helpFruitsText2[k], textX, textY, Graphics.TOP);

						textY += mTitleFont.getHeight();	
					}
				break;
			}
		}

		helpLastItemY = textY;

		if (helpFIrstTime)
		{
			helpFIrstTime = false;
			if (helpLastItemY > helpActualY + helpTextClipHeight)
				isStaticHelpScreen = false;
			else
				isStaticHelpScreen = true;
		}	
	}
	else if (mHelpState == 2)
	{
		mTitleFont.drawString(g, MenuItemText[1][3], screenwidth/2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);
		swapHelpAnm.setAnimationFrame(0);
		int x = (screenWidth - swapHelpAnm.getWidth()) / 2;
		int y = helpScreenY;
		int textX = 10;
		int textY = y + swapHelpAnm.getHeight();

		g.setClip(0, helpTextClipY, screenWidth, helpTextClipHeight);

		for (int i = 0; i < swapHelpAnm.getFrameCount()-1; i++)
		{
			switch (i)
			{
				case 0:
					swapHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSwapText1.length; k++)
					{
						mTitleFont.drawString(g, helpSwapText1[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();
					}
				break;

				case 1:
					swapHelpAnm.setAnimationFrame(1);
					textY +=  mTitleFont.getHeight();
					y = textY;
					textY = y+swapHelpAnm.getHeight() ;

					swapHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSwapText2.length; k++)
					{
						mTitleFont.drawString(g, helpSwapText2[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}
				break;
			}
		}


		helpLastItemY = textY;

		if (helpFIrstTime)
		{
			helpFIrstTime = false;
			if (helpLastItemY > helpActualY + helpTextClipHeight)
				isStaticHelpScreen = false;
			else
				isStaticHelpScreen = true;
		}



	}else if (mHelpState == 3){
		mTitleFont.drawString(g, MenuItemText[1][2], screenwidth/2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);

		seedsHelpAnm.setAnimationFrame(0);
		int x = (screenWidth - seedsHelpAnm.getWidth()) / 2;
		int y = helpScreenY;

		int textX = 10;

		int textY = y + seedsHelpAnm.getHeight();

		g.setClip(0, helpTextClipY, screenWidth, helpTextClipHeight);

		for (int i = 0; i < seedsHelpAnm.getFrameCount()-1; i++)
		{
			switch (i)
			{
				case 0:
					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText1.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText1[k], textX, textY, Graphics.TOP);

						textY += mTitleFont.getHeight();

					}
				break;

				case 1:
					seedsHelpAnm.setAnimationFrame(1);
					textY +=  mTitleFont.getHeight();
					y = textY;
					textY = y+seedsHelpAnm.getHeight() ;
					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText2.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText2[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}
				break;

				case 2:
					seedsHelpAnm.setAnimationFrame(2);

					textY +=  mTitleFont.getHeight();

					y = textY;
					textY = y+seedsHelpAnm.getHeight() ;

					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText3.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText3[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}

				break;

				case 3:
					seedsHelpAnm.setAnimationFrame(3);

					textY +=  mTitleFont.getHeight();

					y = textY;
					textY = y+seedsHelpAnm.getHeight() ;

					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText4.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText4[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}
				break;

			}
		}

		helpLastItemY = textY;
		if (helpFIrstTime)
		{
			helpFIrstTime = false;
			if (helpLastItemY > helpActualY + helpTextClipHeight)
				isStaticHelpScreen = false;
			else
				isStaticHelpScreen = true;
		}	
	}

	g.setClip(0, 0, screenWidth, screenHeight);

	// OK sits a third of its width below the last line, or at the bottom of the screen when the
	// help scrolls.
	okButtonX	  = (screenWidth - okButton.getWidth()	) / 2;
	okButtonY   = helpLastItemY + okButton.getWidth()/3;

	if (showUpArrow || showDownArrow)
		okButtonY   = screenHeight - backButton.getHeight();

	// In the game (14) the help closes with OK; in the menus with back.
	if (mCurrentState!=14){
	if (clickedBackButton)
	{
		backButtonHighLight.draw(g, backButtonX + backButtonHighLight.getWidth()/2, backButtonY + backButtonHighLight.getFrameHeight(0)/2);
	}
	else
	{
		backButton.draw(g, backButtonX + backButton.getWidth()/2, backButtonY + backButton.getHeight()/2);
	}
	}else {
		if (clickedOkButton)
		{
			okButtonHighlight.draw(g, okButtonX + okButtonHighlight.getWidth()/2, okButtonY + okButtonHighlight.getFrameHeight(0)/2);
		}
		else
		{
			okButton.draw(g, okButtonX + okButton.getWidth()/2, okButtonY + okButton.getHeight()/2);
		}

	}



	// The up arrow shows while the content is scrolled down, the down arrow while the last line is
	// below the band.
	if (helpScreenY < helpActualY)
		showUpArrow = true;
	else
		showUpArrow = false;


	if (helpLastItemY > helpActualY + helpTextClipHeight)
		showDownArrow = true;
	else
		showDownArrow = false;



	helpArrowX = (screenWidth - mUIUpArrow.getWidth()) / 2;

	helpUpArrowY = helpActualY - mUIUpArrow.getHeight() ;

	helpDownArrowY = helpActualY + helpTextClipHeight;




	if (showUpArrow)
	{
		if (!clickedUpArrow)
		{
			mUIUpArrow.logicUpdate(m_deltaTime);
			mUIUpArrow.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpUpArrowY + mUIUpArrow.getHeight() / 2);
		}
		else
		{
			mUIUpArrowHighLight.logicUpdate(m_deltaTime);
			mUIUpArrowHighLight.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpUpArrowY + mUIUpArrow.getHeight() / 2);
		}
	}

	if (showDownArrow)
	{
		if (!clickedDownArrow)
		{
			mUIDownArrow.logicUpdate(m_deltaTime);
			mUIDownArrow.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpDownArrowY + mUIUpArrow.getHeight() / 2);
		}
		else
		{
			mUIDownArrowHighLight.logicUpdate(m_deltaTime);
			mUIDownArrowHighLight.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpDownArrowY + mUIUpArrow.getHeight() / 2);
		}
	}


	// A held arrow scrolls by a third of the frame time: 60 ms gives 20 pixels.
	if (clickedUpArrow && helpScreenY < helpActualY)
		helpScreenY += m_deltaTime / 3;

	if (clickedDownArrow && helpLastItemY > helpActualY + helpTextClipHeight)
		helpScreenY -= m_deltaTime/3;

	// The top never moves below its unscrolled position.
	if (helpScreenY > helpActualY)
	helpScreenY = helpActualY;

}
 /**
  * Draws the current page: background, header, title, one item background per row with its text if
  * visible, and the tap highlight over the chosen item; it adds the leaderboard in state 24 and
  * the no-ads button in state 29, and the back button outside state 29.
  */
 public void drawMenuScreens(Graphics g)
{
          drawSubMenuBg(g);

	drawMenuHeader(g, MenuHeaderX[presentMenuState], MenuHeaderY[presentMenuState]
	);


		mTitleFont.drawString(g, MenuHeaderText[presentMenuState],
			screenwidth / 2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);

        for (int i = 0; i < MenuItemMaxItemToDisplay; i++)
        {
	            MenuItemBg[i].draw(g, MenuItemPositions[presentMenuState][i][0], MenuItemPositions[presentMenuState][i][1]);
                if (MenuVIsibleStatus[presentMenuState][i] == true)
                {

                        mSelectionFont.drawString(g, MenuItemText[presentMenuState][i], screenwidth / 2, MenuItemPositions[presentMenuState][i][1] + mSelectionFont.getHeight() / 2 + MenuItemBg[i].getCollisionBox(0).getHeight(), Graphics.HCENTER);

                }

		        if ((clickedMenuItem[presentMenuState] == true) && i == selectedMenuItem[presentMenuState])
		        {
		                clickedAnm.draw(g, clickedAnmX	, clickedAnmY);
		        }
        }

	if (mCurrentState == 24)
	{
		drawLeaderBoardBg(g);
		drawPortraits(g);

	}


	// no adds button on the quit screen
	if (mCurrentState == 29)
	{
		if(noAddsButton==null){
			noAddsButton = new SpriteObject(262405);
		}


		// The button is lifted so that its collision box 1 starts at the top edge.
		noAddButtonY =  0 - noAddsButton.getCollisionBox(1).getY();

		if (!addsDisabled)
		{
			if (USE_ANDROID || USE_IPHONE)
			{
				if (!clickedNoAddButton)
				{
					{
						noAddsButton.logicUpdate(m_deltaTime);
						noAddsButton.draw(g, 0, noAddButtonY);
					}
				}
				else
				{
					noAddsButtonHighlight.draw(g, 0, noAddButtonY);

					noAddsButtonHighlight.logicUpdate(m_deltaTime);
					if (noAddsButtonHighlight.isFinishedAnimation())
					{
						// As on the main menu, a finished highlight sends the purchase request at
						// once.
						clickedNoAddButton = false;
						mainMenuClickedStatus = 2;

						handleMessage(5);

					}
				}

			}
		}

	}

	if (mCurrentState != 29){

                        if (clickedBackButton)
                        {
                                backButtonHighLight.draw(g, backButtonX + backButtonHighLight.getWidth()/2, backButtonY + backButtonHighLight.getFrameHeight(0)/2);
                        }
                        else
                        {
                                backButton.draw(g, backButtonX + backButton.getWidth()/2, backButtonY + backButton.getHeight()/2);
                        }
                }

      }

	 /**
	  * Animates the closed boxes until one is chosen, then the chosen box's opening, its glow, the
	  * coin's appearance and the coin; returns whether a box has been tapped.
	  */
	 public boolean updateRewardScreen(int deltaTime)
	 {
		 int i;
		 if (!showRewardBonusPopUp)
		 {
			 for (i = 0; i < rewardBox.length; i++)
			 {
				 rewardBox[i].logicUpdate(deltaTime);
			 }
		 }

		 if (showRewardBonusPopUp)
		 {
			 // only the chosen box plays its opening animation
			 for (i = 0; i < rewardBoxOpen.length; i++)
			 {
				 if (selectedReward == i)
				 {
					 rewardBoxOpen[i].logicUpdate(deltaTime);
				 }
			 }

			 rewardBoxGlow.logicUpdate(deltaTime);

			 if (drawCoinAppear)
			 {
				 coinAppear.logicUpdate(deltaTime);
				 if (coinAppear.isFinishedAnimation())
				 {
					 drawCoinAppear = false;
					 drawRewardCoin = true;
				 }
			 }

			 if (drawRewardCoin)
			 {
				 coinReward.logicUpdate(deltaTime);
			 }
		 }

		 return pressedRewardButton;
	 }

	public static void drawLeaderBoardBg( Graphics g )
	{
		// The board sits its collision box 0 height above the bottom, e.g. 800 - 150 = 650, or 603
		// when lifted by 47; the left cap, tiled middle and right cap follow, then the header
		// overlapping the board by 12 pixels.
		leaderboardY = SCREEN_HEIGHT - leadetBoardBg.getCollisionBox( 0 ).getHeight();
		if ( REDUCE_SCREEN_HEIGHT )
		{
			leaderboardY -= 47;
		}
		leadetBoardBg.setAnimationFrame( 0 );
		leadetBoardBg.draw( g, 0, leaderboardY );
		leadetBoardBg.setAnimationFrame( 1 );
		int i = leadetBoardBg.getFrameWidth( 0 );
		int j = 0;
		while ( i < screenwidth )
		{
			leadetBoardBg.draw( g, i, leaderboardY );
			i += leadetBoardBg.getFrameWidth( 1 );
			j++ ;
		}
		leadetBoardBg.setAnimationFrame( 2 );
		leadetBoardBg.draw( g, screenwidth - leadetBoardBg.getFrameWidth( 2 ), leaderboardY );
		leaderBoardBgtransRight.logicUpdate( m_deltaTime );
		leaderboardHeaderX = ( screenwidth - leaderBoardHeader.getWidth() ) / 2;
		leaderBoardHeader.draw( g, leaderboardHeaderX, leaderboardY - leaderBoardHeader.getHeight() + 12 );
		// Arrow y: a third of the header height and a third of a small-font line above the board
		// top.
		LBArrowY = leaderboardY - leaderBoardHeader.getHeight() / 3 - mSmallImageFont.getHeight() / 3;
		if ( mCurrentState == 24 )
		{
			leftArrowX = leaderboardHeaderX + mUILeftArrow.getWidth();
			rightArrowX = leaderboardHeaderX + leaderBoardHeader.getWidth() - mUIRightArrow.getWidth();
			if ( !clickedLeftArrow )
			{
				mUILeftArrow.draw( leftArrowX, LBArrowY );
			}
			else
			{
				mUILeftArrowHighLight.draw( leftArrowX, LBArrowY );
				mUILeftArrowHighLight.logicUpdate( m_deltaTime );
				if ( mUILeftArrowHighLight.isFinishedAnimation() )
				{
					mUILeftArrowHighLight.setAnimationFrame( 0 );
					clickedLeftArrow = false;
				}
			}

			if ( !clickedRightArrow )
			{
				mUIRightArrow.draw( rightArrowX, LBArrowY );
			}
			else
			{
				mUIRightArrowHighLight.draw( rightArrowX, LBArrowY );
				mUIRightArrowHighLight.logicUpdate( m_deltaTime );
				if ( mUIRightArrowHighLight.isFinishedAnimation() )
				{
					mUIRightArrowHighLight.setAnimationFrame( 0 );
					clickedRightArrow = false;
				}
			}
		}
		mTitleFont.drawString( g, leaderBoardText, screenwidth / 2, leaderboardY - leaderBoardHeader.getHeight() + 12, Graphics.HCENTER | Graphics.TOP );
	}

	/**
	 * Animates and draws the shown mode's five profiles and sets the header text, then draws the
	 * rank badges and the transition sprite.
	 */
	public static void drawPortraits( Graphics g )
	{
		switch ( showingJungleMode )
		{
			case 0: // Fruits jungle rank
				for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
				{
					PlayersProfiles temp = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i );
					if ( temp != null )
					{
						temp.logicUpdate( x_deltaTime );
						temp.doDraw( g );
						leaderBoardRankY = temp.posY - temp.yOffSet;
					}
				}
				leaderBoardText = Toolkit.getText( 72 );
				break;

			case 1: // Swap jungle rank
				for ( int i = 0; i < jungleSwapPlayers.size(); i++ )
				{
					PlayersProfiles temp = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i );
					if ( temp != null )
					{
						temp.logicUpdate( x_deltaTime );
						temp.doDraw( g );
						leaderBoardRankY = temp.posY - temp.yOffSet;
					}
				}
				leaderBoardText = Toolkit.getText( 74 );
				break;

			case 2: // Seeds jungle rank
				for ( int i = 0; i < jungleSeedsPlayers.size(); i++ )
				{
					PlayersProfiles temp = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i );
					if ( temp != null )
					{
						temp.logicUpdate( x_deltaTime );
						temp.doDraw( g );
						leaderBoardRankY = temp.posY - temp.yOffSet;
					}
				}
				leaderBoardText = Toolkit.getText( 73 );
				break;
		}
		drawRanks( g );
		leaderBoardBgtransRight.draw( g, ( screenwidth - leaderBoardHeader.getWidth() ) / 2, leaderboardY - leaderBoardHeader.getHeight() + 12 );
	}

	/**
	 * Rank badges 1 to 5 at the fruits slots, for every mode.
	 */
	public static void drawRanks( Graphics g )
	{
		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
		{
			mRankSpr.setAnimationFrame( i );
			mRankSpr.draw( g, dummyFruitsPos[i], leaderBoardRankY );
		}
	}

	/**
	 * Works out where each fruits profile should move. The player's current slot is recorded,
	 * rival scores are raised by 5 until no two are equal, a scratch copy is sorted by swapping
	 * score values, and each profile gets the targetX of the slot whose sorted score equals its
	 * own. Example: 300, 450, 600, 800 and the player's 500 sort to 800, 600, 500, 450, 300, so
	 * the player heads to slot 2, rank 3.
	 */
	public void sortJungleFruitsPlayer()
	{
		PlayersProfiles playerObj = ( ( PlayersProfiles ) jungleFruitsPlayers.elementAt( 4 ) );
		for ( int i = 0; i < dummyFruitsPos.length; i++ ) // Finding player initial position
		{
			if ( playerObj.posX == dummyFruitsPos[i] )
			{
				playerFruitsPos[0] = i + 1; //Player initial position
			}
		}

		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i );

			// Matching by score needs unique scores; the player (Id 4) is never raised, so a rival
			// tied with the player moves instead. Example: two rivals at 450, the first found
			// becomes 455.
			boolean flags = true;
			while ( flags ) // Repeat until the score is unique
			{
				flags = false;
				for ( int j = 0; j < jungleFruitsPlayers.size(); j++ )
				{
					PlayersProfiles temp2 = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( j );
					if ( temp1 != temp2 && temp1.Score == temp2.Score && temp1.Id != 4 )
					{
						temp1.Score += 5;
						flags = true;
					}
				}
			}
		}
		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ ) // Copy to dummy FruitsPlayers
		{
			PlayersProfiles dummy = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i ); // Id, PosX, PosY, Score
			PlayersProfiles asign = new PlayersProfiles( dummy.Id, dummy.posX, dummy.posY, dummy.Score );
			dummyFruitsPlayer.addElement( asign );
		}

		for ( int i = 0; i < dummyFruitsPlayer.size(); i++ ) // Sorting
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) dummyFruitsPlayer.elementAt( i );
			for ( int k = i + 1; k < dummyFruitsPlayer.size(); k++ )
			{
				PlayersProfiles temp2 = ( PlayersProfiles ) dummyFruitsPlayer.elementAt( k );
				// Swapping scores rather than objects leaves the copy's Ids out of order; only the
				// score per slot is used afterwards.
				if ( temp1.Score < temp2.Score )
				{
					int dumScore = temp1.Score;
					temp1.Score = temp2.Score;
					temp2.Score = dumScore;
				}
			}
		}
		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
		{
			PlayersProfiles orginal = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i );
			for ( int k = 0; k < dummyFruitsPlayer.size(); k++ )
			{
				PlayersProfiles dummy = ( PlayersProfiles ) dummyFruitsPlayer.elementAt( k );
				if ( orginal.Score == dummy.Score )
				{
					orginal.targetX = dummyFruitsPos[k];
					// mState 1 starts the move to targetX; the loaders place the profile there at
					// once instead.
					orginal.mState = 1;
					orginal.sPotionUpdater = 0;
				}
			}
		}
		for ( int i = 0; i < dummyFruitsPos.length; i++ ) //Finding player new position
		{
			if ( playerObj.targetX == dummyFruitsPos[i] )
			{
				// New rank counted from 1; if no slot matches, the old value stays.
				playerFruitsPos[1] = i + 1; //Player new position
			}
		}
		dummyFruitsPlayer.removeAllElements();
	}

	/**
	 * Same as sortJungleFruitsPlayer, for swap with the swap slots.
	 */
	public void sortJungleSwapPlayer()
	{
		PlayersProfiles playerObj = ( ( PlayersProfiles ) jungleSwapPlayers.elementAt( 4 ) );
		for ( int i = 0; i < dummySwapPos.length; i++ ) // Finding player initial position
		{
			if ( playerObj.posX == dummySwapPos[i] )
			{
				playerSwapPos[0] = i + 1; //Player initial position
			}
		}
		for ( int i = 0; i < jungleSwapPlayers.size(); i++ )
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i );

			boolean flags = true;
			while ( flags ) // Repeat until the score is unique
			{
				flags = false;
				for ( int j = 0; j < jungleSwapPlayers.size(); j++ )
				{
					PlayersProfiles temp2 = ( PlayersProfiles ) jungleSwapPlayers.elementAt( j );
					if ( temp1 != temp2 && temp1.Score == temp2.Score && temp1.Id != 4 )  //Equal Score
					{
						temp1.Score += 5;
						flags = true;
					}
				}
			}
		}
		for ( int i = 0; i < jungleSwapPlayers.size(); i++ ) // Copy to dummy SwapPlayers
		{
			PlayersProfiles dummy = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i ); // Id, PosX, PosY, Score
			PlayersProfiles asign = new PlayersProfiles( dummy.Id, dummy.posX, dummy.posY, dummy.Score );
			dummySwapPlayer.addElement( asign );
		}

		for ( int i = 0; i < dummySwapPlayer.size(); i++ ) // Sorting
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) dummySwapPlayer.elementAt( i );
			for ( int k = i + 1; k < dummySwapPlayer.size(); k++ )
			{
				PlayersProfiles temp2 = ( PlayersProfiles ) dummySwapPlayer.elementAt( k );
				if ( temp1.Score < temp2.Score )
				{
					int dumScore = temp1.Score;
					temp1.Score = temp2.Score;
					temp2.Score = dumScore;
				}
			}
		}
		for ( int i = 0; i < jungleSwapPlayers.size(); i++ )
		{
			PlayersProfiles orginal = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i );
			for ( int k = 0; k < dummySwapPlayer.size(); k++ )
			{
				PlayersProfiles dummy = ( PlayersProfiles ) dummySwapPlayer.elementAt( k );
				if ( orginal.Score == dummy.Score )
				{
					orginal.targetX = dummySwapPos[k];
					orginal.mState = 1;
					orginal.sPotionUpdater = 0;
				}
			}
		}
		for ( int i = 0; i < dummySwapPos.length; i++ ) //Finding player new position
		{
			if ( playerObj.targetX == dummySwapPos[i] )
			{
				playerSwapPos[1] = i + 1; //Player new position
			}
		}
		dummySwapPlayer.removeAllElements();
	}

	/**
	 * Same as sortJungleFruitsPlayer, for seeds with the seeds slots.
	 */
	public void sortJungleSeedsPlayer()
	{
		PlayersProfiles playerObj = ( ( PlayersProfiles ) jungleSeedsPlayers.elementAt( 4 ) );
		for ( int i = 0; i < dummySeedsPos.length; i++ ) // Finding player initial position
		{
			if ( playerObj.posX == dummySeedsPos[i] )
			{
				playerSeedsPos[0] = i + 1; //Player initial position
			}
		}

		for ( int i = 0; i < jungleSeedsPlayers.size(); i++ )
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i );

			boolean flags = true;
			while ( flags ) // Repeat until the score is unique
			{
				flags = false;
				for ( int j = 0; j < jungleSeedsPlayers.size(); j++ )
				{
					PlayersProfiles temp2 = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( j );
					if ( temp1 != temp2 && temp1.Score == temp2.Score && temp1.Id != 4 )  // Equal Score
					{
						temp1.Score += 5;
						flags = true;
					}
				}
			}
		}
		for ( int i = 0; i < jungleSeedsPlayers.size(); i++ ) // Copy to dummy SeedsPlayers
		{
			PlayersProfiles dummy = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i ); // Id, PosX, PosY, Score
			PlayersProfiles asign = new PlayersProfiles( dummy.Id, dummy.posX, dummy.posY, dummy.Score );
			dummySeedsPlayer.addElement( asign );
		}


		for ( int i = 0; i < dummySeedsPlayer.size(); i++ ) // Sorting seeds
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) dummySeedsPlayer.elementAt( i );
			for ( int k = i + 1; k < dummySeedsPlayer.size(); k++ )
			{
				PlayersProfiles temp2 = ( PlayersProfiles ) dummySeedsPlayer.elementAt( k );
				if ( temp1.Score < temp2.Score )
				{
					int dumScore = temp1.Score;
					temp1.Score = temp2.Score;
					temp2.Score = dumScore;
				}
			}
		}
		for ( int i = 0; i < jungleSeedsPlayers.size(); i++ )
		{
			PlayersProfiles orginal = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i );
			for ( int k = 0; k < dummySeedsPlayer.size(); k++ )
			{
				PlayersProfiles dummy = ( PlayersProfiles ) dummySeedsPlayer.elementAt( k );
				if ( orginal.Score == dummy.Score )
				{
					orginal.targetX = dummySeedsPos[k];
					orginal.mState = 1;
					orginal.sPotionUpdater = 0;
				}
			}
		}
		for ( int i = 0; i < dummySeedsPos.length; i++ ) //Finding player new position
		{
			if ( playerObj.targetX == dummySeedsPos[i] )
			{
				playerSeedsPos[1] = i + 1; //Player new position
			}
		}
		dummySeedsPlayer.removeAllElements();
	}

	/**
	 * Places yes one button width in from the box's left and no at its right edge, both 1.5 button
	 * heights above the box bottom; a box at y 266 and 266 high with buttons 60 high gives yesNoY
	 * 442.
	 */
	public void drawYesNoButtons( Graphics g, int x, int y, int boxWidth, int boxHeight )
	{
		yesX = yesButton.getWidth() + x;
		yesNoY = y + boxHeight - yesButton.getHeight() - yesButton.getHeight() / 2;
		noX = x + boxWidth - noButton.getWidth();
		if ( !yesPressed )
		{
			yesButton.draw( g, yesX, yesNoY );
		}
		else
		{
			yesButtonHighlight.draw( g, yesX, yesNoY );
		}
		if ( !noPressed )
		{
			noButton.draw( g, noX, yesNoY );
		}
		else
		{
			noButtonHighLight.draw( g, noX, yesNoY );
		}
	}

	public static boolean drawTextBoxBackground( int x, int y, int boxWidth, int boxHeight )
	{
		boolean clipRestoreRequired = false;
		TorneDorMIDlet.skipTimer();
		
		IRenderingPlatform g = Toolkit.getRenderingPlatform();

		if ( spriteTextBoxBg != null )
		{
			spriteTextBoxBg.setAnimationFrame( 6 );
			int h6 = spriteTextBoxBg.getFrameHeight();
			spriteTextBoxBg.setAnimationFrame( 0 );
			int h0 = spriteTextBoxBg.getFrameHeight();
			if ( boxWidth >= spriteTextBoxBg.getFrameWidth() << 1 && boxHeight >= h0 << 1 )
			{
				// top side
				drawRow( g, 0, x, y, boxWidth, spriteTextBoxBg.getFrameHeight() );
				// middle side
				int h2 = boxHeight - h0 - h6;
				int py = y + h0;
				spriteTextBoxBg.setAnimationFrame( 3 );
				int h = spriteTextBoxBg.getFrameHeight();
				for ( int tileY = 0; tileY < h2; tileY += h )
				{
					drawRow( g, 3, x, py + tileY, boxWidth, tileY + h <= h2 ? h : h2 - tileY );
				}
				// bottom side

				h = h2 + h0;
				drawRow( g, 6, x, y + h, boxWidth, h6 );

				g.setClip( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() );
				return true;
			}
			else
			{
				clipRestoreRequired = false;
			}
		}
		else
		{
			clipRestoreRequired = true;
		}
		return clipRestoreRequired;
	}

	public static void drawRow( IRenderingPlatform g, int index, int x, int y, int boxWidth, int height )
	{
		spriteTextBoxBg.setAnimationFrame( index );
		int w = spriteTextBoxBg.getFrameWidth();
		int w2 = boxWidth - ( spriteTextBoxBg.getFrameWidth() << 1 );

		g.setClip( x, y, boxWidth, height );
		spriteTextBoxBg.draw( x, y );

		spriteTextBoxBg.setAnimationFrame( index + 2 );
		spriteTextBoxBg.draw( x + boxWidth, y );

		x += w;

		spriteTextBoxBg.setAnimationFrame( index + 1 );
		w = spriteTextBoxBg.getFrameWidth();
		g.setClip( x, y, w2, height );
		for ( int xPos = 0; xPos < w2; xPos += w )
		{
			spriteTextBoxBg.draw( x + xPos, y );
		}
	}

	public static boolean drawLoadingBoxBackground( Graphics g, int x, int y, int boxWidth, int boxHeight )
	{
		boolean clipRestoreRequired = false;
		TorneDorMIDlet.skipTimer();
		if ( loadingTextBoxBg != null )
		{
			loadingTextBoxBg.setAnimationFrame( 6 );
			int h6 = loadingTextBoxBg.getFrameHeight();
			loadingTextBoxBg.setAnimationFrame( 0 );
			int h0 = loadingTextBoxBg.getFrameHeight();
			if ( boxWidth >= loadingTextBoxBg.getFrameWidth() << 1 && boxHeight >= h0 << 1 )
			{
				// top side
				drawLoadingRow( g, 0, x, y, boxWidth, loadingTextBoxBg.getFrameHeight() );
				// middle side
				int h2 = boxHeight - h0 - h6;
				int py = y + h0;
				loadingTextBoxBg.setAnimationFrame( 3 );
				int h = loadingTextBoxBg.getFrameHeight();
				for ( int tileY = 0; tileY < h2; tileY += h )
				{
					drawLoadingRow( g, 3, x, py + tileY, boxWidth, tileY + h <= h2 ? h : h2 - tileY );
				}
				// bottom side

				h = h2 + h0;
				drawLoadingRow( g, 6, x, y + h, boxWidth, h6 );

				g.setClip( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() );
				return true;
			}
			else
			{
				clipRestoreRequired = false;
			}
		}
		else
		{
			clipRestoreRequired = true;
		}
		return clipRestoreRequired;
	}

	public static void drawLoadingRow( Graphics g, int index, int x, int y, int boxWidth, int height )
	{
		loadingTextBoxBg.setAnimationFrame( index );
		if ( mCurrentState == 24 )
		{
			int w = loadingTextBoxBg.getFrameWidth();
			int w2 = boxWidth - ( loadingTextBoxBg.getFrameWidth() << 1 );

			g.setClip( x, y, boxWidth, height );
			if ( index == 0 || index == 1 || index == 2 )
			{
				loadingTextBoxBg.draw( x, y );
			}

			loadingTextBoxBg.setAnimationFrame( index + 2 );
			if ( index == 0 || index == 1 || index == 2 )
			{
				loadingTextBoxBg.draw( x + boxWidth, y );
			}

			x += w;

			loadingTextBoxBg.setAnimationFrame( index + 1 );
			w = loadingTextBoxBg.getFrameWidth();
			g.setClip( x, y, w2, height );
			for ( int xPos = 0; xPos < w2; xPos += w )
			{
				if ( index == 0 || index == 1 || index == 2 )
				{
					loadingTextBoxBg.draw( x + xPos, y );
				}
			}
		}
		else
		{

			int w = loadingTextBoxBg.getFrameWidth();
			int w2 = boxWidth - ( loadingTextBoxBg.getFrameWidth() << 1 );

			g.setClip( x, y, boxWidth, height );
			loadingTextBoxBg.draw( x, y );

			loadingTextBoxBg.setAnimationFrame( index + 2 );
			loadingTextBoxBg.draw( x + boxWidth, y );

			x += w;

			loadingTextBoxBg.setAnimationFrame( index + 1 );
			w = loadingTextBoxBg.getFrameWidth();
			g.setClip( x, y, w2, height );
			for ( int xPos = 0; xPos < w2; xPos += w )
			{
				loadingTextBoxBg.draw( x + xPos, y );
			}
		}
	}

	public void loadSoundEffects()
	{
		player = new SoundPlayer();
		player.loadPlayers( R.raw.lsetpiece_select, 0 );
		player.loadPlayers( R.raw.levelup, 1 );
		player.loadPlayers( R.raw.fruit_seed_eat, 2 );
		player.loadPlayers( R.raw.failed, 3 );		
		player.loadPlayers( R.raw.lswap_travel, 4 );
		player.loadPlayers( R.raw.block_rotate, 5 );
		player.loadPlayers( R.raw.lsoft_key_press, 6 );
		player.loadPlayers( R.raw.bomb, 7 );
		player.loadPlayers( R.raw.lspark, 8 );
		player.loadPlayers( R.raw.lrhino_rush, 9 );
	}

	public static void saveAdInfo()
	{
		if ( Toolkit.getLicenseManager().getLicenseMode() != 4 )
		{
			TorneDorMIDlet.skipManualPause();
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte( 0 );
			data.writeBoolean( addsDisabled );
			Toolkit.writeRecordByteArray( "adinfo", data, 0 );
		}
	}

	public void loadAdInfo()
	{
		TorneDorMIDlet.skipManualPause();
		TorneDorByteArray data = Toolkit.readRecordByteArray( "adinfo" );
		if ( ( data != null ) )
		{
			try
			{
				data.readUnsignedByte(); // version byte
				addsDisabled = data.readBoolean();
			}
			catch ( EOFException e )
			{

			}
		}
		if ( REMOVE_ADS )
		{
			addsDisabled = true;
		}
	}
	public static void handleMessage( int value )
	{
		mAdsCanDisplay = false;
		DCFun.adMarvelActivity.disableAdMarvelAd();
		sBuyStoreSelectedItem = value;
		if(value!=-1)
		{
			Handler handler = DCFun.getGoogleInAppPaymentHandler();
			
			Message msg = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putInt( "ProductToBuyId", value );
			msg.setData(b );
			handler.sendMessage(msg);
		}
		else
		{
			Handler handler = DCFun.getSplitHandler();
			
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
			
		}
	}

	/**
	 * Called by FlowProcessor once a state is active. Records the state, its menu and its music,
	 * selects the page of the Game-drawn menu screens 27 to 30 (presentMenuState 1 to 4) and clears
	 * the click flags the new state reads, so no old click carries over. A game (14) of a mode whose
	 * tutorial flag is set opens with the mode's help.
	 */
	public void switchState(int prev, int cur, MenuObject menu)
	{
		mPreviousState = prev;
		mCurrentState = cur;
		mCurrentMenu = menu;
		updateMusic(cur);
		mSkipSplash = false;
		mSkipTtile = false;
		mLogoCounter = 5000;
		mainMenuClickedStatus = -1;
		showExitScreen = false;
		clickedBackButton = false;
		yesPressed = noPressed = false;
		goGame = false;
		if (cur >= 27 && cur <= 30)
		{
			// 27 instructions, 28 information, 29 pause, 30 language: INSTRUCTION_SCREEN to LANGUAGE_SCREEN
			presentMenuState = cur - 26;
			MenuItemMaxItemToDisplay = maxItemInPresentMenu[presentMenuState];
			clickedMenuItem[presentMenuState] = false;
			drawHelpContent = false;
			helpFIrstTime = true;
		}
		if (cur == 14 && !REMOVE_HELP_IN_GAME
				&& (mJungleMode == 0 ? fruitsTutorialEnabled : mJungleMode == 1 ? swapTutorialEnabled : seedsTutorialEnabled))
		{
			// a mode's first game opens with its help (pages 1 fruits, 2 swap, 3 seeds) until its OK
			presentMenuState = INSTRUCTION_SCREEN;
			mHelpState = mJungleMode + 1;
			helpFIrstTime = true;
			clickedOkButton = false;
			GameEngine.drawHelpContent = true;
		}
	}

	/**
	 * Per-frame logic of the state, called by FlowProcessor. Returns -1 for no event, -2 when a
	 * screen is done (the flow takes the screen's first event) or a MenuIDs event; 300 opens
	 * PocketArena.
	 */
	public int logicUpdate(int state, int dt)
	{
		m_deltaTime = x_deltaTime = dt;
		leaderBoardTimer += dt;
		leaderBoardUpdateTimer += dt;
		blinkTimer += dt;
		updateLeaderBoardScores();
		if (mLicenseManagerActivated)
		{
			mLicenseManagerActivated = false;
			return 0;
		}
		if (mPauseEventScheduled)
		{
			mPauseEventScheduled = false;
			if (state == 14 && !GameEngine.showResultScreen)
				return 12;
		}
		int result;
		switch (state)
		{
			case 0:
				// Back raised the exit question: Yes exits, No returns to the main menu.
				if (yesPressed)
					TorneDorMIDlet.getInstance().exitApplication();
				if (noPressed)
					showExitScreen = noPressed = false;
				result = mainMenuClickedStatus;
				mainMenuClickedStatus = -1;
				// 0 shop, 4 information, 6 play, 101 PocketArena; 1, 2 and 5 act on their own.
				return result == 0 ? 5 : result == 4 ? 6 : result == 6 ? 14 : result == 101 ? 300 : -1;
			case 1:
			case 5:
				if (clickedBackButton)
				{
					clickedBackButton = false;
					return -3;
				}
				return -1;
			case 2:
				return yesPressed ? 30 : noPressed ? 31 : -1;
			case 6:
				mLogoCounter -= dt;
				if (mTorneDorLogo != null)
					mTorneDorLogo.logicUpdate(dt);
				return (mSkipSplash || mLogoCounter <= 0) ? -2 : -1;
			case 7:
				if (mTitleSplash != null)
					mTitleSplash.logicUpdate(dt);
				return mSkipTtile ? -2 : -1;
			case 11:
			case 12:
			case 13:
			case 16:
				// 0 stays; 2 (full version) and 4 (play the demo) end the screen
				return mLicenseManager.logicUpdate(dt) != 0 ? -2 : -1;
			case 14:
				if (GameEngine.drawHelpContent)
				{
					// The game waits under its help; OK closes it and the mode's tutorial flag is
					// cleared and saved, so the help shows before its first game only.
					if (clickedOkButton)
					{
						clickedOkButton = false;
						GameEngine.drawHelpContent = false;
						if (mJungleMode == 0) fruitsTutorialEnabled = false;
						else if (mJungleMode == 1) swapTutorialEnabled = false;
						else seedsTutorialEnabled = false;
						saveDayBonus();
					}
					return -1;
				}
				result = mGameEngine.logicUpdate(dt);
				if (saveGameFlag)
				{
					// A game ended: its values reach Game each frame, the last one perhaps after
					// that frame's hand-over, so the mode hands them over once more to be stored.
					saveGameFlag = false;
					if (mJungleMode == 0) { GameEngine.jungleFruitsGame.saveScoreLevelUpInfo(); saveFruitsGame(); }
					else if (mJungleMode == 1) { GameEngine.jungleSwapGame.saveScoreLevelUpInfo(); saveSwapGame(); }
					else { GameEngine.jungleSeedGame.saveScoreLevelUpInfo(); saveSeedsGame(); }
				}
				if (GameEngine.updateMusic)
				{
					GameEngine.updateMusic = false;
					mCurrentMusic = -1;
					updateMusic(14);
				}
				return result == GameEngine.EVENT_PAUSED ? 12 : result == GameEngine.EVENT_GO_TO_PLAY_SCREEN ? 14 : -1;
			case 24:
				continuousUpdateOfLeaderBoard();
				result = gameloopScreen.logicUpdate(dt);
				return result == GameLoopScreen.GO_TO_GAME_SCREEN ? 7 : result == GameLoopScreen.RETURN_TO_HOME ? 8 : -1;
			case 25:
				result = MTObj.logicUpdate(dt);
				return result == MTScreen.GO_TO_GAME_SCREEN_FROM_MT ? 9 : result == MTScreen.GO_TO_PLAY_SCREEN ? 10
						: (result == MTScreen.GO_TO_MAIN_MENU || result == 11) ? 11 : -1;
			case 26:
				// the coins flying from the opened box; each leaves the list when it arrives
				for (int i = rewardSpecialEffect.size() - 1; i >= 0; i--)
					((SpecialEffects) rewardSpecialEffect.elementAt(i)).logicUpdate(dt);
				if (updateRewardScreen(dt) && !showRewardBonusPopUp)
				{
					showRewardBonusPopUp = true;
					drawCoinAppear = true;
					DailyBonus(selectedReward);
					generateRewardCoins(selectedReward);
				}
				if (clickedRewardOkButton)
				{
					clickedRewardOkButton = false;
					pressedRewardButton = false;
					showRewardBonusPopUp = false;
					drawRewardCoin = false;
					giveDailyBonus = false;
					saveDayBonus();
					return 29;
				}
				return -1;
			case 27:
			case 28:
			case 29:
			case 30:
				return menuScreenEvent(state);
		}
		return -1;
	}

	/**
	 * Turns a click on the Game-drawn menu screens 27 to 30 into the flow event of MenuIDs. The
	 * instruction pages, the pause help and the language choice act here and stay on the screen.
	 */
	private int menuScreenEvent(int state)
	{
		int page = presentMenuState;
		if (clickedBackButton || goGame)
		{
			clickedBackButton = false;
			if (goGame && !drawHelpContent)
			{
				goGame = false;
				return 15;
			}
			goGame = false;
			if (drawHelpContent)
			{
				drawHelpContent = false;
				return -1;
			}
			return state == 27 ? 27 : state == 28 ? 19 : state == 30 ? 28 : -1;
		}
		if (!clickedMenuItem[page])
			return -1;
		clickedMenuItem[page] = false;
		int item = selectedMenuItem[page];
		switch (state)
		{
			case 27:
				if (item >= 1 && item <= 3)
				{
					// items 1 fruits, 2 seeds, 3 swap; drawHelpScreens pages 1 fruits, 2 swap, 3 seeds
					mHelpState = item == 1 ? 1 : item == 2 ? 3 : 2;
					helpFIrstTime = true;
					drawHelpContent = true;
				}
				return 21 + item;
			case 28:
				return item == 0 ? 17 : item == 1 ? 18 : 20;
			case 29:
				if (item == 2)
				{
					// the help of the mode being played; back closes it
					mHelpState = mJungleMode + 1;
					helpFIrstTime = true;
					drawHelpContent = true;
					return -1;
				}
				return item == 0 ? 15 : 16;
			default:
				mSelectedLanguage = item;
				mApplicationControl.setLanguage(mSelectedLanguage);
				saveSettings();
				return 28;
		}
	}

	/**
	 * Draws the state's own screen; FlowProcessor draws a flow menu over it afterwards.
	 */
	public void doDraw(int state, Graphics g)
	{
		switch (state)
		{
			case 6:
			case 7:
				g.setColor(0x000000);
				g.fillRect(0, 0, screenWidth, screenHeight);
				SpriteObject splash = state == 6 ? mTorneDorLogo : mTitleSplash;
				if (splash != null)
					splash.draw(g, (screenWidth - splash.getWidth()) / 2, (screenHeight - splash.getHeight()) / 2);
				break;
			case 11:
			case 12:
			case 13:
			case 16:
				g.setColor(0x000000);
				g.fillRect(0, 0, screenWidth, screenHeight);
				mLicenseManager.doDraw(g);
				break;
			case 14:
				mGameEngine.doDraw(g);
				if (GameEngine.drawHelpContent)
					drawHelpScreens(g);
				break;
			case 24:
				gameloopScreen.doDraw(g);
				drawLeaderBoardBg(g);
				drawPortraits(g);
				break;
			case 25:
				MTObj.doDraw(g);
				break;
			case 26:
				drawRewardScreenBg(g);
				if (showRewardBonusPopUp)
					rewardBoxGlow.draw(g, glowX, glowY);
				mTitleFont.drawString(g, showRewardBonusPopUp ? dailyRewardBonus : rewardSCreenPickGift, screenwidth / 2,
						MenuHeader.getHeight(), Graphics.TOP | Graphics.HCENTER);
				for (int i = 0; i < rewardBox.length; i++)
				{
					SpriteObject box = (showRewardBonusPopUp && i == selectedReward) ? rewardBoxOpen[i] : rewardBox[i];
					box.draw(g, rewardBoxPos[i][0], rewardBoxPos[i][1]);
				}
				if (drawCoinAppear)
					coinAppear.draw(g, coinAppearX, coinAppearY);
				if (drawRewardCoin)
				{
					coinReward.draw(g, coinAppearX, coinAppearY);
					// "You won coins!" under the coin, "Tap to continue" over the OK button
					int lineY = coinAppearY + coinReward.getHeight() * 3;
					for (int i = 0; i < rewardSTring.length; i++, lineY += mTitleFont.getHeight())
						mTitleFont.drawString(g, rewardSTring[i], screenwidth / 2, lineY, Graphics.TOP | Graphics.HCENTER);
					mTextImageFont.drawString(g, TaptoContinue, screenwidth / 2, rewardOkY - mTextImageFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
					(clickedRewardOkButton ? rewardOkKeyHighLightButton : rewardOkKeyButton).draw(g, rewardOkX + rewardOkKeyButton.getWidth() / 2, rewardOkY + rewardOkKeyButton.getHeight() / 2);
				}
				for (int i = 0; i < rewardSpecialEffect.size(); i++)
					((SpecialEffects) rewardSpecialEffect.elementAt(i)).doDraw(g);
				break;
			case 27:
			case 28:
			case 29:
			case 30:
				if (drawHelpContent)
					drawHelpScreens(g);
				else
					drawMenuScreens(g);
				break;
		}
	}

	/**
	 * Fills the texts, positions and sprites of the Game-drawn menu screens (presentMenuState 1
	 * instructions, 2 information, 3 pause, 4 language) read by drawMenuScreens and
	 * pointerEventOccurred. Loading step 3 of the main-menu group.
	 */
	private void loadMenuItems()
	{
		int[][] tids = { null, { 112, 114, 117, 122, 133, 125 }, { 33, 38, 30 }, { 22, 4, 80 }, null };
		int[] headers = { -1, 33, 34, 39, 30 };
		String[][] languages = Toolkit.getLanguageDescriptions();
		if (MenuHeader == null)
			MenuHeader = new SpriteObject(262190);
		for (int i = 0; i < maxItemInAnyMenu; i++)
			MenuItemBg[i] = new SpriteObject(262182);
		clickedAnm = new SpriteObject(262188);
		backButton = new SpriteObject(262158);
		backButtonHighLight = new SpriteObject(262149);
		backButtonX = screenwidth - backButton.getWidth() * 2;
		backButtonY = screenHeight - backButton.getHeight() * 2;
		int itemHeight = MenuItemBg[0].getFrameHeight(4);
		// The flow's menus have no icons; these items give the icon height that the game-loop
		// screen's drag band (the middle of the screen, give or take one) is measured by.
		MenuObject.menuIconHeight = Math.max(MenuObject.menuIconHeight, itemHeight);
		for (int page = 1; page < 5; page++)
		{
			MenuHeaderText[page] = Toolkit.getText(headers[page]);
			MenuHeaderX[page] = MenuHeader.getWidth() / 2;
			MenuHeaderY[page] = 0;
			MenuHeaderTextY[page] = MenuHeader.getCollisionBox(2).getY() + (MenuHeader.getCollisionBox(2).getHeight() - mTitleFont.getHeight()) / 2;
			int count = page == 4 ? Math.min(languages.length, maxItemInAnyMenu) : tids[page].length;
			maxItemInPresentMenu[page] = count;
			for (int i = 0; i < count; i++)
			{
				MenuItemText[page][i] = page == 4 ? languages[i][1] : Toolkit.getText(tids[page][i]);
				MenuVIsibleStatus[page][i] = true;
				MenuItemPositions[page][i][0] = (screenwidth - MenuItemBg[0].getWidth()) / 2;
				MenuItemPositions[page][i][1] = MenuHeader.getHeight() + i * itemHeight * 3 / 2;
			}
		}
	}

}
