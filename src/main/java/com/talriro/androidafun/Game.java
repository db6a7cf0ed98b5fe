package com.talriro.androidafun;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

public class Game implements FlowHandler 
{
	/**
	 * mCurrentState is static, so every Game instance shares one current state. mPreviousState is
	 * per instance.
	 */
	public static int mCurrentState;
	/**
	 * Holds one of the UI_TYPE_ values, 0 to 5.
	 */
	public int mUIType;

	private int mPreviousState;

	// / COINS
	public static int JungleCoins;

	// /

	public static int FruitsCoinBonusForLeaderBoard;
	public static int SeedsCoinBonusForLeaderBoard;
	public static int SwapCoinBonusForLeaderBoard;

	/**
	 * Each store name must differ from the others, or two groups of saved data would share one
	 * name. Renaming one leaves data written under the old name behind.
	 */
	private static final String RECORD_STORE_NAME = "gamedata";
	private static final String RECORD_STORE_NAME_SETTINGS = "settings";
	private static final String RECORD_STORE_FRUITS = "fruits";
	private static final String RECORD_STORE_SWAP = "swap";
	private static final String RECORD_STORE_SEEDS = "seeds";
	private static final String RECORD_STORE_DAY_BONUS = "daybonus";
	private static final String RECORD_STORE_AD_INFO = "adinfo";

	public static SoundPlayer player;
	public static boolean mAdsCanDisplay;
	public static String str;

	/**
	 * 24-bit RGB value with no alpha byte; EXIT_GAME_COLOR uses the same layout.
	 */
	private final static int LOADING_SCREEN_BG_COLOR = 0x18810C;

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

	static int loadingAnimX;
	static int loadingAnimY;
	static SpriteObject loadingScreen;
	static SpriteObject loadingScreen2;

	/**
	 * Each dimension array has four slots.
	 */
	static int leftSideIconDimension[] = new int[4];
	static int rightSideIconDimension[] = new int[4];
	public static int centerIconDimension[] = new int[4];

	private boolean mLicenseManagerActivated;
	private boolean mHighScoreManagerAppStarted;
	private boolean mGMGBrowserStarted;

	/**
	 * -1 matches none of the MODE_ constants, so the first mode compared against it always
	 * differs.
	 */
	static int prevMode = -1;

	// Flags;
	public static final int MAX_CUSTOM_SCREENS = 5;

	/**
	 * Event codes run from 877 upward and must all be distinct. None of them overlaps the screen
	 * ids 1 to 4 or the mode ids 0 to 2 declared below.
	 */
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
	/**
	 * GO_FROM_PAUSE_MENU_TO_GAME is 893, which sits between the settings codes and the pause-exit
	 * code, not at the end. 888 and 894 appear nowhere in this list. A new event code must not
	 * reuse any value already here.
	 */
	public static final int GO_FROM_PAUSE_MENU_TO_GAME = 893;

	/**
	 * Screen ids start at 1; 0 is not assigned to any screen.
	 */
	public static final int INSTRUCTION_SCREEN = 1;
	public static final int INFORMATION_SCREEN = 2;
	public static final int PAUSE_MENU_SCREEN = 3;
	public static final int LANGUAGE_SCREEN = 4;

	public static final byte POINTER_DRAGGING_SPEED = 2;

	/**
	 * As a shift, 7 stands for a factor of 128; for example 1280 >> 7 gives 10.
	 */
	public static final int MOVEMENT_SHIFT = 7;

	public static final boolean MT_ENABLED = true;

	private static final boolean USE_VOLUME_SLIDERS = false;

	/**
	 * Mode ids are 0 to 2 in the order fruits, swap, seeds, not in the order the per-mode fields
	 * further down are declared.
	 */
	public static final int MODE_JUNGLE_FRUITS = 0;
	public static final int MODE_JUNGLE_SWAP = 1;
	public static final int MODE_JUNGLE_SEEDS = 2;

