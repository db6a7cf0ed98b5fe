/*
 * Runs one play session of whichever mode game Game.mJungleMode selects (0, 1 or 2). load(0) to
 * load(4) build shared sprites and the mode game in stages. logicUpdate advances timers, applies
 * any pending game state, then updates either the mode game or the open text box; doDraw paints
 * the background, the mode game, the pop-up box or the result screen. State changes are queued by
 * changeGameState and applied at the start of the next logicUpdate. Much state is static and
 * shared with the mode games: their gameOver flags, booster increments added to their Xpcount and
 * scorecount, and the HUD sprites.
 */
package com.talriro.androidafun;

import android.view.View;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class GameEngine
{
	/**
	 * Text box background whose frames are read in threes (left, middle, right) by drawRow, with
	 * frames 0, 3 and 6 as the top, middle and bottom rows; when the result screen opens it is
	 * replaced by a different sprite.
	 */
	public static SpriteObject spriteTextBoxBg;
	private static final int AI_THINK_DURATION = 200;

	//Keys.
	public static final int KEY_LEFT_MASK = 1 << 0;
	/**
	 * Each key owns one bit, so several held keys can sit together in mKeys; keyEventOccurred sets
	 * a bit on press and clears it on release.
	 */
	public static final int KEY_RIGHT_MASK = 1 << 1;
	public static final int KEY_UP_MASK = 1 << 2;
	public static final int KEY_DOWN_MASK = 1 << 3;
	public static final int KEY_ACTION_MASK = 1 << 4;

	//Events.
	public static final int EVENT_NONE = 0;
	/**
	 * Values returned by logicUpdate to tell the caller whether to pause, finish or leave for the
	 * play screen.
	 */
	public static final int EVENT_PAUSED = 1;
	public static final int EVENT_COMPLETED = 2;
	public static final int EVENT_GO_TO_PLAY_SCREEN=3;

	//Play area accuracy.
	private static final int FIXED_ACCURACY = 16;

	//Game constants.
	private static final int PADDLE_HEIGHT = (int)(0.3 * (1 << FIXED_ACCURACY));
	private static final int PADDLE_DISTANCE_FROM_EDGE = (int)(0.1 * (1 << FIXED_ACCURACY));
	/**
	 * logicUpdate gathers frame time until at least 16 ms have passed, then passes at most 333 ms
	 * on, so a long stall never moves the mode game by more than a third of a second at once.
	 */
	private static final int MIN_UPDATE_TIME = 16;				//Minimum time between game updates.
	private static final int MAX_UPDATE_TIME = 333;				//Maximum time between game updates.
	/**
	 * A new text box grows from nothing to full size over this many milliseconds; doDraw scales
	 * its width and height by mTextBoxTimer / 1000.
	 */
	private static final int TEXT_BOX_APPEAR_DURATION = 1000;
	public static int mPerBlockScore = 3;
	//Game states.
	private static final int GS_NONE = -1;
    /**
     * GS_NONE is used only as the "nothing pending" value of mNextGameState and is never stored in
     * mGameState.
     */
    private static final int GS_GAME = 0;
    private static final int GS_START_TEXT_BOX = 1;
    private static final int GS_PLAYER_SCORE_TEXT_BOX = 2;
    private static final int GS_AI_SCORE_TEXT_BOX = 3;
    public static final int GS_GAME_OVER = 4;
    public static final int GS_CONFIRMATION_STATE = 5;

    /**
     * Countdown sprites indexed by countingStatus; the countdown plays index 2, then 1, then 0,
     * and startGame is set once index 0 finishes.
     */
    public static SpriteObject[] mCountingNumbers = new SpriteObject[3];
    public static SpriteObject	mCountingNumbersBg;
    public static int countingNumbersX,countingNumbersY;
    public static SpriteObject  mHUDNumbers;
    public static int countingStatus=0;
    static int hudNumberWidth;
    /**
     * Becomes true inside UpdateCountingNumbers when the last countdown animation ends; load(3)
     * sets it back to false.
     */
    public static boolean startGame=false;

    //General
    private int mKeys;
    /**
     * Milliseconds gathered since the last real update; cleared each time logicUpdate passes time
     * on to the mode game.
     */
    private int mUpdateTimer;
    private int mTimerAI;
    /**
     * Pending soft key; -1 means none, and 9 makes the next logicUpdate return EVENT_PAUSED.
     */
    private int mPressedSK = -1;
    private int mScrollX,mScrollY;
    private boolean mUpdateSoftKeys,mUpdateBackground;
    public static int mViewPortWidth;
    public static int mViewPortHeight;
   
    //Text components.
	private ImageFont mTitleImageFont;
	private ImageFont mTextImageFont;
	private ImageFont mSelectionImageFont;
	private MenuObject mTextBox;
	/**
	 * Milliseconds since the text box was created, held at TEXT_BOX_APPEAR_DURATION once the box
	 * is fully open; drawResultScreen reuses it to grow the result panel.
	 */
	private int mTextBoxTimer;
	/**
	 * State requested through changeGameState; it replaces mGameState only inside updateGameState.
	 */
	private int mNextGameState;
	public static int mGameState;
	private final int[] mPaddlePos = new int[2];
	private String mGameStartText;
	private String mGameOverText;
	String gameOverText2;
	private String mPlayerScoreText;
	private String mAIScoreText;
	
	/**
	 * Milliseconds the fully open text box has been drawn; past 3000 logicUpdate closes it, and a
	 * tap sets it to 3001 to close it on the next update.
	 */
	int textBoxVisibilityTimer = 0;
	/**
	 * Blink cycle for the continue hint: shown while below 400 ms, hidden from 400 to 800, then
	 * reset to 0.
	 */
	int	textDrawTimer = 0;
	boolean stoppedMusic = false;
	private boolean mIsScrollingDown;
	private int mPaddleDirectionAI;
	private int mPlayAreaSize;
	
	int					backGrndX,backGrndY;
	public static String gameScoreText, gameXpText,coinBonusText,resultHeader;
	public String 		CongratsText;
	static int hudEffectX, hudEffectY;
	static SpriteObject HudFillingBar,HudBGBar,HudEffect,timeEffect,NUMERIC_TEXT;

	
	/**
	 * Refilled on every result-screen frame from the coinBonus of the current mode game.
	 */
	public static StringBuffer coinBonus = new StringBuffer();
	
	/**
	 * scoreIncreVal is a pending score booster amount, added to the mode game's scorecount when
	 * the score glow finishes, then cleared.
	 */
	static int hudFillerClipWidth,scoreIncreVal;
	public static int XpGained;
	public static int Xplevel;
	/**
	 * The filler rectangle is the HUD bar position plus the offset and size of HudBGBar's first
	 * collision box, set in load(1).
	 */
	static int hudFillerX, hudFillerY,hudFillerWidth, hudFillerHeight,hudX,hudY;
	/**
	 * Width of the XP bar actually shown; updateXPHud moves it toward hudFillerClipWidth one pixel
	 * per call, and drawXPHud clips to it.
	 */
	static int hudDUpFillerClipWidth;
	public static CharacterObject character;
	public static SpriteObject coinsButton;
	boolean	drawEffect;
	public static int gameTimer;
	
	boolean dontShowGAmeScreen=false;
	public static int resultTimer;

	public static boolean okPressed;

	public static boolean drawCongrats;
	static boolean drawSplashEffect;
	
	/**
	 * blinktimer measures the whole 4000 ms blink period; blinkgap runs the 300 ms on, 300 ms off
	 * cycle inside it.
	 */
	int blinktimer,blinkgap;
	public static boolean updateMusic;
	
	
	boolean tickMusicPlayed;
	/**
	 * doXpUpdate and doUpdateScore mark that a booster animation has ended and its glow is
	 * playing; the glow methods add the pending amount and clear them.
	 */
	static boolean doXpUpdate;
	static boolean doUpdateScore;
	//Mode games: Game.mJungleMode 0 = fruits, 1 = swap, 2 = seed.
	static JungleSwap jungleSwapGame;
	static JungleFruits jungleFruitsGame;
	static JungleSeed jungleSeedGame;
	/**
	 * Holds 0 for the first 400 ms of each 1000 ms cycle of dupTimer and 701 for the rest;
	 * logicUpdate drives the cycle.
	 */
	static int delaytime=701;
	int dupTimer,levelUpY;
	public static SpriteObject LevelUp;
	
	static SpriteObject backGndBGBottomCenter;
	static SpriteObject backGndBGBottomLeft;
	static SpriteObject backGndBGBottomRight;
	SpriteObject backGndBGCenterStrip;
	SpriteObject backGndBGTopLeft;
	SpriteObject backGndBGTopRight;
	SpriteObject backGndBGTopCenter;
	SpriteObject backGndBGBottomBackLeft;
	SpriteObject backGndBGBottomBackRight;

	SpriteObject leftTopLeaf;
	SpriteObject rightTopLeaf;
	
	/**
	 * Result-screen reveal stage: rows 1 to 4 appear as it passes 0 to 3, coins appear past 4, and
	 * drawOkButton forces it to 5.
	 */
	int resultStep;
	boolean exitGame;
	boolean okCilcked;
	public static boolean blocksReachedTop;
	static SpriteObject powerUpXpBooster,powerUpXpBarGlow,powerUpPushingBlocks,powerUpScoreBooster,powerUpScoreBarGlow;
	/**
	 * Pending XP booster amount; drawpowerUpXpCharacter animates only while it is above zero, and
	 * drawXPGlow adds it to Xpcount and clears it.
	 */
	static int XpIncreVal=0;
	static int XpPercentage;
	public static int gameScore;
	String powerUpUnLockText;
	static boolean showPowerUnLock;
	public static String gameLevelText,press5Text;
	static boolean drawHelpContent=false;
	private int mBallDirectionX;
	private int mBallDirectionY;
	
	private int mBallX;
	private int mBallY;
	private SpriteObject mBallAnimation;
	static SpriteObject mBGFlash;
	private SpriteObject mOtherAnimations[][];
	private SpriteObject mAnimatedTiles[][];
	
	
	private boolean mCheatsEnabled;
	static boolean CHEAT_STOP_TIME_ENABLED;
	static boolean CHEAT_END_GAME;
	static boolean CHEAT_TIPS;
	static boolean CHEAT_CLEAR_BOARD;
	static SpriteObject mMenuAlphaLayer=null,mMenuDullAlphaLayer;
    static int bgDullEffectTimer;
    static int bgFlashEffectTimer;
    
    public static boolean showResultScreen;
	/**
	 * Tap counters for the cheat gestures in pointerEventOccurred; each resets to 0 when its cheat
	 * switches on and in resetCheatSystem.
	 */
	static int cheatStopTimeNoPress, cheatEndGameNoPress;
	static int cheatTipsNoPress, cheatClearBoardNoPress; 

	static SpriteObject lionRoarAnm;
    int gameBoardX, gameBoardY;
    static int textBoxFrameWidth,textBoxFrameHeight,textBoxFrameX,textBoxFrameY;
    public static boolean showCongratulation;
    
    int resultOkX,resultOkY,cointimer;
    SpriteObject[] okIcon = new SpriteObject[2];
    int screenWidth = Toolkit.getScreenWidth();
	int screenHeight = Toolkit.getScreenHeight();
	
	PlayersProfiles temp;
    int coinsIncre;
    int bonusCoins;
    /**
     * When true, the next updateXPHud snaps the shown bar straight to its target width instead of
     * growing toward it.
     */
    static boolean firstTimeHudFilling;
    /**
     * Last frame time passed to logicUpdate; drawing and effect methods read it to advance their
     * own animations and timers.
     */
    static int mDupDeltaTime;
    static SpriteObject LEVEL_UP_TEXT_EFFECT,COMBO_TEXT_EFFECT,MATCH_TEXT_EFFECT;
    
    /**
     * Keeps the three fonts and records the screen size as the view port; the per-instance
     * screenWidth and screenHeight fields are also read from the screen size when the object is
     * built.
     */
    public GameEngine(ImageFont titleImageFont,ImageFont textImageFont,ImageFont selectionImageFont)
    {
    	//Set up members.
    	mTitleImageFont = titleImageFont;
    	mTextImageFont = textImageFont;
    	mSelectionImageFont = selectionImageFont;
		mViewPortWidth = Toolkit.getScreenWidth();
		mViewPortHeight = Toolkit.getScreenHeight();
    }
	/**
	 * Matches the five steps of load, which the caller should run with indexes 0 to 4 in order:
	 * step 1 uses the mode game made in step 0, and drawNumber needs the digit width set in step
	 * 3.
	 */
	public int getLoadingCount()
	{
		return 5;
	}
	
	public void load(int aIndex)
	{
		// Step 0 picks the round time (60 s for modes 0 and 1, 90 s otherwise), queues the
		// confirmation state, loads texts, background tiles and the character, and creates the
		// mode game for the current mode.
		if (aIndex == 0) 
		{
			stoppedMusic=false;
			if(Game.mJungleMode==0){
    			gameTimer = 60;
    		}
			else if(Game.mJungleMode==1){
			gameTimer=60;
			}
			else{gameTimer= 90;
			}
			Game.drawTips=true;
			
			showPowerUnLock=false;
			powerUpUnLockText = Toolkit.getText(136);
		 	// Only queues GS_CONFIRMATION_STATE; it takes effect on the first logicUpdate.
		 	playGame();	
		 	tickMusicPlayed = false;
		 	dontShowGAmeScreen =false;
		 	blocksReachedTop = false;
		 	
		 	mGameStartText = "Get ready!";
			gameOverText2 = Toolkit.getText(75);
		    mGameOverText =Toolkit.getText(65) ;
	        gameScoreText = Toolkit.getText(83);
	        gameXpText = Toolkit.getText(85);
	        coinBonusText = Toolkit.getText(86);
	        resultHeader= Toolkit.getText(82);
	        CongratsText = Toolkit.getText(-2);
	        gameLevelText = Toolkit.getText(84);
		 	loadBackGrounds();
		 	character = new CharacterObject(Game.mJungleMode);
		 	character.loadCharacterRes();
		 	// Only the current mode's game object is created; the statics for the other modes keep
		 	// whatever they held.
		 	if(Game.mJungleMode==1){
		 		jungleSwapGame = new JungleSwap();
		 	}else if(Game.mJungleMode==0){
		 	    jungleFruitsGame = new JungleFruits(); 
		 	}
		 	else if(Game.mJungleMode==2){
		 	    jungleSeedGame = new JungleSeed(); 
		 	}
			okIcon[0]=new SpriteObject(262156);
			okIcon[1]=new SpriteObject(262151);
			
			coinsButton =new SpriteObject(262336);
			  
			press5Text = Toolkit.getText(81);
			  
			  // All three modes use the same sprite here; any other mode value leaves
			  // spriteTextBoxBg unchanged.
			  switch(Game.mJungleMode) {
			  	case 0: 
					spriteTextBoxBg  = new SpriteObject(262220);
					break;
				case 1: 
					spriteTextBoxBg  = new SpriteObject(262220);
					break;
				case 2: 
					spriteTextBoxBg  = new SpriteObject(262220);
					break;
			  }
			  
		}else if (aIndex == 1)
		 {
            // Step 1 loads the HUD first because the filler rectangle below is read from
            // HudBGBar's first collision box.
            mPlayerScoreText = "You scored!";
            loadHudResources();
            hudFillerWidth=HudBGBar.getCollisionBox(0).getWidth();
            if(Game.mJungleMode==1){
            	jungleSwapGame.load(aIndex);
            }else if(Game.mJungleMode==0){
            	jungleFruitsGame.load(aIndex);
            }else if(Game.mJungleMode==2){
            	jungleSeedGame.load(aIndex);
            }
            hudEffectX=hudX;
            hudEffectY=hudY;
        	HudFillingBar= new SpriteObject(262167);
        	// Example: HUD at x 5 with a collision box starting at x 12 and 200 wide puts the
        	// filler at x 17 with a full width of 200.
        	hudFillerX=hudX+HudBGBar.getCollisionBox(0).getX();
        	hudFillerY=hudY+HudBGBar.getCollisionBox(0).getY();
        	hudFillerWidth=HudBGBar.getCollisionBox(0).getWidth();   
        	hudFillerHeight=HudBGBar.getCollisionBox(0).getHeight();
		 }
		 else if (aIndex == 2)
		 {
			    // Step 2 loads the mode game's second stage, copies its board y offset and clears
			    // the result-screen and exit flags for a new round.
			    mAIScoreText = "AI scored!";
			 	if(Game.mJungleMode==1){
	            	jungleSwapGame.load(aIndex);
	            	gameBoardY = JungleSwap.gameYOffset;
	            }else if(Game.mJungleMode==0){
	            	jungleFruitsGame.load(aIndex);
	            	gameBoardY = JungleFruits.gameYOffset;
	            }
			 	else if(Game.mJungleMode==2){
	            	jungleSeedGame.load(aIndex);
	            	gameBoardY = JungleSeed.gameYOffset;
	            }
			 	
			 	showResultScreen=false;
			 	exitGame = false;
		 }else if (aIndex == 3)
				 {
			    // Step 3 loads the digit and countdown sprites; the width of the digit sprite's
			    // first collision box becomes the advance used by drawNumber.
			    mHUDNumbers =new SpriteObject(DavinciUtilities.loadAnimation(262234),false);
				hudNumberWidth = mHUDNumbers.getCollisionBox(0).getWidth();
				mCountingNumbers[0] = new SpriteObject(DavinciUtilities.loadAnimation(262254),false);
				mCountingNumbers[1] = new SpriteObject(DavinciUtilities.loadAnimation(262252),false);
				mCountingNumbers[2] = new SpriteObject(DavinciUtilities.loadAnimation(262253),false);
				mCountingNumbersBg = new SpriteObject(262321);
				
				startGame = false;
				// The countdown starts from sprite index 2 and runs down to 0.
				countingStatus = 2;
				// (W - w) / 2 + w / 2 is about half the screen width; for W = 480 and w = 100 it
				// gives 190 + 50 = 240.
				countingNumbersX = (mViewPortWidth - mCountingNumbers[0].getWidth())/2 + mCountingNumbers[0].getWidth()/2;
				 countingNumbersY = mViewPortHeight/2 + mCountingNumbers[0].getHeight()/2;
				
				loadpowerUpCharacter();
				 if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
					 mMenuAlphaLayer = new SpriteObject(262375);
	                 mMenuDullAlphaLayer = new SpriteObject(262391);
	       		  }
	         	
	         if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
	             mBGFlash = new SpriteObject(262393);
	 		  }
				 }else if (aIndex == 4)
					 {
					     // Step 4 loads the level-up, combo, match and digit text effect sprites.
					     loadTextEffects();
					 }
		
	}
	
	public void loadTextEffects()
	{
		LEVEL_UP_TEXT_EFFECT = new SpriteObject(262399);
		COMBO_TEXT_EFFECT = new SpriteObject(262400);
		MATCH_TEXT_EFFECT = new SpriteObject(262401);
		NUMERIC_TEXT= new SpriteObject(262402);
	}
	
	
	public static void drawLevelUpText(Graphics graphics)
	{
		LEVEL_UP_TEXT_EFFECT.draw(graphics, Toolkit.getScreenWidth()/2, Toolkit.getScreenHeight()/2);
	}
	/**
	 * Draws the match effect centred across the screen at y, then val's digits starting at the
	 * effect's first collision box offset; type 0 leaves the number's x unshifted.
	 */
	public static void drawMatchText(Graphics graphics,int y,String label,int val)
	{
		MATCH_TEXT_EFFECT.draw(graphics, Toolkit.getScreenWidth()/2, y);
		drawNumber(graphics, NUMERIC_TEXT, val, Toolkit.getScreenWidth()/2+MATCH_TEXT_EFFECT.getCollisionBox(0).getX(), y+MATCH_TEXT_EFFECT.getCollisionBox(0).getY(), 0);
	}
	/**
	 * Same layout as drawMatchText but with the combo effect sprite.
	 */
	public static void drawComboText(Graphics graphics,int y,String label,int val)
	{
		COMBO_TEXT_EFFECT.draw(graphics, Toolkit.getScreenWidth()/2, y);
		drawNumber(graphics, NUMERIC_TEXT, val, Toolkit.getScreenWidth()/2+COMBO_TEXT_EFFECT.getCollisionBox(0).getX(), y+COMBO_TEXT_EFFECT.getCollisionBox(0).getY(), 0);
	}
	/**
	 * Loads only the power-up sprites whose Game feature flag is on; the dash sprite is skipped in
	 * mode 2 and the lion sprite is made only in mode 1, so the matching draw methods must be
	 * called only when their sprite exists.
	 */
	public void loadpowerUpCharacter() {
		
		if(Game.USE_XP_BOOSTER_POWERUP){
		powerUpXpBooster = new SpriteObject(262398);
		powerUpXpBarGlow = new SpriteObject(262395);
		}
		if(Game.USE_SCORE_BOOSTER_POWERUP){
			powerUpScoreBarGlow = new SpriteObject(262397);
		powerUpScoreBooster = new SpriteObject(262396);
		}
		if(Game.USE_DASH_POWERUP){
			
			if(Game.mJungleMode!=2){
		     powerUpPushingBlocks = new SpriteObject(262344);
			}
		}
		if(Game.USE_LION_POWERUP){
		if(Game.mJungleMode==1){
			lionRoarAnm = new SpriteObject(262431);	
			}
		}
		
	}
	

	/**
	 * Draws the countdown background, then the sprite for the current countingStatus; any other
	 * status shows only the background.
	 */
	public static void drawCountingNumbers(Graphics graphics)
	{
		mCountingNumbersBg.draw(graphics,countingNumbersX,countingNumbersY);
		switch(countingStatus)
		{
			case 0:
				mCountingNumbers[0].draw(graphics,countingNumbersX,countingNumbersY);
				break;
			case 1:
				mCountingNumbers[1].draw(graphics,countingNumbersX,countingNumbersY);
				break;
			case 2:
				mCountingNumbers[2].draw(graphics,countingNumbersX,countingNumbersY);
				break;
				
		}
	}
	
	/**
	 * Advances the countdown: when sprite 2 or 1 finishes it rewinds, the background restarts and
	 * countingStatus drops by one; when sprite 0 finishes it rewinds and startGame is set, and the
	 * status stays at 0.
	 */
	public static void UpdateCountingNumbers(int aDt) 
	{
		mCountingNumbersBg.logicUpdate(aDt);
			switch(countingStatus)
			{
				case 0:
					mCountingNumbers[0].logicUpdate(aDt);
					
					if(mCountingNumbers[0].isFinishedAnimation())
					{
						mCountingNumbers[0].setAnimationFrame(0);
						startGame =true;
					}
					break;
					
				case 1:
					mCountingNumbers[1].logicUpdate(aDt);
					
					if(mCountingNumbers[1].isFinishedAnimation())
					{
						mCountingNumbers[1].setAnimationFrame(0);
						countingStatus--;
						mCountingNumbersBg.setAnimationFrame(0);
					}
					break;
					
				case 2:
					mCountingNumbers[2].logicUpdate(aDt);
					
					if(mCountingNumbers[2].isFinishedAnimation())
					{
						
						mCountingNumbers[2].setAnimationFrame(0);
						
						mCountingNumbersBg.setAnimationFrame(0);
						countingStatus--;
					}
					break;
			}
		

	}
	
	public void loadPreSounds()
	{
		Toolkit.preloadSound( R.raw.lsetpiece_select);
		Toolkit.preloadSound( R.raw.levelup);
		Toolkit.preloadSound( R.raw.failed);
		Toolkit.preloadSound( R.raw.fruit_seed_eat);
	} 
	
		
		/**
		 * HUD bar sits at x 5; the HUD effect and time effect sprites load only when in-game
		 * special effects are on.
		 */
		private void loadHudResources()
		{
			HudBGBar = new SpriteObject(262166);
			hudX =5;
			HudFillingBar = new SpriteObject(262167);
			if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
				HudEffect = new SpriteObject(262374);
			
			}
			if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
				timeEffect = new SpriteObject(262168);
			}
			LevelUp=new SpriteObject(262343);
		}
		
		/**
		 * The clip limits the filling bar to the first hudDUpFillerClipWidth pixels, so the bar
		 * shows XP progress; the clip is put back to the whole view port afterwards.
		 */
		public static void drawXPHud(Graphics graphics)
		{
			
					
					HudBGBar.draw(graphics, hudX, hudY);
					graphics.setClip(hudFillerX, hudFillerY, hudDUpFillerClipWidth, hudFillerHeight);
				
					HudFillingBar.draw(graphics, hudFillerX, hudFillerY);
			if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
					HudEffect.draw(graphics, hudFillerX, hudFillerY);
			}
			
			
					graphics.setClip(0, 0, mViewPortWidth, mViewPortHeight);
		}
		
		/**
		 * The glow animates only while doXpUpdate is set and otherwise stays on frame 0; when it
		 * finishes, the pending XpIncreVal is added once to the current mode's Xpcount and both
		 * values are cleared.
		 */
		public static void drawXPGlow(Graphics graphics)
		{
			if(doXpUpdate)
			{
				powerUpXpBarGlow.logicUpdate(Game.m_deltaTime);
			}
			else
				powerUpXpBarGlow.setAnimationFrame(0);
		
		
		if(powerUpXpBarGlow.isFinishedAnimation() && doXpUpdate)
		{
			if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
				iWrapper.playSoundFx(R.raw.lscore_xp_boost, 1);
			if(Game.mJungleMode==0){
				jungleFruitsGame.Xpcount +=XpIncreVal;
			}else if(Game.mJungleMode==1){
				jungleSwapGame.Xpcount += XpIncreVal;
			}
			else if(Game.mJungleMode==2){
				jungleSeedGame.Xpcount += XpIncreVal;
			}
			doXpUpdate = false;
			XpIncreVal = 0;
			
		}
		if(doXpUpdate)powerUpXpBarGlow.draw(graphics, hudX, hudY);
		
		}
		/**
		 * Works like drawXPGlow but adds scoreIncreVal to scorecount, and the glow sprite is drawn
		 * on every call, not only while doUpdateScore is set.
		 */
		public static void drawScoreGlow(Graphics graphics,int x,int y)
		{
			if(doUpdateScore)
			{
				powerUpScoreBarGlow.logicUpdate(Game.m_deltaTime);
			}
			else
				powerUpScoreBarGlow.setAnimationFrame(0);
		
		
		if(powerUpScoreBarGlow.isFinishedAnimation() && doUpdateScore)
		{
			if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
				iWrapper.playSoundFx(R.raw.lscore_xp_boost, 1);
			
			if(Game.mJungleMode==0){
				jungleFruitsGame.scorecount +=scoreIncreVal;
			}else if(Game.mJungleMode==1){
				jungleSwapGame.scorecount += scoreIncreVal;
			}
			else if(Game.mJungleMode==2){
				jungleSeedGame.scorecount += scoreIncreVal;
			}
		
			scoreIncreVal = 0;
			doUpdateScore = false;
			
		}
		powerUpScoreBarGlow.draw(graphics, x, y);
		}
		
		/**
		 * Example: XpCount 30 and XpLevel 120 give 25 percent, so a 200 pixel filler targets 50
		 * pixels; the shown width drops at once if the target shrinks and otherwise grows one
		 * pixel per call. An XpLevel of 0 throws ArithmeticException.
		 */
		public static void updateXPHud(int dt,int XpCount, int XpLevel){
			HudBGBar.logicUpdate(dt);
	        HudFillingBar.logicUpdate(dt);
	        if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
	        	HudEffect.logicUpdate(dt);
	        	
	        }
	        
	        if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
	        	timeEffect.logicUpdate(dt);
	        }
			
			XpPercentage = (XpCount*100)/XpLevel;
			hudFillerClipWidth=(hudFillerWidth* XpPercentage)/100;
			
			
			if(hudDUpFillerClipWidth > hudFillerClipWidth)
	        	hudDUpFillerClipWidth = hudFillerClipWidth;
			
			if(firstTimeHudFilling)
	        {
	        	firstTimeHudFilling=false;
	        	hudDUpFillerClipWidth=hudFillerClipWidth;
	        }
			
			if(hudDUpFillerClipWidth <hudFillerClipWidth)
			{
				hudDUpFillerClipWidth++;
				
			}
		}
		
		private void loadBackGrounds() {
			backGndBGTopLeft = new SpriteObject(262248);
			backGndBGTopRight = new SpriteObject(262246);
			backGndBGTopCenter=new SpriteObject(262245);
			backGndBGBottomLeft=new SpriteObject(262244);
			backGndBGBottomRight=new SpriteObject(262249);
			backGndBGBottomCenter=new SpriteObject(262243);
			backGndBGBottomBackLeft=new SpriteObject(262250);
			backGndBGBottomBackRight=new SpriteObject(262242);
			backGndBGCenterStrip=new SpriteObject(262247);
		}
		
		/**
		 * Fills the screen with a flat colour, then draws the corner pieces and tiles the middle
		 * strips between them; several bottom pieces and the falling leaves are animated by
		 * mDupDeltaTime.
		 */
		private void drawBackGrndBGs(Graphics g){
			
			g.setColor(0x42B8D6);

			g.fillRect(0, 0,Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
			backGndBGCenterStrip.draw(0, (mViewPortHeight-backGndBGCenterStrip.getCollisionBox(0).getHeight()));
			backGndBGTopLeft.draw(g,0,0);
			// Tile count is the gap between the corner pieces divided by the tile width, never
			// less than 1; one extra tile is drawn to cover the remainder. Example: 480 - (100 +
			// 100) = 280, / 64 = 4, so 5 tiles from x 100.
			int backGndTopCenterTiles=(mViewPortWidth-(backGndBGTopLeft.getCollisionBox(0).getWidth()+backGndBGTopRight.getCollisionBox(0).getWidth()))/backGndBGTopCenter.getCollisionBox(0).getWidth();
			if(backGndTopCenterTiles<=0)
				backGndTopCenterTiles=1;
			
			int backGndTopCenterX=backGndBGTopLeft.getCollisionBox(0).getWidth();
			for(int i=0;i<backGndTopCenterTiles+1;i++){
				
				backGndBGTopCenter.draw(g,backGndTopCenterX,0);
				backGndTopCenterX +=backGndBGTopCenter.getCollisionBox(0).getWidth();
			}
			backGndBGTopRight.draw(g,mViewPortWidth,0);
			
			//draw back
			backGndBGBottomBackRight.draw(g,mViewPortWidth,mViewPortHeight-backGndBGBottomBackRight.getCollisionBox(0).getHeight());
			backGndBGBottomBackLeft.logicUpdate(mDupDeltaTime);
			backGndBGBottomBackLeft.draw(g,0,mViewPortHeight-backGndBGBottomBackLeft.getCollisionBox(0).getHeight());
			backGndBGBottomLeft.draw(g,0,mViewPortHeight-backGndBGBottomLeft.getCollisionBox(0).getHeight());
			int backGndBottomCenterTiles=(mViewPortWidth-(backGndBGBottomLeft.getCollisionBox(0).getWidth()+backGndBGBottomRight.getCollisionBox(0).getWidth()))/backGndBGBottomCenter.getCollisionBox(0).getWidth();
			int backGndBottomCenterX=backGndBGBottomLeft.getCollisionBox(0).getWidth();
			if(backGndBottomCenterTiles<=0)
				backGndBottomCenterTiles=1;
			for(int i=0;i<backGndBottomCenterTiles+1;i++)
			{	
				backGndBGBottomCenter.draw(g,backGndBottomCenterX,mViewPortHeight-backGndBGBottomCenter.getCollisionBox(0).getHeight());
				backGndBottomCenterX +=backGndBGBottomCenter.getCollisionBox(0).getWidth();
			}
			backGndBGBottomRight.logicUpdate(mDupDeltaTime);
           backGndBGBottomRight.draw(g,mViewPortWidth,mViewPortHeight-backGndBGBottomRight.getCollisionBox(0).getHeight());
			if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME){
				Game.leafFalling.logicUpdate(mDupDeltaTime);
				Game.leafFalling.draw(g, 0, 0);
			}
		 }
		
		
		/**
		 * Only records the request; if it is called more than once before the next logicUpdate,
		 * the last value wins.
		 */
		public void changeGameState(int aState)
		{
			mNextGameState = aState;
		}
		/**
		 * Closes the text box for GS_GAME and opens a box with the matching text for the message
		 * and game-over states; GS_CONFIRMATION_STATE has no case and only changes mGameState.
		 * Keys are then cleared and soft keys rebuilt for the new state.
		 */
		private void updateGameState()
		{
			switch (mNextGameState)
			{
				case GS_GAME:
					destroyTextBox();
				    break;
				case GS_START_TEXT_BOX:
					createTextBox(mGameStartText,1);
				    break;
				case GS_PLAYER_SCORE_TEXT_BOX:
					createTextBox(mPlayerScoreText,1);
				    break;
				case GS_AI_SCORE_TEXT_BOX:
					createTextBox(mAIScoreText,1);
				    break;
				case GS_GAME_OVER:
					// The game-over text depends on whether the blocks reached the top; that flag
					// is cleared here so it only affects this message.
					if(!blocksReachedTop){
					 
				      createTextBox(mGameOverText,1);
					}else{
						blocksReachedTop = false;
						createTextBox(gameOverText2,1);
					}
				    break;
			}
			
			mGameState = mNextGameState;
			mNextGameState = GS_NONE;
			 resetKeys();
			updateSoftKeys();
		}
		
		/**
		 * Runs the per-frame work in a fixed order: timers and music, blinking, any pending state
		 * change (which ends the frame), pause, frame throttling, then the mode game or the text
		 * box. Returns one of the EVENT values, or -1 while waiting on the confirmation screen.
		 */
		public int logicUpdate(int aDt) 
		{		
		
			mDupDeltaTime = aDt;
			dupTimer += aDt;
			// The tick music is asked for once, when 1 to 10 seconds remain; tickMusicPlayed stops
			// it being asked for again.
			if(gameTimer<11 && gameTimer >0 && !tickMusicPlayed){
				System.out.println("Playing lapse music");
				updateMusic=true;
				tickMusicPlayed = true;
			}
			if(!stoppedMusic && gameTimer<=0){
				stoppedMusic = true;
				iWrapper.stopMusic();
			}
				
			// Example: dupTimer 500 gives delaytime 701; past 1000 both go back to 0 and the cycle
			// restarts.
			if(dupTimer>400){
				delaytime=701;
				if(dupTimer>1000){
					dupTimer=0;
					delaytime=0;
				}
			
			}			
		 // For 4000 ms the congratulation text is on while blinkgap is between 0 and 300 and off
		 // between 300 and 600; any other value, including exactly 300, sets blinkgap back to 0.
		 if(showCongratulation || showPowerUnLock)
			{
				blinktimer+=aDt;
				blinkgap+=aDt;
				
				if(blinktimer<4000){
					if(blinkgap>0 && blinkgap<300)
					{
						drawCongrats=true;
					}
					else if(blinkgap>300 && blinkgap<600)
					{
						drawCongrats=false;
					}else{
						blinkgap=0;}
				}else{
					blinktimer=0;
					blinkgap = 0;
					showCongratulation = false;
					drawCongrats = false;
				}
			
			}
		 if(mGameState == GS_CONFIRMATION_STATE){
			 TorneDorMIDlet.skipTimer();
		 }
			// A pending state is applied and nothing else runs this frame, so the new text box
			// starts counting from the next update.
			if(mNextGameState != GS_NONE)
			{
				
				updateGameState();
				return EVENT_NONE;
			}
			if (mUpdateSoftKeys)
			{
				updateSoftKeys();
				mUpdateSoftKeys = false;
			}
			if(exitGame){
				return EVENT_GO_TO_PLAY_SCREEN;
			}
			//Pause?
			if (mPressedSK != -1)
			{
				final int key = mPressedSK; 
				//Reset all keys for next update.
				 resetKeys();
				//Deal with the key.
				if (key == 9)
				{
					Toolkit.stopSoundEffect();
					Game.presentMenuState = 3;
					return EVENT_PAUSED;
				}
			}
			
			
			// Example: two 10 ms frames; the first returns at once and the second passes 20 ms on.
			// A 500 ms gap passes only 333.
			mUpdateTimer += aDt;
			if (mUpdateTimer < MIN_UPDATE_TIME) return EVENT_NONE;
			
			int elapsedTime = mUpdateTimer;
			if (elapsedTime > MAX_UPDATE_TIME) elapsedTime = MAX_UPDATE_TIME;
			mUpdateTimer = 0;
			
			// The confirmation screen freezes gameplay; the -1 result is none of the EVENT
			// constants.
			if(mGameState == GS_CONFIRMATION_STATE){
				 return -1;
			}
			if(mTextBox == null)
			{
				if (!showResultScreen && !exitGame) {
					if (Game.mJungleMode == 1) {
						jungleSwapGame.logicUpdate(elapsedTime);
						// The mode game's gameOver flag is cleared after queuing GS_GAME_OVER, so
						// the state change is requested only once.
						if (JungleSwap.gameOver) {
							changeGameState(GS_GAME_OVER);
							JungleSwap.gameOver = false;
						}
					} else if (Game.mJungleMode == 0) {
						jungleFruitsGame.logicUpdate(elapsedTime);
						if (JungleFruits.gameOver) {
							// In challenge mode the loading view is shown through the handler,
							// since Android views must be changed on the UI thread.
							if (FlowProcessor.enterchallengeFriend) {
								((DCFun) DCFun.getInstance()).paHandler.post(new Runnable() {
									@Override
									public void run() {
										Display.loading.setVisibility(View.VISIBLE);
									}
								});
								
							}

							changeGameState(GS_GAME_OVER);
							JungleFruits.gameOver = false;
						}
					} else if (Game.mJungleMode == 2) {
						jungleSeedGame.logicUpdate(elapsedTime);
						if (JungleSeed.gameOver) {
							changeGameState(GS_GAME_OVER);
							JungleSeed.gameOver = false;
						}
					}
				}

				character.logicUpdate(elapsedTime);

				// Keys are cleared after every gameplay update, so mKeys only carries presses made
				// since the last update.
				if (mKeys != 0) {
					resetKeys();
				}

			}
			else
			{
				// While a text box is open the mode game is paused but the character keeps
				// animating.
				int prevTimer = mTextBoxTimer;
				mTextBoxTimer += elapsedTime;
				character.logicUpdate(elapsedTime);
				
				//If the action key has been pressed, make the text box appear instantly.
				if ((mKeys & KEY_ACTION_MASK) != 0)
				{
					mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
				}
				//Once the text box is fully open, update it.
				if (mTextBoxTimer >= TEXT_BOX_APPEAR_DURATION)
				{
					mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
					//Update soft keys if just opened the text box.
					if (prevTimer < TEXT_BOX_APPEAR_DURATION)
					{
						updateSoftKeys();
					}
					// The box's own update returns an event array, or null when nothing was
					// chosen.
					int[] event = mTextBox.logicUpdate(elapsedTime);
					// After three seconds of full visibility the message boxes close by themselves
					// and game over moves on without input.
					if(textBoxVisibilityTimer>3000){
						if(mGameState == GS_START_TEXT_BOX || mGameState == GS_PLAYER_SCORE_TEXT_BOX|| mGameState ==GS_AI_SCORE_TEXT_BOX)
						{
							textBoxVisibilityTimer=0;
							Toolkit.setSoftKey(9, 0);
							changeGameState( GS_GAME);
						}
						if(mGameState ==GS_GAME_OVER)
						{
							// In challenge mode the mode 0 score is handed to the flow processor,
							// which is moved to state 11, instead of opening the result screen.
							if(FlowProcessor.enterchallengeFriend){
								FlowProcessor.paScore = jungleFruitsGame.scorecount;
			                	FlowProcessor mCurrentFlowProcessor = ((DCFun)DCFun.getInstance()).mCurrentFlowProcessor;
			                	mCurrentFlowProcessor.mCurrentState=11;
			                	((DCFun)DCFun.getInstance()).mCurrentFlowProcessor.processEvent(11);
								
							}else{
						Toolkit.stopSoundEffect();
					
						showResultScreen = true;
						updateMusic=true;
						// Coins won this round, used by drawResultScreen to count the shown total
						// up toward Game.JungleCoins.
						coinsIncre = Game.JungleCoins - MTScreen.totalCoins;
						if(Game.USE_INGAME_SOUND_EFFECTS)
						iWrapper.playSoundFx(R.raw.lresult_screen_info, 1);
						spriteTextBoxBg  = new SpriteObject(196682);
						resultStep=0;
						drawEffect = true;
						Toolkit.removeAllSoftKeys();
						textBoxVisibilityTimer = 0;
						changeGameState( GS_GAME);
							}
					
					}
					}
					if( event != null)
					{
						// An item event with index 0 does the same as the three-second timeout:
						// message boxes return to play, game over opens the result screen.
						if( event[0] == 0)
						{
							if(mGameState == GS_START_TEXT_BOX || mGameState == GS_PLAYER_SCORE_TEXT_BOX|| mGameState ==GS_AI_SCORE_TEXT_BOX)
							{
								Toolkit.setSoftKey(9, 0);
								changeGameState( GS_GAME);
								
							}
							if(mGameState ==GS_GAME_OVER)
							{
								 Toolkit.stopSoundEffect();
									showResultScreen = true;
									updateMusic=true;
									if(Game.USE_INGAME_SOUND_EFFECTS)
									iWrapper.playSoundFx(R.raw.lresult_screen_info, 1);
									spriteTextBoxBg  = new SpriteObject(196682);
									resultStep=0;
									drawEffect = true;
									Toolkit.removeAllSoftKeys();
									
									changeGameState( GS_GAME);
								
							}
							
						}

					}
				}
			}
			return EVENT_NONE;
			
		}
		/**
		 * The booster animates only while an XP increment is pending; when its animation ends, it
		 * and the glow rewind and doXpUpdate starts drawXPGlow's part.
		 */
		public static void drawpowerUpXpCharacter(Graphics g,int boosterX,int boosterY){
			if(XpIncreVal>0)
			powerUpXpBooster.logicUpdate(Game.m_deltaTime);
			if(powerUpXpBooster.isFinishedAnimation())
			{
				 powerUpXpBooster.setAnimationFrame(0);
				
				 powerUpXpBarGlow.setAnimationFrame(0);
				doXpUpdate=true;
			}
			
			powerUpXpBooster.draw(g, boosterX, boosterY);
			
		}
		
		/**
		 * Same as drawpowerUpXpCharacter for the score booster, but the finish is only acted on
		 * while scoreIncreVal is above zero.
		 */
		public static void drawpowerUpScoreCharacter(Graphics g,int boosterX,int boosterY){
			if(scoreIncreVal>0)
			powerUpScoreBooster.logicUpdate(Game.m_deltaTime);
			if(powerUpScoreBooster.isFinishedAnimation() && scoreIncreVal>0)
			{
				
				powerUpScoreBarGlow.setAnimationFrame(0);
				 powerUpScoreBooster.setAnimationFrame(0);
				 
				doUpdateScore=true;
			}
			powerUpScoreBooster.draw(g, boosterX, boosterY);
			
		}
		
		public static void drawpowerUpPushingAnimation(Graphics g,int boosterX,int boosterY){
			powerUpPushingBlocks.logicUpdate(Game.m_deltaTime);
		
			powerUpPushingBlocks.draw(g, boosterX, boosterY);
			
		}
		
        public static void drawTornadoPushingAnimation(Graphics g,int boosterX,int boosterY){
			
			lionRoarAnm.draw(g, boosterX, boosterY);
			
		}
		
		/**
		 * Draws back to front: background, then either the result screen (which ends the frame),
		 * the mode game, the confirmation screen, or the mode game with the growing text box on
		 * top.
		 */
		public void doDraw(Graphics g) 
		{
			if(FlowProcessor.enterchallengeFriend){
				
				// In challenge mode the confirmation state is skipped by writing mGameState
				// directly, so no text box or soft keys are set up for it.
				if(mGameState == GS_CONFIRMATION_STATE){
					mGameState = GS_GAME;
					if(!drawHelpContent){
						if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
							iWrapper.playSoundFx(R.raw.countdown, 1);
						
				}	
				}
			}
			int screenWidth = Toolkit.getScreenWidth();
			int screenHeight = Toolkit.getScreenHeight();
			//Draw background.
			if(!dontShowGAmeScreen){
			drawBackGrndBGs(g);
			}
			if(mTextBox ==null && !exitGame)
				{
				if( showResultScreen)
				{
					drawResultScreen(g);
					return;//For basic result screen
					
				}
				
			if(!dontShowGAmeScreen){
				if(Game.mJungleMode ==1 ){
					jungleSwapGame.doDraw(g);
				}else if(Game.mJungleMode ==0){
					
					jungleFruitsGame.doDraw(g);
				}else if(Game.mJungleMode==2){
					jungleSeedGame.doDraw(g);
				}
			}
			
			}
			if(mGameState == GS_CONFIRMATION_STATE){
				Toolkit.removeAllSoftKeys();
				Game.drawAfterLoadingScreen(g, mTextImageFont);
			}else if(mTextBox != null && !dontShowGAmeScreen)
			{
				if(Game.mJungleMode ==1 ){
					jungleSwapGame.doDraw(g);
				}else if(Game.mJungleMode ==0){
				
					jungleFruitsGame.doDraw(g);
				}
				else if(Game.mJungleMode==2){
					jungleSeedGame.doDraw(g);
				}
				// Example: a 384 x 120 box at timer 500 is drawn 192 x 60, and on a 480 wide
				// screen x = (480 - 192) >> 1 = 144.
				int width = (mTextBox.getWidth()*mTextBoxTimer)/TEXT_BOX_APPEAR_DURATION;
				int height = (mTextBox.getHeight()*mTextBoxTimer)/TEXT_BOX_APPEAR_DURATION;
				
				//Determine top, left of popup.
				int x = (screenWidth - width)>>1;
				int y = (screenHeight - height)>>1;
				drawTextBoxBackground(x, y, width, height);
				
				//If text box has popped up fully, draw the text.
				if (mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
				{
					// These timers move only while the box is drawn fully open, so the
					// three-second auto close in logicUpdate counts drawn frames' time.
					textBoxVisibilityTimer +=mDupDeltaTime;
					textDrawTimer += mDupDeltaTime;
					mTextBox.setVisible();
					mTextBox.doDraw(g, x, y);
					//Blink the continue hint.
					if(textDrawTimer<400){
						mTextImageFont.drawString(g, press5Text, mViewPortWidth>>1,mViewPortHeight-mViewPortHeight/5, Graphics.HCENTER );
					}else if(textDrawTimer>=800){
						textDrawTimer=0;
						
					}
					
				}
			}
		}
		
		/**
		 * Before a press the idle icon is drawn; after okPressed the press animation plays once,
		 * and when it ends the result screen closes and exitGame makes logicUpdate return
		 * EVENT_GO_TO_PLAY_SCREEN.
		 */
		public void drawOkButton(Graphics g,int x,int y){
			
			if(okPressed){
				resultStep = 5;
				drawEffect = false;
				okIcon[1].logicUpdate(mDupDeltaTime);
				if(okIcon[1].isFinishedAnimation()){
					okIcon[1].setAnimationFrame(0);
					okPressed = false;
					showResultScreen = false;
					exitGame = true;
				}
				okIcon[1].draw(g, okIcon[1].getWidth()/2+x, okIcon[1].getFrameHeight(0)/2+y);
			}
			else{
				okIcon[0].draw(g, okIcon[0].getWidth()/2+x,okIcon[0].getHeight()/2+ y);
				
			}
			
		}
		
		/**
		 * Grows the result panel with mTextBoxTimer, then reveals score, level, XP and coin bonus
		 * one row per LevelUp animation, then the coin total, which counts up once drawEffect
		 * turns false.
		 */
		public void  drawResultScreen(Graphics g) {
				
				Game.drawSubMenuBg(g);
				if(Game.mJungleMode==0){
					coinBonus.delete(0, coinBonus.length());
					coinBonus.append(JungleFruits.coinBonus);
				}
				if(Game.mJungleMode==1){
					coinBonus.delete(0, coinBonus.length());
					coinBonus.append(JungleSwap.coinBonus);
				}
				if(Game.mJungleMode==2){
					coinBonus.delete(0, coinBonus.length());
					coinBonus.append(JungleSeed.coinBonus);
				}
				
				int gapOffSet = 2;
				int margin = mSelectionImageFont.getHeight();
				int offsetFactor =  2;
				
				int dialogueWidth = mViewPortWidth;
				// Example: a 800 high view port and a 30 pixel selection font give 266 + 60 = 326
				// pixels of panel height.
				int dialogueHeight = mViewPortHeight/3+margin*offsetFactor;
				
				int x = (mViewPortWidth - dialogueWidth)/2;
				int boxBgWidth = (mTextBoxTimer*dialogueWidth)/TEXT_BOX_APPEAR_DURATION;
				int boxBgHeight = (mTextBoxTimer*dialogueHeight)/TEXT_BOX_APPEAR_DURATION;

		    int boxBgX = (Toolkit.getScreenWidth() - boxBgWidth)>>1;
			int boxBgY = (Toolkit.getScreenHeight() - boxBgHeight)>>1;
			// With the leaderboard shown, the panel moves up by an eighth of the screen height to
			// make room for it.
			if(!Game.REMOVE_LEADER_BOARD_DISPLAY_IN_GAME)
				boxBgY = boxBgY-(screenHeight/8);
				
			int startX = x+ spriteTextBoxBg.getFrameWidth(0)/2;
			int startY = boxBgY + 8+ (dialogueHeight - (mTextImageFont.getHeight()*2) - ((mTitleImageFont.getHeight()*2))) / 2;
			int valX = x+dialogueWidth - spriteTextBoxBg.getFrameWidth(0)/2;
			
			int FirstLineY = startY-gapOffSet+margin/2;
			int bestScoreY = mTitleImageFont.getHeight()*2+FirstLineY+gapOffSet;
			int coinX= (mViewPortWidth - coinsButton.getWidth())/2;
			int coinY = boxBgY + coinsButton.getHeight()/3;
	
				Game.drawMenuHeader(g, Game.MenuHeader.getWidth()/2, 0);
				mTitleImageFont.drawString(g, resultHeader, mViewPortWidth>>1, Game.MenuHeader.getCollisionBox(2).getY()+(Game.MenuHeader.getCollisionBox(2).getHeight() - Game.mTitleFont.getHeight())/2 , Graphics.TOP|Graphics.HCENTER);
				
				// The panel's grow timer advances while drawing, so it opens over one second of
				// drawn frames.
				mTextBoxTimer +=mDupDeltaTime;
				cointimer +=mDupDeltaTime;
				if(mTextBoxTimer>TEXT_BOX_APPEAR_DURATION)
					mTextBoxTimer = TEXT_BOX_APPEAR_DURATION;
					
				if(Game.REMOVE_LEADER_BOARD_DISPLAY_IN_GAME)
					drawTextBoxBackground(boxBgX, boxBgY, boxBgWidth, boxBgHeight);
				else
					drawTextBoxBackground(boxBgX, boxBgY, boxBgWidth, boxBgHeight);
				String scoreVal=gameScore+"";
				String levelVal = Xplevel+"";
				String XpVal=XpGained+"";
				String coinValue = Game.JungleCoins+"";
				if(mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
				{
					
					
					// The LevelUp effect marks the row for the current step; each time it
					// finishes, resultStep goes up by one and the info sound plays for steps up to
					// 4.
					if(drawEffect ||  resultStep ==4)
					{
					
					 	LevelUp.logicUpdate(mDupDeltaTime);
					 	switch(resultStep){
							case 0: 
								levelUpY = FirstLineY;
								break;
							case 1:
								levelUpY = mSelectionImageFont.getHeight()+FirstLineY;
								break;
							case 2:
								levelUpY = mSelectionImageFont.getHeight()*2+FirstLineY;
								break;
							case 3:
								levelUpY = mSelectionImageFont.getHeight()*3+FirstLineY;
								break;
							case 4:
								levelUpY =  mTitleImageFont.getHeight()+coinY ;
								break;
					 	}
					 	
					 	if(LevelUp.isFinishedAnimation()){
							 resultStep++;
							 LevelUp.setAnimationFrame(0);
							 if(resultStep <= 4){
							 if(Game.USE_INGAME_SOUND_EFFECTS)
								iWrapper.playSoundFx(R.raw.lresult_screen_info, 1);
							 }
						 }
					 	LevelUp.draw(g, startX,  levelUpY-margin/2);
					}
					 
					 // Each row stays drawn once resultStep has passed its index; all values line
					 // up at the same x, taken from the width of the level label.
					 if(resultStep >0){
						 drawEffect =true;
						 mSelectionImageFont.drawString(g, gameScoreText, startX,FirstLineY, 0 );
						 mSelectionImageFont.drawString(g, scoreVal, valX - mSelectionImageFont.stringWidth(gameLevelText) - mSelectionImageFont.stringWidth(gameLevelText)/2, FirstLineY, 0 );
					 }
					 
					 if(resultStep>1){
						 drawEffect =true;
						 mSelectionImageFont.drawString(g, gameLevelText, startX,FirstLineY + mSelectionImageFont.getHeight(), 0 );
						 mSelectionImageFont.drawString(g, levelVal, valX - mSelectionImageFont.stringWidth(gameLevelText)- mSelectionImageFont.stringWidth(gameLevelText)/2, FirstLineY +  mSelectionImageFont.getHeight(), 0 );
						
						 
					 }
					 if(resultStep>2){
						 drawEffect =true;
						 mSelectionImageFont.drawString(g, gameXpText, startX,FirstLineY + mSelectionImageFont.getHeight() + mSelectionImageFont.getHeight(), 0 );
						 mSelectionImageFont.drawString(g, XpVal, valX - mSelectionImageFont.stringWidth(gameLevelText) - mSelectionImageFont.stringWidth(gameLevelText)/2, FirstLineY +  mSelectionImageFont.getHeight() + mSelectionImageFont.getHeight(), 0 );
					
					 }
					 if (resultStep> 3){
						 drawEffect =true;
						 mSelectionImageFont.drawString(g, coinBonusText, startX,FirstLineY + mSelectionImageFont.getHeight()*3, 0 );
						 mSelectionImageFont.drawString(g, coinBonus, valX - mSelectionImageFont.stringWidth(gameLevelText) - mSelectionImageFont.stringWidth(gameLevelText)/2, FirstLineY +  mSelectionImageFont.getHeight()*3, 0 );
					 }
					 if(resultStep>4){
						 drawEffect =false;
						 coinsButton.draw(g, coinX, coinY);
						
						Game.mSelectionFont.drawString(g, MTScreen.coinText, coinsButton.getCollisionBox(0).getX()+coinX+ (coinsButton.getCollisionBox(0).getWidth() -Game.mSelectionFont.stringWidth(coinValue))/2, coinsButton.getCollisionBox(0).getY()+coinY+ (coinsButton.getCollisionBox(0).getHeight() - Game.mSelectionFont.getHeight())/2, Graphics.TOP);
						
					 }
			
					
					 if(showPowerUnLock){
						 if(drawCongrats)
							mTitleImageFont.drawString(g, powerUpUnLockText, mViewPortWidth>>1,FirstLineY-mTitleImageFont.getHeight()/2, Graphics.HCENTER );
					} else{
						if(drawCongrats)
						mTitleImageFont.drawString(g, CongratsText, mViewPortWidth>>1,FirstLineY-mTitleImageFont.getHeight()/2, Graphics.HCENTER );
					
					}
					 	
					// The OK button position is stored here and reused by pointerEventOccurred for
					// hit testing, so taps only work once the panel is fully open.
					resultOkY =mSelectionImageFont.getHeight()*2+bestScoreY- spriteTextBoxBg.getFrameWidth(3)/2;
					resultOkX = (mViewPortWidth - okIcon[0].getWidth())/2;
				
				}
				if(!drawEffect){
					
					// Once drawEffect is false, coins count up by a tenth of the won amount (at least 1) about
					// every 10 ms. The total is then clamped so it never passes Game.JungleCoins.
					// Example: winning 250 coins adds 25 per tick over 10 ticks.
					if(MTScreen.totalCoins < Game.JungleCoins && cointimer>10 ){
					MTScreen.totalCoins += Math.max(1, coinsIncre/10);
					MTScreen.coinText = MTScreen.totalCoins+"";
					cointimer = 0;
					}
					
					if(MTScreen.totalCoins > Game.JungleCoins ){
						MTScreen.totalCoins = Game.JungleCoins;
						MTScreen.coinText = MTScreen.totalCoins+"";
						
					}
					
				}
				Game.cameFromResultSCreen  = true;
				if(!Game.REMOVE_LEADER_BOARD_DISPLAY_IN_GAME){
					Game.drawLeaderBoardBg(g);
					Game.drawPortraits(g);
				}
				drawOkButton(g, resultOkX, resultOkY);	
		
			}
		 
	 
	/**
	 * Called to make a call box appear on screen.
	 * Will delete the previous call box if one exists.
	 * @param aText Text to appear in the call box.
	 * @param aTextBoxIndex Index of the width to use for the call box.
	 */
	public void createTextBox(String aText, int aTextBoxIndex)
	{
		//Delete previous text box if one exists.
		destroyTextBox();
		
		//Create a new text box.
		mTextBoxTimer = 0;
		mTextBox = new MenuObject();
		mTextBox.setScreen(1, 1, 3);
		mTextBox.setStyle(2);
		mTextBox.setItemDvc(0, 1, aText, null, 0);
		// The index picks the box width: indexes 1 and 2 give 90 percent of the screen width, the
		// rest 80 percent; an index above 4 throws ArrayIndexOutOfBoundsException.
		int [] windowsSize = new int [] {
			Toolkit.getScreenWidth() * 8 / 10,
			Toolkit.getScreenWidth() * 9 / 10,
			Toolkit.getScreenWidth() * 9 / 10,
			Toolkit.getScreenWidth() * 8 / 10,
			Toolkit.getScreenWidth() * 8 / 10
		};
		
		int width = windowsSize[aTextBoxIndex];
		//Determine the preferred height for a call box with this text.
		int height = mTextBox.getPreferredHeight( width, Toolkit.getScreenHeight() / 5);
		int bgHeight = mTitleImageFont.getHeight();
		int maxHeight = Toolkit.getScreenHeight() - (2*Toolkit.getSoftKeyAreaHeight());
		//Determine total height. 
		if(spriteTextBoxBg != null){
			spriteTextBoxBg.setAnimationFrame( 0);
			bgHeight = spriteTextBoxBg.getFrameHeight();
		}
		height += (bgHeight >> 1);
		
		if(height > maxHeight)
			height = maxHeight;
		// This check runs last, so when the screen limit is below one frame height the frame
		// height wins.
		if(height < bgHeight)
			height = bgHeight;
		mTextBox.setSize( width, height );
		
		TorneDorMIDlet.getInstance().resetTimer();
	}
	
	/**
	 * Releases the box's screen before dropping it; calling it with no box does nothing.
	 */
	private void destroyTextBox()
	{
		if (mTextBox != null)
		{
			mTextBox.releaseScreen();
			mTextBox = null;
		}
	}
	/**
	 * The dull overlay steps through frames 0, 1 and 2 at 100 ms each from bgDullEffectTimer and
	 * is tiled over the whole screen; the timer is never reset here, so the overlay stays on frame
	 * 2 afterwards.
	 */
	public static void drawPowerUpEffectBGAlpha(Graphics g){
		
		int ItemCountX =0;
		int ItemCountY =0;
		int i,j;
		bgDullEffectTimer+=mDupDeltaTime;
		if(bgDullEffectTimer>0 && bgDullEffectTimer<=100)
			mMenuDullAlphaLayer.setAnimationFrame(0);
		else if(bgDullEffectTimer>100 && bgDullEffectTimer<=200)
			mMenuDullAlphaLayer.setAnimationFrame(1);
		else  
			mMenuDullAlphaLayer.setAnimationFrame(2);
			for ( i=0;ItemCountY < Toolkit.getScreenHeight();i++){
				j=0;
				ItemCountX=0;
				while(ItemCountX<Toolkit.getScreenWidth()){
					mMenuDullAlphaLayer.draw(g, ItemCountX, ItemCountY);  
					ItemCountX+=mMenuDullAlphaLayer.getWidth();
					j++;
				}
				ItemCountY+=mMenuDullAlphaLayer.getHeight();
		}
			
	}
	/**
	 * Like drawPowerUpEffectBGAlpha, but after 200 ms it also clears drawSplashEffect so callers
	 * stop drawing the flash.
	 */
	public static void drawtBGFlashEffect(Graphics g){
		
		int ItemCountX =0;
		int ItemCountY =0;
		int i,j;
		bgFlashEffectTimer+=mDupDeltaTime;
		if(bgFlashEffectTimer>0 && bgFlashEffectTimer<=100)
			mBGFlash.setAnimationFrame(0);
		else if(bgFlashEffectTimer>100 && bgFlashEffectTimer<=200)
			mBGFlash.setAnimationFrame(1);
		else  {
				drawSplashEffect = false;
			mBGFlash.setAnimationFrame(2);
		}
			for ( i=0;ItemCountY < Toolkit.getScreenHeight();i++){
				j=0;
				ItemCountX=0;
				while(ItemCountX<Toolkit.getScreenWidth()){
					mBGFlash.draw(g, ItemCountX, ItemCountY);  
					ItemCountX+=mBGFlash.getWidth();
					j++;
				}
				ItemCountY+=mBGFlash.getHeight();
		}
			
	}
	/**
	 * Tiles the menu alpha sprite from the top-left corner until the screen is covered.
	 */
	public static void drawBGAlpha(Graphics g){
		
		int ItemCountX =0;
		int ItemCountY =0;
		int i,j;
		for ( i=0;ItemCountY < Toolkit.getScreenHeight();i++){
				j=0;
				ItemCountX=0;
				while(ItemCountX<Toolkit.getScreenWidth()){
				mMenuAlphaLayer.draw(g, ItemCountX, ItemCountY);  
					ItemCountX+=mMenuAlphaLayer.getWidth();
					j++;
				}
				ItemCountY+=mMenuAlphaLayer.getHeight();
		}
			
	}
	/**
	 * Draws the box as three rows: a top row from frame 0, a middle row from frame 3 repeated
	 * down, and a bottom row from frame 6. It returns false and draws nothing when the box is
	 * under twice the corner width or twice the top height; with no sprite it draws nothing and
	 * returns true.
	 */
	public static boolean drawTextBoxBackground( int aX, int aY, int aWidth, int aHeight)
	{
		TorneDorMIDlet.skipTimer();
		IRenderingPlatform iRendering = Toolkit.getRenderingPlatform();
		if(spriteTextBoxBg != null){
			spriteTextBoxBg.setAnimationFrame(6);
			int SPRITE_FRAME_BOTTOM_OFFSET = spriteTextBoxBg.getFrameHeight();
			spriteTextBoxBg.setAnimationFrame(0);
			int SPRITE_FRAME_TOP_OFFSET = spriteTextBoxBg.getFrameHeight();
			
			if(aWidth < (spriteTextBoxBg.getFrameWidth( ) << 1) || aHeight < 
					(SPRITE_FRAME_TOP_OFFSET << 1))
				return false;
			
			//Draw the top.
			drawRow( iRendering, 0, aX, aY, aWidth, spriteTextBoxBg.getFrameHeight());
			
			//Calculate the height of the vertical streak in the middle.
			int subHeight = aHeight - SPRITE_FRAME_TOP_OFFSET - SPRITE_FRAME_BOTTOM_OFFSET;
			int subY = aY + SPRITE_FRAME_TOP_OFFSET;
			
			
			spriteTextBoxBg.setAnimationFrame(3);
			int SPRITE_FRAME_HEIGHT = spriteTextBoxBg.getFrameHeight();
			
			// The last middle piece is cut short; example: a 50 pixel middle with 16 pixel pieces
			// draws 16, 16, 16 and 2.
			for(int i = 0; i < subHeight; i += SPRITE_FRAME_HEIGHT)
			{
				int drawHeight = (i + SPRITE_FRAME_HEIGHT) > subHeight ? subHeight - i : SPRITE_FRAME_HEIGHT;				
				drawRow( iRendering, 3, aX, subY + i, aWidth, drawHeight);
			}
	    	
			//Draw the bottom.
			drawRow( iRendering, 6, aX, aY+aHeight-SPRITE_FRAME_BOTTOM_OFFSET, aWidth, SPRITE_FRAME_BOTTOM_OFFSET );
		    
			iRendering.setClip( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
			
		}
		return true;
	}
	
	/**
	 * Draws the left piece (frame n) at aX, the right piece (frame n + 2) at aX + aWidth, and
	 * tiles the middle piece (frame n + 1) across the gap between them inside a clip. The clip is
	 * left set; drawTextBoxBackground resets it after the last row.
	 */
	public static void drawRow( IRenderingPlatform aRendering,
			int aFrameIndex, int aX, int aY, int aWidth, int aHeight)
	{
		spriteTextBoxBg.setAnimationFrame(aFrameIndex);
		int SPRITE_FRAME_WIDTH = spriteTextBoxBg.getFrameWidth();
		final int STREAK_WIDTH = aWidth - (spriteTextBoxBg.getFrameWidth() << 1);
        aRendering.setClip( aX, aY, aWidth, aHeight);
    	spriteTextBoxBg.draw( aX, aY);
    	spriteTextBoxBg.setAnimationFrame(aFrameIndex + 2);
    	spriteTextBoxBg.draw( aX + aWidth, aY); 
    	aX+=SPRITE_FRAME_WIDTH;
    	spriteTextBoxBg.setAnimationFrame(aFrameIndex + 1);
    	SPRITE_FRAME_WIDTH = spriteTextBoxBg.getFrameWidth();
    	aRendering.setClip( aX, aY, STREAK_WIDTH, aHeight);
    	for(int i = 0; i < STREAK_WIDTH; i += SPRITE_FRAME_WIDTH)
    	{
    		spriteTextBoxBg.draw( aX+i, aY);
    	}

	}
	public void keyEventOccurred(int keyCode, int gameAction, int type, char[] charArray) {
	}
	
	/**
	 * Handles a key event.
	 * @param aKeyCode Key scan code.
	 * @param aState Key event type.
	 */
	public void keyEventOccurred(final int aKeyCode, final int aState)
	{
		if (mTextBox != null && 
				mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
		{
			mTextBox.keyEventOccurred(aKeyCode, aState);
		}
		else
		{
			if(mTextBox == null)
			{
				//Key code 4 released during play pauses the game.
				if(aState == 1 && aKeyCode == 4 && !drawHelpContent && mGameState == GS_GAME && !showResultScreen)
				{
					mPressedSK = 9;
					if(Game.USE_INGAME_SOUND_EFFECTS)
						iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
					return;
				}

				if(Game.mJungleMode==1){
					jungleSwapGame.keyEventOccurred(aKeyCode, aState);
					
				}else if(Game.mJungleMode==0){
					
					jungleFruitsGame.keyEventOccurred(aKeyCode, aState);
				}else if(Game.mJungleMode==2){
					jungleSeedGame.keyEventOccurred(aKeyCode, aState);
				}
			}
			// States other than press (0) and release (1) skip the mask update; state 3 stores the
			// key as a soft key press.
			if (aState != 0 && aState != 1)
			{
				if(aState == 3)
					mPressedSK = aKeyCode;
			}
			else
			{
				// Toolkit game actions 9, 11, 12, 13 and 15 map to up, left, action, right and
				// down; any other action gives a mask of 0 and changes nothing.
				int keyBinding = Toolkit.getToolkitGameAction(aKeyCode);
	     
				int keyMask;
				switch (keyBinding)
				{
					case 9:
						keyMask = KEY_UP_MASK;
						break;
					case 11:
						keyMask = KEY_LEFT_MASK;
						break;
					case 12:
						keyMask = KEY_ACTION_MASK;
						break;
					case 13:
						keyMask = KEY_RIGHT_MASK;
						break;
					case 15:
						keyMask = KEY_DOWN_MASK;
						break;
					default:
						keyMask = 0;
				}
				boolean firePressed = (keyMask == KEY_ACTION_MASK);
			
				// On the confirmation screen the action key starts play instead of being recorded.
				if(firePressed && mGameState== GS_CONFIRMATION_STATE){
					Toolkit.setSoftKey(9, 0);
					changeGameState(GS_GAME);
				}else
				//Else process the key.
				if (aState == 0)
				{
					mKeys |= keyMask;
					
				}
				else
				{
					mKeys &= ~keyMask;
				}
			}
		}
	}
	
	public void touchEventOccurred(int[][] xy, int[] state) {}
	
	/**
	 * Switches off every cheat and clears its tap counter; freeResources calls it so cheats do not
	 * carry into the next session.
	 */
	public static void resetCheatSystem()
	{
		CHEAT_STOP_TIME_ENABLED = false;
		CHEAT_END_GAME = false;
		CHEAT_TIPS = false;
		CHEAT_CLEAR_BOARD = false;
		cheatStopTimeNoPress = 0;
		cheatEndGameNoPress = 0; 
		cheatTipsNoPress = 0; 
		cheatClearBoardNoPress = 0;
	}
	/**
	 * A tap on a fully open text box goes to the box and forces the auto close on the next update;
	 * otherwise it is checked for cheat gestures and passed to the mode game. Presses also handle
	 * the OK button and the confirmation screen.
	 */
	public void pointerEventOccurred( int aX, int aY, int aState)
	{
		if (mTextBox != null && 
				mTextBoxTimer == TEXT_BOX_APPEAR_DURATION)
		{
			textBoxVisibilityTimer=3001;
			mTextBox.pointerEventOccurred( aX, aY,aState);
		}
		
		else 
		{
			if(Game.mJungleMode==1){
				if(jungleSwapGame != null)
				{
					
					if (Game.USE_CHEAT_CODE && mGameState == GS_GAME &&
							aState == 1 && JungleSwap.mGameState == JungleSwap.JUNGLE_STATE_SWAP && drawHelpContent ==false) 
					{
					
						// Three taps in the top-left tenth of the screen switch on
						// CHEAT_STOP_TIME_ENABLED.
						if(aX > 0 && aX < screenWidth/10 && aY > 0 && aY < screenHeight/10 && !CHEAT_STOP_TIME_ENABLED  )
						{
							cheatStopTimeNoPress++;
							if (cheatStopTimeNoPress >= 3)
							{
								cheatStopTimeNoPress = 0;
								CHEAT_STOP_TIME_ENABLED = true;
							}
						}
					
									
						// Two taps on the mode game's time HUD switch on CHEAT_END_GAME.
						if(aX > jungleSwapGame.hudTimeX && aX < jungleSwapGame.hudTimeX+ jungleSwapGame.timeHudSpr.getWidth() && aY >  jungleSwapGame.hudTimeY && aY < jungleSwapGame.hudTimeY + jungleSwapGame.timeHudSpr.getHeight()  && !CHEAT_END_GAME)
						{
							cheatEndGameNoPress++;
							if (cheatEndGameNoPress >= 2)
							{
								cheatEndGameNoPress = 0;
								CHEAT_END_GAME = true;
							}
						}					
					
					}
					jungleSwapGame.pointerEventOccurred(aX, aY, aState);
		
				}
			}else if(Game.mJungleMode==0){
				if(jungleFruitsGame != null)
				{
					
					if (Game.USE_CHEAT_CODE && mGameState == GS_GAME &&
							aState == 1 && JungleFruits.mGameState == JungleFruits.JUNGLE_STATE_CLICK && drawHelpContent==false) 
					{
						if(aX > 0 && aX < screenWidth/10 && aY > 0 && aY < screenHeight/10 && !CHEAT_STOP_TIME_ENABLED  )
						{
							cheatStopTimeNoPress++;
							if (cheatStopTimeNoPress >= 3)
							{
								cheatStopTimeNoPress = 0;
								CHEAT_STOP_TIME_ENABLED = true;
							}
						}
					
									
						if(aX > jungleFruitsGame.hudTimeX && aX < jungleFruitsGame.hudTimeX+ jungleFruitsGame.timeHudSpr.getWidth() && aY >  jungleFruitsGame.hudTimeY && aY < jungleFruitsGame.hudTimeY + jungleFruitsGame.timeHudSpr.getHeight()  && !CHEAT_END_GAME)
						{
							cheatEndGameNoPress++;
							if (cheatEndGameNoPress >= 2)
							{
								cheatEndGameNoPress = 0;
								CHEAT_END_GAME = true;
							}
						}					
					
					}
					jungleFruitsGame.pointerEventOccurred(aX, aY, aState);
		
				}
			}else if(Game.mJungleMode==2){
				if(jungleSeedGame != null)
				{
					
					if (Game.USE_CHEAT_CODE && mGameState == GS_GAME &&
							aState == 1 && JungleSeed.mGameState == JungleSeed.JUNGLE_STATE_MOVING && drawHelpContent==false) 
					{
						if(aX > 0 && aX < screenWidth/10 && aY > 0 && aY < screenHeight/10 && !CHEAT_STOP_TIME_ENABLED  )
						{
							cheatStopTimeNoPress++;
							if (cheatStopTimeNoPress >= 3)
							{
								cheatStopTimeNoPress = 0;
								CHEAT_STOP_TIME_ENABLED = true;
							}
						}
									
						if(aX > 0 && aX < screenWidth/10 && aY > screenHeight-screenHeight/10 && aX < screenHeight/10  && !CHEAT_CLEAR_BOARD)
						{
							cheatClearBoardNoPress++;
							if (cheatClearBoardNoPress >= 3)
							{
								cheatClearBoardNoPress = 0;
								CHEAT_CLEAR_BOARD = true;
							}
						}
						
						if(aX > jungleSeedGame.hudTimeX && aX < jungleSeedGame.hudTimeX+ jungleSeedGame.timeHudSpr.getWidth() && aY >  jungleSeedGame.hudTimeY && aY < jungleSeedGame.hudTimeY + jungleSeedGame.timeHudSpr.getHeight()  && !CHEAT_END_GAME)
						{
							cheatEndGameNoPress++;
							if (cheatEndGameNoPress >= 2)
							{
								cheatEndGameNoPress = 0;
								CHEAT_END_GAME = true;
							}
						}					
					
					}
					
					jungleSeedGame.pointerEventOccurred(aX, aY, aState);
		
				}
			}
			
		}
		
		// aState 0 is a press; the OK button and the confirmation screen react to presses only.
		if(aState == 0){
			// The OK hit box is the idle icon's size at resultOkX, resultOkY, and only works once
			// the panel has fully grown and no press is in progress.
			if(mTextBoxTimer == TEXT_BOX_APPEAR_DURATION && showResultScreen && aY>= resultOkY && aY<= resultOkY+okIcon[0].getHeight() && !okPressed &&  (aX>= resultOkX && aX<= (resultOkX+okIcon[0].getWidth()))){
			
			
	    		 if(Game.USE_INGAME_SOUND_EFFECTS)
	                 iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
	                 okPressed = true;
	                 dontShowGAmeScreen = true;
	             }
			if(mGameState == GS_CONFIRMATION_STATE ){
				
				// A tap below the top quarter and away from the outer sixths of the width starts
				// play and plays the countdown sound unless help is showing.
				if( aY > Toolkit.getScreenHeight()/4  &&  aY < Toolkit.getScreenHeight() && aX > Toolkit.getScreenWidth() /6  &&  aX < Toolkit.getScreenWidth() - Toolkit.getScreenWidth()/6 ){
					if(!Game.DISABLE_VIDEO_ADS && !Game.addsDisabled){
						DCFun.adMarvelActivity.disableInterstitalAd();
						DCFun.resetInterstitialAdTimer = true;
						DCFun.adMarvelActivity.enableInterstitalAd("AD_ZONE_ID");
					}
					Toolkit.setSoftKey(9, 0);
					changeGameState(GS_GAME);
					if(!drawHelpContent){
						if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
							iWrapper.playSoundFx(R.raw.countdown, 1);
						
				}	
					}
			   }
		}
	}
	
	/**
	 * Only an open text box is resized, to 90 percent of each screen dimension.
	 */
	public void screenSizeChanged()
	{
		if (mTextBox != null)
		{
			//Resize the call box if it exists.
			mTextBox.setSize( Toolkit.getScreenWidth() * 9 / 10, Toolkit.getScreenHeight() * 9 / 10);
			mUpdateBackground = true;
		}	
	}
	
	public void enableCheats()
	{
		mCheatsEnabled = true;
	}
	
	/**
	 * Resumes after a pause: the countdown restarts from index 2 if the mode game was counting
	 * down, and sound effects for active powers play again, since pausing stopped all sound
	 * effects. Any mode other than 0 and 1 takes the last branch.
	 */
	public void continueGame()
	{
		resetKeys();
		mUpdateSoftKeys = true;
		mUpdateBackground = true;
		if(Game.mJungleMode==0){
			
			
			if(JungleFruits.mGameState==JungleFruits.JUNGLE_STATE_COUNT_DOWN){
				        	   countingStatus = 2;
				        	   if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
								iWrapper.playSoundFx(R.raw.countdown, 1);
							}
		    if(jungleFruitsGame.showDASHPower){
		    	jungleFruitsGame.rhinoSndTimer=0;
				if(Game.USE_INGAME_SOUND_EFFECTS)
		          {
					Toolkit.stopSoundEffect();
					iWrapper.playSoundFx(R.raw.lrhino_rush, 1);
		          }
			}
			
		    if(jungleFruitsGame.showSparkPower){
		          if(Game.USE_INGAME_SOUND_EFFECTS)
		          {
		        	  Toolkit.stopSoundEffect();
						iWrapper.playSoundFx(R.raw.lspark, 1);
		          }
			}
			
		} else if(Game.mJungleMode==1){
			if(JungleSwap.mGameState==JungleSwap.JUNGLE_STATE_COUNT_DOWN){
		        	   countingStatus = 2;
				if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
					iWrapper.playSoundFx(R.raw.countdown, 1);
				}
		    if(jungleSwapGame.showDASHPower){
		    	jungleSwapGame.rhinoSndTimer=0;
				if(Game.USE_INGAME_SOUND_EFFECTS)
		          {
					Toolkit.stopSoundEffect();
					iWrapper.playSoundFx(R.raw.lrhino_rush, 1);
		          }
			}
		}else {
			if(JungleSeed.mGameState==JungleSeed.JUNGLE_STATE_COUNT_DOWN){
        	   countingStatus = 2;
			if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
				iWrapper.playSoundFx(R.raw.countdown, 1);
			}
		    
		    if(jungleSeedGame.showSparkPower){
		          if(Game.USE_INGAME_SOUND_EFFECTS)
		          {
		        	  Toolkit.stopSoundEffect();			        	 
						iWrapper.playSoundFx(R.raw.lspark, 1);
		          }
			}
		}
		
		TorneDorMIDlet.getInstance().resetTimer();
	}
	
	public void playGame()
	{
	
		mUpdateSoftKeys = true;
	    changeGameState(GS_CONFIRMATION_STATE);
	}
	
	/**
	 * Resets all the key presses.
	 */
	private void resetKeys()
	{
		mPressedSK = -1;
		mKeys = 0;
	}
	
	/**
	 * Does just what its name suggests. This has to be called when
	 * a popup appears/dissapears.
	 */
	private void updateSoftKeys()
	{
		Toolkit.removeAllSoftKeys();
		switch ( mGameState)
		{
			case GS_GAME:
				if(!showResultScreen){
					Toolkit.setSoftKey( 9, 0);
				}
				break;
			case GS_START_TEXT_BOX:
			case GS_PLAYER_SCORE_TEXT_BOX:
			case GS_AI_SCORE_TEXT_BOX:
				
				// The box is made visible only after it has fully grown.
				if(mTextBoxTimer==TEXT_BOX_APPEAR_DURATION)
					mTextBox.setVisible();
				break;
		}
		//We need to update the background system.
		mUpdateBackground = true;
	}
	
	/**
	 * Frees the current mode game, the character, and all HUD and background sprites, and clears
	 * music and power-unlock flags.
	 */
	public void freeResources()
	{
		resetCheatSystem();
		if(Game.mJungleMode==1){
			jungleSwapGame.freeResources();
		}else if(Game.mJungleMode==0)
	     {jungleFruitsGame.freeResources();
		}else if(Game.mJungleMode==2)
		     {jungleSeedGame.freeResources();
			}
		if(character != null)
			character.freeResources();
		if(mTextBox != null)
			mTextBox = null;
		updateMusic =false;
		unLoadAllHudElementsAndBG();
		showPowerUnLock=false;
	}
	
	/**
	 * The background sprites are freed without null checks, so this must only run after load(0)
	 * and only once per load; a second call throws NullPointerException.
	 */
	public void unLoadAllHudElementsAndBG()
	{
		for(int i = 0; i<mCountingNumbers.length;i++)
		{
			if(mCountingNumbers[i]!= null)
			{
				mCountingNumbers[i].freeResources();
				mCountingNumbers[i] = null;
			}
		}
		if(mCountingNumbersBg!= null)
		{
			mCountingNumbersBg.freeResources();
			mCountingNumbersBg = null;
		}
		backGndBGBottomBackLeft.freeResources();
		backGndBGBottomBackLeft= null;
		backGndBGBottomBackRight.freeResources();
		backGndBGBottomBackRight= null;
		backGndBGBottomCenter.freeResources();
		backGndBGBottomCenter= null;
		backGndBGBottomLeft.freeResources();
		backGndBGBottomLeft= null;
		backGndBGBottomRight.freeResources();
		backGndBGBottomRight= null;
		backGndBGCenterStrip.freeResources();
		backGndBGCenterStrip= null;
		backGndBGTopCenter.freeResources();
		backGndBGTopCenter= null;
		backGndBGTopLeft.freeResources();
		backGndBGTopLeft= null;
		backGndBGTopRight.freeResources();
		backGndBGTopRight= null;
		
		if( !Game.REMOVE_SPECIAL_EFFECTS_INGAME && mBGFlash!= null)
		{
			mBGFlash.freeResources();
			mBGFlash= null;
		}
		
		if(LevelUp!= null)
		{
			LevelUp.freeResources();
			LevelUp= null;
		}
		if(leftTopLeaf!= null)
		{
			leftTopLeaf.freeResources();
			leftTopLeaf= null;
		}
		if(leftTopLeaf!= null)
		{
			leftTopLeaf.freeResources();
			leftTopLeaf= null;
		}
		
     	if(HudBGBar!= null)
		{
     		HudBGBar.freeResources();
     		HudBGBar= null;
		}
		
     	if(HudFillingBar!= null)
		{
     		HudFillingBar.freeResources();
     		HudFillingBar= null;
		}
     	if( !Game.REMOVE_SPECIAL_EFFECTS_INGAME && HudEffect!= null)
		{
     		HudEffect.freeResources();
     		HudEffect= null;
		}
     	if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME && timeEffect!= null)
		{
     		timeEffect.freeResources();
     		timeEffect= null;
		}
		if(mHUDNumbers!= null)
		{
			mHUDNumbers.freeResources();
			mHUDNumbers= null;
		}
		
		
		if(spriteTextBoxBg != null)
		{
			spriteTextBoxBg.freeResources();
			spriteTextBoxBg = null;
		}
		
		
		
		if(okIcon != null)
		{
			
			for(int i = 0; i<okIcon.length;i++)
			{
				if(okIcon[i]!= null)
				{
					okIcon[i].freeResources();
					okIcon[i] = null;
				}
			}
		}
		if( !Game.REMOVE_SPECIAL_EFFECTS_INGAME ){
			if(mMenuDullAlphaLayer!= null)
			{
				mMenuDullAlphaLayer.freeResources();
				mMenuDullAlphaLayer = null;
			}
		
			if(mMenuAlphaLayer!= null)
			{
				mMenuAlphaLayer.freeResources();
				mMenuAlphaLayer= null;
			}
		}
		
		if( coinsButton!= null)
		{
			coinsButton.freeResources();
			coinsButton = null;
		}
		if(powerUpPushingBlocks!= null)
		{
			powerUpPushingBlocks.freeResources();
			powerUpPushingBlocks = null;
		}
		if(powerUpScoreBarGlow!= null)
		{
			powerUpScoreBarGlow.freeResources();
			powerUpScoreBarGlow = null;
		}
		if(powerUpScoreBooster!= null)
		{
			powerUpScoreBooster.freeResources();
			powerUpScoreBooster = null;
		}
		if(powerUpXpBarGlow!= null)
		{
			powerUpXpBarGlow.freeResources();
			powerUpXpBarGlow = null;
		}
		if(powerUpXpBooster!= null)
		{
			powerUpXpBooster.freeResources();
			powerUpXpBooster = null;
		}
		if(lionRoarAnm!= null)
		{
			lionRoarAnm.freeResources();
			lionRoarAnm = null;
		}
		if(LEVEL_UP_TEXT_EFFECT!= null)
		{
			LEVEL_UP_TEXT_EFFECT.freeResources();
			LEVEL_UP_TEXT_EFFECT = null;
		}
		if(COMBO_TEXT_EFFECT!= null)
		{
			COMBO_TEXT_EFFECT.freeResources();
			COMBO_TEXT_EFFECT = null;
		}
		if(MATCH_TEXT_EFFECT!= null)
		{
			MATCH_TEXT_EFFECT.freeResources();
			MATCH_TEXT_EFFECT = null;
		}
		if(NUMERIC_TEXT!= null)
		{
			NUMERIC_TEXT.freeResources();
			NUMERIC_TEXT = null;
		}
	}

	/**
	 * Converts a 16 bit fixed point value to a real pixel position.
	 * @param value 16 bit fixed point value to convert.
	 * @return Converted value.
	 */
	private int getPixelPosition(int value)
	{
		// Example: a 400 pixel play area and 32768 (half) give (400 * 32768) >> 16 = 200.
		return (mPlayAreaSize * value) >> FIXED_ACCURACY;
	}
	
	/**
	 * Converts a pixel value into a 16 bit fixed point value
	 * where 1 is the height of the play area.
	 * @param value Real value to convert.
	 * @return Converted value.
	 */
	private int getAsFixedPoint(int value)
	{
		// Example: 200 pixels in a 400 pixel area give (200 << 16) / 400 = 32768; a play area size
		// of 0 throws ArithmeticException.
		return (value << FIXED_ACCURACY) / mPlayAreaSize;
	}
	
	/**
	 * Checks to see if 2 rectangles collide. The measurements are from the top left.
	 * @param ax Left position of rectangle a.
	 * @param ay Top position of rectangle a.
	 * @param aw Width of rectangle a.
	 * @param ah Height of rectangle a.
	 * @param bx Left position of rectangle b.
	 * @param by Top position of rectangle b.
	 * @param bw Width of rectangle b.
	 * @param bh Height of rectangle b.
	 * @return Returns true if they do collide; false if not.
	 */
	public static final boolean rectangleCollision(final int ax, final int ay, final int aw, final int ah,
			final int bx, final int by, final int bw, final int bh)
	{
		// Comparisons are strict, so rectangles that only touch at an edge do not collide: a at x
		// 0 width 10 and b at x 10 give 10 > 10, which is false.
		return ((ay + ah > by) && (ay < by + bh) &&
				(ax + aw > bx) && (ax < bx + bw));
	}
	
	
	/**
	 * Splits the value into digits, lowest first, then draws them from the highest down, advancing
	 * by hudNumberWidth rather than the font's own width. Type 4 moves x right by the whole number
	 * width and HCENTER by half of it. Values with more than six digits throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void drawNumber(Graphics g, SpriteObject font, int value,
			int x, int y, int type)
	{
		final int[] display = new int[6];
		int i = 0;
		font.setAnimationFrame(0);
		int frameWidth = hudNumberWidth;
		
		if(type == 4){
			
			x += getDigits( value) * frameWidth;
		}else if(type == Graphics.HCENTER){
			x += ((getDigits( value) * frameWidth) >> 1);
		}
		
		do
		{
			// Example: 305 fills display with 5, 0, 3 and i ends at 3, so the loop below draws 3,
			// 0, 5.
			int v = value % 10;
			display[i] = v;
			i++;
			value = value / 10;
			
			
		}
		while (value != 0);
		
		for (int j = i - 1; j >= 0; --j)
		{
			font.setAnimationFrame(display[j]);
			font.draw(g, x, y);					
			x += frameWidth;
		}
	}
	
	
	
	/**
	 * Returns 1 for 0 and the decimal digit count for positive values; negative values return 0
	 * because the loop never runs.
	 */
	private static int getDigits(int i)
	{
		if (i == 0)
		{
			return 1;
		}
		else
		{
			int ret = 0;
			
			while (i > 0)
			{
				i /= 10;
				++ret;
			}
			
			return ret;
		}
	}
	
	/**
	 * Pausing is allowed only outside the confirmation screen and the result screen.
	 */
	public static boolean isPauseScreenEnable()
	{
		return (mGameState != GS_CONFIRMATION_STATE && !showResultScreen);
	}
}
