/*
 * Runs one timed round of a tap-to-clear puzzle on a grid of four block colors. A tapped cell is
 * flood-filled with its same-colored neighbors, and groups of three or more are marked in
 * saveBlockArray with a flag bit. One second after the last match the marked blocks are scored and
 * flown to the character as swallow objects, then the columns fall and refill. load(1) must run
 * first, so that loadResources sizes the grid, allocates the arrays and seeds the generator before
 * saveBlockPositions fills the board; load(2) then enters the START state. Each frame logicUpdate
 * advances timers, input, power-ups and the START, COUNT_DOWN, CLICK state machine, and doDraw
 * paints the HUD, board and effects from the same shared static arrays and effect lists.
 */
package com.talriro.androidafun;

import java.lang.reflect.Array;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class JungleFruits 
{
	/**
	 * Captured once when the class is initialized; doDraw reads the size again into locals of the
	 * same name, while loadResources lays out the HUD and grid from these static copies.
	 */
	static int screenWidth=Toolkit.getScreenWidth();
	static int screenHeight=Toolkit.getScreenHeight();
	
	/**
	 * Three quarters of the screen width, e.g. a 480 px screen gives 480 - 120 = 360.
	 */
	static int gameScreenWidth=screenWidth-screenWidth/4;
	static int gameScreenHeight=screenHeight;
	
	/**
	 * Starting sizes only: loadResources recomputes both from the screen and the block size, and
	 * only then allocates every board array, so the arrays and the loop bounds agree.
	 */
	static int totalRows=13;
	static int totalCols=6;
	
	
	/** Holds if a block has already been checked */
	public static boolean[][] flagMatrix;
	
	/**
	 * Visited marks for the hint search over saveAIBlockArray; updateWaitingtimer clears all of
	 * them before each attempt.
	 */
	public static boolean[][] flagAIMatrix;

	/** Flag for blocks which need to be removed */
	public static final int flagToBeRemoved = 16;

	/** Save Block Array */
	public static int saveBlockArray[][] ;   
	/**
	 * After moveBlocksDownToemptyPlace this refers to the very same array as saveBlockArray, so
	 * drawDummyExistingBlocks paints the live board.
	 */
	public static int saveDummyBlockArray[][] ;   

	/**
	 * Scratch copy of the board for the hint search, so marking a hinted group with
	 * flagToBeRemoved leaves the real board untouched.
	 */
	public static int saveAIBlockArray[][] ;   
	
	/** constants for every state of the machine */
	public static final int JUNGLE_STATE_CHECK_MATCHING	= 1;
	public static final int JUNGLE_STATE_ADDING			= 2;
	public static final int JUNGLE_STATE_CLICK			= 3;
	public static final int JUNGLE_STATE_GAME_OVER		= 4;
	public static final int JUNGLE_STATE_WAIT			= 5;
	public static final int JUNGLE_STATE_REMOVE			= 6;
	public static final int JUNGLE_STATE_DROP			= 7;
	/**
	 * load(2) sets START; logicUpdate turns it into COUNT_DOWN and, once GameEngine.startGame is
	 * raised, into CLICK, where play happens. The other state constants are not assigned anywhere
	 * in this class.
	 */
	public static final int JUNGLE_STATE_START			= 8;
	public static final int JUNGLE_STATE_COUNT_DOWN		= 9;
	
	/**
	 * Cell codes for power-ups, stored in saveBlockArray next to the colors 0 to 3. All of them
	 * exceed emptyBlock, so every "< emptyBlock" test treats them as not a colored block. BOMB,
	 * SPARK, DASH and FREEZE are the codes this class writes into cells.
	 */
	public static final int POWER_UP_XP 				= 104;
	public static final int POWER_UP_SCORE_BOOSTER 		= 105;
	public static final int POWER_UP_BOMB 				= 106;
	public static final int POWER_UP_SPARK 				= 107;
	public static final int POWER_UP_DASH 				= 108;
	public static final int POWER_UP_FREEZE 			= 109;

	/**
	 * Marks a free cell. Colors are 0 to 3, so a value below 4 means a colored block, while
	 * power-up codes (104 to 109) and marked cells (color | 16, i.e. 16 to 19) are all larger.
	 */
	public static int emptyBlock = 4;
	/**
	 * Number of colors; rand(0, noOfColors) yields 0 to 3.
	 */
	public static int noOfColors = 4;

	/** Current row */
	public static int row = 0;

	public static boolean LoadRes = true;

	public static boolean first = true;

	/**
	 * Bit flags OR-ed into mKeys by keyEventOccurred. logicUpdate acts on at most one of them per
	 * update, testing left, right, up, down and then action.
	 */
	public final static int KEY_LEFT_MASK = 1;
	public final static int KEY_RIGHT_MASK = 2;
	public final static int KEY_UP_MASK = 4;
	public final static int KEY_DOWN_MASK = 8;
	public final static int KEY_ACTION_MASK = 16;

	/**
	 * Shaking objects for every cell marked in the current match window; their count is the number
	 * of blocks scored when performKeyAction flushes the window.
	 */
	public static Vector mBlockObjects = new Vector();
	/**
	 * Falling blocks created by moveBlocksDownToemptyPlace. When all of them land,
	 * saveFallingBlocksToExistingBlocks writes them back into the board and the list is emptied.
	 */
	public static Vector mRemovingObjects = new Vector();
	
	private int mDropTimer;
	
	public static int coinBonus = 0;
	
	/**
	 * Set by pointerEventOccurred and cleared at the end of logicUpdate, so at most one pointer
	 * event is handled per update.
	 */
	public static boolean dontTakeKeyInput = true;

	/**
	 * Groups matched since the last score update. checkAccumBalls copies it into comboCount, and
	 * updateActualScore resets it to 0.
	 */
	public static int noOfSetsMatched = 0;

	/**
	 * Set by activateBombPowerUp so that the next updateBombEffect clears the blast cells once;
	 * that call then turns it off.
	 */
	static boolean addedEffect = false;
	
	public static boolean gameOver = false;
	
	GameEngine mGameEngine;
	
	static boolean generateNextBlocks = true;

	static boolean drawBlockOne = true;
	static boolean drawBlockTwo = true;

	static int block_One_XCord = 0;
	static int block_One_YCord = 30;
	static int block_Two_XCord = 30;
	static int block_Two_YCord = 30;

	static Random ranVar = new Random();
	static int randVariable = 0;

	static int previousValue;

	static int blockOneColor;
	static int blockTwoColor;

	static int blastCount = 0;
	static int blastXCord[] = new int[50];
	static int blastYCord[] = new int[50];

	/**
	 * True while blocks are falling. logicUpdate then advances mRemovingObjects and doDraw draws
	 * them; it is turned off once every falling block has landed.
	 */
	static boolean checkMoveDownBlocksOnce = false;

	/**
	 * Milliseconds the post-bomb splash overlay has been shown; doDraw stops drawing it once this
	 * passes 100.
	 */
	static int splashTimer;
	static boolean drawSplash;
	
	/**
	 * Shake effects for a tap that found no group. They are cleared as soon as falling blocks
	 * exist or a real match is made.
	 */
	static Vector mNoComboObjects = new Vector();
	
    /**
     * Blocks flying from their cell to the character after removal. The character is held in state
     * 2 while any exist, and gets state 3 when the last one is removed.
     */
    public static Vector swallowObjects = new Vector();
    
    /**
     * Row and column of the bomb that went off; updateBombEffect centers the blast here.
     */
    static int bombX;
    static int bombY;

	public static int blockWidth;
	public static int blockHeight;

	static Animation blueSwallowBlock;
	static Animation redSwallowBlock;
	static Animation yellowSwallowBlock;
	static Animation greenSwallowBlock;

	/**
	 * Size of the group that checkConnComp found for the current click; 3 or more makes a match.
	 */
	public static int connCompCounter;

	static boolean showBombEffect = false;

	/**
	 * Running bomb explosion effects. While any exist, falling is held back and moveGameBoard
	 * shakes the board.
	 */
	static Vector bombEffects = new Vector();
	static Vector bombExtraEffects = new Vector();

	static Vector sparkEffects = new Vector();
	static Vector DASHEffects = new Vector();

	/**
	 * Cells cleared in each direction past the bomb's own cell: each loop runs blastRange + 1 = 4
	 * steps, starting at the bomb cell.
	 */
	static int blastRange = 3;


	public static Graphics g;
	
	public static int prevPlayerPos;
	
	private boolean doSwap;
	
	boolean drawHintBlocks;
	
	static boolean addExtraBombEffect = false;
	
	
	/**
	 * Share of the 60-second round still left, 0 to 100; it sets how much of the time bar drawHud
	 * reveals.
	 */
	static int XpPercentage ;

	static int hudTimeFillerWidth;
	static int hudTimeFillerHeight;
	static int hudTimeFillerX;
	static int hudTimeFillerY;
	static int hudFillerClipWidth;
	static int hudDUpFillerClipWidth;

	boolean moveScreenUp;
	
	
	/**
	 * startGameYOffset is subtracted from each block's y in drawExistingBlocks, which slides the
	 * board in during the intro.
	 */
	public static int initGameYOffset;
	public static int startGameYOffset;
	public static int initGameXOffset;
	public static int startGameXOffset;
	
	/**
	 * Pixel origin of the grid on screen. moveGameBoard nudges gameXOffset during a bomb blast,
	 * and doDraw restores it from actualGameXOffset once no bomb effect is left.
	 */
	public static int gameXOffset;
	public static int gameYOffset;
	SpriteObject Levelup ;
	
	public static int mGameState;
	
	/**
	 * Keys held down, as KEY_*_MASK bits; resetKeys clears them after each update.
	 */
	private int mKeys;

	/**
	 * Key code of the last event of type 3; resetKeys sets it back to -1.
	 */
	private int mPressedSK = -1;

	int countDownTimer = 3;
	
	int countDownDeltaTime = -1;
	
	public StringBuffer score = new StringBuffer();
	
	public StringBuffer time = new StringBuffer();
	
	public int Xp = 100 ;
	public int XpLevel ;
	
	public int currentLevel = 1 ;
	public int scorecount = 0 ;
	public int levelupscore = 10 ; 
	
	public String level  ;
	public String LevelUpTxt ;
	public String Combo ;
	public String Match ;

	/**
	 * Groups matched in the current chain. It is set from noOfSetsMatched on each match and
	 * multiplies the score, and it is forced to 4 for each block that a spark or dash clears.
	 */
	public int comboCount = 0;
	/**
	 * Time spent with comboCount at 1 or less; past 8000 ms an idle character switches to state 4.
	 */
	public int comboMakingTimer = 0;
	
	int comboYOffSet = 0;
	int comboXOffSet = 0;
	int comboWidthOffSet = 0;
	int comboHeightOffSet = 0;
	
	SpriteObject fruitsBoard = null;
	
	/**
	 * Hint control: checkAIMatching allows a new hint search, drawAIBlocks shows the group found,
	 * and drawAIAtStart requests a hint until the first one is found.
	 */
	boolean checkAIMatching = true;
	boolean drawAIBlocks = false;
	boolean drawAIAtStart = true;

	/**
	 * Blocks taps and the action key; updateGameTimer sets it once the clock reaches 0.
	 */
	boolean dontLetToPlay= true;
	 
	int previousBestScore;
	int previousScore;
	int presentXp;
	public int Xpcount ;
	
	public int blinkgap ;
	public boolean blink ;
	public int blinktimer ;

	public int match ;
	
	/**
	 * Delta of the current update, kept for animations stepped at draw time and for calls that
	 * have no delta argument of their own.
	 */
	public int mDupDeltaTime;
	/**
	 * Chooses which colors the next refill draws from; fillemptyBlocks sets it to a value from 0
	 * to 3 on every call.
	 */
	int presentColorMargin;
	private boolean ctrlPress = false;
	private boolean drawRemovingBlocks= false;
	
	/**
	 * Cells tapped in the current match window. clickXPos holds rows and clickYPos holds columns,
	 * indexed up to clickCount, and checkAccumBalls rechecks all of them.
	 */
	private int []clickXPos = new int[50];
	private int []clickYPos = new int[50];
	
	/**
	 * Grid-relative pixel position of the selected cell, always a multiple of the block size when
	 * set here.
	 */
	public int cursorXCord;
	public int cursorYCord;
	
	private boolean enableDASHPowerUp;
	private boolean enableStopTimePowerUp;
	private boolean enableSparkPowerUp;
	private boolean enableBombPowerUp;
	
	SpriteObject freezeScreen ;
	SpriteObject timeOutAnm ;
	
	int timeOutTimer ;

	int stopGameTimeDelta ;
	boolean stopGameTimer ;
	boolean updateTimerFOrbOMBPowerUp ;
	
	boolean updateTimerFOrFreezePowerUp ;

	int maxTimeToFreezeTimer;
	
	/**
	 * Milliseconds since the last match. Once it reaches clickMaxTimer (1000), performKeyAction
	 * scores and removes the marked blocks, so taps made within a second of a match chain into a
	 * combo.
	 */
	private int clickCountTimer;
	private int clickCount;
	private int clickMaxTimer = 1000;
	
	/**
	 * Longest chain of the round, used in the end-of-round coin bonus.
	 */
	int maxCombo = 1;
	Animation noComboEffect1;
	Animation noComboEffect2;
	Animation noComboEffect3;
	Animation noComboEffect4;
	
	int connDummyCompCounter = 0;
	/**
	 * Completed sweeps of the dash across its row; the dash ends after 3.
	 */
	int rhinoIterationCount = 0 ;
	private int x = 1;
	private int y = 1;
	/**
	 * Set by updateDropingBlocks when every falling block has landed.
	 */
	boolean allBlocksReachedTarget = false;
	Vector mBlockAIObjects = new Vector();

	/**
	 * Row being swept by the dash, and the next column the sweep can clear.
	 */
	int presentCol;
	int presentRow;
	int DASHPowerX ; 
	int DASHPowerY ;
	
	private int DASHtimer;

	int DASHMoveDownBlocksTimer;

	int DASHRemovingBlockTimer;
	int rowColPowerUpColor;
	/**
	 * Screen position of the dash pushing animation; a point in its collision box decides which
	 * cell it hits.
	 */
	int characterPushingX ;
	
	int characterPushingY ;
	
	int sparkRemovingBlockTimer;
	int sparkMoveDownBlocksTimer;
	int sparkPowerX;
	int sparkPowerY;
	
	/**
	 * Records a dash tapped while a match was still pending; logicUpdate activates it after the
	 * falling blocks land.
	 */
	boolean waitDashToActivate ;
	int rhinoSndTimer ;
	
	int hudScoreX ;
	int hudScoreY ;

	int hudTimeX ;
	
	int hudTimeY ;

	// All Special Effects
	Animation sparkEffect ; 
	SpriteObject snowEffect ; 
	
	boolean generatedXpPowerUpBlock;
	
	int timeStopX;
	int timeStopY;
	int ScorePowerX ; 
	int ScorePowerY ;

	int XpPowerX ; 
	int XpPowerY ;
	
	boolean initScoreBoosterPowerUp;

	int generationTimerForSpark;
	boolean usedScorePowerUp;
	boolean usedXpPowerUp = false;

	
	boolean generatedSparkPowerUpBlock;
	boolean generatedRowColPowerUpBlock;
	boolean generatedStopTimePowerUpBlock;
	
	int freezeGenerationTimer ;

	boolean initStopTimerPowerUp ;
	int noOfMatchesHappenedForSpark ;

	private int scoreBoosterTimer ;
	
	private int BombTimer;
	int bombGenerationTimer;
	int BombPowerX;
	int BombPowerY;
	
	private boolean showXpPower;
	boolean initXpPowerUp;

	private int XpTimer;
	
	boolean initBombPowerUp;
	
	boolean initSparkPowerUp;
	
	boolean initDASHPowerUp;
	
	public boolean showDASHPower;
	public boolean showSparkPower;
	
	
	private boolean showScoreBoosterPower;
	
	private int BombEffectTimer;

	private int sparktimer;
	Animation hintBlock ; 
	
	public static boolean displayCombo = false;
	public static boolean displayMatch = false;

	boolean drawFruitsNoComboAnm;
	
	Animation bombExplode ; 
	Animation []bombExtraEffect  = new Animation[3];
	
	static SpriteObject powerUpSparkBlock;
	static SpriteObject powerUpDASHBlock;
	static SpriteObject powerUpBombBlock;
	
	static SpriteObject powerUpFreezeBlock;
	
	SpriteObject redBlock;
	SpriteObject blueBlock;
	SpriteObject greenBlock;
	SpriteObject yellowBlock;

	SpriteObject sparkAnm;
	
	Animation redShakingBlock ;
	Animation blueShakingBlock ;
	Animation greenShakingBlock ;
	Animation yellowShakingBlock ;
	
    int fadeY;
    int levelUpY ;

	String LevelString;
	
	String countDownString;

	int XpBonusCount;

	SpriteObject scoreHudSpr;
	SpriteObject timeHudSpr;
	SpriteObject timeHudSpr2;
	SpriteObject timeHudFillerSpr;

	/**
	 * maxTime is the number of seconds left (60 at start); gameTimer gathers milliseconds toward
	 * the next second; mWaitingTimer counts milliseconds since the last tap and feeds the hint.
	 */
	int maxTime;
	int gameTimer;
	private int mWaitingTimer;

	/**
	 * Consecutive taps without a match; at 2 or more a hint is requested.
	 */
	public int noComboCount;
	int noComboX;
	int noComboY;

	boolean showLevelUp;
	boolean showBonusReward;
	boolean drawbonusReward;
	boolean showedTimedOut;

	int textBoxX;
	int textBoxY;
	int timeX;
	int timeY;

	/**
	 * Centered grid x, used to restore gameXOffset after the bomb shake.
	 */
	int actualGameXOffset;
	int count;
	String displayLevelString;
	
	
	/**
	 * Draws the score panel, the time bar clipped to the time left, the XP bar, the booster glows
	 * and the level label. Score and time numbers are centered in collision boxes of their HUD
	 * sprites: the x passed is (x + width - textWidth + x) / 2, i.e. x + (width - textWidth) / 2,
	 * so a 100 px box at x 20 with 40 px text draws at 50.
	 */
	public void drawHud(Graphics g)
	{
        score.delete(0, score.length());
        score.append(""+scorecount);
        scoreHudSpr.draw(g,hudScoreX,hudScoreY);
        
		int x = hudScoreX+scoreHudSpr.getCollisionBox(0).getX();
		int y = hudScoreY+scoreHudSpr.getCollisionBox(0).getY();
		int width = scoreHudSpr.getCollisionBox(0).getWidth();
        int height = scoreHudSpr.getCollisionBox(0).getHeight();
        
        if(maxTime <0)
        {
        	maxTime = 0;
        }
        GameEngine.drawNumber(g, GameEngine.mHUDNumbers, scorecount, 
        		(x+width-Game.mTextImageFont.stringWidth(score)+x)>>1, 
        		((y)+Game.mTextImageFont.getHeight()/2+(y+height-(height/5)-Game.mTextImageFont.getHeight()))>>1,0);

        // Example: 30 s left gives 50 percent, so with a 200 px filler 100 px of it show through
        // the clip.
        XpPercentage = maxTime*100/60;
        hudFillerClipWidth =	hudTimeFillerWidth*XpPercentage/100;			
        
        // Frame 1 shows the frozen timer while the freeze power-up runs, and the bar itself is
        // then not drawn.
        if(stopGameTimer)
        {
        	timeHudSpr.setAnimationFrame(1);
        }
        else
        {
        	timeHudSpr.setAnimationFrame(0);
        }
        timeHudSpr.draw(g, hudTimeX,hudTimeY);
        // Clips to the remaining width so the filler sprite shortens from the right, then resets
        // the clip to the whole screen before anything else is drawn.
        if(!stopGameTimer)
        {
            g.setClip(hudTimeFillerX,	hudTimeFillerY, hudFillerClipWidth, hudTimeFillerHeight);
            timeHudFillerSpr.draw(g, hudTimeFillerX, hudTimeFillerY);
            g.setClip(0, 0, screenWidth, screenHeight);
            timeHudSpr2.draw(g, hudTimeX,hudTimeY);
            if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
            {
            	GameEngine.timeEffect.draw(g, hudTimeFillerX+hudFillerClipWidth-GameEngine.timeEffect.getWidth(),hudTimeFillerY);
            }
            
        	
        }
        
        GameEngine.drawXPHud(g);
        // Booster glows appear only during play, not during the intro or the countdown.
        if(showXpPower && mGameState==JUNGLE_STATE_CLICK)
        {
        	GameEngine.drawXPGlow(g);
        	GameEngine.drawpowerUpXpCharacter(g,hudTimeX,hudTimeY);
        }
        
        
        if(showScoreBoosterPower && mGameState==JUNGLE_STATE_CLICK)
        {
        	GameEngine.drawScoreGlow(g,hudScoreX,hudScoreY);
        	GameEngine.drawpowerUpScoreCharacter(g,hudTimeX,hudTimeY);
        }
        
        // Box 2 of the time sprite holds the seconds number.
        x = hudTimeX + timeHudSpr.getCollisionBox(2).getX();
		y = hudTimeY + timeHudSpr.getCollisionBox(2).getY();
		width = timeHudSpr.getCollisionBox(2).getWidth();
		height = timeHudSpr.getCollisionBox(2).getHeight();
		GameEngine.drawNumber(g, GameEngine.mHUDNumbers, maxTime, 
	        		(x+width-Game.mTextImageFont.stringWidth(time)+x)>>1, 
	        		((y)+Game.mTextImageFont.getHeight()/2+(y+height-Game.mTextImageFont.getHeight()))>>1,0);
		// The level label is centered over the XP bar, using GameEngine's HUD position.
		Game.mTextImageFont.drawString(g, displayLevelString, (GameEngine.hudX+GameEngine.hudFillerX+GameEngine.hudFillerWidth-Game.mTextImageFont.stringWidth(LevelString))/2, (GameEngine.hudY+GameEngine.hudFillerY+GameEngine.hudFillerHeight+Game.mTextImageFont.getHeight()*2+5-Game.mTextImageFont.getHeight())/2, 0);
	}
	
	
	/**
	 * Draws three freeze overlay frames; frame 2 is placed at the bottom by subtracting its
	 * height. Frame 3 is drawn later in doDraw, on top of the character.
	 */
	private void drawFreezeScreen(Graphics g)
	{
		freezeScreen.setAnimationFrame(0);
		freezeScreen.draw(g,0,0);
		freezeScreen.setAnimationFrame(1);
		freezeScreen.draw(g,screenWidth,0);
		
		freezeScreen.setAnimationFrame(2);
		freezeScreen.draw(g,0,screenHeight-freezeScreen.getFrameHeight(2));
	}
	/**
	 * Paints one frame in layers: the power-up and flash backgrounds, the HUD, the freeze frame
	 * and the board, then the blocks for the current state, the character, flying blocks and
	 * effects, the dash dimming, level-up text, the end fade and the combo text. Several effects
	 * advance their animation here by mDupDeltaTime, so their speed follows the last delta that
	 * logicUpdate stored.
	 */
	public void doDraw(Graphics g) 
	{
		int screenWidth = Toolkit.getScreenWidth();
		int screenHeight = Toolkit.getScreenHeight();
		if(havePowerUp() && !Game.REMOVE_SPECIAL_EFFECTS_INGAME)
		{
			GameEngine.drawPowerUpEffectBGAlpha(g);
		}


		if(GameEngine.drawSplashEffect && !Game.REMOVE_SPECIAL_EFFECTS_INGAME)
		{
			GameEngine.drawtBGFlashEffect(g);
		}

		drawHud(g);
		
		
		if(stopGameTimer)
		{
			drawFreezeScreen(g);
		}
		
		
		drawGameBoard(g);
		switch (mGameState) 
		{
			// The board is clipped to the grid so blocks sliding in from startGameYOffset do not
			// paint over the HUD; the alpha layer from Game.drawBGAlpha then goes over everything.
			case JUNGLE_STATE_START: 
			{
				g.setClip(gameXOffset, gameYOffset, (totalCols) * blockWidth,
						(totalRows) * blockHeight);
				
				drawExistingBlocks(g);
				GameEngine.character.doDraw(g);
				g.setClip(0, 0, screenWidth, screenHeight);
				Game.drawBGAlpha(g);
				break;
			}
			case JUNGLE_STATE_COUNT_DOWN:
			{
				drawExistingBlocks(g);
				GameEngine.character.doDraw(g);
				Game.drawBGAlpha(g);
				GameEngine.drawCountingNumbers(g);
				break;
			}
			// Hint blocks go under the board blocks. Marked blocks are drawn as shaking objects,
			// because drawBlocks draws nothing for flagged cells, and falling blocks are drawn
			// over the live board.
			case JUNGLE_STATE_CLICK:
			{
				drawAIAnimatingBlocks(g);

				drawExistingBlocks(g);
				
				
				if(drawRemovingBlocks)
				{
					drawAnimatingBlocks(g);
				}
				if(checkMoveDownBlocksOnce)
				{
					drawFallingObjects(g);
					drawDummyExistingBlocks(g);
				}
				
				drawCursor(g);
				// No-combo effects are stepped here in draw, not in logicUpdate.
				if(drawFruitsNoComboAnm)
				{
					for (int m = 0; m < mNoComboObjects.size(); m++) 
					{
						SpecialEffects obj = (SpecialEffects) mNoComboObjects
						.elementAt(m);
				
							if (obj != null) 
							{
								obj.logicUpdate(mDupDeltaTime);
								obj.doDraw(g);
							}
					}
				}
				break;
			}
			default:
				break;
		}
			
			// The character is drawn over the board during play, and the last freeze frame then
			// overlaps it.
			if(mGameState==JUNGLE_STATE_CLICK)
			{
				GameEngine.character.doDraw(g);
				if(stopGameTimer)
				{
					freezeScreen.setAnimationFrame(3);
					freezeScreen.draw(g,screenWidth,screenHeight-freezeScreen.getFrameHeight(3));
				}
			}
			for (int m = 0; m < swallowObjects.size(); m++) 
			{
				TravellingObjects obj = (TravellingObjects) swallowObjects
				.elementAt(m);
		
					if (obj != null) 
					{
						obj.doDraw(g);
					}
			}
			
			if(addExtraBombEffect)
			{
				for (int m = 0; m < bombExtraEffects.size(); m++) 
				{
					SpecialEffects obj = (SpecialEffects) bombExtraEffects
					.elementAt(m);
			
						if (obj != null) 
						{
							obj.doDraw(g);
						}
				}

			}
			for (int m = 0; m < bombEffects.size(); m++) 
			{
				SpecialEffects obj = (SpecialEffects) bombEffects.elementAt(m);
		
					if (obj != null) 
					{
						obj.doDraw(g);
					}
			}
			
			// With no explosion left, the shake offset is undone by restoring the centered x.
			if(bombEffects.size()==0)
			{
				gameXOffset = actualGameXOffset;
			}
			for (int m = 0; m < sparkEffects.size(); m++) 
			{
				SpecialEffects obj = (SpecialEffects) sparkEffects.elementAt(m);
		
					if (obj != null) 
					{
						obj.doDraw(g);
					}
			}
			for (int m = 0; m < DASHEffects.size(); m++) 
			{
				SpecialEffects obj = (SpecialEffects) DASHEffects.elementAt(m);
				
				
					if (obj != null) 
					{
						obj.doDraw(g);
					}
			}
			
			// Covers everything but the swept row with the alpha layer, in one clipped pass above
			// the row and one below, which leaves a band one block high.
			if(showDASHPower)
			{
				
				// Top of the swept row on screen, e.g. row 5 with 60 px blocks and a 200 px offset
				// gives 500.
				int y = ( (presentRow*blockWidth)+gameYOffset);
				
				g.setClip(0, 0, Toolkit.getScreenWidth(), y);
				Game.drawBGAlpha(g);

				g.setClip(0, blockWidth+y,  Toolkit.getScreenWidth(), Toolkit.getScreenHeight()-(blockWidth+y));
				Game.drawBGAlpha(g);
				g.setClip(0, 0,  Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
				GameEngine.drawpowerUpPushingAnimation(g,characterPushingX,characterPushingY);
			}
			
			updateBoardScore(g);
			
			// Once time is up, the fade layer rises from the bottom a little each frame until it
			// covers the screen.
			if(maxTime <= 0)
			{
				drawGameOutFadeScreen(g);
			}

			// The splash shows for just over 100 ms after a bomb.
			if(drawSplash)
			{
				splashTimer+=mDupDeltaTime;
				if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
				{
					GameEngine.drawBGAlpha(g);
				}
				if(splashTimer > 100)
				{
					drawSplash = false;
				}
			}
			

			if(stopGameTimer && !Game.REMOVE_SPECIAL_EFFECTS_INGAME)
			{
				snowEffect.logicUpdate(mDupDeltaTime);
				snowEffect.draw(g,0,0);
			}
			
			// Combo and match texts sit just below the time HUD and stop showing once their
			// animation finishes.
			if(displayCombo)
			{
				GameEngine.drawComboText(g,  timeHudSpr.getCollisionBox(2).getY()+ Game.mTextImageFont.getHeight()+hudTimeY+timeHudSpr.getCollisionBox(2).getHeight(),Toolkit.getText(63), comboCount );
				GameEngine.COMBO_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
				if(GameEngine.COMBO_TEXT_EFFECT.isFinishedAnimation())
				{
					displayCombo = false;
				}
			}
			
			if(displayMatch)
			{
				GameEngine.drawMatchText(g,  timeHudSpr.getCollisionBox(2).getY()+ Game.mTextImageFont.getHeight()+hudTimeY+timeHudSpr.getCollisionBox(2).getHeight(),Toolkit.getText(64), match );
				GameEngine.MATCH_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
				if(GameEngine.MATCH_TEXT_EFFECT.isFinishedAnimation())
				{
					displayMatch = false;
				}
			}
	}
	
	/**
	 * Paints the board frame from sprite frames: frame 8 tiles the inside, 4 and 5 run along the
	 * top and bottom edges, 6 and 7 down the left and right edges, and 0 to 3 cap the corners.
	 * Edges and corners sit at (totalCols - 1) and (totalRows - 1) block steps from the origin,
	 * and each tiling loop steps by its frame size until that limit is reached.
	 */
	public void drawGameBoard(Graphics g)
	{
		fruitsBoard.setAnimationFrame(8);
		int alphaXOffSet = gameXOffset;
		int alphaYOffSet = gameYOffset;
		int alphaI=0,alphaJ=0;
		// Only the pixel offsets stop these loops; alphaI and alphaJ are merely incremented.
		for(alphaJ =0;alphaYOffSet < gameYOffset+(totalRows-1)*blockHeight;alphaI++)
		{
			alphaXOffSet = gameXOffset;
			for(;alphaXOffSet<gameXOffset+(totalCols-1)*blockHeight;alphaJ++)
			{
				fruitsBoard.draw(g, alphaXOffSet, alphaYOffSet);
				alphaXOffSet +=fruitsBoard.getFrameWidth(8);
			}
			alphaYOffSet +=fruitsBoard.getFrameHeight(8);
		}
		fruitsBoard.setAnimationFrame(4);
		int x=gameXOffset,i =0;
		for(i=0;x<gameXOffset+(totalCols-1)*blockHeight;i++)
		{
			fruitsBoard.draw(g,x,gameYOffset);
			x +=fruitsBoard.getFrameWidth(4);
		}
		x=gameXOffset;
		fruitsBoard.setAnimationFrame(5);
		for(i=0;x<gameXOffset+(totalCols-1)*blockHeight;i++)
		{
			fruitsBoard.draw(g,x,gameYOffset+(totalRows-1)*blockHeight);
			x +=fruitsBoard.getFrameWidth(5);
		}
		
		int y=gameYOffset;
		fruitsBoard.setAnimationFrame(6);
		for(i=0;y<gameYOffset+(totalRows-1)*blockHeight;i++)
		{
			fruitsBoard.draw(g,gameXOffset,y);
			y +=fruitsBoard.getFrameHeight(6);
		}
		
		y=gameYOffset;
		fruitsBoard.setAnimationFrame(7);
		for(i=0;y<gameYOffset+(totalRows-1)*blockHeight;i++)
		{
			fruitsBoard.draw(g,gameXOffset+(totalCols-1)*blockHeight,y);
			y +=fruitsBoard.getFrameHeight(6);
		}
		
		fruitsBoard.setAnimationFrame(0);
		fruitsBoard.draw(g,gameXOffset,gameYOffset);
		fruitsBoard.setAnimationFrame(1);
		fruitsBoard.draw(g,gameXOffset,gameYOffset+(totalRows-1)*blockHeight);

		fruitsBoard.setAnimationFrame(2);
		fruitsBoard.draw(g,gameXOffset+(totalCols-1)*blockHeight,gameYOffset);

		fruitsBoard.setAnimationFrame(3);
		fruitsBoard.draw(g,gameXOffset+(totalCols-1)*blockHeight,gameYOffset+(totalRows-1)*blockHeight);
		
		// In the last 10 s, the time-out overlay is drawn while timeOutTimer is below 500 ms, then
		// left out for 300 ms before the timer restarts, which makes it blink.
		if(maxTime < 10 && maxTime > 0 )
		{
			timeOutTimer += mDupDeltaTime;
			if(timeOutTimer < 500)
			{ 
		 		alphaXOffSet = gameXOffset;
		 		alphaYOffSet = gameYOffset;
				for(alphaJ =0;alphaYOffSet < gameYOffset+(totalRows)*blockHeight;alphaI++)
				{
					alphaXOffSet = gameXOffset;
					for(;alphaXOffSet<gameXOffset+(totalCols)*blockHeight;alphaJ++)
					{
						timeOutAnm.draw(g,alphaXOffSet,alphaYOffSet);
						alphaXOffSet +=timeOutAnm.getWidth();
					}
					alphaYOffSet +=timeOutAnm.getHeight();
				}
			}
			else if(timeOutTimer > 500 + 300)
			{
				timeOutTimer = 0;
			}
		}
		
	}


	/**
	 * Draws the level-up text while showLevelUp holds, and ends it when its animation finishes.
	 */
	public void updateBoardScore(Graphics g)
	{
		if (showLevelUp) {
			GameEngine.drawLevelUpText(g);
			GameEngine.LEVEL_UP_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
			if(GameEngine.LEVEL_UP_TEXT_EFFECT.isFinishedAnimation())
			{
				showLevelUp = false;
			}
		}
	}
	
	
	/**
	 * Clears only the slots used in this window, then restarts the count at 0.
	 */
	private void resetClicks() 
	{
		for (int index = 0; index < clickCount; index++) 
		{
			clickXPos[index] = -1;
			clickYPos[index] = -1;
		}
		clickCount = 0;
	}

	
	/**
	 * Tries to find a hint whenever isAIBlockNeeded allows it. One random cell is tested per call
	 * on a fresh copy of the board, and only a group of four or more is shown, so a miss simply
	 * retries on the next update.
	 */
	public void updateWaitingtimer(int deltaTime)
	{
		
			
			if(isAIBlockNeeded())
			{
				// rand(0, n) yields 0 to n - 1, so both picks are valid indexes.
				int m = rand(0,totalRows);
				int n = rand(0,totalCols);
				for (int i = 0; i < totalRows; i++) 
				{
					for (int j = 0; j < totalCols; j++) 
					{
						flagAIMatrix[i][j] = false;
					}
				}


				for (int i = 0; i < totalRows; i++) 
				{
					for (int j = 0; j < totalCols; j++) 
					{
						saveAIBlockArray[i][j] = saveBlockArray[i][j];
					}
				}
				// On success the search stops until a match made while the hint shows, or a
				// power-up animation, sets checkAIMatching again.
				boolean removedBlocks = checkDummyAccumBalls(m,n);
				if (removedBlocks)
				{
					checkAIMatching = false;
					drawAIBlocks =true;
					drawAIAtStart = false;
				}
			 }
	}
	
	
	
	
	/**
	 * Decides whether to search for a hint. A running spark, dash or bomb cancels any hint and
	 * restarts the wait. Otherwise a search is needed only when no hint is shown, searching is
	 * allowed, and either more than 4000 ms passed since the last tap, no hint has been found yet,
	 * or two taps in a row found no group.
	 */
	public boolean isAIBlockNeeded()
	{
		boolean needed = true ;
		
		if(showSparkPower || showDASHPower || showBombEffect || bombEffects.size()!=0 || bombExtraEffects.size()!=0)
		{
			drawAIBlocks = false;
			mBlockAIObjects.removeAllElements();
			mWaitingTimer =0;
			checkAIMatching = true;
			needed = false;
		}
		else
		if (!((mWaitingTimer > 4000 && (checkAIMatching && !drawAIBlocks) || (checkAIMatching && !drawAIBlocks && drawAIAtStart)||(noComboCount >= 2 && checkAIMatching  && !drawAIBlocks))))
		{
			needed = false;
		}
		
		return needed;
	}
	
	
	
	/**
	 * Match and end-of-round sounds are skipped while a spark, dash, bomb or level-up is under
	 * way.
	 */
	public boolean isSoundsEffectNeeded()
	{
		boolean needed = true ;
		
		if(showSparkPower || showDASHPower || showBombEffect || showLevelUp)
		{
			needed = false;
		}
		
		return needed;
	}
	
	/**
	 * Advances the freeze, the score booster and the XP booster, then takes one second off the
	 * clock each time gameTimer passes 1000 ms; the part beyond 1000 is dropped. At zero, with no
	 * blocks flying or marked, the round ends: coins are paid, the results are copied to
	 * GameEngine and saving is requested.
	 */
	public void updateGameTimer(int deltaTime)
	{
		updateStopTimer(deltaTime);
		updateScoreBooster(deltaTime);
		updateXpBooster(deltaTime);
		
		if(gameTimer > 1000)
		{
			gameTimer = 0;	
			maxTime--;
			if(GameEngine.CHEAT_END_GAME)
			{
				GameEngine.CHEAT_END_GAME = false;
				maxTime = -1;
			}
			// Both the cheat and a decrement from 0 can produce -1, which is clamped to 0.
			if(maxTime==-1)
			{
				maxTime = 0;
			}

			// Vibrates on the seconds 4, 3 and 2.
			if(maxTime < 5 && maxTime > 1)
			{
				Toolkit.vibrate(200);
			}
			if( maxTime<=0 && swallowObjects.size()==0 && mBlockObjects.size()==0)
			{
				
				maxTime = 0;
				if(XpBonusCount>0)
				{
					
					// Example: XpBonusCount 40, maxCombo 3 and mPerBlockScore 10 give 40 / 2 + 3 *
					// 10 + 14 = 64 coins.
					coinBonus = (XpBonusCount/2)+ (maxCombo*GameEngine.mPerBlockScore+14);
				 	
							
					Game.JungleCoins += coinBonus;
				}
				if(mGameState==JUNGLE_STATE_CLICK)
				{
					// Game over is raised only from the play state.
					gameOver = true;
				}
				Game.saveGameFlag = true;
				dontLetToPlay = false;
				GameEngine.gameScore = scorecount;
				previousScore = scorecount;
				GameEngine.Xplevel = currentLevel;
				GameEngine.XpGained = XpBonusCount;
				if(Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded())
				{
					Toolkit.stopSoundEffect();
					iWrapper.playSoundFx(R.raw.lmonkey,1);
				}
				GameEngine.character.changeState(1);
			}
			if(maxTime == 0)
			{
				dontLetToPlay = true;
			}
			else
			{
				dontLetToPlay = false;
			}
			time.delete(0, time.length());
			time.append(""+maxTime);
		}
		// In the last 10 s an idle character (state 0) switches to state 4.
		if(maxTime<=10 && GameEngine.character.getCharacterState()==0)
		{
			GameEngine.character.changeState(4);
		}
        
		GameEngine.gameTimer = maxTime;
		
	}
	
	/**
	 * Copies the saved level, XP, best score and level-up step from Game, and sets the XP needed
	 * for the next level, e.g. level 3 with Xp 100 needs 300.
	 */
	public void loadScoreLevelUpInfo()
	{
		currentLevel = Game.jungleFruitsLevelId;
		
		Xpcount = Game.jungleFruitsPresentXP;
		presentXp = Game.jungleFruitsPresentXP;
	
		previousBestScore = Game.jungleFruitsScore;
		Xp = Game.jungleFruitsFixedXP;
		
		levelupscore = Game.jungleFruitsLevelUpScore;
		
		previousScore = Game.jungleFruitsPreviousScore;
		
		XpLevel = currentLevel*Xp ;
			
		GameEngine.updateXPHud(mDupDeltaTime,Xpcount,XpLevel);

	}
	
	
	/**
	 * Runs on every update, so Game holds the latest progress. The stored best is the larger of
	 * the best read at load and the previous round's score.
	 */
	public void saveScoreLevelUpInfo()
	{
		Game.jungleFruitsLevelId = currentLevel;
		Game.jungleFruitsPresentXP = Xpcount;
		
		Game.jungleFruitsScore = Math.max(previousBestScore, previousScore);
		Game.jungleFruitsFixedXP = Xp;
		
		Game.jungleFruitsLevelUpScore = levelupscore;
		
		Game.jungleFruitsPreviousScore = previousScore;
	}
	
	
	/**
	 * Scores the blocks marked in this window. A spark counts as one block, and a chain or set
	 * count of zero is raised to 1 so that the chain factor is at least 1.
	 */
	public void updateScore()
	{
		int noOfBlocksRemoved = mBlockObjects.size();
		if(noOfSetsMatched==0)noOfSetsMatched =1;
		if(comboCount==0)comboCount=1;
		if(showSparkPower)noOfBlocksRemoved = 1;
		updateActualScore(noOfBlocksRemoved);
	}	
	
	/**
	 * Adds mPerBlockScore * blocks * level * combo to the score, doubled for a bomb or spark and
	 * tripled for a dash, but the booster branch comes first and uses the plain product. Example:
	 * 5 blocks at level 2, combo 3 and 10 per block give 300, or 900 during a dash. It then adds
	 * XP and levels up once Xpcount passes currentLevel * Xp.
	 */
	public void updateActualScore(int noOfBlocksRemoved)
	{
		if(comboCount==0)comboCount=1;
		if(showScoreBoosterPower)//Score Booster power up.
		{
			if(noOfBlocksRemoved > 0)
			{
				GameEngine.scoreIncreVal = GameEngine.mPerBlockScore*noOfBlocksRemoved*currentLevel*comboCount;
			}
			scorecount += GameEngine.mPerBlockScore*noOfBlocksRemoved*currentLevel*comboCount;
		}
		else
		{
			if(showBombEffect || showSparkPower)
	        {
				scorecount += GameEngine.mPerBlockScore*2*noOfBlocksRemoved*currentLevel*comboCount;
	        }
			else
		    if(showDASHPower)
			{
				scorecount += GameEngine.mPerBlockScore*3*noOfBlocksRemoved*currentLevel*comboCount;
			}
			else
			{
				scorecount += GameEngine.mPerBlockScore*noOfBlocksRemoved*currentLevel*comboCount;
			}
				
		}
		noOfSetsMatched =0;


		// XP per block is 2 during a dash and 1 otherwise; the XP booster doubles only the
		// end-of-round bonus count.
		if(showDASHPower)
		{
			Xpcount += noOfBlocksRemoved*2;
			XpBonusCount += noOfBlocksRemoved*2;
		}
		else
		if(showXpPower)
		{
			
			if(noOfBlocksRemoved > 0)
			{
				GameEngine.XpIncreVal = noOfBlocksRemoved*2;
			}
			Xpcount += noOfBlocksRemoved;
			XpBonusCount += noOfBlocksRemoved*2;
		}
		else
		{
			Xpcount += noOfBlocksRemoved;
			XpBonusCount += noOfBlocksRemoved;
		}

		
		XpLevel = currentLevel*Xp ;
		// At most one level is gained per call and the excess carries over, e.g. 305 XP against
		// 300 leaves 5 at the next level.
		if(Xpcount > XpLevel)
		{
			Xpcount = Xpcount - XpLevel;
			// The level is capped at 999, but the level-up text still plays.
			if(currentLevel < 999)
			{
				currentLevel++;
			}
			showLevelUp = true;
			// Reaching level 15 sets GameEngine.showPowerUnLock.
			if(currentLevel==15)
			{
				GameEngine.showPowerUnLock = true;
			}
			GameEngine.LEVEL_UP_TEXT_EFFECT.setAnimationFrame(0);
			
			if(Game.USE_INGAME_SOUND_EFFECTS)
			{
				Toolkit.stopSoundEffect();
				if(!Game.REMOVE_FEW_SOUNDS)
				{
					iWrapper.playSoundFx(R.raw.levelup,1);
				}
				else
				{
					iWrapper.playSoundFx(R.raw.lresult_screen_info,1);
				}
			}
			displayLevelString = LevelString +" "+ currentLevel ;
			
			GameEngine.hudDUpFillerClipWidth = GameEngine.hudFillerClipWidth;
		}
		// Once the level reaches levelupscore, the XP per level grows by that amount and the
		// threshold moves up by 10: at level 10 with Xp 100, Xp becomes 110 and the next threshold
		// is 20.
		if(currentLevel >= levelupscore)
		{
			Xp +=levelupscore ;
			
			levelupscore = levelupscore + 10;
		}
	
	}
	
	
	
	/**
	 * Advances one frame. Order matters: the timers and the hint come first, then key input,
	 * power-up updates, the state machine, the removal and falling animations, the effect lists
	 * and the XP bar. Keys are cleared and pointer input is reopened at the end, so a pointer
	 * event arriving between updates is seen by the next one.
	 */
	public void logicUpdate(int deltaTime) 
	{

		prevPlayerPos = Game.playerFruitsPos[0];

		mDupDeltaTime = deltaTime;
		
        if(mGameState==JUNGLE_STATE_CLICK)
        {
        	mWaitingTimer += deltaTime; 
			updateGameTimer(deltaTime);
        }
        
        
        
        if(mGameState==JungleFruits.JUNGLE_STATE_START || mGameState==JUNGLE_STATE_CLICK)
        {
        	updateWaitingtimer(deltaTime);
        }
        
        // Progress is written back on every update.
        saveScoreLevelUpInfo();
        
     
        
        
        // Counts toward clickMaxTimer in every state; the flush itself waits for performKeyAction
        // during play.
        clickCountTimer += deltaTime;

		
		// The cursor moves one block per update and stays inside the grid.
		if ((mKeys & KEY_LEFT_MASK) != 0) 
		{
			if(cursorXCord >0)
			{
            	cursorXCord -= blockWidth;
			}
        }
        else if ((mKeys & KEY_RIGHT_MASK) != 0)
        {
        	if(cursorXCord < (totalCols - 1) * blockWidth)
        	{
            	cursorXCord += blockWidth;
        	}
        }
		else if ((mKeys & KEY_UP_MASK) != 0) 
		{
        	if(cursorYCord >0)
        	{
            	cursorYCord -= blockHeight;
        	}
        }
		else if ((mKeys & KEY_DOWN_MASK) != 0) 
		{
        	if(cursorYCord < (totalRows - 1) * blockHeight)
        	{
            	cursorYCord += blockHeight;
        	}
        }
		else if ((mKeys & KEY_ACTION_MASK) != 0 && !dontLetToPlay) 
		{
			// The action key selects the cursor cell like a tap. A match only restarts the window
			// and turns on the shaking draw when it is made within clickMaxTimer of the last one.
			if (saveBlockArray[cursorYCord / blockHeight][cursorXCord
        		                                                	/ blockWidth] != emptyBlock)
			{
				// The slot is overwritten with the cursor's row and column before clickCount moves
				// on.
				if ((clickXPos[clickCount] != (cursorYCord / blockHeight)) || (clickYPos[clickCount] != (cursorXCord / blockHeight))) 
				{
					clickXPos[clickCount] = cursorYCord / blockHeight;
					clickYPos[clickCount] = cursorXCord / blockHeight;
				}
				clickCount++;
				boolean removedBlocks = checkAccumBalls();
				if (removedBlocks && clickCountTimer < clickMaxTimer)
				{
					if(Game.USE_SPARK_POWERUP)
					{
						noOfMatchesHappenedForSpark+=1;
					}
					GameEngine.character.changeState(1);
					clickCountTimer = 0;
					drawRemovingBlocks= true;
				}
				ctrlPress =true;
			}
			resetKeys();
        }
        
		// A bomb on the board counts down its fuse on every update.
		if(enableBombPowerUp)
		{
			updateBombPowerUp(deltaTime);
		}
		
		// A freeze block on the board goes off by itself once fewer than 10 s are left: its cell
		// is emptied and refilled, and the clock is stopped.
		if(enableStopTimePowerUp && maxTime < 10)
		{
			saveBlockArray[(timeStopY/blockHeight)][(timeStopX/blockHeight)] = emptyBlock;
			
			fillemptyBlocks();					
			activateStopTimer();					
		
		}
		
		// The bomb respawn timer runs from an explosion until the next bomb becomes pending, and
		// only during play.
		if(updateTimerFOrbOMBPowerUp && mGameState== JUNGLE_STATE_CLICK)
		{
			bombGenerationTimer+=deltaTime;
		}
		
		
		if(showSparkPower)
		{
			updateSparkPowerUp(deltaTime);
		}
		
		// The spark respawn timer runs on every update whenever sparks are enabled.
		if(Game.USE_SPARK_POWERUP)
		{
			generationTimerForSpark+=deltaTime;
		}
		
		if(showDASHPower)
		{
			updateDASHPowerUp(deltaTime);					
		}
		
		if(showBombEffect)
		{
			updateBombEffect(deltaTime);					
		}
        
		// While blocks fly to the character, it is held in state 2.
		for (int m = 0; m < swallowObjects.size(); m++) 
		{
			GameEngine.character.changeState(2);
			TravellingObjects obj = (TravellingObjects) swallowObjects.elementAt(m);
			
			if (obj != null) 
			{
				obj.logicUpdate(deltaTime);
			}
		}
		
		
		// startGameYOffset is reset to 0 before the subtraction, so the check passes on the first
		// update and START lasts one frame.
		if (mGameState == JUNGLE_STATE_START)
		{
			startGameYOffset = 0;
			startGameYOffset -= deltaTime/3;
			if(startGameYOffset <= 0)
			{
				startGameYOffset = 0;
				mGameState = JUNGLE_STATE_COUNT_DOWN;
			}	
		}
		else
		if (mGameState == JUNGLE_STATE_COUNT_DOWN)
		{
			// The countdown runs until GameEngine.startGame is raised; play then starts with the
			// booster power-ups on and the bomb fuse at 0.
			if(!GameEngine.startGame)
			{
				GameEngine.UpdateCountingNumbers(deltaTime);
			}
			else
			{
				GameEngine.mCountingNumbersBg.setAnimationFrame(0);
				GameEngine.startGame = false;
				showBonusReward = true;
				
				loadInitialPowerUps();
				if(enableBombPowerUp)BombTimer = 0;
				mGameState = JUNGLE_STATE_CLICK;
			}
		}
		else
		if (mGameState == JUNGLE_STATE_CLICK && !showSparkPower && !showDASHPower && !showBombEffect)
		{
			// Matches are flushed only during play, and only when no spark, dash or bomb animation
			// is running.
			performKeyAction(deltaTime);			
		}

		
		
		// Shaking blocks animate while the window is open.
		if(drawRemovingBlocks)
		{
			updateStaticsRemovingBlocks(deltaTime);
		}
		
		// Repeated on each update while blocks fall and no bomb, spark or dash effect runs. Cells
		// already moved are empty on the board, so only blocks still resting above a gap are
		// added.
		if(checkMoveDownBlocksOnce && bombEffects.size()==0 && sparkEffects.size()==0 && DASHEffects.size()==0)
		{
				moveBlocksDownToemptyPlace(deltaTime);
		}
		if(addExtraBombEffect)
		{
			for (int m = 0; m < bombExtraEffects.size(); m++) 
			{
				SpecialEffects obj = (SpecialEffects) bombExtraEffects.elementAt(m);
		
					if (obj != null) 
					{
						obj.logicUpdate(deltaTime);
					}
			}
			if(bombExtraEffects.size() == 0)
			{
				addExtraBombEffect = false;
			}
		}
		// When every falling block has landed, they are written back, the list is cleared and
		// empty cells are refilled; a dash waiting for this is then started.
		if(checkMoveDownBlocksOnce && bombEffects.size()==0)
		{
			updateDropingBlocks(deltaTime);
			if(allBlocksReachedTarget)
			{
				allBlocksReachedTarget = false;
				checkMoveDownBlocksOnce = false;
				saveFallingBlocksToExistingBlocks();
				removeAllFallingObjects();
				fillemptyBlocks();	
				if(waitDashToActivate)
				{
					waitDashToActivate = false;
					System.out.println("Came here");
					activateDASHPowerUp();
				}
			}
		}
		// Each running explosion also shakes the board by one step per update.
		for (int m = 0; m < bombEffects.size(); m++) 
		{
			SpecialEffects obj = (SpecialEffects) bombEffects.elementAt(m);
	
				if (obj != null) 
				{
					moveGameBoard(deltaTime);
					obj.logicUpdate(deltaTime);
				}
		}

		for (int m = 0; m < sparkEffects.size(); m++) 
		{
			SpecialEffects obj = (SpecialEffects) sparkEffects.elementAt(m);
	
				if (obj != null) 
				{
					obj.logicUpdate(deltaTime);
				}
		}
		for (int m = 0; m < DASHEffects.size(); m++) 
		{
			SpecialEffects obj = (SpecialEffects) DASHEffects.elementAt(m);
	
				if (obj != null) 
				{
					obj.logicUpdate(deltaTime);
				}
		}
		



		GameEngine.updateXPHud(deltaTime,Xpcount,XpLevel);
		// Idle time is counted only while no chain is going.
		if(comboCount <= 1)
		{
			comboMakingTimer += deltaTime;
			if(comboMakingTimer > 8000 && GameEngine.character.getCharacterState()==0)
			{
				GameEngine.character.changeState(4);
			}
		}
		else
		{
			comboMakingTimer = 0;
		}
        if (mKeys != 0) {
            resetKeys();
        }
        
        // Reopens pointer input for the next event.
        dontTakeKeyInput = false;

        // Once blocks fall, the no-combo effects are dropped.
        if (mRemovingObjects.size() != 0)
        {
    		drawFruitsNoComboAnm = false;
        	mNoComboObjects.removeAllElements();
        }
    }
    

	
	/**
	 * Flushes the match window once clickMaxTimer has passed. It shows the match count for more
	 * than two blocks, scores, plays a sound, sends each finished shaking block to the character,
	 * empties the marked cells, lets pending power-ups be set, clears the visited marks and starts
	 * the fall. Power-up activations call it with the timer forced to clickMaxTimer, which flushes
	 * at once.
	 */
	public void performKeyAction(int deltaTime)
	{
		if (clickCountTimer >= clickMaxTimer) 
		{				
			if(mBlockObjects.size()>2)
			{
				displayMatch = true;
				GameEngine.MATCH_TEXT_EFFECT.setAnimationFrame(0);
				match = mBlockObjects.size();
				
				displayCombo = false;
			}
			else
			{
				displayMatch = false;
			}
			clickCountTimer = 0;
			ctrlPress = false;
			drawRemovingBlocks= false;
			updateScore();

			if(mBlockObjects.size()!=0)
			{
		    	if (Game.USE_INGAME_SOUND_EFFECTS && isSoundsEffectNeeded()) 
		        {
		    		Toolkit.stopSoundEffect();
		            iWrapper.playSoundFx(R.raw.fruit_seed_eat,1); 
		        }
			}
			
			// Walks backwards because removeGameBlock takes elements out of the same Vector.
			for (int m = mBlockObjects.size() - 1; m >= 0; m--)
			{
				GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
		
					if (element != null) 
					{
						element.logicUpdate(deltaTime);
						if (element.mState == 1) {
		                    removeGameBlock(element);
		                }
					}
			}
			mBlockObjects.removeAllElements();
			// Marked cells (value | 16) become empty only here, after scoring has counted them.
			removeBalls();
	
			// Uses the comboCount of the chain just scored to decide which power-ups become
			// pending.
			updatePowerUps(deltaTime);
			
			// Visited marks persist across all taps of one window and are cleared only here.
			for (int i = 0; i < totalRows; i++) 
			{
				for (int j = 0; j < totalCols; j++) 
				{
					flagMatrix[i][j] = false;
				}
			}
			
			moveBlocksDownToemptyPlace(deltaTime);
			checkMoveDownBlocksOnce = true;
			
			// The next window starts with no stored clicks.
			resetClicks();
		}
	}

    public void keyEventOccurred(int key, int gameAction, int eventType, char[] chars){    	
    	
    }

    
    /**
     * Handles a press (eventType 0) during play. A tap on an enabled power-up cell triggers that
     * power-up first; otherwise the tapped cell is found, added to the window's clicks and
     * flood-filled. A group of three or more restarts the one-second window, while a miss forces
     * the window to flush and shows a no-combo shake on the tapped cell and one same-colored
     * neighbor.
     */
    public void pointerEventOccurred( int x, int y, int eventType )
	{
    	if(!dontTakeKeyInput)
    	{
    		dontTakeKeyInput = true;
        	if(!showSparkPower && !showDASHPower && !showBombEffect && mGameState==JUNGLE_STATE_CLICK && eventType == 0 && !dontLetToPlay)
        	{
		       if(eventType == 0)
				{
					// Power-up hit boxes are one block square, at the stored grid-relative
					// position plus the grid origin.
					if(enableSparkPowerUp && (x >= (gameXOffset+sparkPowerX ) && x <= (gameXOffset+sparkPowerX + blockWidth) && y >= (gameYOffset+sparkPowerY) && y <= (gameYOffset+sparkPowerY + blockWidth)))
		            {  
						enableSparkPowerUp = false;
						sparktimer=0;
						// Power-up positions are stored in pixels, so dividing by the block size
						// gives the cell; the emptied cell is refilled right away.
						saveBlockArray[(sparkPowerY/blockHeight)][(sparkPowerX/blockHeight)] = emptyBlock;
						activateSparkPowerUp();					
						fillemptyBlocks();					
						return;
		            }
					else
					if(enableBombPowerUp && (x >= (gameXOffset+BombPowerX ) && x <= (gameXOffset+BombPowerX + blockWidth) && y >= (gameYOffset+BombPowerY) && y <= (gameYOffset+BombPowerY + blockWidth)))
					{
						// Tapping the bomb sets its fuse past 3000 ms, so updateBombPowerUp
						// detonates it on the next update.
						BombTimer = 3500;
						return;
					}
					else
					if(enableStopTimePowerUp && (x >= (gameXOffset+timeStopX ) && x <= (gameXOffset+timeStopX + blockWidth) && y >= (gameYOffset+timeStopY) && y <= (gameYOffset+timeStopY + blockWidth)))
					{
						// The freeze starts at once: its cell is emptied and refilled, then the
						// clock stops for 16 s.
						saveBlockArray[(timeStopY/blockHeight)][(timeStopX/blockHeight)] = emptyBlock;
						
						fillemptyBlocks();					
						activateStopTimer();					
						return;
					}
					else
					if(enableDASHPowerUp && (x >= (gameXOffset+DASHPowerX) && x <= (gameXOffset+DASHPowerX + blockWidth) && y >= (gameYOffset+DASHPowerY) && y <= (gameYOffset+DASHPowerY + blockWidth)))
		            {  
						enableDASHPowerUp = false;
						DASHtimer=0;
						
						saveBlockArray[(DASHPowerY/blockHeight)][(DASHPowerX/blockHeight)] = emptyBlock;
						// A dash starts only on a settled board; otherwise the window is forced to
						// flush and waitDashToActivate starts the dash after the fall.
						if(mRemovingObjects.size()==0 && mBlockObjects.size()==0)
						{
							activateDASHPowerUp();					
						}
						else
						{
							waitDashToActivate = true;
							clickCountTimer = clickMaxTimer;
						}
						return;
		            }
				}
				
				if (mGameState==JUNGLE_STATE_CLICK && x >= gameXOffset && x <=(gameXOffset+(totalCols)*blockWidth) 
						&& y >= gameYOffset && y <=  (gameYOffset+(totalRows)*blockHeight))
				{
					int xOffSet=gameXOffset,yOffSet=gameYOffset;
					xOffSet =gameXOffset;
					int noComboX =0,noComboY=0;
					// A tap exactly on the grid's left edge matches no column (the test is x >
					// left), so the cursor keeps its previous column; rows work the same way.
					for(int i=0;i<totalCols;i++)
					{
						xOffSet = gameXOffset+(blockWidth*i);
						if(x>xOffSet && x<=xOffSet+blockWidth)
						{
							cursorXCord = i*blockHeight;
							noComboX = i;
						}
					}
					
					yOffSet = gameYOffset;
					for(int i=0;i<totalRows;i++)
					{
						yOffSet = gameYOffset+(blockHeight*i);
						if(y>yOffSet && y<=yOffSet+blockHeight)
						{
							cursorYCord = i*blockWidth;
							noComboY = i;
						}
					}
					// The color is read before checkAccumBalls marks the group.
					int colorClicked = saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth];
					// Only colored cells are tappable; empty, marked and power-up cells are
					// ignored here.
					if (saveBlockArray[cursorYCord / blockHeight][cursorXCord
			        		                                                	/ blockWidth] < emptyBlock)
					{
						if ((clickXPos[clickCount] != (cursorYCord / blockHeight)) || (clickYPos[clickCount] != (cursorXCord / blockHeight))) 
						{
							clickXPos[clickCount] = cursorYCord / blockHeight;
							clickYPos[clickCount] = cursorXCord / blockHeight;
						}
						clickCount++;
						mWaitingTimer = 0;
						boolean removedBlocks = checkAccumBalls();
						// A tap that found no group, or one made after the window expired, forces
						// the window to flush on the next update.
						if (!removedBlocks || (clickCountTimer >=	clickMaxTimer))
						{
							clickCountTimer =	clickMaxTimer;
							
							addNoComboGameObject((cursorXCord/ blockWidth), (cursorYCord/ blockWidth),colorClicked);
							boolean flags = false;
							// Runs once: each branch either adds one neighbor and breaks or ends
							// the loop. Neighbors are tried above, below, right and then left.
							while(!flags)
							{
								if(noComboY > 0 && saveBlockArray[noComboY- 1][noComboX] ==	saveBlockArray[noComboY][noComboX])
								{
									addNoComboGameObject(noComboX,noComboY-1,colorClicked);
									break;
								}
							    else if(noComboY < totalRows-1 && saveBlockArray[noComboY][noComboX] ==	saveBlockArray[noComboY+1][noComboX])
							    {
							    	addNoComboGameObject(noComboX,noComboY+1,colorClicked);
							    	break;
							    }
								else
							    	if(noComboX < totalCols-1 && saveBlockArray[noComboY][noComboX] == saveBlockArray[noComboY][noComboX+1])
						    		{
								    	addNoComboGameObject(noComboX+1,noComboY,colorClicked);
								    	break;
								    }
								    else if((cursorXCord/ blockWidth) > 0 && saveBlockArray[noComboY][noComboX] == saveBlockArray[noComboY][noComboX-1])
								    {
								    	addNoComboGameObject(noComboX-1,noComboY,colorClicked);
								    	break;
								    }
								flags=true;
							}
							
							
							drawFruitsNoComboAnm = true;
							noComboCount++;
						}
						else
						{
							if(Game.USE_SPARK_POWERUP)
							{
								noOfMatchesHappenedForSpark+=1;
							}
							GameEngine.character.changeState(1);
				 			clickCountTimer = 0;
							drawRemovingBlocks= true;
							
							// A real match clears the no-combo shake, the miss count and any hint
							// on show.
							mNoComboObjects.removeAllElements();
							noComboCount = 0;
							
							if(drawAIBlocks)
							{
								drawAIBlocks = false;
								mBlockAIObjects.removeAllElements();
								mWaitingTimer =0;
								checkAIMatching = true;
							}
							
						}
						ctrlPress = true;
							
					}
					
						return;
				}
			}
        }
		
	}



    /**
     * Tracks held keys: a press (type 0) sets the key's bit, a release (type 1) clears it, and
     * type 3 stores the key code. Game actions not listed in the switch leave mask at 0 and change
     * nothing.
     */
    public void keyEventOccurred(int keyCode, int eventType){
        int mask = 0;
        if (eventType == 0 || eventType == 1) {
        	   int gameAction = Toolkit.getToolkitGameAction( keyCode );
        	   // Toolkit game action codes
               switch (gameAction) {
    	           case 15:
    	                mask = KEY_DOWN_MASK;
    	                break;
    	           case 11:
    	            	mask = KEY_LEFT_MASK;
    	            	break;
    	           case 13:
    	            	mask = KEY_RIGHT_MASK;
    	            	break;
    	           case 9:
    	                mask = KEY_UP_MASK;
    	                break;
    	          case 12:
    	                mask = KEY_ACTION_MASK;
    	                break;
    	        }
	           
	           if (eventType == 0)
	           {
	               mKeys |= mask;
	               
	           } 
	           else 
	           {
	               mKeys &= ~mask;
	           }
        } 
        else 
        {
           if (eventType == 3) 
           {
        	   mPressedSK = keyCode;
           }
        }
	}
   

	/**
	 * Swaps two cells, each given as a row and column pair.
	 */
	public void swapBlocks(int aX, int aY, int bX, int bY) {
		doSwap = false;
		int tmp = saveBlockArray[aX][aY];
		saveBlockArray[aX][aY] = saveBlockArray[bX][bY];
		saveBlockArray[bX][bY] = tmp;

	}

	/**
	 * Fills a new board. Cells are visited from the bottom row up and left to right, and each
	 * pending power-up takes the first cell where a roll of rand(0, 99) lands in 21 to 89 and its
	 * position rule holds; all other cells get a random color.
	 */
	public void saveBlockPositions() {

		for (int i = totalRows-1; i >-1; i--) {

			for (int j = 0; j < totalCols; j++) {
				saveBlockArray[i][j] = emptyBlock;
			}
		}

		int count = 1;
		
		for (int i = totalRows-1; i >-1; i--) {

			for (int j = 0; j < totalCols; j++) 
			{
				if (saveBlockArray[i][j] == emptyBlock) 
				{
					int val = rand(0, 99);
					
					if(val > 20 && val <90)
					{
						count+=1 ;

						
						// Bomb: rows 4 to totalRows - 4 and column 1 only, so its first try is row
						// totalRows - 4, column 1, and it is placed there if that roll is in 21 to
						// 89.
						if(initBombPowerUp && Game.USE_BOMB_POWERUP && i < ((totalRows)-3) && (i> 3) && (j > 0) && (j < 2)) 
						{
							enableBombPowerUp = true;
							initBombPowerUp = false;
							BombPowerX = blockWidth*j;
							BombPowerY = blockWidth*i;
							saveBlockArray[i][j] = JungleFruits.POWER_UP_BOMB;
						}
						else
						if(initStopTimerPowerUp && Game.USE_STOP_TIME_POWERUP && i < ((totalRows)-4) && (i> 0) && (j > 3) && (j < 5)) 
						{
							// Freeze: rows 1 to totalRows - 5, column 4 only.
							enableStopTimePowerUp = true;
							initStopTimerPowerUp = false;
							
							timeStopX = blockWidth*j;
							timeStopY = blockWidth*i;
							saveBlockArray[i][j] = JungleFruits.POWER_UP_FREEZE;
						}
						else if(initSparkPowerUp && Game.USE_SPARK_POWERUP && i > 0 && (i < 3) && (j > 5) && (j < 7) ) 
						{
							// Spark: rows 1 to 2, column 6 only, which exists only when the grid
							// has seven or more columns.
							enableSparkPowerUp = true;
							initSparkPowerUp = false;
							
							sparkPowerX = blockWidth*j;
							sparkPowerY = blockWidth*i;
							
							saveBlockArray[i][j] = JungleFruits.POWER_UP_SPARK;
						}
						else if(initDASHPowerUp && Game.USE_DASH_POWERUP ) 
						{
							// Dash has no position rule, so it takes the first cell whose roll
							// succeeds.
							enableDASHPowerUp = true;
							initDASHPowerUp = false;
							
							DASHPowerX = blockWidth*j;
							DASHPowerY = blockWidth*i;
							
							saveBlockArray[i][j] = JungleFruits.POWER_UP_DASH;
						}
						else
						{
							saveBlockArray[i][j] = Math.abs(ranVar.nextInt()) % noOfColors;
						}
					}
					else
					{
						saveBlockArray[i][j] = Math.abs(ranVar.nextInt()) % noOfColors;
					}
				}
			}
		}
		
		// A bomb still pending, e.g. when no roll succeeded in its rows, goes to a random cell in
		// rows 0 to totalRows - 2 and columns 0 to totalCols - 2, replacing what was there.
		if(initBombPowerUp && Game.USE_BOMB_POWERUP) 
		{
			
			int i = rand(0, (totalRows ) - 1);
			int j = rand(0, (totalCols ) - 1);
			enableBombPowerUp = true;
			initBombPowerUp = false;
			BombPowerX = blockWidth*j;
			BombPowerY = blockWidth*i;
			saveBlockArray[i][j] = JungleFruits.POWER_UP_BOMB;
		}
		
	}

	/**
	 * Removes members of one connected component, starting at the given cell.
	 */
	private void removeConnComp(int xCord, int yCord, int BlockColor) 
	{
		// Each member gets a shaking object, then bit 16 is set so the cell no longer equals
		// BlockColor, which stops the recursion from visiting it again; e.g. color 2 becomes 18.
		if (saveBlockArray[xCord][yCord] == BlockColor) 
		{
			addAnimatingGameObject(xCord, yCord);
			saveBlockArray[xCord][yCord] = saveBlockArray[xCord][yCord] | flagToBeRemoved;
			
			if (xCord < totalRows && yCord - 1 >= 0)
				removeConnComp(xCord, yCord - 1, BlockColor);
			
			if(xCord <totalRows && yCord + 1 <totalCols)
				removeConnComp(xCord, yCord + 1, BlockColor);
			
			if (xCord-1 >= 0 && yCord <totalCols)
				removeConnComp(xCord - 1, yCord, BlockColor);
			
			if(xCord+1 <totalRows && yCord <totalCols)
				removeConnComp(xCord + 1, yCord, BlockColor);
							
		}

	}

	/**
	 * Marks members of one connected component of the hint board, starting at the given cell.
	 */
	private void removeDummyConnComp(int xCord, int yCord, int BlockColor) 
	{
		// The hint objects it adds use the hint animation, and the marks change only the copy.
		if (saveAIBlockArray[xCord][yCord] == BlockColor) 
		{
			addAIAnimatingGameObject(xCord, yCord);
			saveAIBlockArray[xCord][yCord] = saveAIBlockArray[xCord][yCord] | flagToBeRemoved;
			
			if (xCord < totalRows && yCord - 1 >= 0)
				removeDummyConnComp(xCord, yCord - 1, BlockColor);
			
			if(xCord <totalRows && yCord + 1 <totalCols)
				removeDummyConnComp(xCord, yCord + 1, BlockColor);
			
			if (xCord-1 >= 0 && yCord <totalCols)
				removeDummyConnComp(xCord - 1, yCord, BlockColor);
			
			if(xCord+1 <totalRows && yCord <totalCols)
				removeDummyConnComp(xCord + 1, yCord, BlockColor);
							
		}

	}
	

	/**
	 * Counts the same-colored group around a cell into connCompCounter by depth-first recursion,
	 * using flagMatrix so that each cell is counted once.
	 */
	private void checkConnComp(int xCord, int yCord, int BlockColor)
	{
		if (saveBlockArray[xCord][yCord] == BlockColor) 
		{
			connCompCounter++;
			
			flagMatrix[xCord][yCord] = true;
			

			if (xCord < totalRows && yCord - 1 >= 0 && !flagMatrix[xCord][yCord - 1]) 
			{
				checkConnComp(xCord, yCord - 1, BlockColor);
			}
			if(xCord <totalRows && yCord + 1 <totalCols && !flagMatrix[xCord][yCord + 1])
			{
				checkConnComp(xCord, yCord + 1, BlockColor);
			}
			if (xCord-1>=0 && yCord<totalCols && !flagMatrix[xCord - 1][yCord]) 
			{
				checkConnComp(xCord - 1, yCord, BlockColor);
			}
			if(xCord+1<totalRows && yCord<totalCols && !flagMatrix[xCord + 1][yCord]) 
			{
				checkConnComp(xCord + 1, yCord, BlockColor);
			}
		}
	}
	

	/**
	 * Same count on the hint copy, into connDummyCompCounter with flagAIMatrix.
	 */
	private void checkDummyConnComp(int xCord, int yCord, int BlockColor)
	{
		if (saveAIBlockArray[xCord][yCord] == BlockColor) 
		{
			connDummyCompCounter++;
			
			flagAIMatrix[xCord][yCord] = true;
			

			if (xCord < totalRows && yCord - 1 >= 0 && !flagAIMatrix[xCord][yCord - 1]) 
			{
				checkDummyConnComp(xCord, yCord - 1, BlockColor);
			}
			if(xCord <totalRows && yCord + 1 <totalCols && !flagAIMatrix[xCord][yCord + 1])
			{
				checkDummyConnComp(xCord, yCord + 1, BlockColor);
			}
			if (xCord-1>=0 && yCord<totalCols && !flagAIMatrix[xCord - 1][yCord]) 
			{
				checkDummyConnComp(xCord - 1, yCord, BlockColor);
			}
			if(xCord+1<totalRows && yCord<totalCols && !flagAIMatrix[xCord + 1][yCord]) 
			{
				checkDummyConnComp(xCord + 1, yCord, BlockColor);
			}
		}
	}
	

	/**
	 * Flood-fills from every click of the window and marks each group of three or more, returning
	 * true if any was marked. Each new group raises noOfSetsMatched and comboCount, so three
	 * groups in one window make combo 3.
	 */
	public boolean checkAccumBalls() 
	{
		boolean removed = false;
		for (int index = 0; index < clickCount; index++) 
		{
			connCompCounter = 0;

			// Unmarks the start cell so that a cell visited by an earlier count can be counted
			// again.
			flagMatrix[clickXPos[index]][clickYPos[index]] = false;

			// Cells already marked hold color | 16 and fail this test, so clicking them again adds
			// nothing.
			if (saveBlockArray[clickXPos[index]][clickYPos[index]] < emptyBlock) 
			{
				if ((saveBlockArray[clickXPos[index]][clickYPos[index]] & flagToBeRemoved) == 0) 
				{
					checkConnComp(clickXPos[index], clickYPos[index],
							saveBlockArray[clickXPos[index]][clickYPos[index]]);
					if (connCompCounter >= 3) 
					{

						removeConnComp(clickXPos[index], clickYPos[index],
								saveBlockArray[clickXPos[index]][clickYPos[index]]);
						noOfSetsMatched +=1;
						comboCount = noOfSetsMatched;
						
						// Chains longer than 4 flash the background.
						if(comboCount > 4)
						{
				        	GameEngine.drawSplashEffect = true;
				    		GameEngine.bgFlashEffectTimer = 0;
						}
				        if(maxCombo < comboCount)
				        {
				        	maxCombo = comboCount;
				        }
				        if(comboCount > 1)
				        {
				        	displayCombo = true;
				        	GameEngine.COMBO_TEXT_EFFECT.setAnimationFrame(0);
				        }
						comboYOffSet = 0;
						comboXOffSet = 0;
						
						if(Game.USE_INGAME_SOUND_EFFECTS && isSoundsEffectNeeded())
						{
							iWrapper.playSoundFx(R.raw.lsetpiece_select,1);
						}
						removed = true;
					}
				}

			}
		}
		return removed;
	}
	

	/**
	 * Hint search from one cell on saveAIBlockArray; a group needs four cells here, one more than
	 * a real match.
	 */
	public boolean checkDummyAccumBalls(int m ,int n) 
	{
		boolean removed = false;
		for (int index = 0; index < 1; index++) 
		{
			connDummyCompCounter = 0;

			flagAIMatrix[m][n] = false;

			if (saveAIBlockArray[m][n] < emptyBlock) 
			{
				if ((saveAIBlockArray[m][n] & flagToBeRemoved) == 0) 
				{
					checkDummyConnComp(m, n,
							saveAIBlockArray[m][n]);
					if (connDummyCompCounter>= 4) 
					{

						removeDummyConnComp(m, n,
								saveAIBlockArray[m][n]);
						removed = true;
					}
				}

			}
		}
		return removed;
	}


	/**
	 * Empties every cell that carries bit 16.
	 */
	public void removeBalls() 
	{
		for (int i = totalRows-1; i >-1; i--) 
		{
			for (int j = 0; j < totalCols; j++) 
			{
				if ((saveBlockArray[i][j] & flagToBeRemoved) != 0) 
				{
					
					saveBlockArray[i][j] = emptyBlock;
				}

			}
		}
		
	}
	
	
	/**
	 * Stops the clock for 16000 ms and stops the music; updateStopTimer counts the frozen time and
	 * then lets the clock run again.
	 */
	private void activateStopTimer()
	{
		Toolkit.vibrate(500);
		Toolkit.stopMusic();
		if(Game.USE_INGAME_SOUND_EFFECTS)
    	{
			Toolkit.stopSoundEffect();
	    	iWrapper.playSoundFx(R.raw.freeze_time,1);
    	}
		enableStopTimePowerUp = false;
		stopGameTimer = true;
		stopGameTimeDelta = 0;
		
		maxTimeToFreezeTimer = 16000;	
		
		if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
		{
			snowEffect.setAnimationFrame(0);
		}
	}
	
	/**
	 * While frozen, time gathers toward maxTimeToFreezeTimer, and at the end
	 * GameEngine.updateMusic is raised and the chain is reset. The round clock only gathers time
	 * during play while no freeze, spark, dash or bomb is running and the stop-time cheat is off.
	 */
	public void updateStopTimer(int deltaTime)
	{
		if(stopGameTimer)
		{
			stopGameTimeDelta += deltaTime;
			if(stopGameTimeDelta > maxTimeToFreezeTimer)
			{
				GameEngine.updateMusic = true;
				stopGameTimeDelta = 0;
				stopGameTimer= false;
				initStopTimerPowerUp = false;
				comboCount = 0;
			}
		}
		if(!stopGameTimer && !showDASHPower && !showSparkPower && mGameState==JUNGLE_STATE_CLICK && !showBombEffect)
		{
			if(!GameEngine.CHEAT_STOP_TIME_ENABLED)
			{
				gameTimer += deltaTime;	
				
				if(maxTime>0)
				{
					timeHudSpr2.logicUpdate(deltaTime);
					timeHudFillerSpr.logicUpdate(deltaTime);
				}
			}
		}
		
	}
	/**
	 * The XP booster lasts 30000 ms.
	 */
	public void updateXpBooster(int deltaTime)
	{
		if(showXpPower)
		{
			XpTimer += deltaTime;
			if(XpTimer>30000)
			{
				XpTimer = 0;
				showXpPower = false;
				initXpPowerUp = false;
			}
		}
	}
	/**
	 * Every 100 ms or more, sparks land on two random colored cells, each scoring as one block at
	 * combo 4. A cell is cleared when its spark animation ends. The loop ends only after two hits.
	 * Falling is computed once more than 300 ms have gathered, checked only on those 100 ms steps.
	 * After 4000 ms the spark ends and gives 20 XP.
	 */
	public void updateSparkPowerUp(int deltaTime)
	{
		if(showSparkPower)
		{
			sparkRemovingBlockTimer += deltaTime;
			sparkMoveDownBlocksTimer += deltaTime;
			if(sparkRemovingBlockTimer > 100)
			{
				sparkRemovingBlockTimer = 0;
				boolean breakLoop = false;
				int count = 0;
				while(!breakLoop)
				{
			       // A cell is cleared only when its spark finishes, so the same colored cell can
			       // be picked twice.
			       int  i = rand(0, totalRows);
			       int  j = rand(0, totalCols);
			       if(saveBlockArray[i][j]<emptyBlock)
			       {
			    	   count+=1;
			    	   addSPecialSparkObject(i,j);
			    	   comboCount = 4;
			    	   updateActualScore(1);
			       }
			       if(count >= 2)breakLoop = true;
				}				
				if(sparkMoveDownBlocksTimer > 300)
				{
					sparkMoveDownBlocksTimer = 0;
					moveBlocksDownToemptyPlace(deltaTime);
					checkMoveDownBlocksOnce = true;
				}
			}
			sparktimer+=deltaTime;
			if(sparktimer>4000) 
			{
				if(Game.USE_INGAME_SOUND_EFFECTS)
		    	{
					Toolkit.stopSoundEffect();
		    	}
				sparktimer = 0;
				showSparkPower = false;
				Xpcount += 20;
				XpBonusCount += 20;
				comboCount = 0;
			}
		}
	}

	
	/**
	 * Runs the bomb. On the first call after activation it clears colored cells in eight
	 * directions, four steps each counting the bomb cell, and sends them to the character. After
	 * 1000 ms it scores and ends. Any exception also ends the effect and starts the fall.
	 */
	public void updateBombEffect(int deltaTime)
	{
		BombEffectTimer+=deltaTime;
		try
		{
			if(addedEffect)
			{
	    		count = 0;


	    		int totalIteration = 0;
	    		
				int maxIteration = blastRange+1 ;
				
    			totalIteration = 0; 
    			int x = bombX;
    			// Down the column: rows bombX to bombX + 3 in column bombY; each direction stops
    			// at the grid edge or after maxIteration steps.
    			while(totalIteration <maxIteration && x < totalRows)
    			{
    				if(saveBlockArray[x][bombY] < emptyBlock)
    				{
    					
    					addSwallowObjects(x,bombY, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[x][bombY]);
			    		saveBlockArray[x][bombY] = emptyBlock;;
			    		count++;
    				}
    				totalIteration += 1;
    				x += 1;
    			}
    			
        		totalIteration = 0;

    			int y = bombY;
    			x = bombX;
    			
    			// Down and to the left along the diagonal.
    			while(totalIteration <maxIteration && x < totalRows && y >= 0)
    			{
    				if(saveBlockArray[x][y] < emptyBlock)
    				{
    					addSwallowObjects(x,y, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[x][y]);
		            	saveBlockArray[x][y] = emptyBlock;;
		            	count++;
		            }
    				totalIteration += 1;
    				x += 1;
    				y -=1;
    			}
    			
        		totalIteration = 0;
    			x = bombX;
    			y = bombY;
    			
    			// Down and to the right along the diagonal.
    			while(totalIteration <maxIteration && x < totalRows&& y < totalCols)
    			{
	            	if(saveBlockArray[x][y] < emptyBlock)
	            	{
    					addSwallowObjects(x,y, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[x][y]);
		            	saveBlockArray[x][y] = emptyBlock;;
		            	count++;
		            }
	            	totalIteration += 1;
    				x += 1;
    				y += 1;
    			}
    			
        		totalIteration = 0;
    			x = bombX;
    			y = bombY;
    			// Up and to the left along the diagonal.
    			while(totalIteration <maxIteration && x >=0 && y >= 0)
    			{
	            	if(saveBlockArray[x][y] < emptyBlock)
	            	{
    					addSwallowObjects(x,y, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[x][y]);
		            	saveBlockArray[x][y] = emptyBlock;;
		            	count++;
		            }
	            	totalIteration += 1;
    				x -= 1;
    				y -= 1;
    			}

        		totalIteration = 0;
    			x = bombX;
    			y = bombY;
    			
    			// Up and to the right along the diagonal.
    			while(totalIteration <maxIteration && x >=0 && y < totalCols)
    			{
	            	if(saveBlockArray[x][y] < emptyBlock)
	            	{
    					addSwallowObjects(x,y, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[x][y]);
		            	saveBlockArray[x][y] = emptyBlock;;
		            	count++;
		            }
	            	totalIteration += 1;
    				x -= 1;
    				y += 1;
    			}
    			
        		
        		
        		totalIteration = 0;
        		x = bombX;
        		
        		// Up the column.
        		while(totalIteration < maxIteration && x >=0)
        		{
	            	if(saveBlockArray[x][bombY] < emptyBlock)
	            	{
    					addSwallowObjects(x,bombY, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[x][bombY]);
	            		saveBlockArray[x][bombY] = emptyBlock;;
	            		count++;
	            	}
	            	totalIteration += 1;
    				x -= 1;
            	}
    			
            	
        		totalIteration = 0;
        		y = bombY;
        		
        		// Right along the bomb's row.
        		while(totalIteration < maxIteration && y < totalCols)
        		{
	            	if(saveBlockArray[bombX][y] < emptyBlock)
	            	{
    					addSwallowObjects(bombX,y, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[bombX][y]);
	            		saveBlockArray[bombX][y] = emptyBlock;;
	            		count++;
	            	}
	            	totalIteration += 1;
    				y += 1;
            	}
            	// Cleared before the last direction runs; that loop still runs in this same call.
            	addedEffect = false;
        		
        		totalIteration = 0;
        		y = bombY;
        		// Left along the bomb's row.
        		while(totalIteration < maxIteration && y >= 0 )
        		{
	            	if(saveBlockArray[bombX][y] < emptyBlock)
	            	{
    					addSwallowObjects(bombX,y, (GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX()) , (GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY()),saveBlockArray[bombX][y]);
	            		saveBlockArray[bombX][y] = emptyBlock;;
	            		count++;
	                }
	            	totalIteration += 1;
    				y -= 1;    					
            	}
        		
        		
			}
			if(BombEffectTimer > 1000)
			{
				checkMoveDownBlocksOnce = true;
				BombEffectTimer = 0;
				// The score counts every empty cell on the board plus 1, not only those of the
				// blast: 12 empty cells give 13 blocks, doubled unless the score booster is on.
				int noOfBlocksRemoved  = 1;
				for(int i =0;i<totalRows; ++i)
				{
					for(int j =0;j<totalCols; ++j)
					{
						if(saveBlockArray[i][j] == emptyBlock)
						{
							noOfBlocksRemoved+=1;
						}
					}
				}
				updateActualScore(noOfBlocksRemoved);
				showBombEffect = false;
			}
		} catch (Exception e) {
			showBombEffect = false;
			checkMoveDownBlocksOnce = true;

		}

	}
	
	/**
	 * Moves the dash along presentRow each update and clears at most one cell per update: the
	 * first colored cell whose bounds contain the animation's hit point, counted as one block at
	 * combo 4. After passing one block beyond the right edge, the sweep restarts at the left and
	 * the fall is computed; the dash ends after three sweeps.
	 */
	public void updateDASHPowerUp(int deltaTime)
	{
		if(showDASHPower)
		{
			rhinoSndTimer += deltaTime;
			clickCountTimer = 0;
			boolean goAhead = false;
			// At the start of a sweep the character waits while its row has no colored block.
			if(presentCol==0)
			{
				for(int j = presentCol; j < totalCols ;j++)
				{
					if(saveBlockArray[presentRow][j] < emptyBlock )
					{
						goAhead = true;
						break;
					}
					else
					{
						goAhead = false;
					}
				}
			}
			else
			{
				goAhead = true;
			}
			if(goAhead)
			{
				// Step per update is a quarter block when reduced and half a block otherwise,
				// doubled above 600 px width; with 60 px blocks on a narrow screen that is 30 px.
				if(Game.REDUCE_RHINO_SPEED)
				{
					characterPushingX += blockWidth/4 ;
					if(Toolkit.getScreenWidth() > 600)
					{
						characterPushingX += blockWidth/4 ;
					}
				}
				else
				{
					characterPushingX += blockWidth/2 ;
					if(Toolkit.getScreenWidth() > 600)
					{
						characterPushingX += blockWidth/2 ;
					}
				}
			}
			
			DASHRemovingBlockTimer = 0;
			int count = 0;
			int j ;
			for(j = presentCol; j < totalCols ;j++)
			{
            	if(saveBlockArray[presentRow][j] < emptyBlock)
            	{
            		if((characterPushingX+GameEngine.powerUpPushingBlocks.getCollisionBox(0).getX()) > ((j*blockWidth)+gameXOffset) && (characterPushingX+GameEngine.powerUpPushingBlocks.getCollisionBox(0).getX()) < ((j*blockWidth)+gameXOffset+blockWidth) && (characterPushingY+GameEngine.powerUpPushingBlocks.getCollisionBox(0).getY()) > ((presentRow*blockWidth)+gameYOffset) && (characterPushingY+GameEngine.powerUpPushingBlocks.getCollisionBox(0).getY()) < ((presentRow*blockWidth)+gameYOffset+blockWidth) )
            		{
    					addSwallowObjects(presentRow,j, GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX() , GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY(),saveBlockArray[presentRow][j]);
    					
		            	saveBlockArray[presentRow][j] = emptyBlock;;
		            	
		            	if(rhinoSndTimer > 13000)
		            	{
		            		rhinoSndTimer = 0;
		            		if(Game.USE_INGAME_SOUND_EFFECTS)
		                	{
		            			Toolkit.stopSoundEffect();
		    			    	iWrapper.playSoundFx(R.raw.lrhino_rush,1);
		                	}

		            	}
		            	
		            	comboCount = 4;
			    	   	updateActualScore(1);
		            	presentCol++;
		            	break;

            		}
					
            	}
			}
			if(characterPushingX+GameEngine.powerUpPushingBlocks.getCollisionBox(0).getX() > (totalCols*blockWidth)+gameXOffset+blockWidth)
			{
            	DASHMoveDownBlocksTimer += deltaTime;
            	presentCol=0;
            	// Restart point is two blocks left of the grid, e.g. an offset of 30 with 60 px
            	// blocks gives -90.
            	characterPushingX = (presentCol-1)*blockWidth+gameXOffset-blockWidth;
            	DASHMoveDownBlocksTimer = 0;
        		moveBlocksDownToemptyPlace(deltaTime);
	        	checkMoveDownBlocksOnce = true;			
		        rhinoIterationCount +=1;
			}
			DASHtimer+=deltaTime;
			
			
			if(rhinoIterationCount >= 3)
			{
				rhinoIterationCount = 0;
				DASHtimer = 0;
				showDASHPower = false;
				comboCount = 0;
				if(Game.USE_INGAME_SOUND_EFFECTS)
		    	{
					AndroidAudioManager.autoPause();
		    	}
			}
		}	
	}
	
	/**
	 * The score booster lasts 30000 ms.
	 */
	public void updateScoreBooster(int deltaTime)
	{
		if(showScoreBoosterPower)
		{
			scoreBoosterTimer += deltaTime;
			if(scoreBoosterTimer>30000)
			{
				scoreBoosterTimer = 0;
				showScoreBoosterPower = false;
				initScoreBoosterPowerUp = false;
			}
		}
	}
	
	/**
	 * Starts the score booster and resets the background dim timer.
	 */
	public void activateScoreBooster()
	{
		Toolkit.vibrate(500);
		showScoreBoosterPower = true;
		scoreBoosterTimer = 0;
		GameEngine.bgDullEffectTimer = 0;
	}
	
	public void activateXPPowerUp()
	{
		Toolkit.vibrate(500);
		showXpPower = true;
		XpTimer = 0;
		GameEngine.bgDullEffectTimer = 0;
	}

    

	/**
	 * Places the first pending power-up, in the priority bomb, freeze, spark, dash, into the cell
	 * and records its pixel position; returns false when none is pending.
	 */
	private boolean generatePowerUp(int i, int j) 
	{
		boolean generated = true;
		if(initBombPowerUp && Game.USE_BOMB_POWERUP) 
		{
			initBombPowerUp = false;
			saveBlockArray[i][j] = JungleFruits.POWER_UP_BOMB;
			enableBombPowerUp = true;
			BombTimer = 0;
			BombPowerX = blockWidth * j;
			BombPowerY = blockWidth * i;
		} else if (initStopTimerPowerUp && Game.USE_STOP_TIME_POWERUP) {
			initStopTimerPowerUp = false;

			saveBlockArray[i][j] = JungleFruits.POWER_UP_FREEZE;
			enableStopTimePowerUp = true;

			timeStopX = blockWidth * j;
			timeStopY = blockWidth * i;
		} else if (initSparkPowerUp&& Game.USE_SPARK_POWERUP) 
		{
			initSparkPowerUp = false;

			saveBlockArray[i][j] = JungleFruits.POWER_UP_SPARK;
			enableSparkPowerUp = true;
			sparktimer = 0;
			sparkPowerX = blockWidth * j;
			sparkPowerY = blockWidth * i;
		} else 
			if (initDASHPowerUp&& Game.USE_DASH_POWERUP) 
		{
			initDASHPowerUp = false;

			saveBlockArray[i][j] = JungleFruits.POWER_UP_DASH;
			enableDASHPowerUp = true;
			DASHtimer = 0;

			DASHPowerX = blockWidth * j;
			DASHPowerY = blockWidth * i;

		} 
		else
		{
			generated = false;
		}

	
		
		return generated;
		
	}
	

    /**
     * Refills each empty cell from the bottom up, and a pending power-up takes the first empty
     * cell. One palette is used per call: margins 0 and 1 allow colors 0 to 3, margin 2 allows 1
     * to 3, and margin 3 allows 0 to 2.
     */
    public void fillemptyBlocks() 
    {
    	presentColorMargin = rand(0, 4);
			for (int i = totalRows-1; i >-1; i--) 
			{
				for (int j = 0; j < totalCols; j++) 
				{
					// generatePowerUp runs only for empty cells, because && short-circuits.
					if(saveBlockArray[i][j] == emptyBlock && !generatePowerUp(i, j))
					{
						switch (presentColorMargin)
						{
							case 0:
							{
								saveBlockArray[i][j] = rand(0, noOfColors);
								break;
							}
							case 1:
							{
								saveBlockArray[i][j] = rand(0, noOfColors);
								break;
							}
							case 2:
							{
								saveBlockArray[i][j] = rand(1, noOfColors);
								break;
							}
							case 3:
							{
								saveBlockArray[i][j] = rand(0, noOfColors-1);
								break;
							}
						}
					}
				}
			}
		}
    
  
	/**
	 * Draws all cells; drawBlocks draws nothing for empty or marked values. startGameYOffset
	 * shifts the blocks for the intro. Any exception is printed and the rest of the frame's blocks
	 * are skipped.
	 */
	public void drawExistingBlocks(Graphics g)
    {
		totalBlocksFiled = 0;
        try {
        	drawBorder(g);
            for (int i = totalRows-1; i >-1; i--) 
        	{
                for (int j = 0; j < totalCols; j++) {
                    drawBlocks(saveBlockArray[i][j], blockHeight * j, blockWidth*i-startGameYOffset, g);
                }
            }
        }
        catch (Exception e) 
        {
            System.out.println("ERROR IN DRAW BLOCKS");
        }
    }
	
	
	/**
	 * Draws saveDummyBlockArray while blocks fall.
	 */
	public void drawDummyExistingBlocks(Graphics g)
    {
		totalBlocksFiled = 0;
    	drawBorder(g);
        for (int i = totalRows-1; i >-1; i--) 
    	{
            for (int j = 0; j < totalCols; j++) 
            {
                    drawBlocks(saveDummyBlockArray[i][j], blockHeight * j, blockWidth*i, g);
            }
        }
    }
	
	
	public void drawBorder(Graphics g)
	{
		
	}


    /**
     * Loads sprites, derives the block size and HUD layout, sizes the grid to the screen and
     * allocates the board arrays, then resets round state and power-ups. Any exception is
     * swallowed, which leaves the later steps undone.
     */
    public void loadResources() 
    {      
    	mRandomGenerator = new Random();
        try 
        {
			if(Game.USE_STOP_TIME_POWERUP)
			{
				freezeScreen = new SpriteObject(262381);
				if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
				{
					snowEffect = new SpriteObject(262383);
				}
				powerUpFreezeBlock = new SpriteObject(262388);
				
			}
			
	    	fruitsBoard = new SpriteObject(262282);
			
			if(Game.USE_SPARK_POWERUP)
			{
				powerUpSparkBlock = new SpriteObject(262340);
				sparkAnm = new SpriteObject(262331);
				sparkEffect = DavinciUtilities.loadAnimation(262338 , true);
			}

			if(Game.USE_DASH_POWERUP)
			{
				powerUpDASHBlock = new SpriteObject(262376);
			}
			hintBlock = DavinciUtilities.loadAnimation(262363, true);
	
			if(Game.USE_BOMB_POWERUP)
			{
				bombExplode = DavinciUtilities.loadAnimation(262350, true);
				bombExtraEffect[0]= DavinciUtilities.loadAnimation(262372, true);
				bombExtraEffect[1]= DavinciUtilities.loadAnimation(262373, true);
				bombExtraEffect[2]= DavinciUtilities.loadAnimation(262371, true);
				
				powerUpBombBlock = new SpriteObject(262277);
			}
			
			redBlock = new SpriteObject(262198);
			greenBlock = new SpriteObject(262202);
			blueBlock = new SpriteObject(262200);
			yellowBlock = new SpriteObject(262201);
			
			redShakingBlock = DavinciUtilities.loadAnimation(262194, true);
			greenShakingBlock = DavinciUtilities.loadAnimation(262193, true);
			blueShakingBlock = DavinciUtilities.loadAnimation(262195, true);
			yellowShakingBlock = DavinciUtilities.loadAnimation(262197, true);
			
			redSwallowBlock = DavinciUtilities.loadAnimation(262215, true);
			greenSwallowBlock = DavinciUtilities.loadAnimation(262211, true);
			blueSwallowBlock = DavinciUtilities.loadAnimation(262207, true);
			yellowSwallowBlock = DavinciUtilities.loadAnimation(262205, true);
			
			noComboEffect1 = DavinciUtilities.loadAnimation(262364, true);
			noComboEffect2 = DavinciUtilities.loadAnimation(262368, true);
			noComboEffect3 = DavinciUtilities.loadAnimation(262369, true);
			noComboEffect4 = DavinciUtilities.loadAnimation(262367, true);
			
			timeOutAnm = new SpriteObject(262323);
			
			// The red block's collision box sets the cell size for the whole board.
			blockWidth = redBlock.getCollisionBox(0).getWidth();
	
			blockHeight = redBlock.getCollisionBox(0).getHeight();
			doSwap = true;
			
			scoreHudSpr =  new SpriteObject(262238);
			int startingY = 5;
 	
			// With ads the HUD starts 70 px down instead of 5.
			if(Game.smAdsAvailable)
			{
				startingY = 70;
			}
			hudScoreX = (screenWidth-scoreHudSpr.getWidth());
			hudScoreY = startingY;
			
			timeHudSpr =  new SpriteObject(262240);
			timeHudSpr2 =  new SpriteObject(262237);
			timeHudFillerSpr = new SpriteObject(262317);
			
			hudTimeX = (screenWidth-timeHudSpr.getCollisionBox(1).getWidth())/2;
			
			hudTimeFillerX = hudTimeX+ timeHudSpr.getCollisionBox(0).getX();
			hudTimeFillerWidth = timeHudSpr.getCollisionBox(0).getWidth();
			hudTimeFillerHeight = timeHudSpr.getCollisionBox(0).getHeight();
			hudDUpFillerClipWidth =  hudTimeFillerWidth;
			
			// Tall screens push the time HUD down by one block above 860 px and two more above
			// 1100, e.g. three blocks at 1280.
			hudTimeY = timeHudSpr.getCollisionBox(1).getHeight()+startingY+10;
			if(screenHeight > 860)
			{
				hudTimeY += blockWidth;
			}
			if(screenHeight > 1100)
			{
				hudTimeY += blockWidth*2;
			}
			hudTimeFillerY = hudTimeY+timeHudSpr.getCollisionBox(0).getY();

			GameEngine.hudY = startingY;
			levelUpY  = Game.mSelectionFont.getHeight();
			textBoxY = hudTimeY+timeHudSpr.getCollisionBox(1).getHeight()+10;
			
			gameYOffset = textBoxY + GameEngine.textBoxFrameHeight;
			GameEngine.character.setPositions(screenWidth/2, screenHeight-CharacterObject.characterHeight );
			
			textBoxX = 0;
			
			// Example: 480 px width and 60 px blocks give a gap of 10 and (480 - 20) / 60 = 7
			// columns, and the grid x is (480 - 420) / 2 = 30.
			int gapXOffSet = blockWidth/6;
			totalCols = (screenWidth -gapXOffSet*2) / blockWidth;
			// Rows fill the height between the text box and the character, e.g. (800 - (200 +
			// 150)) / 60 = 7 with those sizes.
			totalRows = (screenHeight -(gameYOffset+CharacterObject.characterHeight))/ blockWidth;
			
			gameXOffset = (screenWidth-totalCols*blockWidth)/2;
			actualGameXOffset = gameXOffset;
			
			cursorXCord = totalCols/2*blockWidth;
			cursorYCord = totalRows/2*blockHeight;
			startGameXOffset = blockWidth;
			startGameYOffset = totalRows*blockHeight;
			
			

            // Arrays are created only after the grid size is final, so a later resize needs new
            // arrays.
            int dims[] = {totalRows, totalCols};
            saveBlockArray= (int [][]) Array.newInstance(int.class,dims);
            
            dims = new int[]{totalRows, totalCols};
            saveDummyBlockArray= (int [][]) Array.newInstance(int.class,dims);

            dims = new int[]{totalRows, totalCols};
            flagMatrix= (boolean [][]) Array.newInstance(boolean.class,dims);

            dims = new int[]{totalRows, totalCols};
            saveAIBlockArray= (int [][]) Array.newInstance(int.class,dims);

            dims = new int[]{totalRows, totalCols};
            flagAIMatrix= (boolean [][]) Array.newInstance(boolean.class,dims);

            
            // Round length in seconds.
            maxTime = 60;
			
			int charX = screenWidth+GameEngine.backGndBGBottomRight.getCollisionBox(1).getX();
			int charY = screenHeight-GameEngine.backGndBGBottomRight.getCollisionBox(0).getHeight()+GameEngine.backGndBGBottomRight.getCollisionBox(1).getY()-GameEngine.character.characterAnims[0].getHeight();
	      	GameEngine.character.setPositions(charX ,charY);
	      	GameEngine.character.changeState(0);
	      	
	      	
			time.delete(0, time.length());
	        time.append(""+maxTime);

	        
	        
	        showedTimedOut = false;
			GameEngine.firstTimeHudFilling = true;
			
			loadScoreLevelUpInfo();
			dontLetToPlay = false;
			// Bonus coins from Game are added on each load.
			Game.JungleCoins += Game.bonusRewarded;
			fadeY = screenHeight;
			countDownDeltaTime = 0;
	        countDownTimer = 3;
	        countDownString = ""+countDownTimer;
	        prevPlayerPos = Game.playerFruitsPos[0];
	        // Power-ups become pending here so that saveBlockPositions can place them.
	        resetPowerUps();
  			dontTakeKeyInput = false;
      		displayLevelString = LevelString +" "+ currentLevel ;
      		usedScorePowerUp = false;
      		usedXpPowerUp = false;
      		XpBonusCount = 0;
  			coinBonus = 0;
        } 
        catch (Exception e) 
        {
        	
        }
    }
    
    /**
     * The boosters start when the countdown ends, if Game enables them.
     */
    private void loadInitialPowerUps()
    {
		if(Game.USE_SCORE_BOOSTER_POWERUP)
		{
			activateScoreBooster();
		}
		if(Game.USE_XP_BOOSTER_POWERUP)
		{
			activateXPPowerUp();
		}

    }
    
    /**
     * Makes each power-up pending when Game enables it, and clears any enabled one.
     */
    private void resetPowerUps()
    {
    	resetStopTimerPowerUp();
    	resetXpPowerUp();
    	resetBombPowerUp();
    	resetSparkPowerUp();
    	resetDASHPowerUp();
    }
    
    
    /**
     * Counts a blast position and stores it at the next index of blastXCord and blastYCord,
     * advanced through the fields x and y.
     */
    private void saveBlastingBlockCoordinates(int posX,int posY) 
    {
    	blastCount++;
    	blastXCord[++x] = posX;
    	blastYCord[++y] = posY;
	}
   

    /**
     * Saves the color of the block at the given pixel coordinates into the board array.
     */
    public  static void saveBlocksCoordinates(int ColorNo,  int XCord, int YCord) 
    {
    	try
    	{
    		// Pixel to cell: y gives the row and x the column, e.g. (130, 70) with 60 px blocks is
    		// row 1, column 2. Positions out of range throw and are ignored.
    		saveBlockArray[YCord/blockHeight][XCord/blockWidth]=ColorNo;
    	}
     catch(Exception e) {}
    }
	
	
	
	/**
     * Draws the block of the given color at the given position on the board.
     */
    public void drawBlocks(int ColorNo, int XCord, int YCord, Graphics g) 
    {
        // Values with no case, such as emptyBlock and marked cells, draw nothing. Power-up sprites
        // advance their animation as they are drawn.
        switch (ColorNo) 
        {
            case 0:
                try {
                    redBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
	            }
	            catch (Exception ex) 
	            {
					System.out.println("error is:"+ex);
	            }

                return;

            case 1:
                try 
                {
                    greenBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
                }
                return;

            case 2:
                try 
                {
                    blueBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
                }
                return;

            case 3:
                try 
                {
                	yellowBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
                }
                return;
             
            case POWER_UP_BOMB:
                try 
                {
                	powerUpBombBlock.logicUpdate(mDupDeltaTime);
                	powerUpBombBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
				}
                return;
            
            case POWER_UP_SPARK:
                try 
                {
                	powerUpSparkBlock.logicUpdate(mDupDeltaTime);
                	powerUpSparkBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
                }
                return;
            
            case POWER_UP_DASH:
                try 
                {
                	powerUpDASHBlock.logicUpdate(mDupDeltaTime);
                	powerUpDASHBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
                }
                return;
                
            case POWER_UP_FREEZE:
                try 
                {
                	powerUpFreezeBlock.logicUpdate(mDupDeltaTime);
                	powerUpFreezeBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord );
                }
                catch (Exception ex) 
                {
					System.out.println("error is:"+ex);
                }
                return;
        }
       


        
    }

	public void drawCursor(Graphics g)
	{
	}
	
    public void drawGameScreen(Graphics g) 
    {
        try 
        {
         drawExistingBlocks(g);
         drawCursor(g);
        } 
        catch (Exception ex) 
        {
       }
    }

    /**
	 * Generates a random number in the range of 0 to iTo
	 * @return Random Number
	 */
	private static int rand(int iTo) {
		// Example: rand(5) returns 0 to 5, and a negative iTo returns 0.
		int i = iTo + 1;

		return (i > 0) ? (Math.abs(mRandomGenerator.nextInt()) % i) : 0;
	}
	
	/**
	 * Created in loadResources; both rand methods need it.
	 */
	private static Random mRandomGenerator;
	
	/**
	 * Generates a random number between min..(max-1)
	 * @param iFrom
	 * @param iTo
	 * @return
	 */
	public static int rand(int iFrom, int iTo) {
		// Random.nextInt needs a positive bound, so iTo must exceed iFrom; rand(0, 4) returns 0 to
		// 3.
		return mRandomGenerator.nextInt( iTo - iFrom ) + iFrom;
	}
   
	

    /**
     * Loads the game in steps
     */
    public void load( int level ) 
    {
        // Staged loading: level 1 reads texts, loads resources and fills the board, and level 2
        // starts the intro. The value put in presentColorMargin is replaced on the next
        // fillemptyBlocks call.
        if (level == 0) 
        {
 
        } 
        else
        if (level == 1) 
        {
        	LevelUpTxt = Toolkit.getText(66);
        	LevelString = Toolkit.getText(84);

        	gameOver = false;
            loadResources();
            saveBlockPositions();
        } 
        else
        if(level == 2)
        {
        	mGameState =  JUNGLE_STATE_START;
        	presentColorMargin = noOfColors;
        }
    }
    

    private void resetKeys() 
    {
        mPressedSK = -1;
        mKeys = 0;
    }
    

    int removingTimer ;
    private void updateRemovedBlocks(int deltaTime) 
    {
    	removingTimer += deltaTime;
    	if(removingTimer > 50)
    	{
    		
    	}
		for (int m = 0; m < mBlockObjects.size(); m++) 
		{
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
	
				if (element != null) 
				{
					element.logicUpdate(deltaTime);
					if (element.mState == 1) {
	                    removeGameBlock(element);
	                }
				}
		}
    }
    

    /**
     * Steps the shaking animations without removing them; removal waits for performKeyAction.
     */
    private void updateStaticsRemovingBlocks(int deltaTime) 
    {
		for (int m = 0; m < mBlockObjects.size(); m++) 
		{
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
	
				if (element != null) 
				{
					element.logicUpdate(deltaTime);
				}
		}
    }
    

    /**
     * Sets allBlocksReachedTarget when every falling block reports reachedTarget; with an empty
     * list this holds at once.
     */
    private void updateDropingBlocks(int deltaTime) 
    {
    	int count = 0;
		for (int m = 0; m < mRemovingObjects.size(); m++) 
		{
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
	
				if (element != null) 
				{
					element.logicUpdate(deltaTime);
					if(element.reachedTarget)
					{
						count += 1;
					}
				}
		}
		if(count >= mRemovingObjects.size())
		{
			allBlocksReachedTarget = true;
		}
    }
    
    
    /**
     * Hint blocks are stepped and drawn here, not in logicUpdate.
     */
    private void drawAIAnimatingBlocks(Graphics g) 
    {
    	if(drawAIBlocks)
    	{
			for (int i = 0; i < mBlockAIObjects.size(); i++) 
			{
				GameObjects obj = (GameObjects) mBlockAIObjects.elementAt(i);
	
					if (obj != null) 
					{
						obj.logicUpdate(mDupDeltaTime);
						obj.doDraw(g);
					}
			}
    	}
    }
    
    private void drawAnimatingBlocks(Graphics g) 
    {
        for (int m = 0; m < mBlockObjects.size(); m++) 
        {
            GameObjects element = (GameObjects) mBlockObjects.elementAt(m);

            if (element != null) 
            {
                element.doDraw(g);
            }
        }
    }
    
    
    private void drawFallingObjects(Graphics g) 
    {
        for (int m = 0; m < mRemovingObjects.size(); m++) 
        {
            GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);

            if (element != null) 
            {
                element.doDraw(g);
            }
        }
    }
    
    
    /**
     * Draws the alpha layer from fadeY down and raises fadeY by half a delta each frame, e.g. 33
     * ms lifts it 16 px. Music stops unless the result screen shows.
     */
    private void drawGameOutFadeScreen(Graphics g) 
    {
        g.setClip(0,fadeY, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        Game.drawBGAlpha(g);
        
        g.setClip(0,0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        if(!GameEngine.showResultScreen)
        {
        	Toolkit.stopMusic();
        }
    	fadeY -= mDupDeltaTime/2;
        if(fadeY <= 0)
        {
        	fadeY = 0;
        }
    }    
    
    /**
     * Writes each landed block's color into the cell at its current position (row posY /
     * blockWidth, column posX / blockWidth). A power-up block also updates its stored position,
     * but if that power-up is no longer enabled, the cell gets a random color 0 to 3 instead.
     */
    private void saveFallingBlocksToExistingBlocks()
    {
		for (int m = 0; m < mRemovingObjects.size(); m++) 
		{
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
	
				if (element != null) 
				{
					saveBlockArray[element.posY/blockWidth][element.posX/blockWidth] = element.color;
					if(element.color == POWER_UP_BOMB)
					{
						BombPowerX = element.posX;
						BombPowerY = element.posY;
						if(!enableBombPowerUp)
						{
							saveBlockArray[element.posY/blockWidth][element.posX/blockWidth] = rand(0, 4);						
						}
					}
					if(element.color == POWER_UP_FREEZE)
					{
						timeStopX = element.posX;
						timeStopY = element.posY;
						if(!enableStopTimePowerUp)
						{
							saveBlockArray[element.posY/blockWidth][element.posX/blockWidth] = rand(0, 4);						
						}
					}
					
					if(element.color == POWER_UP_SPARK)
					{
						sparkPowerX = element.posX;
						sparkPowerY = element.posY;
						if(!enableSparkPowerUp)
						{
							saveBlockArray[element.posY/blockWidth][element.posX/blockWidth] = rand(0, 4);						
						}
					}
					
					if(element.color == POWER_UP_DASH)
					{
						DASHPowerX = element.posX;
						DASHPowerY = element.posY;
						if(!enableDASHPowerUp)
						{
							saveBlockArray[element.posY/blockWidth][element.posX/blockWidth] = rand(0, 4);						
						}
					}
				}
		}
	}
    
    /**
     * Plans the fall: for each empty cell from the bottom up, the nearest block above it in the
     * same column becomes a falling object to that cell, and both cells are set empty until it
     * lands. Example: with rows 10 and 9 empty, row 8 goes to 10, then 7 to 9, then 6 to 8, which
     * compacts the column.
     */
    private void moveBlocksDownToemptyPlace(int deltaTime) 
    {
    	// Shares the array rather than copying it, so the writes below change saveBlockArray.
    	saveDummyBlockArray = saveBlockArray;
		for (int i = totalRows-1; i >-1; i--) 
		{
			for (int j = 0; j < totalCols; j++) 
			{
				if(saveBlockArray[i][j] == emptyBlock)
				{
					for (int k = i-1; k >-1; k--) 
					{
						if(saveBlockArray[k][j] < emptyBlock || (saveBlockArray[k][j] ==  POWER_UP_BOMB) || (saveBlockArray[k][j] ==  POWER_UP_SPARK) || (saveBlockArray[k][j] ==  POWER_UP_DASH) || (saveBlockArray[k][j] ==  POWER_UP_FREEZE))
						{
							addFallingGameObject(k, j, i, j);
	            			saveDummyBlockArray[i][j] = emptyBlock;
	            			saveDummyBlockArray[k][j] = emptyBlock;
	            			break;
						}
					}
				}
			}
		}
    }
    


    /**
     * Builds a falling object with the static block sprite for the cell's value, going from the
     * source cell's pixel position to the target cell's.
     */
    private void addFallingGameObject(int x, int y, int startY, int oldX) 
    {
        SpriteObject shakingSpr = new SpriteObject();
        switch (saveBlockArray[x][y])
        {
            case 0:
            {
    			shakingSpr =  redBlock;
                break;
            }

            case 1:
            {
				shakingSpr =  greenBlock;
                break;
            }

            case 2:
            {
            	shakingSpr =  blueBlock;
                break;
            }

            case 3:
            {
				shakingSpr =  yellowBlock;
                break;
            }
            case POWER_UP_BOMB:
            {
            	shakingSpr =  powerUpBombBlock;
                break;
            }
            case POWER_UP_SPARK:
            {
            	shakingSpr = powerUpSparkBlock;
                break;
            }
            case POWER_UP_DASH:
            {
            	shakingSpr = powerUpDASHBlock;
                break;
            }
            case POWER_UP_FREEZE:
            {
            	shakingSpr = powerUpFreezeBlock;
                break;
            }
            default:
            {
            	
                break;
            }
        }
        GameObjects temp = new GameObjects(blockWidth * y, blockHeight * x, blockWidth * oldX, blockHeight * startY, shakingSpr, saveBlockArray[x][y]);
        mRemovingObjects.addElement(temp);
        

    }
    
    

    /**
     * Adds a shaking copy of the color's animation for the cell at row i, column j. It is called
     * before the cell gets its mark, so the color read is the plain one.
     */
    private void addAnimatingGameObject(int i, int j) 
    {
    	SpriteObject spr = new SpriteObject();
        SpriteObject shakingSpr = new SpriteObject();
        switch (saveBlockArray[i][j])
        {
            case 0:
            {
				shakingSpr= new SpriteObject(redShakingBlock);
                break;
            }

            case 1:
            {
				shakingSpr= new SpriteObject(greenShakingBlock);
                break;
            }

            case 2:
            {
				shakingSpr= new SpriteObject(blueShakingBlock);
                break;
            }

            case 3:
            {
				shakingSpr= new SpriteObject(yellowShakingBlock);
                break;
            }
            default:
            	
                break;
        }
        GameObjects temp = new GameObjects(blockWidth * j, blockHeight * i, shakingSpr, saveBlockArray[i][j], true);
        mBlockObjects.addElement(temp);
	}
    
    

    /**
     * Hint objects use the hint animation whatever the color.
     */
    private void addAIAnimatingGameObject(int i, int j) 
    {
    	SpriteObject spr = new SpriteObject();
        SpriteObject shakingSpr = new SpriteObject(hintBlock);
        GameObjects temp = new GameObjects(blockWidth * j, blockHeight * i, shakingSpr, saveBlockArray[i][j], true);
        mBlockAIObjects.addElement(temp);
	}
    
    

    /**
     * Adds a no-combo shake at column i, row j; colors outside 0 to 3 add nothing.
     */
    private void addNoComboGameObject(int i, int j,int color) 
    {
    	SpriteObject spr = null;
        switch (color)
        {
            case 0:
            {
				spr= new SpriteObject(noComboEffect1);
                break;
            }

            case 1:
            {
				spr= new SpriteObject(noComboEffect2);
                break;
            }

            case 2:
            {
				spr= new SpriteObject(noComboEffect3);
                break;
            }
            case 3:
            {
				spr= new SpriteObject(noComboEffect4);
                break;
            }
        }
        if(spr!=null)
        {
            SpecialEffects temp = new SpecialEffects(blockWidth * i + gameXOffset, blockHeight * j + gameYOffset, spr,4);
            mNoComboObjects.addElement(temp);
        }
	}
    
    
    public static int totalBlocksFiled;
    
    /**
     * Frees sprites and animations, empties the object lists and resets game-over and Game's
     * power-up switches. The fields set to null are set again only by loadResources.
     */
    public void freeResources() 
    {
    	
        if (noComboEffect1 != null) 
        {
        	noComboEffect1.freeResources();
        	noComboEffect1 = null;
        	noComboEffect2.freeResources();
        	noComboEffect2 = null;
        	noComboEffect3.freeResources();
        	noComboEffect3 = null;
        	noComboEffect4.freeResources();
        	noComboEffect4 = null;
        }
        
        
        if (redBlock != null) 
        {
        	redBlock.freeResources();
        	redBlock = null;
        }
        
        if (redShakingBlock != null) 
        {
        	redShakingBlock.freeResources();
        	redShakingBlock = null;
        }
        
        
        if (redSwallowBlock != null) 
        {
        	redSwallowBlock.freeResources();
        	redSwallowBlock = null;
        }
        
        
        if (blueBlock != null) 
        {
        	blueBlock.freeResources();
        	blueBlock = null;
        }
        
        
        if (blueShakingBlock != null) 
        {
        	blueShakingBlock.freeResources();
        	blueShakingBlock = null;
        }
        
        
        if (blueSwallowBlock != null) 
        {
        	blueSwallowBlock.freeResources();
        	blueSwallowBlock = null;
        }

        
        if (greenBlock != null) 
        {
        	greenBlock.freeResources();
        	greenBlock = null;
        }

        
        if (greenShakingBlock != null) 
        {
        	greenShakingBlock.freeResources();
        	greenShakingBlock = null;
        }

        
        if (greenSwallowBlock != null) 
        {
        	greenSwallowBlock.freeResources();
        	greenSwallowBlock = null;
        }

        
        if (yellowBlock != null) 
        {
        	yellowBlock.freeResources();
        	yellowBlock = null;
        }
        
        
        if (yellowShakingBlock != null) 
        {
        	yellowShakingBlock.freeResources();
        	yellowShakingBlock = null;
        }
        
        
        if (yellowSwallowBlock != null) 
        {
        	yellowSwallowBlock.freeResources();
        	yellowSwallowBlock = null;
        }
        
        
        
        if (hintBlock != null) 
        {
        	hintBlock.freeResources();
        	hintBlock = null;
        }
        
        if (scoreHudSpr != null) 
        {
        	scoreHudSpr.freeResources();
        	scoreHudSpr = null;
        }
        if (timeHudSpr != null) 
        {
        	timeHudSpr.freeResources();
        	timeHudSpr = null;
        	timeHudSpr2.freeResources();
        	timeHudSpr2 = null;
        	timeHudFillerSpr.freeResources();
        	timeHudFillerSpr = null;
        }
        
        if(powerUpFreezeBlock!=null)
        {
        	powerUpFreezeBlock.freeResources();
        	powerUpFreezeBlock = null;
        }
        
        if(powerUpBombBlock!=null)
        {
        	powerUpBombBlock.freeResources();
        	powerUpBombBlock = null;
        }
        
        if(powerUpDASHBlock!=null)
        {
        	powerUpDASHBlock.freeResources();
        	powerUpDASHBlock = null;
        }
        if(powerUpSparkBlock!=null)
        {
        	powerUpSparkBlock.freeResources();
        	powerUpSparkBlock = null;
        }
        
        if(!Game.REMOVE_SPECIAL_EFFECTS_INGAME &&  snowEffect!=null)
        {
        	snowEffect.freeResources();
        	snowEffect = null;
        }
        
        if(freezeScreen!=null)
        {
        	freezeScreen.freeResources();
        	freezeScreen = null;
        }  
        if(timeOutAnm!=null)
        {
        	timeOutAnm.freeResources();
        	timeOutAnm = null;
        }
 
        if(fruitsBoard!=null)
        {
        	fruitsBoard.freeResources();
        	fruitsBoard = null;
        }
        if(sparkAnm!=null)
        {
        	sparkAnm.freeResources();
        	sparkAnm = null;
        }
        if(bombExplode!=null)
        {
        	bombExplode.freeResources();
        	bombExplode = null;
        	
    		for(int i = 0; i < bombExtraEffect.length;i++)
    		{
    			bombExtraEffect[i].freeResources();
    			bombExtraEffect[i] = null;
    		}
        }
        
        swallowObjects.removeAllElements();
        mBlockObjects.removeAllElements();
        mRemovingObjects.removeAllElements();
        DASHEffects.removeAllElements();
        mBlockAIObjects.removeAllElements();
        mNoComboObjects.removeAllElements();
        
        bombExtraEffects.removeAllElements();
        gameOver = false;
        Game.resetPowerUpsEnabled();
    }
    
    

    /**
     * For a flagged object, sends a block from its cell to the character, then takes the object
     * out of mBlockObjects.
     */
    public static void removeGameBlock(GameObjects object) 
    {
        if (object.mFlag) {
            addSwallowObjects( object.posY / blockWidth,  object.posX / blockWidth,GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX() , GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY(),object.color);
        }
         
        mBlockObjects.removeElement(object);
    }
    
    public void  removeAllMovingBlocks()
    {
        mBlockObjects.removeAllElements();
	}
	

	public void  removeAllFallingObjects()
	{
	    mRemovingObjects.removeAllElements();
	}
	

	
    /**
     * When the last flying block is gone, the character gets state 3.
     */
    public static void removeSwallowObject(TravellingObjects obj) 
    {
       	swallowObjects.removeElement(obj);
       	displayCombo = false;
       	if(swallowObjects.size() <=0)
		{
			GameEngine.character.changeState(3);
		}
    }
    
    

    /**
     * Creates a block flying from the cell at row x, column y to a point given in screen pixels,
     * made grid-relative by subtracting the grid origin; power-up codes use the blue sprite.
     */
    public static void addSwallowObjects(int x, int y, int xOld, int yOld, int color) 
    {
    	SpriteObject spr = new SpriteObject();
        SpriteObject swallowSpr;
        switch (color)
        {
        case 0:
        	swallowSpr = new SpriteObject(redSwallowBlock);

        	break;
            
        case 1:
        	swallowSpr = new SpriteObject(greenSwallowBlock);
            break;

        case 2:
        	swallowSpr = new SpriteObject(blueSwallowBlock);
            break;

        case 3:
        	swallowSpr = new SpriteObject(yellowSwallowBlock);
            break;

        default:
        	swallowSpr = new SpriteObject(blueSwallowBlock);
        	break;
        }
        
        TravellingObjects temp = new TravellingObjects(blockWidth * y, blockHeight * x, xOld-gameXOffset, yOld-gameYOffset, swallowSpr, true);
        swallowObjects.addElement(temp);
	}
    
    
    
    
    /**
     * Checks the spawn rule of each enabled power-up after a flush.
     */
    public void updatePowerUps(int deltaTime)
    {
		if(Game.USE_STOP_TIME_POWERUP)
		{
			initFreezeTimePowerUp(deltaTime);
		}
		if(Game.USE_BOMB_POWERUP)
		{
			initBombPowerUp(deltaTime);
		}
		if(Game.USE_SPARK_POWERUP)
		{
			initSparkPowerUp(deltaTime);
		}
		if(Game.USE_DASH_POWERUP)
		{
			initDASHPowerUp(deltaTime);					
		}
    }
    
    /**
     * A spark becomes pending after 26000 ms or more than 22 matches, if none is on the board and
     * no spark, dash or bomb is running.
     */
    private void initSparkPowerUp(int deltaTime)
    {	
    	if(!showSparkPower && !showDASHPower && !showBombEffect)
    	{   
    		if((generationTimerForSpark > 26000 || noOfMatchesHappenedForSpark>22) && !enableSparkPowerUp)
    		{
				initSparkPowerUp = true;
				generationTimerForSpark = 0;
				noOfMatchesHappenedForSpark = 0;
    		}
		}
	}
    
    /**
     * A dash becomes pending after a chain longer than 7 with more than 10 s left.
     */
    private void initDASHPowerUp(int deltaTime)
    {	
		if(!showDASHPower && !showSparkPower && !showBombEffect)
    	{
			if(comboCount > 7 && maxTime > 10 && !enableDASHPowerUp)
			{
				initDASHPowerUp = true;
			}
		}
	}
    
    /**
     * Flushes any pending match first so its blocks are scored normally, then starts the 4000 ms
     * spark.
     */
    private void activateSparkPowerUp()
    {
		if(mBlockObjects.size()!=0)
		{
			clickCountTimer = clickMaxTimer;
			performKeyAction(mDupDeltaTime);
		}
		showSparkPower = true;
		Toolkit.vibrate(100);
		sparkRemovingBlockTimer = 0;
		noOfMatchesHappenedForSpark = 0;
		generationTimerForSpark = 0;
		GameEngine.bgDullEffectTimer = 0;
		if(Game.USE_INGAME_SOUND_EFFECTS)
    	{
			Toolkit.stopSoundEffect();
	    	iWrapper.playSoundFx(R.raw.lspark,1);
    	}
	}
    
    /**
     * Flushes any pending match, then starts the sweep on the dash cell's row, four blocks left of
     * the grid.
     */
    private void activateDASHPowerUp()
    {
    	rhinoSndTimer = 0;
		if(mBlockObjects.size()!=0)
		{
			clickCountTimer = clickMaxTimer;
			performKeyAction(mDupDeltaTime);
		}
		showDASHPower = true;
		Toolkit.vibrate(500);
		presentCol = 0;
		presentRow = (DASHPowerY/blockHeight);
		characterPushingX = (presentCol-3)*blockWidth+gameXOffset-blockWidth;
    	characterPushingY = presentRow*blockWidth+gameYOffset-10;
    	
    	DASHRemovingBlockTimer = 0;
    	GameEngine.bgDullEffectTimer = 0;
    	rhinoIterationCount = 0;
    	if(Game.USE_INGAME_SOUND_EFFECTS)
    	{
    		Toolkit.stopSoundEffect();
	    	iWrapper.playSoundFx(R.raw.lrhino_rush,1);
    	}
	}
    
    
	/**
	 * A freeze becomes pending after a chain longer than 8, when no freeze is running or on the
	 * board.
	 */
	private void initFreezeTimePowerUp(int deltaTime)
	{

		if(!showSparkPower && !showDASHPower && !enableStopTimePowerUp)
    	{
			if(comboCount > 8 && !stopGameTimer)
			{
				updateTimerFOrFreezePowerUp = false;
				initStopTimerPowerUp = true;
				freezeGenerationTimer = 0;
			}
		}
	}
	
	/**
	 * Any active power-up or level-up makes doDraw draw the power-up background.
	 */
	private boolean havePowerUp()
	{
		return (showSparkPower || showBombEffect || showDASHPower || showScoreBoosterPower || showXpPower || showLevelUp);
	}
	
	/**
	 * Gives the XP booster at most once per round, since usedXpPowerUp is reset only in
	 * loadResources.
	 */
	private void initXpPowerUp(int deltaTime)
	{
		if(!initXpPowerUp && !usedXpPowerUp)
		{
			initXpPowerUp = true;
			usedXpPowerUp = true;
			if(Game.USE_XP_BOOSTER_POWERUP && !showXpPower)
			{
				activateXPPowerUp();
			}

		}
	}

	/**
	 * Gives the score booster at most once per round, since usedScorePowerUp is reset only in
	 * loadResources.
	 */
	private void initScoreBoosterPowerUp(int deltaTime)
	{
		if(!initScoreBoosterPowerUp && !usedScorePowerUp)
		{
			usedScorePowerUp = true;
			initScoreBoosterPowerUp = true;
			if(Game.USE_SCORE_BOOSTER_POWERUP && !showScoreBoosterPower)
			{
				activateScoreBooster();
			}
		}
	}
	
	/**
	 * A bomb becomes pending after a chain longer than 5, or after 18000 ms since the last blast.
	 */
	private void initBombPowerUp(int deltaTime)
	{
		if(!showSparkPower && !showDASHPower && !enableBombPowerUp)
    	{
	        	if(comboCount > 5 || bombGenerationTimer > 18000)
	        	{
	        		updateTimerFOrbOMBPowerUp = false;
					initBombPowerUp = true;
					bombGenerationTimer = 0;
				}
		}
	}
	
	/**
	 * The bomb goes off once its fuse passes 3000 ms, and the fuse restarts while a spark or dash
	 * runs. On explosion its cell empties, the blast starts and 12 XP are added.
	 */
	private void updateBombPowerUp(int deltaTime)
	{
		if(showSparkPower || showDASHPower)
		{
			BombTimer = 0;
		}
		if(enableBombPowerUp )
		{
			BombTimer+=deltaTime;
			if(BombTimer > 3000)
			{
				BombTimer = 0;
				clickCountTimer = clickMaxTimer;
				enableBombPowerUp = false;
				saveBlockArray[(BombPowerY/blockHeight)][(BombPowerX/blockHeight)] = emptyBlock;
				activateBombPowerUp((BombPowerY/blockHeight),(BombPowerX/blockHeight));
				showBombEffect = true;
				Toolkit.vibrate(100);
				bombGenerationTimer = 0;
				updateTimerFOrbOMBPowerUp = true;
				Xpcount += 12;
				XpBonusCount += 12;
				comboCount = 0;
			}
		}
	}
	   
    
    /**
     * Explosion effect at row i, column j. The trailing numbers passed to SpecialEffects are 1 for
     * bombs, 2 for sparks, 3 for the dash, 4 for no-combo and 5 for extra bomb effects.
     */
    private void addSPecialObject(int i, int j) 
    {
		SpriteObject spr = new SpriteObject(bombExplode);
		spr.setAnimationFrame(0);
        SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, blockHeight * i + gameYOffset, spr , 1);
        bombEffects.addElement(temp);
	}
    
    private void addBombExtraSPecialObject(int i, int j,Animation sprObj ) 
    {
		SpriteObject spr = new SpriteObject(sprObj);
		spr.setAnimationFrame(0);
        SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, blockHeight * i + gameYOffset, spr , 5);
        bombExtraEffects.addElement(temp);
	}
    
    private void addSPecialSparkObject(int i, int j) 
    {
		SpriteObject spr = new SpriteObject(sparkEffect);
		spr.setAnimationFrame(0);
        SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, blockHeight * i + gameYOffset, spr , 2);
        sparkEffects.addElement(temp);
	}
    
    private void addSPecialDASHBombObject(int i, int j) 
    {
		SpriteObject spr = new SpriteObject(bombExplode);
		spr.setAnimationFrame(0);
        SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, blockHeight * i + gameYOffset, spr , 3 );
        DASHEffects.addElement(temp);
	}
    
    /**
     * The removal methods take a finished effect out of its list.
     */
    public static void removeBombEffect(SpecialEffects obj) 
    {
    	bombEffects.removeElement(obj);
    }
    
    /**
     * Finds the cell from the effect's screen position minus the grid origin, reads its color for
     * the flying block and only then empties it.
     */
    public static void removeSparkEffect(SpecialEffects obj) 
    {
    	
    	addSwallowObjects( (obj.posY-gameYOffset) /blockWidth,  (obj.posX-gameXOffset) / blockWidth,GameEngine.character.posX+GameEngine.character.characterAnims[2].getCollisionBox(0).getX() , GameEngine.character.posY+GameEngine.character.characterAnims[2].getCollisionBox(0).getY(),saveBlockArray[ (obj.posY-gameYOffset) /blockWidth][ (obj.posX-gameXOffset) / blockWidth]);
    	saveBlockArray[ (obj.posY-gameYOffset) /blockWidth][ (obj.posX-gameXOffset) / blockWidth] = emptyBlock;
    	sparkEffects.removeElement(obj);
	}
    
    
    public static void removeDASHEffect(SpecialEffects obj) 
    {
    	DASHEffects.removeElement(obj);
    	
	}

	
	public static void removeNoComboEffect(SpecialEffects obj) 
	{
	    mNoComboObjects.removeElement(obj);
	}

	public static void removeBombExtraEffect(SpecialEffects obj) 
	{
	    bombExtraEffects.removeElement(obj);
	}
    
    /**
     * Starts the bomb at row m, column n: flushes pending matches, adds the explosion and the
     * splash, and scatters three extra effects over random cells kept near the bomb's side of the
     * grid.
     */
    private void activateBombPowerUp(int m, int n)
    {
		if(mBlockObjects.size()!=0)
		{
			clickCountTimer = clickMaxTimer;
			performKeyAction(mDupDeltaTime);
		}
		addSPecialObject(m,n);
		drawSplash = true;
		splashTimer = 0;
		bombX = m;
		bombY = n;
		
		
		// Default ranges are rows 4 to max(totalRows - 4, 5) - 1 and columns 2 to totalCols - 3,
		// since rand excludes the upper bound. A bomb in rows 0 to 2 narrows the rows to 2 to 3,
		// and one in the bottom row narrows them to the last two rows; columns narrow the same
		// way.
		int minX = 4;
		int minY = 2;
		int maxX = Math.max(totalRows-4, minX+1);
		int maxY = totalCols-2;
		if( (m>=0) && ( m<=2))
		{
			minX = 2;
			maxX = 4;
		}
		if( (m<totalRows) && ( m>totalRows-2))
		{
			minX = totalRows-2;
			maxX = totalRows;
		}
		if( (n>=0) && ( n<=2))
		{
			minY = 2;
			maxY = 4;
		}
		if( (n<totalCols) && ( n>totalCols-2))
		{
			minY = totalCols-2;
			maxY = totalCols;
		}
		for(int i = 0; i < 3;i++)
		{
			int m1 = rand(minX,maxX);
			int n1 = rand(minY,maxY);
			
			addBombExtraSPecialObject(m1,n1,bombExtraEffect[i]);
		}
		addedEffect = true;
		addExtraBombEffect = true;
		GameEngine.bgDullEffectTimer = 0;
		if(Game.USE_INGAME_SOUND_EFFECTS)
    	{
			Toolkit.stopSoundEffect();
	    	iWrapper.playSoundFx(R.raw.bomb,1);
    	}
	}
    
    
	/**
	 * Shake phase for moveGameBoard.
	 */
	private int cameraAmount = 2;
	private boolean decrementSet=true;
	private boolean incrementSet=true;
	/**
	 * Alternates the grid x: even calls add blockWidth / 6 and odd calls subtract it, so with 60
	 * px blocks the board jitters by 10 px.
	 */
	private void moveGameBoard(int deltaTime)
	{
		if (cameraAmount % 2 == 0) 
		{
			decrementSet = true;
			if(incrementSet)
			{
				incrementSet = false;
				gameXOffset += blockWidth/6;
			}
		} 
		else 
		{
			incrementSet = true;
			if(decrementSet)
			{
				decrementSet = false;
				gameXOffset -= blockWidth/6;
			}
		}
		cameraAmount++;
	}
	
	/**
	 * Makes the freeze pending when Game enables it, and clears its timers and board state.
	 */
	private void resetStopTimerPowerUp()
	{
		if(Game.USE_STOP_TIME_POWERUP)
		{
			initStopTimerPowerUp = true;
		}
		else
		{
			initStopTimerPowerUp = false;
		}
		freezeGenerationTimer = 0;
		updateTimerFOrFreezePowerUp = false;
		enableStopTimePowerUp = false;
	}
	
	private void resetBombPowerUp()
	{
		if(Game.USE_BOMB_POWERUP)
		{
			initBombPowerUp = true;
		}
		else
		{
			initBombPowerUp = false;
		}
		bombGenerationTimer = 0;
		updateTimerFOrbOMBPowerUp = false;
		enableBombPowerUp = false;
	}
	
	private void resetSparkPowerUp()
	{
		if(Game.USE_SPARK_POWERUP)
		{
			initSparkPowerUp = true;
		}
		else
		{
			initSparkPowerUp = false;
		}
		sparktimer = 0;
		enableSparkPowerUp = false;
	}
	
	private void resetDASHPowerUp()
	{
		if(Game.USE_DASH_POWERUP)
		{
			initDASHPowerUp = true;
		}
		else
		{
			initDASHPowerUp = false;
		}
		DASHtimer = 0;
		enableDASHPowerUp = false;
	}
	
	private void resetXpPowerUp()
	{
		initXpPowerUp = false;
		XpTimer=0;
		showXpPower = false;
	}
}