	/**
	 * Sound ids run contiguously from 0 to 9, so a new sound should take the next free number.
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

	

	public static String BestScore;
	public static String PreviousScore;
	public static boolean cameFromMenu;
	static SpriteObject mRewardScreenBgTopLeft;
	static SpriteObject mRewardScreenBgTopMiddle;
	static SpriteObject mRewardScreenBgTopRight;
	static SpriteObject mRewardScreenBgBottomRight;
	static SpriteObject mRewardScreenBgBottomMiddle;
	static SpriteObject mRewardScreenBgBottomLeft;
	static SpriteObject mRewardScreenBgBottomLeft1;
	static SpriteObject mRewardScreenBgBottomRight1;
	public static SpriteObject soundIcon;
	public static boolean arrowLeftPressed;
	public static boolean arrowRightPressed;
	public static int leftArrowX;
	public static int rightArrowX;
	static SpriteObject backButton;
	static int backButtonY;
	static int backButtonX;
	public static SpriteObject yesButton;
	public static SpriteObject noButton;
	public static SpriteObject yesButtonHighlight;

	public static SpriteObject noButtonHighLight;

	/**
	 * These are read once, when the class is initialised. A later change in screen size is not
	 * reflected here unless the fields are assigned again. mViewPortHeight and mViewPortWidth are
	 * captured the same way.
	 */
	static int SCREEN_WIDTH = Toolkit.getScreenWidth();
	static int SCREEN_HEIGHT = Toolkit.getScreenHeight();

	private int mUIClickedAction;
	private int mUIClickedTimer;
	/**
	 * CHEAT_BOX_DURATION is five times the fade and text-box durations.
	 */
	private static final int CHEAT_BOX_DURATION = 2000;
	private static final int TRANSITION_FADE_DURATION = 400;
	private static final int TEXT_BOX_APPEAR_DURATION = 400;

	public static SpriteObject tortoiseEyeBlinkAnm;
	public static int blinkTimer;

	static int mtButton1X;
	static int mtButton1Y;
	static int mtButton2X;
	static int mtButton2Y;
	public static ImageFont mTextImageFont;
	static SpriteObject mtButton1;
	static SpriteObject mtButton2;
	static boolean clickedMtButton1;
	static boolean clickedMtButton2;
	static SpriteObject mtButton1_Highlight;
	static SpriteObject mtButton2_Highlight;
	static int mtBeforeTextBoxY;
	static String mtButton1Text;
	static String mtButton2Text;
	static String mtBeforeHeaderText;

	static SpriteObject MenuItemBg[];

	public static boolean clickedDownArrow;

	public static boolean clickedUpArrow;

	public static boolean clickedLeftArrow;

	public static boolean clickedRightArrow;

	public static ImageFont mMenuBlinkFont;

	public static ImageFont mSmallImageFont;

	public static int sBuyStoreSelectedItem;

	static boolean dontUseBackAnm;

	public static ImageFont mSelectionFont;

	public static ImageFont mTitleFont;

	static int xOffSet;

	static int yOffSet;

	static int portraitWidth;
	public static int portraitHeight;

	public static SpriteObject mRankSpr;

	public static boolean drawSwipeAnim;

	public static int m_deltaTime;

	static SpriteObject mSwipeAnim = null;

	public static boolean saveGameFlag;

	public static SpriteObject playerSelestionSpr;

	public static boolean showpurchasescreen;

	static int noPlayerToChange;

	static boolean cameFromResultSCreen = false;

	public static int pointerClickCount;

	public static int loopSelectedGame = 1;

	 public static int bonusRewarded;

	public static boolean giveDailyBonus;

	private static boolean iconLeftPressed;

	private static boolean iconRightPressed;

	public static SpriteObject mPlayMenuTitleBg;

	public static SpriteObject mPlayMenuLevelScoreBg;
	
	SpriteObject coinReward;
	
	String tipString;
	
	public static SpriteObject loadingTextBoxBg;

	public static int mViewPortHeight = Toolkit.getScreenHeight();
			

	static SpriteObject TotalCoinsButton;

	public static boolean drawLoadingTips;
	static String coinText;

	static int maxScore[];

	static int minScore[];

	static int increId[];

	static int increValue[];

	boolean generateCoins;

	public static int minHeight;

	static int highscore;

	int loadingCount;

	public static String fruitProfileNames[];

	public static String seedsProfileNames[];

	public static String swapProfileNames[];

