package com.talriro.androidafun;

import android.os.Build;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;

public class Game implements FlowHandler
{
    static int RAMSIZE;
    static int APILevel;
    static String ModelName;
    
    static boolean REDUCE_SCREEN_HEIGHT = false;
    static boolean REDUCE_RHINO_SPEED = false;
    static boolean REDUCE_MUSIC_VOLUME = false;
    static boolean DISABLE_VIDEO_ADS = false;
    
    static String[] strArrayList;
    static String[] strArrayMem;
    
    public static String leaderBoardText;
    
    public static ImageFont mSimpleFont; 
    
    public static ImageFont mSelectionFont;
    public static ImageFont mTitleFont;
    public static ImageFont mSmallImageFont;
    public static ImageFont mTextImageFont;
    public static SpriteObject spriteTextBoxBg = null;
    public static int minHeight;
    
    public static int leaderBoardTimer = 0;
    public static int leaderBoardUpdateTimer = 0;
    public static int[] initFruitsScores = new int[]{ 300,450,600,800,0 };
    public static int[] initSwapScores =   new int[]{ 260,480,640,800,0 };
    public static int[] initSeedsScores =  new int[]{ 400,520,740,800,0 };
    
    static int[] maxScore = new int[5];
    static int[] minScore = new int[5];
    static int[] increId = new int[2];
    static int[] increValue = new int[2];
    
    static String []tipArrayText = new String[20];
    
    static StringBuffer loadingGameStr = new StringBuffer();
    
    static int[] mainMenuLeftArrowdim = new int[4];
    static int[] mainMenuRightArrowdim = new int[4];
    
    static Vector rewardSpecialEffect = new Vector();
    
    public static int presentMenuState = -1;
    public static int[] maxItemInPresentMenu = new int[5];
    /**
     * maxItemInAnyMenu is not final, so it must stay above the arrays sized from it. Static fields
     * start in textual order, and an array declared earlier would be sized 0.
     */
    static int maxItemInAnyMenu = 6;
    static SpriteObject[] MenuItemBg = new SpriteObject[maxItemInAnyMenu];
    static int[] MenuHeaderX = new int[5];
    static int[] MenuHeaderY = new int[5];
    static int[][][] MenuItemPositions = new int [5][maxItemInAnyMenu][2];
    
    static StringBuffer fruitslevelid = new StringBuffer();
    static StringBuffer swaplevelid = new StringBuffer();
    static StringBuffer seedslevelid = new StringBuffer();

    static boolean REMOVE_HELP_IN_GAME = false;
    
    static boolean REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS = false;
    static boolean REMOVE_LOADING_SCREEN = false;
    
    static boolean REMOVE_LEADER_BOARD_DISPLAY_IN_GAME = false;
    static boolean REMOVE_BG_MUSIC_IN_GAME = false;
    
    static boolean REMOVE_PRELOAD_SOUND_EFFECTS = false;
    static boolean REMOVE_SPECIAL_EFFECTS_INGAME = false;
    
    public static boolean CREATE_MORE_POOL_FOR_SOUNDS = false;
    public static boolean USE_SOUND_DURATION_FOR_LOOPING = false;
    
    public static boolean REMOVE_FEW_SOUNDS = false;
    public static boolean USE_INGAME_SOUND_EFFECTS = true;
    public static boolean IS_TAB_DEVICE = false;
    
    public static boolean REMOVE_GET_MORE_GAMES = true;
    public static boolean ENABLE_VIBRATION_IN_MAIN_MENU = true;
    public static boolean REMOVE_ADS = true;
    public static boolean REMOVE_ZOMBIE_ICON = true;
    
    public static int EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU = 501;
    public static int EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN = 502;
    
    static int screenwidth=Toolkit.getScreenWidth();
    
    static SpriteObject leadetBoardBg = null;
    static SpriteObject leaderBoardHeader = null;
    static SpriteObject leaderBoardBgtransRight = null;
    
    static int mJungleMode = 0;//Jungle Mode
    public static Vector dummyFruitsPlayer = new Vector();
    static int showingJungleMode = 0;//Jungle Mode
    
    
    static int[] dummyFruitsPos = new int[5];
    static int[] dummySwapPos = new int[5];
    static int[] dummySeedsPos = new int[5];
    public static int[] playerFruitsPos = new int[2];
    public static int[] playerSwapPos = new int[2];
    public static int[] playerSeedsPos = new int[2];
    
    public static Vector dummySwapPlayer = new Vector();
    public static Vector dummySeedsPlayer = new Vector();
    static int screenWidth = Toolkit.getScreenWidth();
    static int screenHeight = Toolkit.getScreenHeight();
    
    
    public static boolean smAdsAvailable=false;
    
    public int MAX_TIME_TO_UPDATE;
	public int Minutes;

    public static int mCurrentState;
    private int mCurrentMusic = -1;//doMIDlet.MUSIC_ID_NONE;
    private boolean mPauseEventScheduled;
    private ApplicationControl mApplicationControl;
    private boolean mEnableTellAFriend;
    private boolean mEnableGetMoreGames;
    private boolean mFreeTrialMode = false;
    private static Random mRandomGenerator;
    