	/**
	 * These Vectors are created at class initialisation and are shared by every Game instance.
	 * Vector methods are synchronized.
	 */
	public static Vector fruitsProfiles = new Vector();

	public static Vector swapProfiles = new Vector();

	public static Vector seedsProfiles = new Vector();

	public static Vector jungleFruitsPlayers = new Vector();
	public static Vector jungleSeedsPlayers = new Vector();
	public static Vector jungleSwapPlayers = new Vector();

	static boolean fruitsTutorialEnabled = false;
	static boolean swapTutorialEnabled = false;
	static boolean seedsTutorialEnabled = false;
	static String strArray[];

	static String strArrayList[];

	static String strArrayMem[];

	private static final boolean SHOW_STARTUP_SPLASH_SEQUENCE = true;

	private static final boolean SAVING_SETTINGS_REQUIRED = true;

	/**
	 * -1 marks that no music value has been stored yet.
	 */
	private int mCurrentMusic = -1;

	// /BUY GAME

	public static boolean USE_SCORE_BOOSTER_POWERUP;
	public static boolean USE_SPARK_POWERUP;
	public static boolean USE_BOMB_POWERUP;
	public static boolean USE_RUMBLE_POWERUP;
	public static boolean USE_DASH_POWERUP;
	public static boolean USE_LION_POWERUP;
	public static boolean USE_STOP_TIME_POWERUP;
	public static boolean USE_XP_BOOSTER_POWERUP;
	public static boolean USE_WHITE_POWERUP;

	/**
	 * Each per-mode animation array has five entries, the same length as fruitsScores, SwapScores
	 * and SeedsScores. Some ids are shared between modes, for example 262178 is the last entry in
	 * all three.
	 */
	public static int[] fruitsPlayerAnims = { 262179, 262191, 262192, 262184,
			262178 };

	public static int[] swapPlayerAnims = { 262186, 262185, 262192, 262191,
			262178 };

	public static int[] seedsPlayerAnims = { 262184, 262181, 262187, 262179,
			262178 };

	public static int[] initFruitsScores;

	public static int[] initSwapScores;

	public static int[] initSeedsScores;

	static int MenuItemPositions[][][];

	public static int presentMenuState;

	boolean clickedZombieButton;

	boolean clickedPAChallenge;

	public static int maxItemInPresentMenu[];

	static int maxItemInAnyMenu;
	static int MenuHeaderX[];
	static int MenuHeaderY[];

	static boolean loadBestScore;
	static int mJungleMode;

	/**
	 * These platform flags are plain statics, not final, so they can be changed at run time,
	 * unlike the private static final switches such as SHOW_STARTUP_SPLASH_SEQUENCE.
	 */
	public static boolean USE_ANDROID = true;
	public static boolean USE_IPHONE = false;

	/**
	 * The sequence is three entries long. mCheatCodeInputBuffer holds the entered keys and
	 * mCheatCodeInputBufferIndex tracks the position within it.
	 */
	private static final int[] CHEAT_CODE = { 15, 15, 15 };

	/**
	 * Device tuning switches default to off, except DISABLE_AXP, which starts true.
	 */
	static boolean REDUCE_SCREEN_HEIGHT = false;
	static boolean REDUCE_RHINO_SPEED = false;
	static boolean REDUCE_MUSIC_VOLUME = false;
	static boolean DISABLE_VIDEO_ADS = false;
	static boolean DISABLE_AXP = true;

	static boolean zombieBannerCalledAlready = false;

	static StringBuffer loadingGameStr;

	/**
	 * Room for four title sprites.
	 */
	static SpriteObject mainMenuTitle[] = new SpriteObject[4];

	public static boolean showMtBeforeScreen = false;

	public static ImageFont mSimpleFont;

	public static SpriteObject mSubMenusTextBg = null;

	SpriteObject fruitsHelpAnm;

	SpriteObject seedsHelpAnm;

	int countCoins;

	SpriteObject swapHelpAnm;

	public static String leaderBoardText;
	static StringBuffer fruitslevelid;
	static StringBuffer swaplevelid;
	static StringBuffer seedslevelid;

	public static int jungleFruitsLevelUpScore;
	public static int jungleFruitsFixedXP;

	public static int jungleSwapLevelUpScore;
	public static int jungleSwapFixedXP;

	public static int jungleSeedsLevelUpScore;
	public static int jungleSeedsFixedXP;

	public static int jungleFruitsLevelId;
	public static int jungleSwapLevelId;
	public static int jungleSeedsLevelId;

	public static int jungleFruitsScore;
	public static int jungleFruitsPresentXP;
	public static int jungleFruitsPreviousScore;

	public static int jungleSwapScore;
	public static int jungleSwapPresentXP;
	public static int jungleSwapPreviousScore;

	public static int jungleSeedsScore;
	public static int jungleSeedsPresentXP;
	public static int jungleSeedsPreviousScore;

	static boolean USE_CHEAT_CODE = false;

	public static SpriteObject[] mFruitsPlayerAnimation;
	public static SpriteObject[] mSeedsPlayerAnimation;
	public static SpriteObject[] mSwapPlayerAnimation;

	static int portraitColWidth;
	static int portraitColHeight;
	public static int x_deltaTime;
	static SpriteObject leafFalling;
	static boolean updateSoftkey;

	// //////////////////
	// LEADERBOARD
	// //////////////////
	static SpriteObject leadetBoardBg;
	static SpriteObject leaderBoardHeader;
	public static int leaderboardHeaderX;
	public static int leaderboardY;
	public static int leaderBoardTimer;
	public static boolean leaderboarddragged;
	public static int leaderBoardUpdateTimer;
	static SpriteObject leaderBoardBgtransRight;

	static Vector rewardSpecialEffect;

	// Settings status
	public static boolean isSoundEffectsEnabled;
	public static boolean isMusicEnabled;
	public static boolean isVibrationEnabled;

	static SpriteObject MenuHeader;

	String dailyRewardBonus;
	int dailyXpBonus;
	int[] FruitsTipTids;
	int[] SeedsTipTids;
	int[] SwapTipTids;

	String Loading;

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

	public int MAX_TIME_TO_UPDATE;

	public int Minutes;
	public boolean showRewardBonusPopUp;

	SpriteObject zombieButton;
	SpriteObject zombieHighlightButton;

	SpriteObject PAChallenge;

	SpriteObject PAChallengeHighlight;

	SpriteObject clickedAnm;
	int clickedAnmX;
	int clickedAnmY;

	int rewardCoinX;
	int rewardCoinY;

	int rewardOkY;
	int rewardOkX;

	boolean drawRewardCoin;
	SpriteObject coinAppear;

	boolean drawCoinAppear;

	int coinAppearX, coinAppearY;
	boolean pressedRewardButton;
	boolean clickedRewardOkButton;
	int coinGeneratorTimer;

	SpriteObject upCoin;
	boolean showUpArrow;
	boolean showDownArrow;
	boolean drawYesHighlighter;
	boolean drawNoHighlighter;
	private int mLogoCounter = 5000;

	private MenuObject mCurrentMenu;

	

	private SpriteObject mTitleSplash;

	private IPhoneMainMenus mIPhoneMenus;

	private boolean mDemoTimerEnabled;

	private boolean mPauseEventScheduled;

	int dx;

	int lastPlayedDay;

	int lastPlayedHour;

	int xpBarX, xpBarY;

	private boolean mCheatsEnabled;

	String TaptoContinue;

	String noText;

	String yesText;
	private boolean mSkipSplash;
	private boolean mSkipTtile;
	private String[] mTitleText;
	private boolean mSkipSoundQuery;
	int mainMenuLayoutLeftX;
	int mainMenuLayoutLeftY;

	int mainMenuLayoutRightX;
	int mainMenuLayoutRightY;
	private IController mController;
	private boolean mControllerActivated;

	private boolean mGMGVisited;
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
	 * -1 marks that no menu item is selected.
	 */
	private int mselectedMenuItem = -1;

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
	String rewardSTring[];

	int yesNoY;
	int yesX;
	int noX;
	public boolean yesPressed, noPressed;
	public static boolean addsDisabled;