  //=====================Game Loop variables ==========================================================
    
    private final int FP_ACCURACY = 8;

    private final int FPS = 16;

    private final int TICKS_PER_SECOND = 62;

    private final int MOVE_PIXEL_IN_TICKS = TICKS_PER_SECOND;
    
  //=====================Game Loop variables ==========================================================

    boolean drawHelpContent = false;
    
    private GameEngine mGameEngine;
    int mHelpState = 0; 
    
    int helpScreenY = 200;
    /**
     * Set once at construction; changing helpScreenY later does not update it.
     */
    int helpScreenHeight= Toolkit.getScreenHeight()-helpScreenY;
    boolean showExitScreen = false;
    boolean goMainMenu = false;
    boolean goPauseMenu = false;
    boolean goResetMenu = false;
    boolean goGame = false;
    private ILicenseManager mLicenseManager;
    private boolean mLicenseManagerAppStarted = false;

    
    private int pointerX=0;
    private int pointerY=0;
    private int pointerDragX = 0;
    private int pointerDragY = 0;
    private long pointerPressedTime = 0;
    private int pointerDragSpeedX = 0;
    private int pointerDragSpeedY = 0;
    private int pointerDragOffsetX = 0;
    private int pointerDragOffsetY = 0;

   private GameLoopScreen gameloopScreen;
   private MTScreen MTObj;
    
   int soundIconYOffSet=30;

   int countFlag = 0;
   boolean moveBoardUp = true;
   int birdTimer = 0;
   int flyingTimer = 50;
   int mainMenuClickedStatus = -1;
   String GMGLink = "https://market.android.com/search?q=example+studio+game&c=apps&price=1";
   String aZLlink = "https://market.android.com/details?id=com.example.app";
   SpriteObject[] rewardBox = new SpriteObject[3];
   SpriteObject[] rewardBoxOpen = new SpriteObject[3];
   int[][] rewardBoxPos = new int[3][2];
   int cheatTipStringNo = 0;
   int tipNo = 0;
   StringBuffer loadingText = new StringBuffer();
   int maxCoinTogenerate = 20;
   int[] selectedMenuItem = new int[5];
   boolean[] clickedMenuItem = new boolean[5];
   boolean[][] MenuVIsibleStatus = new boolean[5][maxItemInAnyMenu];
   String[] MenuHeaderText = new String[5];
   String[][] MenuItemText = new String[5][maxItemInAnyMenu];
   int[] MenuHeaderTextY = new int[5];
   boolean helpFIrstTime = true;
   boolean isStaticHelpScreen = false;
   int selectedReward = -1;
   int textBoxTopLeftHeight;

   
   
  public Game(ApplicationControl applicationControl,ImageFont titleBarImageFont,ImageFont textImageFont,ImageFont selectionImageFont,ImageFont smallImageFont)
  {
	  
	  try
      {
          // Dumps /proc/meminfo. Only its first line is used: its second-to-last space-separated
          // token is a size in kB.
          String[]argsmem={"/system/bin/cat","/proc/meminfo"};
          String resultmem="";
          ProcessBuilder pbmem=new ProcessBuilder(argsmem);
          Process processmem=pbmem.start();
          InputStream inmem=processmem.getInputStream();
          byte[]readDataMem=new byte[1024];
          while(inmem.read(readDataMem)!=-1)
              resultmem=resultmem+new String(readDataMem);
          strArrayMem = resultmem.split("\n");
          strArrayList = strArrayMem[0].split(" ");
          // kB to MB by integer division, e.g. "MemTotal: 485068 kB" gives 485068 / 1024 = 473.
          RAMSIZE =  Integer.parseInt(strArrayList[strArrayList.length-2])/1024;
          inmem.close();
          // Build.VERSION.SDK is a string, so it is parsed into a number here.
          APILevel = Integer.valueOf(Build.VERSION.SDK).intValue();
          ModelName = Build.MODEL;
      }
  	  catch(IOException ex)
  	  {
 	  
  	  }
	  // Each length check comes before substring, so a model name shorter than the prefix is
	  // skipped rather than throwing StringIndexOutOfBoundsException.
	  if(ModelName.length() >= 8 && ModelName.substring( 0, 8 ).equalsIgnoreCase("GT-P1000"))
	  {
	    REDUCE_MUSIC_VOLUME = true; 
	  }
	  
	  if(ModelName.length() >= 5 && ModelName.substring( 0, 5 ).equalsIgnoreCase("DROID"))
	  {
	    DISABLE_VIDEO_ADS = true;
		USE_INGAME_SOUND_EFFECTS = false; 
	    // These five flags share one test: API level 8 or lower and at most 450 MB of RAM. This
	    // model prefix also always disables video ads and in-game sound effects.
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
	  
	  
	  if(ModelName.length() >= 4 && ModelName.substring( 0, 4 ).equalsIgnoreCase("MB87"))
	  {
	    // For this prefix the reductions apply regardless of RAM or API level.
	    DISABLE_VIDEO_ADS = true;
	    REMOVE_HELP_IN_GAME = true;
		REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS = true;
		REMOVE_LEADER_BOARD_DISPLAY_IN_GAME = true;
		REMOVE_SPECIAL_EFFECTS_INGAME = true;
	  }

	  if(ModelName.length() >= 5 && ModelName.substring( 0, 5 ).equalsIgnoreCase("GT-P7"))
	  {
	    REDUCE_SCREEN_HEIGHT = true;
	  }
	  
	  if(ModelName.length() >= 8 && ModelName.substring( 0, 8 ).equalsIgnoreCase("GT-I9000"))
	  {
	    REDUCE_RHINO_SPEED = true;
	  }
		
	  // A width of 600 pixels or more counts as a tablet.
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
      mFreeTrialMode = mLicenseManager.getLicenseMode() == 4;
      mLicenseManagerAppStarted = mLicenseManager.setState(2);
      //===============================entitlement Manager============================================
    	      
	  	 try{
	    	  mSimpleFont = new ImageFont(null, null, Font.getFont(32, 0, 8), 0x0, 0xFFFFFFFF);
   	      }
   	      catch(IOException ioex)
   	      {
   	    	  
   	      }

   	      // spriteTextBoxBg is static, so it is built only by the first Game constructed. Later
   	      // instances reuse it and leave textBoxTopLeftHeight at 0.
   	      if(spriteTextBoxBg==null)
   		  { 
   	    	  spriteTextBoxBg = new SpriteObject( 196682 );
   	    	  textBoxTopLeftHeight = spriteTextBoxBg.getCollisionBox(1).getHeight();
   	          spriteTextBoxBg.setAnimationFrame(0);
	          // Twice the frame height, e.g. a 20-pixel frame gives a minimum of 40.
	          minHeight = spriteTextBoxBg.getFrameHeight()<<1;
   		  }

	  loadAdInfo();
      loadYesNoButtons();
	  loadPortraits();
	  loadLeaderBoardNames();
	  loadDayBonus();
      
	  loadGame();
	  //======Jungle Mode===========
	  loadJungleFruits();	 
	  loadJungleSeeds();
	  loadJungleSwap();
	  mCurrentMusic = -1;//doMIDlet.MUSIC_ID_NONE;
  
	  loadSettings();
	  
	  iWrapper.enableSoundFX( true );
	  
  }

  
  
  private void freeCheatBox()
  {

  }
  
  
  private void createCheatBox()
  {
	  
  }
   
  @Override
  public void pauseGame()
  {
      // -1 marks that no music is current, the same value the constructor sets.
      mPauseEventScheduled = true;
      mCurrentMusic = -1; //doMIDlet.MUSIC_ID_NONE;
  }

  /**
   * This needs to be done every time the screen size changes eg when it goes from Full screen to partial screen 
   */
  @Override
  public void screenSizeChanged()
  {
      // The engine viewport is refreshed in every state; only the listed states also rebuild the
      // license manager menus.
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
   * The caller must advance leaderBoardTimer. leaderBoardBgtransRight must be loaded before the
   * first time the timer passes 5000.
   */
  public void continuousUpdateOfLeaderBoard()
  {
      if(leaderBoardTimer>5000)//5 seconds
      {
          // Cycles the shown mode 0, 1, 2, then back to 0, one step per elapsed interval.
          showingJungleMode++;
          leaderBoardTimer = 0;
          if(showingJungleMode>2)
        	  showingJungleMode = 0;

          leaderBoardBgtransRight.setAnimationFrame(0);
          leaderBoardHeaders(showingJungleMode);
      }
  }
  
  public void leaderBoardHeaders(int mode)
  {
	  // Any other mode leaves leaderBoardText as it was.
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
   * The caller must advance leaderBoardUpdateTimer in milliseconds, per the 3-minute threshold.
   */
  public void updateLeaderBoardScores()
  { 
	  if(leaderBoardUpdateTimer>180000)//3Minutes
      {
		// A new minute count is drawn on every call past the threshold, so the target keeps
		// moving. For example, 4 minutes gives 1000*60*4 = 240000 ms. If a draw gives 3, the
		// target is 180000, which the timer has already passed, so the update fires at once.
		Minutes = rand(3,6);
		MAX_TIME_TO_UPDATE = 1000*60*Minutes;
		
		 if (leaderBoardUpdateTimer > MAX_TIME_TO_UPDATE)
		 {
			  leaderBoardUpdateTimer=0;
			  // Each mode is updated, then sorted, then saved, so the stored list is always the
			  // sorted one.
			  updateSwapPlayersScore();sortJungleSwapPlayer();	saveSwapGame();
			  updateFruitPlayersScore();sortJungleFruitsPlayer();	saveFruitsGame();
			  updateSeedsPlayersScore();sortJungleSeedsPlayer();	saveSeedsGame();
	      }
      }
  }
  
}