	// flag
	public static int mSelectedLanguage = 0;
	int helpArrowX;
	int helpUpArrowY;
	int helpDownArrowY;
	int helpActualY;
	int helpActualHeight;
	int helpTextClipHeight;
	int helpTextClipY;
	int leaderBoardGap;
	static int leaderBoardRankY;
	int helpLastItemY;

	/**
	 * The explicit null initialisers match the default for static fields.
	 */
	static SpriteObject mMenuAlphaLayer = null, mMenuBgTopBG = null, mMenuBgwATER = null,
	mMenuBgTopLeft = null, mMenuBgTopMiddle = null, mMenuBgTopRight = null,
	mMenuBgClouds = null, mMenuBgMiddleLeft = null, mMenuBgMiddleRight = null,
	mMenuBgBottomLeft = null, mMenuBgBottomMiddle = null, mMenuBgBottomRight = null;

	static boolean REMOVE_HELP_IN_GAME;
	static boolean REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS;

	static boolean REMOVE_LOADING_SCREEN;
	static boolean REMOVE_LEADER_BOARD_DISPLAY_IN_GAME;
	static boolean REMOVE_BG_MUSIC_IN_GAME;
	static boolean REMOVE_PRELOAD_SOUND_EFFECTS;
	static boolean REMOVE_SPECIAL_EFFECTS_INGAME;
	public static boolean CREATE_MORE_POOL_FOR_SOUNDS;
	public static boolean USE_SOUND_DURATION_FOR_LOOPING;
	public static boolean REMOVE_FEW_SOUNDS;

	public static boolean USE_INGAME_SOUND_EFFECTS;

	public static boolean IS_TAB_DEVICE;

	public static boolean REMOVE_GET_MORE_GAMES;
	public static boolean ENABLE_VIBRATION_IN_MAIN_MENU;

	public static boolean REMOVE_ADS;
	public static boolean REMOVE_ZOMBIE_ICON;

	public static int EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU;
	public static int EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN;

	/**
	 * FP_ACCURACY has no initializer, so as a blank final it must be assigned exactly once in
	 * every constructor and cannot change afterwards. FPS and TICKS_PER_SECOND below follow the
	 * same rule.
	 */
	private final int FP_ACCURACY;

	public static Vector dummyFruitsPlayer;
	public static Vector dummySwapPlayer;
	public static Vector dummySeedsPlayer;

	static int dummyFruitsPos[];
	static int dummySwapPos[];
	static int dummySeedsPos[];

	public static int playerFruitsPos[];
	public static int playerSwapPos[];
	public static int playerSeedsPos[];

	static int screenWidth;
	static int screenHeight;

	public static boolean smAdsAvailable;

	/**
	 * mSelectedLanguage starts at 0, not at this value.
	 */
	private static final int LANGUAGE_UNDEFINED = -1;

	public static SpriteObject spriteTextBoxBg;

	public static boolean needLargeFont;

	static int APILevel;
	static String ModelName;
	static int RAMSIZE;
	static SpriteObject backButtonHighLight;
	static boolean clickedBackButton;
	public static boolean drawTips;
	static int i;
	static int iconWidth;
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
	static int showingJungleMode;
	public static int mViewPortWidth = Toolkit.getScreenWidth();
	static String[] tipArrayText;
	static int[] mainMenuLeftArrowdim;
	static int[] mainMenuRightArrowdim;
	static int screenwidth;

	int MenuItemMaxItemToDisplay;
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
	String jungleFruitsName;
	String jungleSeedName;
	String jungleSwapName;
	private int presentY;
	private int previousY;
	boolean showTapToCont;
	SpriteObject vibrationButton;
	SpriteObject vibrationNoButton;
	private boolean mFreeTrialMode = false;
	/**
	 * Each scores array and its position array both have five slots and should stay the same
	 * length as the player animation arrays.
	 */
	int[] fruitsScores = new int[5];
	int[] fruitsPosX = new int[5];
	int[] SwapScores = new int[5];
	int[] SwapPosX = new int[5];
	int[] SeedsScores = new int[5];
	int[] SeedsPosX = new int[5];
	/**
	 * Blank final like FP_ACCURACY; every constructor must assign it exactly once.
	 */
	private final int FPS;
	private final int TICKS_PER_SECOND;

}
