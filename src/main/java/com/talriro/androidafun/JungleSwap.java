/*
 * Runs one round of a tile-matching game on a grid of cell codes. Two selected cells swap after a
 * travel animation. Runs of three or more equal codes are flagged, shaken for a while and flown to
 * the on-screen character, then blocks above drop and holes refill with random colours or pending
 * power-ups. Once per frame and in a fixed order, logicUpdate advances the state machine, the
 * clock, power-ups, matching, removal, drops and animation lists; doDraw renders that state, and
 * input handlers only set flags and cursor values for the next logicUpdate. Board state sits in
 * static fields, so instance methods and static helpers work on one board; load(1) must precede
 * updates and drawing because it sizes and fills that board.
 */
package com.talriro.androidafun;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class JungleSwap {

	/**
	 * Read once when the class is initialised; doDraw and the overlays call Toolkit again for
	 * their own width and height.
	 */
	static int screenWidth = Toolkit.getScreenWidth();
	static int screenHeight = Toolkit.getScreenHeight();

	public static Graphics g;
	/**
	 * Three quarters of the screen width, e.g. 480 gives 360.
	 */
	static int gameScreenWidth = screenWidth - (screenWidth / 4);
	static int gameScreenHeight = screenHeight;

	/**
	 * Set in loadResources from the pink block sprite's first collision box. Row and column
	 * indices are computed with blockWidth and blockHeight interchangeably, so the layout expects
	 * square cells.
	 */
	public static int blockHeight;
	public static int blockWidth;
	/**
	 * Starting values only; loadResources recomputes both from the screen size and block size
	 * before any board array is allocated.
	 */
	static int totalRows = 13;
	static int totalCols = 6;
	public static int row = 0;

	static int blockOneColor;
	static int blockTwoColor;

	static Animation blueSwallowBlock;
	static Animation redSwallowBlock;
	static Animation greenSwallowBlock;
	static Animation pinkSwallowBlock;
	static Animation greySwallowBlock;
	Animation hintBlock;

	/**
	 * Scratch flags for the hint search: flagAIMatrix marks the run being scanned on
	 * saveAIBlockArray, and mDupAIMatrix collects every run of three or more found in one pass.
	 */
	public static boolean[][] flagAIMatrix;
	public static boolean[][] mDupAIMatrix;

	static boolean checkMoveDownBlocksOnce;

	public static int prevPlayerPos;

	public static boolean LoadRes = true;
	public static boolean first = true;

	/**
	 * Cell code for a hole. Colours are 0 to 4, so a test against emptyBlock separates colours
	 * (and the negative in-flight codes) from holes, flagged cells and power-up cells.
	 */
	public static int emptyBlock = 5;
	public static int noOfColors = 5;

	public static int gameXOffset;
	public static int gameYOffset;
	public static int initGameXOffset;
	public static int initGameYOffset;
	public static int startGameXOffset;
	public static int startGameYOffset;
	int actualGameXOffset;

	public static int totalBlocksFiled;

	/**
	 * Matched blocks waiting to be removed, one GameObjects per flagged cell; they shake until
	 * updateRunningTimer removes them. mDupBlockObjects keeps the previous list while
	 * checkMatchingBlocks rescans the board.
	 */
	public static Vector mBlockObjects = new Vector();
	public static Vector mDupBlockObjects = new Vector();

	/**
	 * The two sprites of a swap in flight; while this list is not empty the swapped cells hold
	 * negative codes and are drawn only by these objects.
	 */
	public static Vector mTravellingObjects = new Vector();
	/**
	 * Eye effects over random colour cells, added by addEyeAnimations and pruned in doDraw when
	 * their cell stops holding a code below emptyBlock.
	 */
	static Vector eyeBlinkEffects = new Vector();

	public static boolean dontTakeKeyInput = false;

	/**
	 * The live board, indexed [row][column]. Codes: 0 to 4 colours, emptyBlock for a hole, -1 to
	 * -5 for a colour whose sprite is travelling in a swap, a colour with flagToBeRemoved set once
	 * matched, and the POWER_UP_ cell codes. saveAIBlockArray is a scratch copy for the hint
	 * search; saveDummyBlockArray is pointed at this same array once blocks start to drop.
	 */
	public static int[][] saveBlockArray;
	public static int[][] saveAIBlockArray;
	public static int[][] saveDummyBlockArray;
	public static int noOfSetsMatched = 0;

	/**
	 * flagMatrix marks the run being scanned in checkAccumBalls; mDupMatrix is the union of every
	 * run of three or more found in one full scan.
	 */
	public static boolean[][] flagMatrix;
	public static boolean[][] mDupMatrix;
	/**
	 * Bit OR-ed into a matched cell's colour, e.g. green 1 becomes 17. Such values are at least
	 * emptyBlock, so flagged cells cannot be selected, are not drawn from the board and are turned
	 * into holes by removeBalls. The board power-up codes 106 to 109 do not contain this bit.
	 */
	public static final int flagToBeRemoved = 16;

	public static boolean gameOver = false;

	/**
	 * Blocks flying from the board to the character; the round cannot end while any exist, and
	 * each update keeps the character in state 2 while the list is not empty.
	 */
	public static Vector swallowObjects = new Vector();

	static boolean generateNextBlocks = true;

	static boolean drawBlockOne = true;
	static boolean drawBlockTwo = true;

	static int block_One_XCord = 0;
	static int block_One_YCord = 30;

	static int block_Two_XCord = 30;
	static int block_Two_YCord = 30;

	static int previousValue;
	/**
	 * Used for refill and start colours; the rand helpers use mRandomGenerator, which exists only
	 * after loadResources.
	 */
	static Random ranVar = new Random();
	static int randVariable = 0;

	/**
	 * Written by saveBlastingBlockCoordinates; each array has 50 slots.
	 */
	static int blastCount = 0;
	static int[] blastXCord = new int[50];
	static int[] blastYCord = new int[50];

	/**
	 * Holds the falling blocks made by moveBlocksDownToemptyBlockPlace; each carries its cell code
	 * until saveFallingBlocksToExistingBlocks writes it at the landing cell.
	 */
	public static Vector mRemovingObjects = new Vector();

	/**
	 * Effect lists drawn in doDraw after the board; sparkEffects is also drawn and updated only
	 * while showSparkPower is set.
	 */
	static Vector sparkEffects = new Vector();
	static Vector DASHEffects = new Vector();
	static Vector LionEffects = new Vector();

	/**
	 * Bits of mKeys. keyEventOccurred sets a bit on press and clears it on release, and
	 * logicUpdate clears every bit at the end of each update, so a press counts for one update;
	 * performKeyACtion reads only the action bit.
	 */
	public static final int KEY_RIGHT_MASK = 1 << 1;
	public static final int KEY_LEFT_MASK = 1 << 0;
	public static final int KEY_DOWN_MASK = 1 << 3;
	public static final int KEY_UP_MASK = 1 << 2;
	public static final int KEY_ACTION_MASK = 1 << 4;

	/**
	 * Code of the last soft key pressed, back to -1 after resetKeys.
	 */
	private int mPressedSK = -1;
	private int mKeys;

	/**
	 * Values of mGameState. load(2) sets START, and logicUpdate moves on from START to COUNT_DOWN
	 * and from COUNT_DOWN to SWAP.
	 */
	public static final int JUNGLE_STATE_CHECK_MATCHING = 1;
	public static final int JUNGLE_STATE_ADDING = 2;
	public static final int JUNGLE_STATE_SWAP = 3;
	public static final int JUNGLE_STATE_GAME_OVER = 4;
	public static final int JUNGLE_STATE_WAIT = 5;
	public static final int JUNGLE_STATE_REMOVE = 6;
	public static final int JUNGLE_STATE_DROP = 7;
	public static final int JUNGLE_STATE_START = 8;
	public static final int JUNGLE_STATE_COUNT_DOWN = 9;

	/**
	 * Equal neighbours counted after the starting cell of a scanned run, so 2 means a run of three
	 * cells.
	 */
	public static int connCompCounter;
	public static int connDummyCompCounter;
	public static int mGameState;

	/**
	 * POWER_UP_SPARK to POWER_UP_FREEZE are also board cell codes; being above every colour and
	 * emptyBlock, those cells fail every colour test of the form code < emptyBlock.
	 */
	public static final int POWER_UP_STOP_TIME = 102;
	public static final int POWER_UP_XP = 104;
	public static final int POWER_UP_SCORE_BOOSTER = 105;
	public static final int POWER_UP_SPARK = 106;
	public static final int POWER_UP_DASH = 107;
	public static final int POWER_UP_LION = 108;
	public static final int POWER_UP_FREEZE = 109;

	private boolean actionKeyPressed;
	public String Combo;
	public String Match;
	/**
	 * Power-up cell positions in board pixels (column * blockWidth, row * blockWidth). Touch tests
	 * add gameXOffset and gameYOffset, and dividing by the block size gives the cell index again,
	 * e.g. 144 / 72 is column 2.
	 */
	int timeX;
	int timeY;
	int timeStopX;
	int timeStopY;
	int DASHPowerX;
	int DASHPowerY;
	int lionPowerX;
	int lionPowerY;
	int sparkPowerX;
	int sparkPowerY;
	int XpPowerX;
	int XpPowerY;

	int ScorePowerX;
	int ScorePowerY;
	int rowColPowerY;
	int rowColPowerX;
	int rowColPowerUpColor;
	int rowColPowerUpDrawTimer;

	/**
	 * True while that power-up's cell is on the board and can be tapped; a falling power-up whose
	 * flag is false lands as a colour instead.
	 */
	private boolean enableStopTimePowerUp;
	private boolean enableDASHPowerUp;

	private boolean enableLionPowerUp;

	private boolean enableSparkPowerUp;

	/**
	 * True while the freeze power-up runs; the clock, its fill bar and gameTimer all stop.
	 */
	boolean stopGameTimer;
	int stopGameTimeDelta;
	int maxTimeToFreezeTimer;
	int freezeGenerationTimer;
	static SpriteObject powerUpFreezeBlock;
	static SpriteObject powerUpDASHBlock;
	static SpriteObject powerUpTornadoBlock;
	static SpriteObject powerUpSparkBlock;
	Animation sparkEffect;
	public static boolean showSparkPower;
	int levelUpY;

	/**
	 * Spark generation counters: milliseconds since the last spark and matches found since then,
	 * compared in initSparkPowerUp.
	 */
	int generationTimerForSpark;
	int noOfMatchesHappenedForSpark;

	boolean showedTimedOut;
	/**
	 * Budget in milliseconds, counted in frame deltas, for the random cell search in
	 * addEyeAnimations.
	 */
	int maxEYeTime = 300;

	String displayLevelString;
	String LevelString;

	public String LevelUpTxt;
	public String gameOvertxt;
	public String level;

	/**
	 * Milliseconds that matched blocks shake before removal; while clickCountTimer is below it the
	 * player may still select and swap.
	 */
	private int clickMaxTimer = 2000;
	int DASHMoveDownBlocksTimer;
	private int clickCountTimer;

	int LionMoveDownBlocksTimer;
	int sparkMoveDownBlocksTimer;

	private boolean showLionPower;
	private boolean showScoreBoosterPower;
	private boolean showXpPower;
	boolean showLevelUp;
	boolean drawLevelUp;
	int DASHRemovingBlockTimer;
	int LionRemovingBlockTimer;
	int sparkRemovingBlockTimer;

	private int scoreBoosterTimer;
	/**
	 * Pending flags: a power-up waits to be placed, by saveBlockPositions at load or by
	 * generatePowerUp in the next refilled hole.
	 */
	boolean initDASHPowerUp;
	boolean initLionPowerUp;

	boolean initStopTimerPowerUp;
	boolean initXpPowerUp;
	boolean initScoreBoosterPowerUp;
	boolean initSparkPowerUp;
	int LionX;
	int LionY;
	private boolean doSwap;

	/**
	 * Milliseconds accumulated toward the next one-second tick of maxTime.
	 */
	public static int gameTimer;
	/**
	 * Delta of the latest logicUpdate, reused by drawing code that advances animations.
	 */
	public int mDupDeltaTime;
	SpriteObject blueBlock;
	Animation blueEye;
	SpriteObject pinkBlock;
	Animation pinkShakingBlock;

	SpriteObject redBlock;
	Animation redShakingBlock;
	SpriteObject greenBlock;
	Animation greenShakingBlock;
	Animation blueShakingBlock;
	SpriteObject greyBlock;
	Animation greyShakingBlock;

	SpriteObject timeHudSpr;
	SpriteObject timeHudSpr2;
	SpriteObject timeHudFillerSpr;
	Animation greyEye;
	Animation pinkEye;
	Animation redEye;
	Animation greenEye;
	int eyeBlinkTimer;
	boolean blinkEyes;
	public boolean blink;
	public int blinktimer;
	public int blinkgap;

	static int hudTimeFillerX;
	static int hudTimeFillerWidth;
	static int hudTimeFillerHeight;
	static int hudFillerClipWidth;
	static int hudTimeFillerY;
	static int hudDUpFillerClipWidth;
	/**
	 * Share of the 60-second round left, in percent, used to clip the time filler.
	 */
	static int XpPercentage;
	int hudTimeX;
	int hudTimeY;
	int hudScoreX;
	int hudScoreY;
	SpriteObject fruitsBoard;

	int textBoxX;
	int textBoxY;
	int presentCol;
	int presentRow;
	public StringBuffer score = new StringBuffer();
	public StringBuffer time = new StringBuffer();

	public int scorecount = 0;
	public int levelupscore = 10;
	public int Xp = 100;

	public int currentLevel = 1;
	public int comboCount;
	int maxCombo;
	public int comboMakingTimer = 0;
	public int boardYOffset = 5;
	public int Xpcount;
	int previousBestScore, previousScore;
	SpriteObject snowEffect;

	int countDownTimer = 3;
	int countDownDeltaTime = -1;
	String countDownString;
	public int XpLevel;

	/**
	 * Seconds left in the round; set to 60 in loadResources and clamped so it is not left below 0.
	 */
	static int maxTime;

	boolean checkMatching;
	public boolean displayCombo;
	public boolean displayMatch;
	public int match;
	/**
	 * Cursor cell in board pixels (column * blockWidth, row * blockHeight), set by pointer
	 * presses.
	 */
	public int cursorXCord;

	/**
	 * Column and row of the selected cell while ctrlPress is true.
	 */
	private int Xpos;

	private int Ypos;
	public int cursorYCord;
	/**
	 * True once a first cell is selected and until the partner is chosen or the selection is
	 * dropped.
	 */
	private boolean ctrlPress = false;

	SpriteObject cursorBlock;

	int prevtotalMatchingBlocks;
	int totalMatchingBlocks;
	private int x;
	private int y;
	boolean allBlocksReachedTarget;
	SpriteObject timeOutAnm;
	int timeOutTimer;
	boolean usedXpPowerUp;
	boolean usedScorePowerUp;

	/**
	 * Parity of cameraAmount picks the shake direction in moveGameBoard; the two flags make each
	 * direction apply once per turn.
	 */
	private int cameraAmount;
	private boolean decrementSet;
	private boolean incrementSet;
	boolean drawRemovingBlocks, drawTravellingObjects;
	int removingTimer;

	int fadeY;

	/**
	 * Idle milliseconds counted in SWAP; isAIBlockNeeded resets it while anything is animating,
	 * and a hint appears after 2 or 4 seconds.
	 */
	private int mWaitingTimer;
	private int mDropTimer;
	GameEngine mGameEngine;
	boolean moveScreenUp;

	/** Tells if the dash power up is running */
	public boolean showDASHPower;

	private int Liontimer;
	private int DASHtimer;
	/**
	 * checkAIMatching allows a new hint search, drawAIBlocks shows the found pair held in
	 * swapAIObjects; any swap, selection change or board-clearing power-up resets all three.
	 */
	boolean checkAIMatching = true;
	boolean drawAIBlocks = false;
	boolean drawAIAtStart = true;
	Vector swapAIObjects = new Vector();

	SpriteObject freezeScreen;
	boolean waitDashToActivate;

	private int sparktimer;
	/**
	 * Set by a board tap; the coin bonus is paid at the end of the round only when it is set, and
	 * clearing it there pays it once.
	 */
	boolean atLeastOneTimeClicked = false;
	public static int coinBonus;
	int characterPushingX;
	int characterPushingY;
	/**
	 * Full left-to-right passes of the dash pusher; the dash stops after three.
	 */
	int rhinoIterationCount;
	int rhinoSndTimer;
	/**
	 * Row and column of the two cells of the swap in flight, [0] and [1], read when the travel
	 * animation ends.
	 */
	int[][] swapBlocks1 = new int[2][2];
	/**
	 * Completed roar animations of the lion power-up; it stops after two.
	 */
	int effectNoTimes = 0;
	private int XpTimer;
	int XpBonusCount = 0;
	/**
	 * Created in loadResources; both rand helpers fail before that.
	 */
	private static Random mRandomGenerator;

	/**
	 * Sets the shake toggles and the blast indexes; sprites, board and sizes come later from
	 * load(1).
	 */
	public JungleSwap() {

		fruitsBoard = null;
		x = 1;
		y = 1;
		allBlocksReachedTarget = false;
		usedXpPowerUp = false;
		usedScorePowerUp = false;
		cameraAmount = 2;
		decrementSet = true;
		incrementSet = true;
	}

	/**
	 * Draws the score box, the time bar with fill and number, the XP HUD with booster glows, and
	 * the level text.
	 */
	public void drawHud(Graphics g) {
		// HUD
		score.delete(0, score.length());
		// Rebuilt every frame because its pixel width is used to centre the score number below.
		score.append("" + scorecount);

		scoreHudSpr.draw(g, hudScoreX, hudScoreY);
		//draw the score Number
		int numberX = hudScoreX + scoreHudSpr.getCollisionBox(0).getX();
		int numberY = hudScoreY + scoreHudSpr.getCollisionBox(0).getY();
		int numberWidth = scoreHudSpr.getCollisionBox(0).getWidth();
		int numberHeight = scoreHudSpr.getCollisionBox(0).getHeight();

		// (numberX + numberWidth - textWidth + numberX) >> 1 equals numberX + (numberWidth -
		// textWidth) / 2, which centres the text in the box; e.g. a box at 100 that is 80 wide and
		// a 30-wide text give 125.
		GameEngine.drawNumber(g, GameEngine.mHUDNumbers, scorecount, (numberX + numberWidth - Game.mTextImageFont.stringWidth(score) + numberX) >> 1,
				(Game.mTextImageFont.getHeight() / 2 + numberY + (numberY + numberHeight - (numberHeight / 5) - Game.mTextImageFont.getHeight())) >> 1,
				0);

		// Time left as a share of 60 seconds: 45 seconds gives 75, so a 200-pixel filler is
		// clipped to 150.
		XpPercentage = (maxTime * 100) / 60;
		hudFillerClipWidth = (hudTimeFillerWidth * XpPercentage) / 100;

		// During a freeze the time HUD shows its freeze frame and the fill bar is skipped.
		if (stopGameTimer) {
			timeHudSpr.setAnimationFrame(1); // draw the freeze frame
		} else {
			timeHudSpr.setAnimationFrame(0);
		}

		timeHudSpr.draw(g, hudTimeX, hudTimeY);
		if (!stopGameTimer) {
			g.setClip(hudTimeFillerX, hudTimeFillerY, hudFillerClipWidth, hudTimeFillerHeight);
			timeHudFillerSpr.draw(g, hudTimeFillerX, hudTimeFillerY);
			// The clip must be restored before anything else is drawn, or later sprites would be
			// cut to the filler box.
			g.setClip(0, 0, screenWidth, screenHeight);
			timeHudSpr2.draw(g, hudTimeX, hudTimeY);
			if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME) {
				GameEngine.timeEffect.draw(g, hudTimeFillerX + hudFillerClipWidth - GameEngine.timeEffect.getWidth(), hudTimeFillerY);
			}
		}
		GameEngine.drawXPHud(g);

		if (showXpPower && mGameState == JUNGLE_STATE_SWAP) {
			GameEngine.drawXPGlow(g);
			GameEngine.drawpowerUpXpCharacter(g, hudTimeX, hudTimeY);

		}
		if (showScoreBoosterPower && mGameState == JUNGLE_STATE_SWAP) {
			GameEngine.drawScoreGlow(g, hudScoreX, hudScoreY);
			GameEngine.drawpowerUpScoreCharacter(g, hudTimeX, hudTimeY);

		}

		//draw the time Number
		numberX = hudTimeX + timeHudSpr.getCollisionBox(2).getX();
		numberY = hudTimeY + timeHudSpr.getCollisionBox(2).getY();
		numberWidth = timeHudSpr.getCollisionBox(2).getWidth();
		numberHeight = timeHudSpr.getCollisionBox(2).getHeight();

		if (maxTime < 0) {
			maxTime = 0;
		}
		// Centred with the width of the time buffer, which updateGameTimer refreshes only once per
		// second.
		GameEngine.drawNumber(g, GameEngine.mHUDNumbers, maxTime, (numberX + numberWidth - Game.mTextImageFont.stringWidth(time) + numberX) >> 1,
				(Game.mTextImageFont.getHeight() / 2 + numberY + (numberY + numberHeight - Game.mTextImageFont.getHeight())) >> 1, 0);
		Game.mTextImageFont.drawString(g, displayLevelString, (GameEngine.hudX + GameEngine.hudFillerX + GameEngine.hudFillerWidth - Game.mTextImageFont.stringWidth(LevelString)) / 2,
				(GameEngine.hudY + GameEngine.hudFillerY + GameEngine.hudFillerHeight + (Game.mTextImageFont.getHeight() * 2) + 5 - Game.mTextImageFont.getHeight()) / 2, 0);
	}

	// draw the freeze effect if freeze power up is activated
	private void drawFreezeScreen(Graphics g) {
		freezeScreen.setAnimationFrame(0);
		freezeScreen.draw(g, 0, 0);
		freezeScreen.setAnimationFrame(1);
		freezeScreen.draw(g, screenWidth, 0);
		freezeScreen.setAnimationFrame(2);
		freezeScreen.draw(g, 0, screenHeight - freezeScreen.getFrameHeight(2));
	}

	/**
	 * Renders one frame in layers: dimming and flash backgrounds, HUD, freeze frame, board frame,
	 * state-specific blocks, character, flying and effect sprites, power-up overlays and texts.
	 * Later layers cover earlier ones, so the order matters. It also advances the snow, combo and
	 * match animations with mDupDeltaTime.
	 */
	public void doDraw(Graphics g) {
		int width = Toolkit.getScreenWidth();
		int height = Toolkit.getScreenHeight();

		// Dull background effect
		if (havePowerUp() && (!Game.REMOVE_SPECIAL_EFFECTS_INGAME)) {
			GameEngine.drawPowerUpEffectBGAlpha(g);
		}

		if (GameEngine.drawSplashEffect) {
			if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME) {

				GameEngine.drawtBGFlashEffect(g);
			}
		}

		drawHud(g); // Draw huds eg.. Score , remaining time , Xp hud at the
					// top.

		if (stopGameTimer) // If game freeze timer is enabled draw freeze effect
		{
			drawFreezeScreen(g);
		}

		drawGameBoard(g);

		switch (mGameState) {
			case JUNGLE_STATE_SWAP:
				drawExistingBlocks(g);
				for (int i = 0; i < eyeBlinkEffects.size(); i++) {
					SpecialEffects obj = (SpecialEffects) eyeBlinkEffects.elementAt(i);
					// An eye effect is kept only while its cell still holds a code below
					// emptyBlock; once the cell is a hole, flagged or a power-up, the effect is
					// removed from the list here.
					if (saveBlockArray[(obj.posY - gameYOffset) / blockWidth][(obj.posX - gameXOffset) / blockWidth] < emptyBlock) {
						if (obj != null) {
							obj.doDraw(g);
						}
					} else {
						removeEyeBlinkingObject(obj);
					}
				}

				drawTravellingBlocks(g);
				drawAnimatingBlocks(g);
				// Falling blocks and the aliased board are drawn only while a drop is in progress.
				if (checkMoveDownBlocksOnce) {
					drawFallingObjects(g);
					drawDummyExistingBlocks(g);
				}

				drawCursor(g);
				drawAIAnimatingBlocks(g);
				break;

			case JUNGLE_STATE_START:
				// Clip game with game screen then don't draw outside
				g.setClip(gameXOffset,gameYOffset, (totalCols * blockWidth), totalRows * blockHeight);
				drawExistingBlocks(g);
				g.setClip(0, 0, width, height);
				GameEngine.character.doDraw(g);

				Game.drawBGAlpha(g);
				break;

			case JUNGLE_STATE_COUNT_DOWN:
				
				drawExistingBlocks(g);
				GameEngine.character.doDraw(g);
				Game.drawBGAlpha(g);
				GameEngine.drawCountingNumbers(g);
				break;

			default:
				break;
		}

		if (mGameState == JUNGLE_STATE_SWAP) {
			// game character
			GameEngine.character.doDraw(g);
			if (stopGameTimer) {
				freezeScreen.setAnimationFrame(3);
				freezeScreen.draw(g, width, height - freezeScreen.getFrameHeight(3)); // draw ice ball
			}
		}

		for (int i = 0; i < swallowObjects.size(); i++) {
			TravellingObjects obj = (TravellingObjects) swallowObjects.elementAt(i);
			if (obj != null) {
				obj.doDraw(g);
			}
		}

		if (showSparkPower) {
			for (int i = 0; i < sparkEffects.size(); i++) {
				SpecialEffects obj = (SpecialEffects) sparkEffects.elementAt(i);
				if (obj != null) {
					obj.doDraw(g);
				}
			}
		}

		for (int i = 0; i < DASHEffects.size(); i++) {
			SpecialEffects obj = (SpecialEffects) DASHEffects.elementAt(i);
			if (obj != null) {
				obj.doDraw(g);
			}
		}

		for (int i = 0; i < LionEffects.size(); i++) {
			SpecialEffects obj = (SpecialEffects) LionEffects.elementAt(i);
			if (obj != null) {
				obj.doDraw(g);
			}
		}

		if (showDASHPower) {
			// Dims everything except the dash row: one clip covers the screen above the row, the
			// other the screen below it.
			int yCord = (presentRow * blockWidth) + gameYOffset;
			g.setClip(0, 0, Toolkit.getScreenWidth(), yCord);
			Game.drawBGAlpha(g);
			g.setClip(0, yCord + blockWidth, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() - (yCord + blockWidth));
			Game.drawBGAlpha(g);
			g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
			GameEngine.drawpowerUpPushingAnimation(g, characterPushingX, characterPushingY);

		}

		if (showLionPower) {
			GameEngine.drawTornadoPushingAnimation(g, LionX, LionY);
		}

		updateBoardScore(g);

		// The snow animation is advanced from the draw pass, using the delta of the last update.
		if (stopGameTimer && !Game.REMOVE_SPECIAL_EFFECTS_INGAME) {
			snowEffect.logicUpdate(mDupDeltaTime);
			snowEffect.draw(g, 0, 0);
		}

		// Dull background effect
		if ((maxTime <= 0)) {
			Game.drawBGAlpha(g);
		}

		// The combo and match texts are advanced here and switched off as soon as their animation
		// finishes.
		if (displayCombo) {
			GameEngine.drawComboText(g, timeHudSpr.getCollisionBox(2).getY() + Game.mTextImageFont.getHeight() + hudTimeY + timeHudSpr.getCollisionBox(2).getHeight(),
					Toolkit.getText(63), comboCount);
			GameEngine.COMBO_TEXT_EFFECT.logicUpdate(mDupDeltaTime);

			if (GameEngine.COMBO_TEXT_EFFECT.isFinishedAnimation()) {
				displayCombo = false;
			}
		}

		if (displayMatch) {
			GameEngine.drawMatchText(g, timeHudSpr.getCollisionBox(2).getY() + Game.mTextImageFont.getHeight() + hudTimeY + timeHudSpr.getCollisionBox(2).getHeight(),
					Toolkit.getText(64), match);
			GameEngine.MATCH_TEXT_EFFECT.logicUpdate(mDupDeltaTime);

			if (GameEngine.MATCH_TEXT_EFFECT.isFinishedAnimation()) {
				displayMatch = false;
			}
		}
	}

	/**
	 * Dims the screen from fadeY down; fadeY rises by half the frame delta per call, e.g. 40 ms
	 * lifts it 20 pixels, until it reaches 0.
	 */
	private void drawGameOutFadeScreen(Graphics g) {
		g.setClip(0, fadeY, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
		Game.drawBGAlpha(g);
		g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
		if (!GameEngine.showResultScreen) {
			Toolkit.stopMusic();
		}
		fadeY -= (mDupDeltaTime / 2);
		if (fadeY <= 0) {
			fadeY = 0;
		}
	}

	/**
	 * Draws the level-up text while showLevelUp is set and clears the flag when its animation
	 * ends; until then isSoundsEffectNeeded stays false.
	 */
	public void updateBoardScore(Graphics g)
	{
		// draw the level up text
		if (showLevelUp) {
			GameEngine.drawLevelUpText(g);
			GameEngine.LEVEL_UP_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
			if (GameEngine.LEVEL_UP_TEXT_EFFECT.isFinishedAnimation()) {
				showLevelUp = false;
			}
		}
	}

	/**
	 * Runs the timed power-ups, then turns each full second in gameTimer into one second off
	 * maxTime and checks for the end of the round.
	 */
	public void updateGameTimer(int deltaTime) {
		updateStopTimer(deltaTime);
		updateScoreBooster(deltaTime);
		updateXpBooster(deltaTime);
		if (gameTimer > 1000) {
			// Reset to 0 rather than reduced by 1000, so a tick seen at 1040 ms drops the extra 40
			// ms.
			gameTimer = 0;
			maxTime--;// Time remaining to score points
			if (GameEngine.CHEAT_END_GAME) {
				GameEngine.CHEAT_END_GAME = false;
				maxTime = -1;
			}
			// 0 minus 1 is clamped back to 0, so after time runs out this block repeats every
			// second until the end check passes.
			if (maxTime == -1) {
				maxTime = 0;
			}
			// Vibrates at 4, 3 and 2 seconds left.
			if ((maxTime < 5) && (maxTime > 1)) {
				Toolkit.vibrate(200);
			}

			// The round ends only after every swap, pending match and flying block has finished,
			// so points still in play are counted first.
			if ((maxTime <= 0) && (swallowObjects.size() == 0) && (mBlockObjects.size() == 0) && (mTravellingObjects.size() == 0)) {
				maxTime = 0;
				if (atLeastOneTimeClicked) {
					// E.g. XpBonusCount 40, maxCombo 3 and mPerBlockScore 10 give 20 + 30 + 18 =
					// 68 coins.
					coinBonus = ((XpBonusCount / 2) + ((maxCombo * GameEngine.mPerBlockScore) + 18));

					Game.JungleCoins += coinBonus;
					atLeastOneTimeClicked = false;
				}
				// gameOver is raised only from SWAP; the save flag and results are set in any
				// state.
				if (mGameState == JUNGLE_STATE_SWAP) {
					gameOver = true;
				}
				Game.saveGameFlag = true;

				// Save the status of the save game
				GameEngine.gameScore = scorecount;
				previousScore = scorecount;
				GameEngine.Xplevel = currentLevel;
				GameEngine.XpGained = XpBonusCount;

				if (Game.USE_INGAME_SOUND_EFFECTS && (!Game.REMOVE_FEW_SOUNDS)) {
					if (isSoundsEffectNeeded()) {
						Toolkit.stopSoundEffect();
						iWrapper.playSoundFx(R.raw.hedgehog_happy, 1);
					}
				}

				GameEngine.character.changeState(1);
			}

			time.delete(0, time.length());
			time.append("" + maxTime);
		}

		// With 10 seconds or less left, a character in state 0 is moved to state 4.
		if ((maxTime <= 10) && (GameEngine.character.getCharacterState() == 0)) {
			GameEngine.character.changeState(4);
		}

		GameEngine.gameTimer = maxTime;
	}

	/**
	 * Copies the stored progress into this round. XpLevel is level times Xp, e.g. level 3 and Xp
	 * 100 need 300 XP.
	 */
	public void loadScoreLevelUpInfo() {
		currentLevel = Game.jungleSwapLevelId;
		Xpcount = Game.jungleSwapPresentXP;
		previousBestScore = Game.jungleSwapScore;
		Xp = Game.jungleSwapFixedXP;
		levelupscore = Game.jungleSwapLevelUpScore;
		previousScore = Game.jungleSwapPreviousScore;

		XpLevel = (currentLevel * Xp);
		GameEngine.updateXPHud(mDupDeltaTime, Xpcount, XpLevel);
	}

	/**
	 * Called on every update; the best score is the larger of the stored best and previousScore,
	 * which changes only at the end of a round and on load.
	 */
	public void saveScoreLevelUpInfo() {

		Game.jungleSwapLevelId = currentLevel;
		Game.jungleSwapPresentXP = Xpcount;
		Game.jungleSwapScore = Math.max(previousBestScore, previousScore);
		Game.jungleSwapFixedXP = Xp;
		Game.jungleSwapLevelUpScore = levelupscore;
		Game.jungleSwapPreviousScore = previousScore;

	}

	/**
	 * Scores every pending matched block as one group at the current combo, which counts as at
	 * least 1.
	 */
	public void updateScore() {

		int noRemoved = 0;
		int noOfBlocksRemoved = mBlockObjects.size() + noRemoved;
		if (comboCount == 0) {
			comboCount = 1;
		}
		updateActualScore(noOfBlocksRemoved);

	}

	/**
	 * Adds score and XP for noOfBlocksRemoved blocks, consumes the combo and handles a level-up.
	 */
	public void updateActualScore(int noOfBlocksRemoved) {

		if (comboCount == 0) {
			comboCount = 1;
		}
		// The first active power-up in this chain sets the multiplier: score booster scores like
		// no power-up but records the gain in GameEngine.scoreIncreVal, spark doubles and dash or
		// lion triples. E.g. 4 blocks at level 2 and combo 3 under spark give 2 * 4 * 2 * 3 = 48
		// times mPerBlockScore.
		if (showScoreBoosterPower) {
			if (noOfBlocksRemoved > 0) {
				GameEngine.scoreIncreVal = GameEngine.mPerBlockScore * noOfBlocksRemoved * currentLevel * comboCount;
			}
			scorecount += (GameEngine.mPerBlockScore * noOfBlocksRemoved * currentLevel * comboCount);
		}

		else if (showSparkPower) {
			scorecount += (2 * GameEngine.mPerBlockScore * noOfBlocksRemoved * currentLevel * comboCount);
		} else if (showDASHPower || showLionPower) {
			scorecount += (3 * GameEngine.mPerBlockScore * noOfBlocksRemoved * currentLevel * comboCount);
		}

		else {
			scorecount += (GameEngine.mPerBlockScore * noOfBlocksRemoved * currentLevel * comboCount);

		}
		// The combo is spent by this scoring; the next match has to build it again.
		comboCount = 0;

		// Dash, lion and the XP booster give 2 XP per block, otherwise 1; XpBonusCount grows by
		// the same amount for the coin bonus.
		if (showDASHPower || showLionPower) {
			Xpcount += (noOfBlocksRemoved * 2);
			XpBonusCount += (noOfBlocksRemoved * 2);
		} else if (showXpPower) {
			if (noOfBlocksRemoved > 0) {
				GameEngine.XpIncreVal = noOfBlocksRemoved * 2;
			}
			Xpcount += (noOfBlocksRemoved * 2);
			XpBonusCount += (noOfBlocksRemoved * 2);
		} else {
			Xpcount += noOfBlocksRemoved;
			XpBonusCount += noOfBlocksRemoved;
		}
		XpLevel = (currentLevel * Xp);

		// With level 1 and Xp 100 the threshold is 100: 98 XP plus 5 gives 103, which leaves 3 and
		// moves to level 2. The test is an if, so at most one level is gained per call.
		if (Xpcount > XpLevel) {
			Xpcount -= XpLevel;
			if (currentLevel < 999) {
				currentLevel = currentLevel + 1;
			}
			showLevelUp = true;
			if (currentLevel == 15) {
				GameEngine.showPowerUnLock = true;
			}
			GameEngine.LEVEL_UP_TEXT_EFFECT.setAnimationFrame(0);
			if (Game.USE_INGAME_SOUND_EFFECTS) {
				Toolkit.stopSoundEffect();
				if (!Game.REMOVE_FEW_SOUNDS) {
					iWrapper.playSoundFx(R.raw.levelup, 1);
				} else {
					iWrapper.playSoundFx(R.raw.lresult_screen_info, 1);
				}
			}
			displayLevelString = LevelString + " " + currentLevel;
			GameEngine.hudDUpFillerClipWidth = GameEngine.hudFillerClipWidth;
			
		}

		// Each time the level reaches levelupscore, later levels need more XP: at level 10 with
		// levelupscore 10, Xp grows by 10 and the next such step comes at level 20.
		if (currentLevel >= levelupscore) {
			Xp += levelupscore;
			levelupscore = levelupscore + 10;
		}

	}

	/**
	 * Per-frame logic in a fixed order: clock and power-up timers, hint search, state changes,
	 * input, matching, shaking, dropping, removal timer, swap completion, flying blocks and
	 * effects, key reset, eye blinks and the idle timer.
	 */
	public void logicUpdate(int deltaTime) {

		prevPlayerPos = Game.playerSwapPos[0];
		mDupDeltaTime = deltaTime;
		updateGameTimer(deltaTime); 

		cursorBlock.logicUpdate(deltaTime);

		if (mGameState == JUNGLE_STATE_SWAP) {

			updatePowerUps(deltaTime);
		}

		if (mGameState == JUNGLE_STATE_SWAP) {
			// Check if we have to add AI Block or not
			mWaitingTimer += deltaTime;

			updateWaitingtimer(deltaTime);
		}

		saveScoreLevelUpInfo();

		if (showSparkPower) {
			updateSparkPowerUp(deltaTime);
		}

		if (Game.USE_SPARK_POWERUP) {
			generationTimerForSpark += deltaTime;
		}

		if (showDASHPower) {
			updateDASHPowerUp(deltaTime);
		}

		if (showLionPower) {
			updateLionPowerUp(deltaTime);
		}

		// A freeze cell still on the board fires by itself once fewer than 10 seconds remain: its
		// cell becomes a hole, the board refills and the freeze starts.
		if (enableStopTimePowerUp && (maxTime < 10)) {
			saveBlockArray[(timeStopY / blockHeight)][(timeStopX / blockHeight)] = emptyBlock;
			fillemptyBlocks();
			activateStopTimer();
		}

		if (mGameState == JUNGLE_STATE_START) {
			startGameYOffset -= (deltaTime/3);
			// startGameYOffset is forced to 0 right after the decrement, so START hands over to
			// COUNT_DOWN on its first update.
			startGameYOffset = 0;
			if (startGameYOffset <= 0) {
				startGameYOffset = 0;
				mGameState = JUNGLE_STATE_COUNT_DOWN;
			}
		} else if (mGameState == JUNGLE_STATE_COUNT_DOWN) {
			// GameEngine runs the counting numbers until it sets startGame; then matching is
			// requested, the boosters start and play begins.
			if (!GameEngine.startGame) {
				GameEngine.UpdateCountingNumbers(deltaTime);
			} else {
				GameEngine.mCountingNumbersBg.setAnimationFrame(0);
				GameEngine.startGame = false;
				checkMatching = true;
				loadInitialPowerUps(); 
				mGameState = JUNGLE_STATE_SWAP;
			}
		} else if (mGameState == JUNGLE_STATE_SWAP) {
			// Selections are taken only while time is left and no spark, dash or lion power-up is
			// running.
			if ((maxTime > 0) && (!showSparkPower) && (!showDASHPower) && (!showLionPower)) {
				performKeyACtion(); 
			}
		}

		// Check if something is matching then matched the values and add game objects
		if (checkMatching) {
			checkMatching = false;
			// Runs one update after checkMatching is set, so a swap committed further down in this
			// method is on the board before the scan.
			checkMatchingBlocks(deltaTime);
		}

		// While removing blocks updating and animating state
		if (drawRemovingBlocks) {
			updateRemovedBlocks(deltaTime);
		}

		// After removing blocks move the blocks above down
		if (checkMoveDownBlocksOnce && (sparkEffects.size() == 0)) {
			moveBlocksDownToemptyBlockPlace();
		}

		if (checkMoveDownBlocksOnce) {
			updateDropingBlocks(deltaTime);

			if (allBlocksReachedTarget) { // if all droping balls reached
												// target area then removed them and
												// let's go for another rounds
				allBlocksReachedTarget = false;
				checkMoveDownBlocksOnce = false;
				// Landed blocks are written back first, then their objects are dropped, then holes
				// are refilled (fillemptyBlocks also sets checkMatching); a dash tapped while
				// blocks were pending starts only after this.
				saveFallingBlocksToExistingBlocks();
				removeAllFallingObjects();
				fillemptyBlocks();
				if (waitDashToActivate) {
					waitDashToActivate = false;
					System.out.println("Came here");
					activateDASHPowerUp();
				}

			}
		}

		// Counts the shake period and removes pending matches when it has run out.
		updateRunningTimer(deltaTime);

		if (mTravellingObjects.size() > 0) {
			updateTravellingBlocks(deltaTime);

			// After swapping finished take a step forward and see if anything is matching! 
			if (mTravellingObjects.size() == 0) {
				removeAllTravellingObjects();
				mWaitingTimer = 0; 
				swapAIObjects.removeAllElements();
				drawAIBlocks = false;
				checkAIMatching = true;
				// Restores the in-flight codes -1 to -5 to colours 0 to 4 and strips
				// flagToBeRemoved from every cell. Without the flags, the next scan counts the
				// earlier pending runs again together with any run the swap made, which is how
				// checkMatchingBlocks tells a combo from no new match.
				for (int i = (totalRows - 1); i > -1; i--) {
					for (int j = 0; j < totalCols; j++) {
						if (saveBlockArray[i][j] == -1) {
							saveBlockArray[i][j] = 0;
						} else if (saveBlockArray[i][j] == -2) {
							saveBlockArray[i][j] = 1;
						} else if (saveBlockArray[i][j] == -3) {
							saveBlockArray[i][j] = 2;
						} else if (saveBlockArray[i][j] == -4) {
							saveBlockArray[i][j] = 3;
						} else if (saveBlockArray[i][j] == -5) {
							saveBlockArray[i][j] = 4;
						}

						if ((saveBlockArray[i][j] & flagToBeRemoved) != 0) {
							saveBlockArray[i][j] = saveBlockArray[i][j] & ~flagToBeRemoved;
						}
					}
				}

				checkMatching = true;
				// The swap is committed to the board only now, after the animation, between the
				// two cells stored in swapBlocks1 when the swap started.
				swapBlocks(swapBlocks1[0][0], swapBlocks1[0][1], swapBlocks1[1][0], swapBlocks1[1][1]);
				if (clickCountTimer >= clickMaxTimer) {
					updateRunningTimer(deltaTime);

				}
			}
		}
		for (int i = 0; i < swallowObjects.size(); i++) {
			// Each time the character is not in state 2 while blocks fly to it, it is put back
			// there and the travel sound plays.
			if (GameEngine.character.getCharacterState() != 2) {
				if (Game.USE_INGAME_SOUND_EFFECTS) {
					if (isSoundsEffectNeeded()) {
						Toolkit.stopSoundEffect();
						iWrapper.playSoundFx(R.raw.lswap_travel, 1);
					}

				}
				GameEngine.character.changeState(2);
			}
			TravellingObjects obj = (TravellingObjects) swallowObjects.elementAt(i);
			if (obj != null) {
				obj.logicUpdate(deltaTime);
			}
		}

		if (showSparkPower) {
			for (int i = 0; i < sparkEffects.size(); i++) {
				SpecialEffects obj = (SpecialEffects) sparkEffects.elementAt(i);
				if (obj != null) {
					obj.logicUpdate(deltaTime);
				}
			}
		} else {
			// The spark has ended: leftover spark effects are dropped and the drop of blocks above
			// the emptied cells starts.
			if (sparkEffects.size() != 0) {
				sparkEffects.removeAllElements();
				moveBlocksDownToemptyBlockPlace();
				checkMoveDownBlocksOnce = true;
			}
		}

		for (int i = 0; i < DASHEffects.size(); i++) {
			SpecialEffects obj = (SpecialEffects) DASHEffects.elementAt(i);
			if (obj != null) {
				obj.logicUpdate(deltaTime);
			}
		}

		for (int i = 0; i < LionEffects.size(); i++) {
			SpecialEffects obj = (SpecialEffects) LionEffects.elementAt(i);
			if (obj != null) {
				obj.logicUpdate(deltaTime);
			}
		}

		GameEngine.updateXPHud(deltaTime, Xpcount, XpLevel);
		// Keys count for one update only.
		if (mKeys != 0) {
			resetKeys();
		}

		// Reopens pointer input: in SWAP, pointerEventOccurred takes one event per update.
		dontTakeKeyInput = false;

		// Eye blinking special effects
		if (mGameState == JUNGLE_STATE_SWAP) {
			// Every 500 ms in play, one more eye effect is added.
			eyeBlinkTimer += deltaTime;
			if (eyeBlinkTimer > 500) {
				eyeBlinkTimer = 0;
				blinkEyes = true;
			}
		}

		if (blinkEyes) {
			blinkEyes = false;
			addEyeAnimations();
		}

		for (int i = 0; i < eyeBlinkEffects.size(); i++) {
			SpecialEffects obj = (SpecialEffects) eyeBlinkEffects.elementAt(i);
			if (obj != null) {
				obj.logicUpdate(deltaTime);
			}
		}

		// With no combo building, 8 seconds of waiting moves a character in state 0 to state 4;
		// any combo restarts the count.
		if (comboCount <= 0) {
			comboMakingTimer = comboMakingTimer + deltaTime;
			if (comboMakingTimer > 8000) {
				if (GameEngine.character.getCharacterState() == 0) {
					GameEngine.character.changeState(4);
				}
			}
		} else {
			comboMakingTimer = 0;
		}

	}

	/**
	 * Time spent by the current eye search, in frame deltas.
	 */
	int timerToPick;

	/**
	 * Picks random cells until one holds a code below noOfColors or the budget runs out. Each try
	 * adds one frame delta, so with 50 ms frames the seventh try passes 300 and ends the search.
	 * Negative in-flight codes also end the search but get no sprite, so nothing is added then.
	 */
	public void addEyeAnimations() {
		boolean isRightBlock = false;
		timerToPick = 0;
		while (!isRightBlock) {
			timerToPick += mDupDeltaTime;
			if (timerToPick > maxEYeTime) {
				isRightBlock = true;
			}

			int xCord = rand(0, totalRows);
			int yCord = rand(0, totalCols);
			SpriteObject eyeSpr = null;

			if (saveBlockArray[xCord][yCord] < noOfColors) {
				isRightBlock = true;

				switch (saveBlockArray[xCord][yCord]) {
					case 0 :
						eyeSpr = new SpriteObject(redEye);
						break;
					case 1 :
						eyeSpr = new SpriteObject(greenEye);
						break;

					case 2 :
						eyeSpr = new SpriteObject(blueEye);
						break;
					case 3 :
						eyeSpr = new SpriteObject(greyEye);
						break;

					case 4 :
						eyeSpr = new SpriteObject(pinkEye);
						break;

					default :
						break;
				}

				if (eyeSpr != null) {
					// xCord holds the row and yCord the column, so the pixel x comes from yCord;
					// the effect is placed in screen coordinates, offsets included.
					SpecialEffects temp = new SpecialEffects((yCord * blockWidth) + gameXOffset, (xCord * blockHeight) + gameYOffset, eyeSpr, 12);
					eyeBlinkEffects.addElement(temp);
				}
			}
		}

	}

	/**
	 * When a hint is due, tries one random pair of cells on a copy of the board; if swapping them
	 * would make a run, both cells get hint sprites. Without a run nothing is shown, and since the
	 * wait stays above its limit a new pair is tried next update.
	 */
	public void updateWaitingtimer(int deltaTime) {
		if (isAIBlockNeeded()) {
			int m = rand(0, totalRows);
			int n = rand(0, totalCols);

			// With a cell selected the hint starts from it; if that cell does not hold a code
			// below emptyBlock, the loop below replaces it with a random cell.
			if (ctrlPress) {
				m = Ypos;
				n = Xpos;
			}

			// Try to find out a place from where I can enter
			while (saveBlockArray[m][n] >= emptyBlock) {
				m = rand(0, totalRows);
				n = rand(0, totalCols);
			}

			int m1 = rand(0, totalRows);
			int n1 = rand(0, totalCols);

			// Try to find out a place from where I can enter
			while ((((n == n1))
					&& ((m == m1)) || (saveBlockArray[m1][n1] >= emptyBlock) || (saveBlockArray[m][n] == saveBlockArray[m1][n1]))) {
				m1 = rand(0, totalRows);
				n1 = rand(0, totalCols);
			}

			for (int i = 0; i < totalRows; i++) {
				for (int j = 0; j < totalCols; j++) {
					flagAIMatrix[i][j] = false;
				}
			}

			// Save actual block position to dummy block area
			for (int i = 0; i < totalRows; i++) {
				for (int j = 0; j < totalCols; j++) {
					saveAIBlockArray[i][j] = saveBlockArray[i][j];
				}
			}

			int temp = saveAIBlockArray[m][n];
			saveAIBlockArray[m][n] = saveAIBlockArray[m1][n1];
			saveAIBlockArray[m1][n1] = temp;

			// Scans only the scratch copy; the live board and mBlockObjects are untouched.
			boolean removedBlocks = checkDummyAccumBalls();

			if (removedBlocks) {
				checkAIMatching = false;
				drawAIBlocks = true;
				drawAIAtStart = false;
				// A selected first cell already shows the cursor, so only the partner then gets a
				// hint sprite.
				if (!ctrlPress) {
					addAIAnimatingGameObject(m, n);
				}
				addAIAnimatingGameObject(m1, n1);
			}
		}

	}

	/**
	 * Decides whether a hint is due: any animation list in use restarts the wait, and the hint
	 * appears after 2 seconds with a cell selected or 4 seconds without. While spark, dash or lion
	 * runs, any hint is cleared and the wait kept at zero.
	 */
	public boolean isAIBlockNeeded() {

		boolean flag;
		if ((mBlockObjects.size() != 0) || (mTravellingObjects.size() != 0)
				|| (mRemovingObjects.size() != 0) || (swallowObjects.size() != 0)) {
			mWaitingTimer = 0;
		}

		if (!showSparkPower && !showDASHPower && !showLionPower) {
			flag = (((mWaitingTimer > 2000) && checkAIMatching && !drawAIBlocks && ctrlPress) || ((mWaitingTimer > 4000) && checkAIMatching && !drawAIBlocks));
		} else {
			drawAIBlocks = false;
			swapAIObjects.removeAllElements();
			mWaitingTimer = 0;
			flag = false;
			checkAIMatching = true;
		}
		return flag;
	}

	/**
	 * Most sounds are skipped while a board-clearing power-up or the level-up text is showing.
	 */
	public boolean isSoundsEffectNeeded() {
		return (!showSparkPower && !showLionPower && !showDASHPower && !showLevelUp);
	}

	/**
	 * Counts the shake period. With nothing pending the counter just wraps at clickMaxTimer; with
	 * pending blocks, reaching it removes them and shows the match count when more than two.
	 * During dash or lion the counter is frozen.
	 */
	public void updateRunningTimer(int deltaTime) {
		if (showDASHPower || showLionPower) {
			return;
		}

		clickCountTimer += deltaTime;
		if (mBlockObjects.size() == 0) {
			if (clickCountTimer >= clickMaxTimer) {
				clickCountTimer = 0;
			}
		} else {
			if (clickCountTimer >= clickMaxTimer) {

				if (mBlockObjects.size() > 2) {
					displayMatch = true;
					displayCombo = false;
					GameEngine.MATCH_TEXT_EFFECT.setAnimationFrame(0);
					match = mBlockObjects.size();
				} else {
					displayMatch = false;
				}

				removeBlocksMatched(deltaTime);
			}
		}
	}

	/**
	 * Scores the pending blocks before the list is cleared, sends each one whose mState is 1 to
	 * the character, turns flagged cells into holes and starts the drop of the blocks above.
	 */
	private void removeBlocksMatched(int deltaTime) {
		clickCountTimer = 0;
		drawRemovingBlocks = false;
		updateScore();

		for (int m = 0; m < mBlockObjects.size(); m++) {
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
			if (element != null) {
				if (element.mState == 1) {

					addSwallowObjects(element.posY / blockWidth, element.posX / blockWidth, GameEngine.character.posX + GameEngine.character.characterAnims[2]
							.getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), element.color);

				}
			}
		}
		mBlockObjects.removeAllElements();
		removeBalls();
		comboCount = 0;
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				flagMatrix[m][n] = false;
			}
		}
		moveBlocksDownToemptyBlockPlace();
		checkMoveDownBlocksOnce = true;
	}

	/**
	 * First valid tap selects a cell, a tap on the same cell drops the selection, and a tap on
	 * another valid cell starts the swap; any two plain cells can swap, adjacent or not. A tap on
	 * an invalid cell returns the cursor to the selection.
	 */
	private void performKeyACtion() {
	

		if ((((mKeys & KEY_ACTION_MASK) != 0) || actionKeyPressed) && (clickCountTimer < clickMaxTimer)) {
			actionKeyPressed = false;

			if (!ctrlPress) {
				// Only a cell with a colour below emptyBlock and no removal flag can be picked.
				// The in-flight codes -1 to -5 have the 16 bit set in two's complement, so the
				// flag test rejects them as well.
				if ((saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_SPARK)
						&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_DASH)
						&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_FREEZE)
						&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_LION)
						&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] < emptyBlock)
						&& ((saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] & flagToBeRemoved) == 0)) {
					Ypos = cursorYCord / blockHeight;
					Xpos = cursorXCord / blockWidth;
					ctrlPress = true;
					mWaitingTimer = 0; 
					swapAIObjects.removeAllElements();
					drawAIBlocks = false;
					checkAIMatching = true;
				}	
				
			} else {
				if ((Ypos == cursorYCord / blockHeight) && (Xpos == cursorXCord / blockWidth)) {
					ctrlPress = false;
					mWaitingTimer = 0; 
					swapAIObjects.removeAllElements();
					drawAIBlocks = false;
					checkAIMatching = true;					
					
				} else {
					if ((saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_SPARK)
							&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_DASH)
							&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_FREEZE)
							&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] != POWER_UP_LION)
							&& (saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] < emptyBlock)
							&& ((saveBlockArray[cursorYCord / blockHeight][cursorXCord / blockWidth] & flagToBeRemoved) == 0)) {

						// Rows come from cursorYCord and columns from cursorXCord; the tapped cell
						// is the first pair and the selection the second.
						initAnimatingSwapBlocks(cursorYCord / blockWidth, cursorXCord / blockHeight, Ypos, Xpos);

						ctrlPress = false;
						mWaitingTimer = 0; 
						swapAIObjects.removeAllElements();
						drawAIBlocks = false;
						checkAIMatching = true;

					} else {
						cursorYCord = (Ypos * blockWidth);
						cursorXCord = (Xpos * blockWidth);
					}
				}
			}
		}
	}

	/**
	 * Taps a power-up cell to fire it, or moves the cursor to the tapped board cell and flags the
	 * tap for performKeyACtion. A release only clears that flag.
	 */
	public void pointerEventOccurred(int x, int y, int eventType) {
		if ((mGameState == JUNGLE_STATE_SWAP)) {
			// Only one event is taken per update, so a release arriving in the same frame as a
			// press cannot clear actionKeyPressed before performKeyACtion reads it.
			if (dontTakeKeyInput) {
				return;
			}
			dontTakeKeyInput = true;

			if (showSparkPower || showDASHPower || showLionPower) {
				return;
			}

			if ((maxTime <= 0)) {
				return;
			}
		}

		if (mGameState == JUNGLE_STATE_SWAP) {
			if (eventType == 0) { // pointer pressed

				{
					if (eventType == 0) {
						if (enableSparkPowerUp && (x >= (sparkPowerX + gameXOffset)) && (x <= (sparkPowerX + gameXOffset + blockWidth)) && (y >= (sparkPowerY + gameYOffset))
								&& (y <= (sparkPowerY + gameYOffset + blockWidth))) {

							enableSparkPowerUp = false;
							sparktimer = 0;
							// The spark cell becomes a colour; rand(0, 4) yields 0 to 3.
							saveBlockArray[sparkPowerY / blockHeight][sparkPowerX / blockHeight] = rand(0, 4);
							activateSparkPowerUp();
							return;
						}

						if (enableDASHPowerUp && (x >= (DASHPowerX + gameXOffset)) && (x <= (DASHPowerX + gameXOffset + blockWidth)) && (y >= (DASHPowerY + gameYOffset))
								&& (y <= (DASHPowerY + gameYOffset + blockWidth))) {

							enableDASHPowerUp = false;
							DASHtimer = 0;
							saveBlockArray[DASHPowerY / blockHeight][DASHPowerX / blockHeight] = emptyBlock;

							// With matches pending or blocks falling, the dash waits:
							// clickCountTimer is pushed to its limit so the next update removes
							// the pending blocks, and the dash starts once the drop has landed.
							if ((mRemovingObjects.size() == 0) && (mBlockObjects.size() == 0)) {
								activateDASHPowerUp();
							} else {
								waitDashToActivate = true;
								clickCountTimer = clickMaxTimer;
							}
							return;
						}

						if (enableStopTimePowerUp && (x >= (timeStopX + gameXOffset)) && (x <= (timeStopX + gameXOffset + blockWidth)) && (y >= (timeStopY + gameYOffset))
								&& (y <= (timeStopY + gameYOffset + blockWidth))) {

							saveBlockArray[timeStopY / blockHeight][timeStopX / blockHeight] = emptyBlock;
							fillemptyBlocks();
							activateStopTimer();
							return;
						}

						if (enableLionPowerUp && (x >= (lionPowerX + gameXOffset)) && (x <= (lionPowerX + gameXOffset + blockWidth)) && (y >= (lionPowerY + gameYOffset))
								&& (y <= (lionPowerY + gameYOffset + blockWidth))) {

							enableLionPowerUp = false;
							Liontimer = 0;
							saveBlockArray[lionPowerY / blockHeight][lionPowerX / blockHeight] = emptyBlock;
							activateLionPowerUp();
							// The lion cell is refilled after activation, so generatePowerUp sees
							// the lion as already running.
							fillemptyBlocks();
							return;
						}

					}

					if ((mGameState == JUNGLE_STATE_SWAP)
							&& ((x >= gameXOffset) && (x <= (gameXOffset + (totalCols) * blockWidth)) && ((y >= (gameYOffset)) && (y <= (gameYOffset + (totalRows) * blockHeight))))) {
						int xOffSet = gameXOffset;
						// x must be strictly past a column's left edge, so x exactly at
						// gameXOffset leaves the cursor unchanged. E.g. gameXOffset 24, blockWidth
						// 72 and x 100 select column 1, since 96 < 100 <= 168.
						for (int i = 0; i < totalCols; i++) {
							xOffSet = gameXOffset + (i * blockWidth);
							if ((x > xOffSet) && (x <= (xOffSet + blockWidth))) {
								cursorXCord = i * blockHeight;
							}
						}
						int yOffSet = gameYOffset;
						for (int i = 0; i < totalRows; i++) {
							yOffSet = gameYOffset + (i * blockHeight);
							if ((y > yOffSet) && (y <= (yOffSet + blockHeight))) {
								cursorYCord = i * blockWidth;
							}
						}
						// The swap or selection itself happens in the next performKeyACtion.
						actionKeyPressed = true;
						atLeastOneTimeClicked = true;
						return;
					}
				}

			} else if (eventType == 1) { // pointer released
				actionKeyPressed = false;
			}
		}

	}

	public void keyEventOccurred(int keyCode, int gameAction, int eventType, char[] KeyChar) {

	}

	/**
	 * Maps toolkit game actions to mask bits: a press sets the bit, a release clears it, and a
	 * soft-key press only records its code.
	 */
	public void keyEventOccurred(int keyCode, int eventType) {

		switch (eventType) {
			case 0 : // key pressed
			case 1 : // key released
				int gameAction = Toolkit.getToolkitGameAction(keyCode);
				int mask = 0;
				switch (gameAction) {
					case 11 : {
						mask = KEY_LEFT_MASK;
					}
						break;
					case 13 : {
						mask = KEY_RIGHT_MASK;
					}
						break;
					case 15 : {
						mask = KEY_DOWN_MASK;
					}
						break;
					case 9 : {
						mask = KEY_UP_MASK;
					}
						break;
					case 12 : {
						mask = KEY_ACTION_MASK;
					}
						break;
				}

				if (eventType == 0) {
					mKeys |= mask;
				} else {
					mKeys &= ~mask;
				}
				break;

			case 3 : // soft key pressed
				mPressedSK = keyCode;
				break;

			default :
				// Nothing to do here.
		}
	}

	/**
	 * Exchanges the codes of two cells given as row and column pairs.
	 */
	public void swapBlocks(int m, int n, int m1, int n1) {
	
		doSwap = false;
		int temp = saveBlockArray[m][n];
		saveBlockArray[m][n] = saveBlockArray[m1][n1];
		saveBlockArray[m1][n1] = temp;
	}

	/**
	 * Each travelling sprite is chosen from its cell's colour before that cell is turned into its
	 * negative code, since a negative code would select the default grey sprite.
	 */
	public void initAnimatingSwapBlocks(int x1, int y1, int x2, int y2) {
		addTravellingGameObject(x1, y1, x2, y2);
		swapBlocks1[0][0] = x1;
		swapBlocks1[0][1] = y1;
		changedToDummyColor(x1, y1);
		addTravellingGameObject(x2, y2, x1, y1);
		swapBlocks1[1][0] = x2;
		swapBlocks1[1][1] = y2;
		changedToDummyColor(x2, y2);
		if (Game.USE_INGAME_SOUND_EFFECTS && (!Game.REMOVE_FEW_SOUNDS) && isSoundsEffectNeeded()) {
			iWrapper.playSoundFx(R.raw.lposition_swap, 1);
		}
	}

	/**
	 * Maps colour c to -(c + 1), e.g. blue 2 becomes -3; logicUpdate maps it back when the swap
	 * animation ends. Other codes are left as they are.
	 */
	public static void changedToDummyColor(int x, int y) {
		switch (saveBlockArray[x][y]) {
			case 0 :
				saveBlockArray[x][y] = -1;
				break;
			case 1 :
				saveBlockArray[x][y] = -2;
				break;
			case 2 :
				saveBlockArray[x][y] = -3;
				break;

			case 3 :
				saveBlockArray[x][y] = -4;
				break;
			case 4 :
				saveBlockArray[x][y] = -5;
				break;

			default :
				break;
		}
	}

	/**
	 * Starts a sprite of the source cell's colour travelling from one cell to another, in board
	 * pixels (column * blockWidth, row * blockHeight); unknown codes use the grey sprite.
	 */
	private void addTravellingGameObject(int sourceX, int sourceY, int targetX, int targetY) {
		SpriteObject shakingSpr = new SpriteObject();
		switch (saveBlockArray[sourceX][sourceY]) {
			case 0 :
				shakingSpr = new SpriteObject(redShakingBlock);
				break;
			case 1 :
				shakingSpr = new SpriteObject(greenShakingBlock);
				break;
			case 2 :
				shakingSpr = new SpriteObject(blueShakingBlock);
				break;
			case 3 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			case 4 :
				shakingSpr = new SpriteObject(pinkShakingBlock);
				break;
			case 5 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			default :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
		}

		TravellingObjects temp = new TravellingObjects(blockWidth * sourceY, blockHeight * sourceX, blockWidth * targetY, blockHeight * targetX, shakingSpr, false);
		mTravellingObjects.addElement(temp);
	}

	/**
	 * Builds the starting board from the bottom row up: every cell is first a hole, then either
	 * hosts a pending power-up or gets a random colour. resetPowerUps must run first, as it sets
	 * the pending flags read here.
	 */
	public void saveBlockPositions() {
		for (int i2 = totalRows - 1; i2 > -1; i2--) {
			for (int j = 0; j < totalCols; j++) {
				saveBlockArray[i2][j] = emptyBlock;
			}
		}

		boolean dontBefold = false;
		int val;
		for (int i = totalRows - 1; i > -1; i--) {
			for (int j = 0; j < totalCols; j++) {

				dontBefold = false;

				if (saveBlockArray[i][j] == emptyBlock) {
					dontBefold = false;
					// val is 0 to 98; 21 to 69 (49 of the 99 values) lets the cell try the pending
					// power-ups in order: spark in row 1 at columns 1 and 2, freeze in rows 3 and
					// 4 at columns 4 and 5, dash anywhere, and lion in rows 5 to totalRows - 2 at
					// columns 2 to 4. Since rows are scanned from the bottom, dash takes the first
					// qualifying cell there.
					val = rand(0, 99);
					if ((val > 20) && (val < 70)) {

						if (initSparkPowerUp && Game.USE_SPARK_POWERUP && (i > 0) && (i < 2) && (j > 0) && (j < 3)) {
							enableSparkPowerUp = true;
							initSparkPowerUp = false;
							sparkPowerX = blockWidth * j;
							sparkPowerY = blockWidth * i;
							saveBlockArray[i][j] = POWER_UP_SPARK;
							dontBefold = true;
						}

						else if (initStopTimerPowerUp && Game.USE_STOP_TIME_POWERUP && (i >= 3) && (i < 5) && (j > 3) && (j <= 5)) {
							enableStopTimePowerUp = true;
							initStopTimerPowerUp = false;
							timeStopX = blockWidth * j;
							timeStopY = blockWidth * i;
							saveBlockArray[i][j] = POWER_UP_FREEZE;
							dontBefold = true;
						}

						else if (initDASHPowerUp && Game.USE_DASH_POWERUP) {
							enableDASHPowerUp = true;
							initDASHPowerUp = false;
							DASHPowerX = blockWidth * j;
							DASHPowerY = blockWidth * i;
							saveBlockArray[i][j] = POWER_UP_DASH;
							dontBefold = true;
						}

						else if (initLionPowerUp && Game.USE_LION_POWERUP && (i >= 5) && (i < totalRows - 1) && (j > 1) && (j <= 4)) {
							enableLionPowerUp = true;
							initLionPowerUp = false;
							lionPowerX = blockWidth * j;
							lionPowerY = blockWidth * i;
							saveBlockArray[i][j] = POWER_UP_LION;
							dontBefold = true;
						}

					}
					if (!dontBefold) {
						saveBlockArray[i][j] = Math.abs(ranVar.nextInt()) % noOfColors;
					}
				}
			}
		}
	}

	/**
	 * From every non-hole cell, follows equal codes to the right and then downwards; a run of
	 * three or more is merged into mDupMatrix. Runs are found again from each of their cells, but
	 * the union keeps each cell once. Equal flagged or negative codes also form runs. If any run
	 * was found, new cells are flagged and given shaking objects.
	 */
	public boolean checkAccumBalls() {
		int i, j, k;
		boolean removed = false;
		for (i = 0; i < totalRows; i++) {
			for (j = 0; j < totalCols; j++) {
				resetFlagMatrix();
				if (saveBlockArray[i][j] != emptyBlock) {
					connCompCounter = 0;
					flagMatrix[i][j] = true;
					for (k = j; k < totalCols - 1; k++) {
						if (saveBlockArray[i][k] == saveBlockArray[i][k + 1]) {
							connCompCounter++;
							flagMatrix[i][k + 1] = true;
						} else {
							break;
						}
					}

					// Two equal neighbours after the start cell mean a run of three.
					if (connCompCounter >= 2) {
						removed = true;
						storeRemovingBlocks();
					}

					resetFlagMatrix();
					connCompCounter = 0;

					flagMatrix[i][j] = true;
					for (k = i; k < totalRows - 1; k++) {
						if (saveBlockArray[k][j] == saveBlockArray[k + 1][j]) {
							connCompCounter++;
							flagMatrix[k + 1][j] = true;
						} else {
							break;
						}
					}

					if (connCompCounter >= 2) {
						storeRemovingBlocks();
						removed = true;
					}
					resetFlagMatrix();
					connCompCounter = 0;
				}
			}
		}

		if (removed) {
			storeActualRemovingBlocks();
		}
		// The union is cleared after use, so the next scan starts from nothing.
		resetDupFlagMatrix();
		return removed;

	}

	/**
	 * Same run search as checkAccumBalls, on the hint copy of the board; it only flags cells in
	 * that copy and creates no objects, so the result just says whether the tried swap would
	 * match.
	 */
	public boolean checkDummyAccumBalls() {
		int i, j, k;
		boolean removed = false;
		for (i = 0; i < totalRows; i++) {
			for (j = 0; j < totalCols; j++) {
				resetAIFlagMatrix();
				if (saveAIBlockArray[i][j] != emptyBlock) {
					connDummyCompCounter = 0;
					flagAIMatrix[i][j] = true;
					for (k = j; k < totalCols - 1; k++) {
						if (saveAIBlockArray[i][k] == saveAIBlockArray[i][k + 1]) {
							connDummyCompCounter++;
							flagAIMatrix[i][k + 1] = true;
						} else {
							break;
						}
					}

					if (connDummyCompCounter >= 2) {
						removed = true;
						storeDummyRemovingBlocks();
					}

					resetAIFlagMatrix();
					connDummyCompCounter = 0;

					flagAIMatrix[i][j] = true;
					for (k = i; k < totalRows - 1; k++) {
						if (saveAIBlockArray[k][j] == saveAIBlockArray[k + 1][j]) {
							connDummyCompCounter++;
							flagAIMatrix[k + 1][j] = true;
						} else {
							break;
						}
					}

					if (connDummyCompCounter >= 2) {
						storeDummyRemovingBlocks();
						removed = true;
					}
					resetAIFlagMatrix();
					connDummyCompCounter = 0;

				}
			}
		}

		if (removed) {
			storeDummyActualRemovingBlocks();
		}

		resetAIDupFlagMatrix();
		return removed;

	}
	
	/**
	 * Adds a shaking object for each newly matched cell, then sets its flag. The object must be
	 * made first, because addAnimatingGameObject picks the sprite from the unflagged code; cells
	 * already flagged are skipped, so a pending block is not added twice.
	 */
	public void storeActualRemovingBlocks() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				if (mDupMatrix[m][n] && ((saveBlockArray[m][n] & flagToBeRemoved) == 0)) {
					addAnimatingGameObject(m, n);
					saveBlockArray[m][n] = saveBlockArray[m][n] | flagToBeRemoved;
				}
			}
		}
	}

	public void storeDummyActualRemovingBlocks() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				if (mDupAIMatrix[m][n] && ((saveAIBlockArray[m][n] & flagToBeRemoved) == 0)) {
					saveAIBlockArray[m][n] = saveAIBlockArray[m][n] | flagToBeRemoved;
				}
			}
		}
	}

	/**
	 * Merges the run in flagMatrix into mDupMatrix; cells already in the union stay true.
	 */
	public void storeRemovingBlocks() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				if (flagMatrix[m][n]) {
					mDupMatrix[m][n] = flagMatrix[m][n];
				}
			}
		}
	}

	public void storeDummyRemovingBlocks() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				if (flagAIMatrix[m][n]) {
					mDupAIMatrix[m][n] = flagAIMatrix[m][n];
				}
			}
		}
	}

	/**
	 * The reset helpers clear one flag grid each over the current board size.
	 */
	public void resetFlagMatrix() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				flagMatrix[m][n] = false;
			}
		}
	}

	public void resetAIFlagMatrix() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				flagAIMatrix[m][n] = false;
			}
		}
	}

	public void resetDupFlagMatrix() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				mDupMatrix[m][n] = false;
			}
		}
	}

	public void resetAIDupFlagMatrix() {
		for (int m = 0; m < totalRows; m++) {
			for (int n = 0; n < totalCols; n++) {
				mDupAIMatrix[m][n] = false;
			}
		}
	}

	/**
	 * Turns every flagged cell into a hole; the blocks above fall into them afterwards.
	 */
	public void removeBalls() {
		for (int i = totalRows - 1; i > -1; i--) {
			for (int j = 0; j < totalCols; j++) {
				if ((saveBlockArray[i][j] & flagToBeRemoved) != 0) {
					saveBlockArray[i][j] = emptyBlock;
				}
			}
		}
	}

	/**
	 * Starts a 16-second freeze (8000 + 8000 ms), stops the music and restarts the snow effect.
	 */
	private void activateStopTimer() {
		Toolkit.vibrate(500);
		Toolkit.stopMusic();
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.freeze_time, 1);
		}

		enableStopTimePowerUp = false;
		stopGameTimer = true;
		stopGameTimeDelta = 0;
		maxTimeToFreezeTimer = 8000 + 8000;
		if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME) {
			snowEffect.setAnimationFrame(0);
		}

	}

	/**
	 * Ends the freeze after its time and then feeds the round clock. gameTimer advances only in
	 * SWAP, outside a freeze and while no spark, dash or lion runs, so those power-ups also pause
	 * the countdown.
	 */
	public void updateStopTimer(int deltaTime) {
		if (stopGameTimer) {
			stopGameTimeDelta += deltaTime;
			if (stopGameTimeDelta > maxTimeToFreezeTimer) {
				GameEngine.updateMusic = true;
				stopGameTimeDelta = 0;
				stopGameTimer = false;
				initStopTimerPowerUp = false;
				comboCount = 0;
			}
		}

		if ((stopGameTimer == false) && !showDASHPower && !showSparkPower && !showLionPower) {
			if ((!GameEngine.CHEAT_STOP_TIME_ENABLED) && (mGameState == JUNGLE_STATE_SWAP)) {
				gameTimer += deltaTime;
				if (maxTime > 0) {
					timeHudSpr2.logicUpdate(deltaTime);
					timeHudFillerSpr.logicUpdate(deltaTime);
				}
			}
		}

	}

	/**
	 * The XP booster lasts 30 seconds from activateXPPowerUp.
	 */
	public void updateXpBooster(int deltaTime) {
		if (showXpPower) {
			XpTimer += deltaTime;
			if (XpTimer > 30 * 1000) {
				XpTimer = 0;
				showXpPower = false;
				initXpPowerUp = false;
			}
		}
	}

	/**
	 * True when the two rectangles overlap by a positive area; touching edges do not count, e.g.
	 * (0, 0, 10, 10) and (10, 0, 5, 5) give false.
	 */
	public final static boolean rectangleCollision(int _xr, int _yr, int _wr, int _hr, int _xb, int _yb, int _wb, int _hb) {

		return ((_yr + _hr) <= _yb || _yr >= (_yb + _hb) || _xr >= (_xb + _wb) || (_xr + _wr) <= _xb) ? false : true;
	}

	/**
	 * While the roar plays, takes every non-hole cell that the roar's collision box covers, each
	 * one after flushing pending matches, and shakes the board with each hit. The power-up ends
	 * after two roars and puts the board back at actualGameXOffset.
	 */
	public void updateLionPowerUp(int deltaTime) {

		if (showLionPower) {

			LionRemovingBlockTimer = 0;
			LionMoveDownBlocksTimer += deltaTime;
			GameEngine.lionRoarAnm.logicUpdate(deltaTime);

			// The break leaves only the column loop, so at most one cell per row is taken in each
			// update.
			for (int i = 0; i < totalRows; i++) {
				for (int j = 0; j < totalCols; j++) {

					boolean flags = rectangleCollision(LionX + GameEngine.lionRoarAnm.getCollisionBox(0).getX(), LionY + GameEngine.lionRoarAnm.getCollisionBox(0).getY(),
							GameEngine.lionRoarAnm.getCollisionBox(0).getWidth(), GameEngine.lionRoarAnm.getCollisionBox(0).getHeight(), blockWidth * j + gameXOffset, (blockWidth * i)
									+ gameYOffset, blockWidth, blockWidth);

					if ((saveBlockArray[i][j] != emptyBlock) && flags) {

						removeBlocksMatched(mDupDeltaTime);
						addSwallowObjects(i, j, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(),
								GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][j]);
						// The code is read for the flying sprite before the cell becomes a hole.
						saveBlockArray[i][j] = emptyBlock;
						moveGameBoard(deltaTime);
						clickCountTimer = clickMaxTimer;
						updateActualScore(1);
						break;
					}
				}

			}

			// Each finished roar restarts the animation and its sound, flushes pending matches and
			// counts one loop.
			if (GameEngine.lionRoarAnm.isFinishedAnimation()) {
				GameEngine.lionRoarAnm.setAnimationFrame(0);
				if (Game.USE_INGAME_SOUND_EFFECTS) {
					Toolkit.stopSoundEffect();
					iWrapper.playSoundFx(R.raw.lroar, 1);
				}
				LionMoveDownBlocksTimer = 0;
				removeBlocksMatched(mDupDeltaTime);
				effectNoTimes++;
				clickCountTimer = clickMaxTimer;
			}

			Liontimer += deltaTime;
			if (effectNoTimes >= 2) {
				Toolkit.stopSoundEffect();
				effectNoTimes = 0;
				GameEngine.lionRoarAnm.setAnimationFrame(0);
				Liontimer = 0;
				showLionPower = false;
				comboCount = 0;
				removeBlocksMatched(mDupDeltaTime);
				gameXOffset = actualGameXOffset;
			}
		}
	}

	/**
	 * Moves a pusher along presentRow from left to right, taking one colour block per update as
	 * its hit point enters the block. After each pass past the board it drops blocks, requests
	 * matching and starts again from the left; after three passes the power-up ends.
	 */
	public void updateDASHPowerUp(int deltaTime) {

		if (showDASHPower) {
			rhinoSndTimer += deltaTime;
			clickCountTimer = 0;
			boolean goAhead = false;

			// At column 0 the pusher moves only if the row still holds a colour cell; once it has
			// taken a block it keeps moving.
			if (presentCol == 0) {
				for (int j = presentCol; j < totalCols; j++) {
					if (saveBlockArray[presentRow][j] < emptyBlock) {
						goAhead = true;
						break;
					} else {
						goAhead = false;
					}
				}
			} else {
				goAhead = true;
			}

			if (goAhead) {
				// With blockWidth 72 the pusher moves 18 pixels per update when slowed and 36
				// otherwise, twice that on screens wider than 600 pixels.
				if (Game.REDUCE_RHINO_SPEED) {
					characterPushingX = characterPushingX + (blockWidth / 4);
					if (Toolkit.getScreenWidth() > 600) {
						characterPushingX = characterPushingX + (blockWidth / 4);
					}
				} else {
					characterPushingX = characterPushingX + (blockWidth / 2);
					if (Toolkit.getScreenWidth() > 600) {
						characterPushingX = characterPushingX + (blockWidth / 2);
					}
				}
			}
			DASHRemovingBlockTimer = 0;
			int count = 0;
			// The hit point must lie strictly inside the cell; after a hit presentCol moves on, so
			// the next scan starts one column further.
			for (int j = presentCol; j < totalCols; j++) {
				if ((saveBlockArray[presentRow][j] < emptyBlock)
						&& (characterPushingX + GameEngine.powerUpPushingBlocks.getCollisionBox(0).getX() > ((j * blockWidth) + gameXOffset))
						&& (characterPushingX + GameEngine.powerUpPushingBlocks.getCollisionBox(0).getX() < ((j * blockWidth) + gameXOffset + blockWidth))

						&& (characterPushingY + GameEngine.powerUpPushingBlocks.getCollisionBox(0).getY() > ((presentRow * blockWidth) + gameYOffset))
						&& (characterPushingY + GameEngine.powerUpPushingBlocks.getCollisionBox(0).getY() < ((presentRow * blockWidth) + gameYOffset + blockWidth))) {

					count++;

					addSwallowObjects(presentRow, j, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(),
							GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[presentRow][j]);
					saveBlockArray[presentRow][j] = emptyBlock;

					if ((rhinoSndTimer) > 13000) {
						rhinoSndTimer = 0;
						if (Game.USE_INGAME_SOUND_EFFECTS) {
							Toolkit.stopSoundEffect();
							iWrapper.playSoundFx(R.raw.lrhino_rush, 1);
						}
					}
					// Each block pushed scores on its own, tripled as a dash block.
					updateActualScore(1);
					presentCol++;

					break;
				}
			}

			// Once the pusher is more than one block past the right edge it restarts two blocks
			// left of the board, e.g. gameXOffset 24 and blockWidth 72 give -120.
			if (characterPushingX + GameEngine.powerUpPushingBlocks.getCollisionBox(0).getX() > ((totalCols * blockWidth) + gameXOffset + blockWidth)) {
				DASHMoveDownBlocksTimer += deltaTime;
				presentCol = 0;
				characterPushingX = (((presentCol - 1) * blockWidth) + gameXOffset) - blockWidth;
				DASHMoveDownBlocksTimer = 0;
				moveBlocksDownToemptyBlockPlace();
				checkMoveDownBlocksOnce = true;
				checkMatching = true;
				rhinoIterationCount++;
			}

			DASHtimer += deltaTime;
			if (rhinoIterationCount >= 3) {
				DASHtimer = 0;
				showDASHPower = false;
				comboCount = 0;
				moveBlocksDownToemptyBlockPlace();
				checkMoveDownBlocksOnce = true;
				presentCol = 0;
				clickCountTimer = 0;
				if (Game.USE_INGAME_SOUND_EFFECTS) {
					AndroidAudioManager.autoPause();
				}
			}
		}
	}

	/**
	 * The score booster lasts 30 seconds from activateScoreBooster.
	 */
	public void updateScoreBooster(int deltaTime) {
		if (showScoreBoosterPower) {
			scoreBoosterTimer += deltaTime;
			if (scoreBoosterTimer > (30 * 1000)) {
				scoreBoosterTimer = 0;
				showScoreBoosterPower = false;
				initScoreBoosterPowerUp = false;
			}
		}
	}

	/**
	 * Every 100 ms places one spark on a random colour cell that has none yet and scores it. After
	 * 4 seconds the spark ends and gives 20 XP.
	 */
	public void updateSparkPowerUp(int deltaTime) {

		if (showSparkPower) {

			sparkRemovingBlockTimer += deltaTime;
			sparkMoveDownBlocksTimer += deltaTime;

			if ((sparkRemovingBlockTimer) > 100) {
				sparkRemovingBlockTimer = 0;
				boolean breakLoop = false;
				int count = 0;
				while (!breakLoop) {
					// Random tries stop once a spark is placed or the accumulated deltas pass 200
					// ms; generatorTime is reset only when it passes 200, so the budget carries
					// over between calls.
					generatorTime += deltaTime;
					int i = rand(0, totalRows);
					int j = rand(0, totalCols);

					if (saveBlockArray[i][j] < emptyBlock && !SpecialEffects.isAnyAt(sparkEffects, blockWidth * j + gameXOffset, blockHeight * i + gameYOffset)) {

						count++;
						addSPecialSparkObject(i, j);
						updateActualScore(1);
					}

					if (count >= 1) {
						breakLoop = true;
					}

					if (generatorTime > 200) {
						generatorTime = 0;
						breakLoop = true;
					}
				}

				// Each tick also calls removeBlocksMatched, which scores and clears any pending
				// matches and starts a drop of the blocks above current holes.
				if (sparkMoveDownBlocksTimer > 100) {
					sparkMoveDownBlocksTimer = 0;
					removeBlocksMatched(deltaTime);
				}

			}

			sparktimer += deltaTime;
			if (sparktimer > 4000) {
				Toolkit.stopSoundEffect();
				sparktimer = 0;
				showSparkPower = false;
				comboCount = 0;
				Xpcount += 20;
				XpBonusCount += 20;
				removeBlocksMatched(deltaTime);
			}
		}
	}

	/**
	 * Starts the 30-second score booster and restarts the background dimming.
	 */
	public void activateScoreBooster() {
		Toolkit.vibrate(500);
		showScoreBoosterPower = true;
		scoreBoosterTimer = 0;
		GameEngine.bgDullEffectTimer = 0;
	}

	public void activateXPPowerUp() {
		Toolkit.vibrate(500);
		showXpPower = true;
		XpTimer = 0;
		GameEngine.bgDullEffectTimer = 0;
	}

	/**
	 * Turns a hole into the first pending power-up, in the order spark, dash, lion, and records
	 * its cell; spark is skipped while a spark cell is already on the board. Returns false when
	 * nothing is pending, so the caller places a colour instead.
	 */
	private boolean generatePowerUp(int i, int j) {
		// Check for power up here
		if (initSparkPowerUp && Game.USE_SPARK_POWERUP && !enableSparkPowerUp) {
			initSparkPowerUp = false;
			saveBlockArray[i][j] = POWER_UP_SPARK;
			enableSparkPowerUp = true;
			sparktimer = 0;
			sparkPowerX = blockWidth * j;
			sparkPowerY = blockWidth * i;
		} else if (initDASHPowerUp && Game.USE_DASH_POWERUP) {
			initDASHPowerUp = false;
			saveBlockArray[i][j] = POWER_UP_DASH;
			enableDASHPowerUp = true;
			DASHtimer = 0;
			DASHPowerX = blockWidth * j;
			DASHPowerY = blockWidth * i;
		} else if (initLionPowerUp && Game.USE_LION_POWERUP) {
			initLionPowerUp = false;
			saveBlockArray[i][j] = POWER_UP_LION;
			enableLionPowerUp = true;
			Liontimer = 0;
			lionPowerX = blockWidth * j;
			lionPowerY = blockWidth * i;
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Refills holes from the bottom row up; a pending power-up takes the first hole it reaches,
	 * every other hole gets a random colour 0 to 4. Matching is requested, since a refill can form
	 * new runs.
	 */
	public void fillemptyBlocks() {
		for (int i = totalRows - 1; i > -1; i--) {
			for (int j = 0; j < totalCols; j++) {
				if (saveBlockArray[i][j] == emptyBlock) {
					if (!generatePowerUp(i, j)) {

						saveBlockArray[i][j] = Math.abs(ranVar.nextInt()) % noOfColors;

					}
				}
			}
		}

		checkMatching = true;
	}

	/**
	 * Draws every cell, lifted by startGameYOffset; an exception is only logged, so a failing
	 * frame leaves the board partly drawn.
	 */
	public void drawExistingBlocks(Graphics g) {
		totalBlocksFiled = 0;
		try {
			for (int i = totalRows - 1; i > -1; i--) {
				for (int j = 0; j < totalCols; j++) {
					drawBlocks(saveBlockArray[i][j], (blockHeight * j), (blockWidth * i- startGameYOffset), g);

				}
			}
		} catch (Exception e) {
			System.out.println("ERROR IN DRAW BLOCKS");
		}
	}

	/**
	 * Only called while checkMoveDownBlocksOnce is set, and that flag is set only right after
	 * moveBlocksDownToemptyBlockPlace, which makes saveDummyBlockArray the live board array.
	 */
	public void drawDummyExistingBlocks(Graphics g) {
		totalBlocksFiled = 0;
		drawBorder(g);
		for (int i = totalRows - 1; i > -1; i--) {
			for (int j = 0; j < totalCols; j++) {
				drawBlocks(saveDummyBlockArray[i][j], (blockHeight * j), (blockWidth * i), g);

			}
		}
	}

	public void drawBorder(Graphics g) {

	}

	SpriteObject scoreHudSpr;

	/**
	 * Loads sprites, measures the block, lays out the HUD and board for the screen and resets the
	 * round. Board sizes are computed here, before the board arrays are allocated; any exception
	 * is swallowed, which can leave later fields unset.
	 */
	public void loadResources() {
		mRandomGenerator = new Random();
		try {
			if (Game.USE_STOP_TIME_POWERUP) {
				freezeScreen = new SpriteObject(262381);
				if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME) {
					snowEffect = new SpriteObject(262383);
				}
				powerUpFreezeBlock = new SpriteObject(262390);
			}

			fruitsBoard = new SpriteObject(262284);

			if (Game.USE_SPARK_POWERUP) {
				powerUpSparkBlock = new SpriteObject(262339);
				sparkEffect = DavinciUtilities.loadAnimation(262338, true);
			}

			if (Game.USE_DASH_POWERUP) {
				powerUpDASHBlock = new SpriteObject(262377);
			}

			if (Game.USE_LION_POWERUP) {
				powerUpTornadoBlock = new SpriteObject(262430);
			}

			hintBlock = DavinciUtilities.loadAnimation(262362, true);

			pinkBlock = new SpriteObject(196681);
			pinkShakingBlock = DavinciUtilities.loadAnimation(196679, true);
			pinkSwallowBlock = DavinciUtilities.loadAnimation(262213, true);
			pinkEye = DavinciUtilities.loadAnimation(262305, true);

			redBlock = new SpriteObject(196675);
			redShakingBlock = DavinciUtilities.loadAnimation(196680, true);
			redSwallowBlock = DavinciUtilities.loadAnimation(262212, true);
			redEye = DavinciUtilities.loadAnimation(262310, true);

			greenBlock = new SpriteObject(196674);
			greenShakingBlock = DavinciUtilities.loadAnimation(196678, true);
			greenSwallowBlock = DavinciUtilities.loadAnimation(262206, true);
			greenEye = DavinciUtilities.loadAnimation(262306, true);

			blueBlock = new SpriteObject(196672);
			blueShakingBlock = DavinciUtilities.loadAnimation(196677, true);
			blueSwallowBlock = DavinciUtilities.loadAnimation(262210, true);
			blueEye = DavinciUtilities.loadAnimation(262303, true);

			greyBlock = new SpriteObject(196676);
			greyShakingBlock = DavinciUtilities.loadAnimation(196673, true);
			greySwallowBlock = DavinciUtilities.loadAnimation(262218, true);
			greyEye = DavinciUtilities.loadAnimation(262301, true);

			timeOutAnm = new SpriteObject(262322);
			cursorBlock = new SpriteObject(262311);
			// Every board size and position below depends on this block size.
			blockWidth = pinkBlock.getCollisionBox((0)).getWidth();
			blockHeight = pinkBlock.getCollisionBox((0)).getHeight();

			scoreHudSpr = new SpriteObject(262238);
			int startingY = 5;
			// With ads shown, the HUD starts at 70 pixels instead of 5.
			if (Game.smAdsAvailable) {
				startingY = 70;
			}
			hudScoreX = screenWidth - scoreHudSpr.getWidth();
			hudScoreY = startingY;

			timeHudSpr = new SpriteObject(262240);
			timeHudSpr2 = new SpriteObject(262237);
			timeHudFillerSpr = new SpriteObject(262317);
			hudTimeX = (screenWidth - timeHudSpr.getCollisionBox((1)).getWidth()) / 2;

			hudTimeFillerX = hudTimeX + timeHudSpr.getCollisionBox((0)).getX();
			hudTimeFillerWidth = timeHudSpr.getCollisionBox((0)).getWidth();
			hudTimeFillerHeight = timeHudSpr.getCollisionBox((0)).getHeight();
			hudDUpFillerClipWidth = hudTimeFillerWidth;
			hudTimeY = timeHudSpr.getCollisionBox((1)).getHeight() + startingY;
			// Tall screens push the time HUD and the board down: over 860 pixels by one block,
			// over 1100 by three in total.
			if (screenHeight > 860) {
				hudTimeY = hudTimeY + blockWidth;
			}
			if (screenHeight > 1100) {
				hudTimeY = hudTimeY + (2 * blockWidth);
			}

			hudTimeFillerY = hudTimeY + timeHudSpr.getCollisionBox((0)).getY();

			GameEngine.hudY = startingY;

			levelUpY = Game.mSelectionFont.getHeight();
			textBoxY = hudTimeY + timeHudSpr.getCollisionBox((1)).getHeight();
			gameYOffset = textBoxY;

			GameEngine.character.setPositions(screenWidth / 2, screenHeight - CharacterObject.characterHeight);
			textBoxX = 0;
			// Columns fill the width minus a gap of a sixth of a block on each side, and the board
			// is centred: a 480-wide screen with 72-pixel blocks gives a 12-pixel gap, (480 - 24)
			// / 72 = 6 columns and an offset of (480 - 432) / 2 = 24.
			int gapXOffSet = (blockWidth / 6);

			totalCols = (screenWidth - (gapXOffSet * 2)) / blockWidth;
			// Rows fill the height between the HUD and the character.
			totalRows = (screenHeight - (gameYOffset + CharacterObject.characterHeight)) / blockWidth;

			gameXOffset = (screenWidth - (totalCols * blockWidth)) / 2;

			// The unshaken offset, restored after the lion power-up.
			actualGameXOffset = gameXOffset;
			cursorXCord = (totalCols / 2) * blockWidth;
			cursorYCord = (totalRows / 2) * blockHeight;

			startGameXOffset = blockWidth;
			// Starts the blocks a full board height up; the first START update zeroes it.
			startGameYOffset = totalRows*blockHeight;

			saveBlockArray = new int[totalRows][totalCols];
			saveAIBlockArray = new int[totalRows][totalCols];
			saveDummyBlockArray = new int[totalRows][totalCols];
			flagMatrix = new boolean[totalRows][totalCols];
			mDupMatrix = new boolean[totalRows][totalCols];
			flagAIMatrix = new boolean[totalRows][totalCols];
			mDupAIMatrix = new boolean[totalRows][totalCols];
			doSwap = true;

			maxTime = 60;

			time.delete(0, time.length());
			time.append("" + maxTime);

			GameEngine.firstTimeHudFilling = true;
			loadScoreLevelUpInfo();
			GameEngine.character.changeState(0);
			
			// A bonus granted before the round is added to the coins at once.
			Game.JungleCoins += Game.bonusRewarded;

			drawRemovingBlocks = false;
			drawTravellingObjects = false;

			fadeY = screenHeight;

			prevPlayerPos = Game.playerSwapPos[0];

			// Sets the pending power-up flags that saveBlockPositions reads next.
			resetPowerUps();

			countDownDeltaTime = 0;
			countDownTimer = 3;
			countDownString = "" + countDownTimer;
			dontTakeKeyInput = false;
			// LevelString comes from load(1) and currentLevel from loadScoreLevelUpInfo, both set
			// before this line.
			displayLevelString = LevelString + " " + currentLevel;
			usedScorePowerUp = false;
			usedXpPowerUp = false;
			
			atLeastOneTimeClicked = false;
			coinBonus = 0;

		} catch (Exception e) {

		}

	}

	/**
	 * At the end of the count-down, starts the boosters enabled for this round.
	 */
	private void loadInitialPowerUps() {
		if (Game.USE_SCORE_BOOSTER_POWERUP) {
			activateScoreBooster();
		}
		if (Game.USE_XP_BOOSTER_POWERUP) {
			activateXPPowerUp();
		}
	}

	/**
	 * Tiles the board background with frame 8, draws the four edges with frames 4 to 7 and the
	 * corners with frames 0 to 3 on top, each stepping by its frame size. While fewer than 10
	 * seconds remain, a warning overlay blinks on an 800 ms cycle: shown for the first 500 ms,
	 * hidden for the next 300.
	 */
	public void drawGameBoard(Graphics g) {
		fruitsBoard.setAnimationFrame(8);
		int i = 0;
		int j = 0;
		int alphaXOffSet = gameXOffset;
		int alphaYOffSet = gameYOffset;

		for (alphaYOffSet = gameYOffset, j = 0; alphaYOffSet < gameYOffset + ((totalRows - 1) * blockHeight); j++, alphaYOffSet += (fruitsBoard
				.getFrameHeight(8))) {
			for (alphaXOffSet = gameXOffset, i = 0; alphaXOffSet < gameXOffset + ((totalCols - 1) * blockHeight); i++, alphaXOffSet += fruitsBoard
					.getFrameWidth(8)) {
				fruitsBoard.draw(g, alphaXOffSet, alphaYOffSet);

			}

		}

		fruitsBoard.setAnimationFrame(4);
		for (int x = gameXOffset, k = 0; x < gameXOffset + ((totalCols - 1) * blockHeight); k++, x += fruitsBoard
				.getFrameWidth(4)) {
			fruitsBoard.draw(g, x, gameYOffset);
		}

		fruitsBoard.setAnimationFrame(5);
		for (int x = gameXOffset, k = 0; x < gameXOffset + ((totalCols - 1) * blockHeight); k++, x += fruitsBoard
				.getFrameWidth(5)) {
			fruitsBoard.draw(g, x, gameYOffset + ((totalRows - 1) * blockHeight));
		}

		fruitsBoard.setAnimationFrame(6);
		for (int y = gameYOffset, k = 0; y < gameYOffset + ((totalRows - 1) * blockHeight); k++, y += fruitsBoard
				.getFrameHeight(6)) {
			fruitsBoard.draw(g, gameXOffset, y);
		}

		fruitsBoard.setAnimationFrame(7);
		for (int y = gameYOffset, k = 0; y < gameYOffset + ((totalRows - 1) * blockHeight); k++, y += fruitsBoard
				.getFrameHeight(6)) {
			fruitsBoard.draw(g, gameXOffset + ((totalCols - 1) * blockHeight), y);
		}

		fruitsBoard.setAnimationFrame(0);
		fruitsBoard.draw(g, gameXOffset, gameYOffset);

		fruitsBoard.setAnimationFrame(1);
		fruitsBoard.draw(g, gameXOffset, gameYOffset + ((totalRows - 1) * blockHeight));

		fruitsBoard.setAnimationFrame(2);
		fruitsBoard.draw(g, gameXOffset + ((totalCols - 1) * blockHeight), gameYOffset);

		fruitsBoard.setAnimationFrame(3);
		fruitsBoard.draw(g, gameXOffset + ((totalCols - 1) * blockHeight), gameYOffset + ((totalRows - 1) * blockHeight));

		gameXOffset = (gameXOffset);
		gameYOffset = (gameYOffset);

		if ((maxTime < 10) && maxTime > 0) { 
			timeOutTimer += (mDupDeltaTime);
			if ((timeOutTimer) < 500) {
				for (alphaYOffSet = gameYOffset, j = 0; alphaYOffSet < gameYOffset + (totalRows * blockHeight); j++, alphaYOffSet += timeOutAnm.getHeight()) {
					for (alphaXOffSet = gameXOffset, i = 0; alphaXOffSet < gameXOffset + (totalCols * blockHeight); i++, alphaXOffSet += timeOutAnm.getWidth()) {
						timeOutAnm.draw(g, alphaXOffSet, alphaYOffSet);

					}

				}
				return;
			} else if ((timeOutTimer) > 500 + 300) {
				timeOutTimer = 0;
			}
		}

	}

	/**
	 * Sets each power-up back to its starting state for a new round.
	 */
	private void resetPowerUps() {
		resetScoreBoosterPowerUp();
		resetStopTimerPowerUp();
		resetSparkPowerUp();
		resetXpPowerUp();
		resetDASHPowerUp();
		resetLionPowerUp();
	}

	/**
	 * x and y start at 1 from the constructor and are pre-incremented, so the first pair saved
	 * lands at index 2.
	 */
	private void saveBlastingBlockCoordinates(int XCord, int YCord) {
		blastCount++;
		blastXCord[++x] = XCord;
		blastYCord[++y] = YCord;
	}

	/**
	 * Writes a code into the cell under a board-pixel position; an out-of-range index is ignored.
	 */
	public static void saveBlocksCoordinates(int ColorNo, int XCord, int YCord) {
		try {
			saveBlockArray[YCord / blockHeight][XCord / blockWidth] = ColorNo;
		} catch (Exception e) {
		}
	}

	/**
	 * Draws one cell code at a board-pixel position; codes without a case (holes, flagged and
	 * in-flight cells) draw nothing, so their objects show instead.
	 */
	public void drawBlocks(int ColorNo, int XCord, int YCord, Graphics g) {
		try {
			switch (ColorNo) {
				case 0 : // Color Red
					// There is one sprite per colour shared by all cells of that colour, so it is
					// advanced once for each such cell drawn in a frame. Animation pauses in the
					// confirmation state and resets to frame 0 when the cell at that position is
					// not a plain colour.
					if ((GameEngine.mGameState != GameEngine.GS_CONFIRMATION_STATE) && (mDupDeltaTime > 0) && ((YCord / blockWidth) >= 0) && ((XCord / blockWidth) >= 0)) {
						if ((saveBlockArray[(YCord / blockWidth)][(XCord / blockWidth)]) < noOfColors) {
							redBlock.logicUpdate(mDupDeltaTime);
						} else {
							redBlock.setAnimationFrame(0);
						}
					}
					redBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case 1 : // Color Green
					if ((GameEngine.mGameState != GameEngine.GS_CONFIRMATION_STATE) && (mDupDeltaTime > 0) && ((YCord / blockWidth) >= 0) && ((XCord / blockWidth) >= 0)) {
						if ((saveBlockArray[(YCord / blockWidth)][(XCord / blockWidth)]) < noOfColors) {
							greenBlock.logicUpdate(mDupDeltaTime);
						} else {
							greenBlock.setAnimationFrame(0);
						}
					}
					greenBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case 2 : // Color Blue
					if ((GameEngine.mGameState != GameEngine.GS_CONFIRMATION_STATE) && (mDupDeltaTime > 0) && ((YCord / blockWidth) >= 0) && ((XCord / blockWidth) >= 0)) {
						if ((saveBlockArray[(YCord / blockWidth)][(XCord / blockWidth)]) < noOfColors) {
							blueBlock.logicUpdate(mDupDeltaTime);
						} else {
							blueBlock.setAnimationFrame(0);
						}
					}
					blueBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case 3 : // Color Grey
					if ((GameEngine.mGameState != GameEngine.GS_CONFIRMATION_STATE) && (mDupDeltaTime > 0) && ((YCord / blockWidth) >= 0) && ((XCord / blockWidth) >= 0)) {
						if ((saveBlockArray[(YCord / blockWidth)][(XCord / blockWidth)]) < noOfColors) {
							greyBlock.logicUpdate(mDupDeltaTime);
						} else {
							greyBlock.setAnimationFrame(0);
						}
					}
					greyBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case 4 : // Color Pink
					if ((GameEngine.mGameState != GameEngine.GS_CONFIRMATION_STATE) && (mDupDeltaTime > 0) && ((YCord / blockWidth) >= 0) && ((XCord / blockWidth) >= 0)) {
						if ((saveBlockArray[(YCord / blockWidth)][(XCord / blockWidth)]) < noOfColors) {
							pinkBlock.logicUpdate(mDupDeltaTime);
						} else {
							pinkBlock.setAnimationFrame(0);
						}
					}
					pinkBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case POWER_UP_SPARK : // Spark Power Up block
					powerUpSparkBlock.logicUpdate(mDupDeltaTime);
					powerUpSparkBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case POWER_UP_DASH : // DASH Power Up block
					powerUpDASHBlock.logicUpdate(mDupDeltaTime);
					powerUpDASHBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;

				case POWER_UP_LION : // Lion Power Up block
					powerUpTornadoBlock.logicUpdate(mDupDeltaTime);
					powerUpTornadoBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;
				case POWER_UP_FREEZE : // Freeze Power Up block
					powerUpFreezeBlock.logicUpdate(mDupDeltaTime);
					powerUpFreezeBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
					break;
			}
		} catch (Exception e) {
			System.out.println("error is:"+e);
		}
	}

	/**
	 * While a cell is selected, draws the cursor over it with the frame matching the colour under
	 * the cursor position, or frame 0 for a non-colour cell.
	 */
	public void drawCursor(Graphics g) {
		try {
			if (ctrlPress) {
				if (saveBlockArray[cursorYCord / blockWidth][cursorXCord / blockWidth] < 5) {
					cursorBlock.setAnimationFrame(saveBlockArray[cursorYCord / blockWidth][cursorXCord / blockWidth]);
				} else {
					cursorBlock.setAnimationFrame(0);
				}
				cursorBlock.draw(g, (Xpos * blockWidth + gameXOffset), (Ypos * blockWidth + gameYOffset));
			}
		} catch (Exception e) {
		}
	}

	public void drawGameScreen(Graphics g) {
		try {
			drawExistingBlocks(g);
			drawCursor(g);
		} catch (Exception e) {

		}
	}

	/**
	 * Returns 0 to max inclusive, e.g. rand(4) gives 0 to 4; max below 0 gives 0.
	 */
	private static int rand(int max) {
		int i = max + 1;
		return ((i <= 0) ? 0 : Math.abs(mRandomGenerator.nextInt()) % i);
	}

	/**
	 * Returns min up to max - 1, e.g. rand(0, 4) gives 0 to 3; max must exceed min, or
	 * Random.nextInt throws IllegalArgumentException.
	 */
	public static int rand(int min, int max) {
		return mRandomGenerator.nextInt(max - min) + min;
	}

	/**
	 * Action 1 loads texts and resources and builds the board, action 2 starts the round; 1 must
	 * come first.
	 */
	public void load(int action) {
		switch (action) {
			case 1 :
				LevelUpTxt = Toolkit.getText(66);
				LevelString = Toolkit.getText(84);
				gameOver = false;
				loadResources();
				saveBlockPositions();

				break;

			case 2 :
				mGameState = JUNGLE_STATE_START;
				break;
		}
	}

	private void resetKeys() {
		mPressedSK = -1;
		mKeys = 0;
	}

	/**
	 * Advances the shaking objects and holds each on frame 2 once its animation ends.
	 */
	private void updateRemovedBlocks(int deltaTime) {
		for (int m = 0; m < mBlockObjects.size(); m++) {
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
			if (element != null) {
				element.logicUpdate(deltaTime);
				if (element.shakeSpr.isFinishedAnimation()) {
					element.shakeSpr.setAnimationFrame(2);
				}
			}
		}
	}

	/**
	 * An empty list counts as all landed, so a drop with no falling blocks finishes in the same
	 * update.
	 */
	private void updateDropingBlocks(int deltaTime) {
		int count = 0;
		for (int m = 0; m < mRemovingObjects.size(); m++) {
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
			if (element != null) {
				element.logicUpdate(deltaTime);
				if (element.reachedTarget) {
					count++;
				}
			}
		}

		// All the removed blocks reached the proper location
		if (count >= mRemovingObjects.size()) {
			allBlocksReachedTarget = true;
		}
	}

	/**
	 * Rescans the board and compares the new match count with the blocks that were pending before.
	 * More blocks than before is a combo: e.g. 3 pending and a swap adding a run of 3 gives 6 > 3,
	 * the combo grows and the shake restarts. Otherwise the old list is restored and removed at
	 * once. Nothing happens during a dash or while one waits.
	 */
	private void checkMatchingBlocks(int deltaTime) {
		if (!waitDashToActivate && !showDASHPower) {
			mDupBlockObjects.removeAllElements();

			for (int i = 0; i < mBlockObjects.size(); i++) {
				GameObjects temp = (GameObjects) mBlockObjects.elementAt(i);
				mDupBlockObjects.addElement(temp);
			}

			mBlockObjects.removeAllElements();
			prevtotalMatchingBlocks = mDupBlockObjects.size();

			boolean removedBlocks = checkAccumBalls();
			if (removedBlocks)// There are removed blocks i.e. check for matching and added in MBlockObject
			{
				drawRemovingBlocks = true;
				totalMatchingBlocks = mBlockObjects.size();

				if (Game.USE_SPARK_POWERUP) {
					noOfMatchesHappenedForSpark++;
				}

				// The scan found more cells than were pending, so the swap added at least one run.
				if (prevtotalMatchingBlocks < totalMatchingBlocks) {
					comboCount++;
					
					// Combos above 3 flash the background; combos above 1 show the combo text.
					if (comboCount > 3) {
						GameEngine.drawSplashEffect = true;
						GameEngine.bgFlashEffectTimer = 0;
					}

					if (maxCombo < comboCount) {
						maxCombo = comboCount;
					}

					if (comboCount > 1) {
						displayCombo = true;
						GameEngine.COMBO_TEXT_EFFECT.setAnimationFrame(0);
					}
					GameEngine.character.changeState(1);

					if (Game.USE_INGAME_SOUND_EFFECTS && (isSoundsEffectNeeded())) {
						iWrapper.playSoundFx(R.raw.lsetpiece_select, 1);
					}

					clickCountTimer = 0;
					return;

				} else {
					mBlockObjects.removeAllElements();
					for (int i = 0; i < mDupBlockObjects.size(); i++) {
						GameObjects temp = (GameObjects) mDupBlockObjects.elementAt(i);
						mBlockObjects.addElement(temp);
					}

					if (mBlockObjects.size() != 0) {
						removeBlocksMatched(deltaTime);
					}
					return;
				}
			}
		}
	}

	/**
	 * Writes each landed block's code into its target cell and tracks where power-up cells moved.
	 * A power-up that is no longer enabled lands as a colour 0 to 3 instead.
	 */
	private void saveFallingBlocksToExistingBlocks() {
		for (int m = 0; m < mRemovingObjects.size(); m++) {
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
			if (element != null) {
				saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = element.color;
				if (element.color == POWER_UP_SPARK) {
					sparkPowerX = element.posX;
					sparkPowerY = element.posY;
					if (!enableSparkPowerUp) {
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
					}
				}

				if (element.color == POWER_UP_FREEZE) {
					timeStopX = element.posX;
					timeStopY = element.posY;
					if (!enableStopTimePowerUp) {
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
					}
				}

				if (element.color == POWER_UP_DASH) {
					DASHPowerX = element.posX;
					DASHPowerY = element.posY;
					if (!enableDASHPowerUp) {
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
					}
				}

				if (element.color == POWER_UP_LION) {
					lionPowerX = element.posX;
					lionPowerY = element.posY;
					if (!enableLionPowerUp) {
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
					}
				}

			}
		}
	}

	/**
	 * Hint sprites are advanced as well as drawn here, so they move only while the board is drawn.
	 */
	private void drawAIAnimatingBlocks(Graphics g) {
		if (drawAIBlocks) {
			for (int m = 0; m < swapAIObjects.size(); m++) {
				GameObjects element = (GameObjects) swapAIObjects.elementAt(m);
				if (element != null) {
					element.logicUpdate(mDupDeltaTime);
					element.doDraw(g);
				}
			}
		}
	}

	private void drawAnimatingBlocks(Graphics g) {
		for (int m = 0; m < mBlockObjects.size(); m++) {
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
			if (element != null) {
				element.doDraw(g);
			}
		}
	}

	private void drawTravellingBlocks(Graphics g) {
		for (int m = 0; m < mTravellingObjects.size(); m++) {
			TravellingObjects element = (TravellingObjects) mTravellingObjects.elementAt(m);
			if (element != null) {
				element.doDraw(g);
			}
		}
	}

	private void updateTravellingBlocks(int deltaTime) {
		for (int m = 0; m < mTravellingObjects.size(); m++) {
			TravellingObjects element = (TravellingObjects) mTravellingObjects.elementAt(m);
			if (element != null) {
				element.logicUpdate(deltaTime);
			}
		}
	}

	/**
	 * For each hole, bottom row first, finds the nearest block above it in the same column and
	 * makes it fall there. The assignment points saveDummyBlockArray at the live board, so
	 * clearing source and target empties live cells and each code travels only in its falling
	 * object. E.g. a column A, B, hole, hole from the top sends B down two rows and A down two
	 * rows.
	 */
	private void moveBlocksDownToemptyBlockPlace() {
		saveDummyBlockArray = saveBlockArray;
		for (int i = totalRows - 1; i > -1; i--) {
			for (int j = 0; j < totalCols; j++) {
				if (saveBlockArray[i][j] == emptyBlock) {
					for (int k = i - 1; k > -1; k--) {
						if ((saveBlockArray[k][j] < emptyBlock) || (saveBlockArray[k][j] == POWER_UP_SPARK) || (saveBlockArray[k][j] == POWER_UP_DASH) || (saveBlockArray[k][j] == POWER_UP_LION)
								|| (saveBlockArray[k][j] == POWER_UP_FREEZE)) {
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
	 * Hint objects all use the hint animation, whatever the cell's colour.
	 */
	private void addAIAnimatingGameObject(int i, int j) {
		SpriteObject shakingSpr = new SpriteObject();
		shakingSpr = new SpriteObject(hintBlock);
		GameObjects temp = new GameObjects(blockWidth * j, blockHeight * i, shakingSpr, saveBlockArray[i][j], true);
		swapAIObjects.addElement(temp);
	}

	/**
	 * Colour blocks get a fresh shaking sprite, while power-up blocks reuse the shared board
	 * sprite of that power-up.
	 */
	private void addFallingGameObject(int sourceX, int sourceY, int targetX, int targetY) {
		SpriteObject shakingSpr = new SpriteObject();
		switch (saveBlockArray[sourceX][sourceY]) {
			case 0 :
				shakingSpr = new SpriteObject(redShakingBlock);
				break;
			case 1 :
				shakingSpr = new SpriteObject(greenShakingBlock);
				break;
			case 2 :
				shakingSpr = new SpriteObject(blueShakingBlock);
				break;
			case 3 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			case 4 :
				shakingSpr = new SpriteObject(pinkShakingBlock);
				break;
			case 5 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			case 6 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			case POWER_UP_SPARK :
				shakingSpr = powerUpSparkBlock;
				break;
			case POWER_UP_DASH :
				shakingSpr = powerUpDASHBlock;
				break;
			case POWER_UP_LION :
				shakingSpr = powerUpTornadoBlock;
				break;
			case POWER_UP_FREEZE :
				shakingSpr = powerUpFreezeBlock;
				break;
		}

		GameObjects temp = new GameObjects(blockWidth * sourceY, blockHeight * sourceX, blockWidth * targetY, blockHeight * targetX, shakingSpr, saveBlockArray[sourceX][sourceY]);
		mRemovingObjects.addElement(temp);
	}

	private void drawFallingObjects(Graphics g) {
		for (int m = 0; m < mRemovingObjects.size(); m++) {
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
			if (element != null) {
				element.doDraw(g);
			}
		}
	}

	/**
	 * Must be called while the cell still holds its unflagged code, since the code picks the
	 * sprite and is stored in the object.
	 */
	private void addAnimatingGameObject(int i, int j) {
		SpriteObject shakingSpr = new SpriteObject();
		switch (saveBlockArray[i][j]) {
			case 0 :
				shakingSpr = new SpriteObject(redShakingBlock);
				break;
			case 1 :
				shakingSpr = new SpriteObject(greenShakingBlock);
				break;
			case 2 :
				shakingSpr = new SpriteObject(blueShakingBlock);
				break;
			case 3 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			case 4 :
				shakingSpr = new SpriteObject(pinkShakingBlock);
				break;
			case 5 :
				shakingSpr = new SpriteObject(greyShakingBlock);
				break;
			case 6 :
				shakingSpr = new SpriteObject(pinkShakingBlock);
				break;
		}
		GameObjects temp = new GameObjects(blockWidth * j, blockHeight * i, shakingSpr, saveBlockArray[i][j], true);
		mBlockObjects.addElement(temp);
	}

	/**
	 * Releases every sprite and clears the object lists; snowEffect is released only when special
	 * effects are enabled.
	 */
	public void freeResources() {

		if (sparkEffect != null) {
			sparkEffect.freeResources();
			sparkEffect = null;
		}

		if (fruitsBoard != null) {
			fruitsBoard.freeResources();
			fruitsBoard = null;
		}
		if (pinkBlock != null) {
			pinkBlock.freeResources();
			pinkBlock = null;
		}

		if (pinkShakingBlock != null) {
			pinkShakingBlock.freeResources();
			pinkShakingBlock = null;
		}

		if (pinkSwallowBlock != null) {
			pinkSwallowBlock.freeResources();
			pinkSwallowBlock = null;
		}

		if (redBlock != null) {
			redBlock.freeResources();
			redBlock = null;
		}

		if (redShakingBlock != null) {
			redShakingBlock.freeResources();
			redShakingBlock = null;
		}

		if (redSwallowBlock != null) {
			redSwallowBlock.freeResources();
			redSwallowBlock = null;
		}

		if (blueBlock != null) {
			blueBlock.freeResources();
			blueBlock = null;
		}

		if (blueShakingBlock != null) {
			blueShakingBlock.freeResources();
			blueShakingBlock = null;
		}

		if (blueSwallowBlock != null) {
			blueSwallowBlock.freeResources();
			blueSwallowBlock = null;
		}

		if (greenBlock != null) {
			greenBlock.freeResources();
			greenBlock = null;
		}

		if (greenShakingBlock != null) {
			greenShakingBlock.freeResources();
			greenShakingBlock = null;
		}

		if (greenSwallowBlock != null) {
			greenSwallowBlock.freeResources();
			greenSwallowBlock = null;
		}

		if (greyBlock != null) {
			greyBlock.freeResources();
			greyBlock = null;
		}

		if (greyShakingBlock != null) {
			greyShakingBlock.freeResources();
			greyShakingBlock = null;
		}

		if (greySwallowBlock != null) {
			greySwallowBlock.freeResources();
			greySwallowBlock = null;
		}

		if (hintBlock != null) {
			hintBlock.freeResources();
			hintBlock = null;
		}

		if (blueEye != null) {
			blueEye.freeResources();
			blueEye = null;
		}

		if (redEye != null) {
			redEye.freeResources();
			redEye = null;
		}

		if (greenEye != null) {
			greenEye.freeResources();
			greenEye = null;
		}

		if (greyEye != null) {
			greyEye.freeResources();
			greyEye = null;
		}

		if (pinkEye != null) {
			pinkEye.freeResources();
			pinkEye = null;
		}

		if (scoreHudSpr != null) {
			scoreHudSpr.freeResources();
			scoreHudSpr = null;
		}

		if (timeHudSpr != null) {
			timeHudSpr.freeResources();
			timeHudSpr = null;
		}

		if (timeHudSpr2 != null) {
			timeHudSpr2.freeResources();
			timeHudSpr2 = null;
		}

		if (timeHudFillerSpr != null) {
			timeHudFillerSpr.freeResources();
			timeHudFillerSpr = null;
		}

		if (cursorBlock != null) {
			cursorBlock.freeResources();
			cursorBlock = null;
		}

		if (timeOutAnm != null) {
			timeOutAnm.freeResources();
			timeOutAnm = null;
		}

		if (freezeScreen != null) {
			freezeScreen.freeResources();
			freezeScreen = null;
		}

		if ((!Game.REMOVE_SPECIAL_EFFECTS_INGAME && snowEffect != null)) {
			snowEffect.freeResources();
			snowEffect = null;
		}

		if (powerUpDASHBlock != null) {
			powerUpDASHBlock.freeResources();
			powerUpDASHBlock = null;
		}

		if (powerUpTornadoBlock != null) {
			powerUpTornadoBlock.freeResources();
			powerUpTornadoBlock = null;
		}

		if (powerUpSparkBlock != null) {
			powerUpSparkBlock.freeResources();
			powerUpSparkBlock = null;
		}

		if (powerUpFreezeBlock != null) {
			powerUpFreezeBlock.freeResources();
			powerUpFreezeBlock = null;
		}

		mTravellingObjects.removeAllElements();
		swallowObjects.removeAllElements();
		mBlockObjects.removeAllElements();

		mRemovingObjects.removeAllElements();
		eyeBlinkEffects.removeAllElements();
		DASHEffects.removeAllElements();
		swapAIObjects.removeAllElements();
		LionEffects.removeAllElements();

		gameOver = false;
		Game.resetPowerUpsEnabled();
	}

	public static void removeGameBlock(GameObjects object) {
		mBlockObjects.removeElement(object);
	}

	public void removeAllFallingObjects() {
		mRemovingObjects.removeAllElements();
	}

	public static void removeTravellingObject(TravellingObjects obj) {
		mTravellingObjects.removeElement(obj);
	}

	public static void removeEyeBlinkingObject(SpecialEffects obj) {
		eyeBlinkEffects.removeElement(obj);
	}

	/**
	 * When the last flying block is removed, the character is switched to state 3.
	 */
	public static void removeSwallowObject(TravellingObjects obj) {
		swallowObjects.removeElement(obj);
		if (swallowObjects.size() <= 0) {
			GameEngine.character.changeState(3);
		}
	}

	public void removeAllTravellingObjects() {
		mTravellingObjects.removeAllElements();
	}

	/**
	 * Starts a block flying from a cell to a screen point, which is turned into board pixels by
	 * subtracting the offsets. Any code other than 0 to 5 ends with the pink sprite.
	 */
	public static void addSwallowObjects(int sourceX, int sourceY, int targetX, int targetY, int color) {
		SpriteObject swallowSpr = new SpriteObject();
		switch (color) {
			case 0 :
				swallowSpr = new SpriteObject(redSwallowBlock);
				break;
			case 1 :
				swallowSpr = new SpriteObject(greenSwallowBlock);
				break;
			case 2 :
				swallowSpr = new SpriteObject(blueSwallowBlock);
				break;
			case 3 :
				swallowSpr = new SpriteObject(greySwallowBlock);
				break;
			case 4 :
				swallowSpr = new SpriteObject(pinkSwallowBlock);
				break;
			case 5 :
				swallowSpr = new SpriteObject(greySwallowBlock);
				break;
			case 6 :
				swallowSpr = new SpriteObject(greySwallowBlock);
			default :
				swallowSpr = new SpriteObject(pinkSwallowBlock);
			break;
		}
		TravellingObjects temp = new TravellingObjects(blockWidth * sourceY, blockHeight * sourceX, targetX - gameXOffset, targetY - gameYOffset, swallowSpr, true);
		swallowObjects.addElement(temp);
	}

	/**
	 * Checks, each update in play, whether conditions call for a new pending power-up.
	 */
	public void updatePowerUps(int deltaTime) {
		if (Game.USE_STOP_TIME_POWERUP) {
			initFreezeTimePowerUp(deltaTime);
		}
		
		if (Game.USE_SPARK_POWERUP) {
			initSparkPowerUp(deltaTime);
		}
		
		if (Game.USE_DASH_POWERUP) {
			initDASHPowerUp(deltaTime);
		}
		if (Game.USE_LION_POWERUP) {
			initLionPowerUp(deltaTime);
		}

	}

	/**
	 * A spark is queued after 26 seconds or more than 22 matches, unless one is already queued or
	 * a board-clearing power-up runs.
	 */
	private void initSparkPowerUp(int deltaTime) {
		if (!showSparkPower && !showDASHPower && !showLionPower) {
			if (((generationTimerForSpark > (26 * 1000)) || (noOfMatchesHappenedForSpark > 22)) && (!initSparkPowerUp)) {
				initSparkPowerUp = true;
				generationTimerForSpark = 0;

				noOfMatchesHappenedForSpark = 0;
			}
		}
	}	
	

	/**
	 * A combo above 4 with more than 10 seconds left queues a dash, unless a dash cell is already
	 * on the board.
	 */
	private void initDASHPowerUp(int deltaTime) {
		if (!showDASHPower && !showSparkPower && !showLionPower) {
			if (comboCount > 4 && maxTime > 10) {
				if (!enableDASHPowerUp) {
					initDASHPowerUp = true;
				}
			}
		}
	}

	/**
	 * A combo above 5 with more than 10 seconds left queues a lion, unless a lion cell is already
	 * on the board.
	 */
	private void initLionPowerUp(int deltaTime) {
		if (!showDASHPower && !showSparkPower && !showLionPower) {
			if ((comboCount > 5) && (maxTime > 10)) {
				if (!enableLionPowerUp) {
					initLionPowerUp = true;
				}
			}
		}
	}

	/**
	 * Drops any selection and places the pusher on the dash cell's row, 10 pixels down and two
	 * blocks left of the board.
	 */
	private void activateDASHPowerUp() {
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.lrhino_rush, 1);
		}
		rhinoSndTimer = 0;

		Toolkit.vibrate(500);
		ctrlPress = false;
		showDASHPower = true;
		DASHRemovingBlockTimer = 0;

		presentRow = (DASHPowerY / blockHeight);
		characterPushingY = (presentRow * blockWidth) + gameYOffset + 10;
		presentCol = 0;
		characterPushingX = (((presentCol - 1) * blockWidth) + gameXOffset) - blockWidth;

		GameEngine.bgDullEffectTimer = 0;
		rhinoIterationCount = 0;
	}

	/**
	 * True while any power-up or the level-up text is active; doDraw then dims the background.
	 */
	private boolean havePowerUp() {
		return (showSparkPower	|| showDASHPower || showLionPower || showScoreBoosterPower || showXpPower || showLevelUp);
	}

	/**
	 * Drops any selection and sets the roar's start point below the last row at x = 0, remembering
	 * the lion cell's row and column.
	 */
	private void activateLionPowerUp() {
		Toolkit.vibrate(500);
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.lroar, 1);
		}
		ctrlPress = false;
		showLionPower = true;
		LionRemovingBlockTimer = 0;

		presentRow = lionPowerY / blockHeight;
		LionY = gameYOffset + (totalRows + 1) * blockHeight;

		presentCol = lionPowerX / blockHeight;
		LionX = 0;
		GameEngine.bgDullEffectTimer = 0;
		
	}

	/**
	 * Pending matches are pushed to their removal time first, so they are cleared by the next
	 * update rather than mixed into the spark; the spark counters restart.
	 */
	private void activateSparkPowerUp() {
		Toolkit.vibrate(500);
		if (mBlockObjects.size() != 0) {
			clickCountTimer = clickMaxTimer;
			performKeyACtion();
		}
		GameEngine.bgDullEffectTimer = 0;
		showSparkPower = true;
		sparkRemovingBlockTimer = 0;
		noOfMatchesHappenedForSpark = 0;
		generationTimerForSpark = 0;
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.lspark, 1);
		}
		
	}

	private void initFreezeTimePowerUp(int deltaTime) {
		if (!showSparkPower && !showDASHPower) { // Don't generate a freeze power up while the spark or dash power up is running
			if (!enableStopTimePowerUp && comboCount > 7) {
				if (!stopGameTimer) {
					initStopTimerPowerUp = true;
					freezeGenerationTimer = 0;
				}
			}
		}
	}

	/**
	 * Starts the XP booster at most once per round, guarded by initXpPowerUp and usedXpPowerUp.
	 */
	private void initXpPowerUp(int deltaTime) {
		if (!initXpPowerUp && !usedXpPowerUp) {
			initXpPowerUp = true;
			usedXpPowerUp = true;
			if (Game.USE_XP_BOOSTER_POWERUP) {
				if (!showXpPower) {
					activateXPPowerUp();
				}
			}
		}
	}

	/**
	 * Starts the score booster once while initScoreBoosterPowerUp is false and usedScorePowerUp is
	 * unset.
	 */
	private void initScoreBoosterPowerUp(int deltaTime) {
		if (!initScoreBoosterPowerUp && !usedScorePowerUp) {
			initScoreBoosterPowerUp = true;
			if (Game.USE_SCORE_BOOSTER_POWERUP) {
				if (!showScoreBoosterPower) {
					activateScoreBooster();
				}
			}
		}
	}

	/**
	 * Unlike the block objects, spark effects are placed in screen coordinates, offsets included.
	 */
	private void addSPecialSparkObject(int i, int j) {
		SpriteObject spr = new SpriteObject(sparkEffect);
		spr.setAnimationFrame(0);
		SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, (blockHeight * i) + gameYOffset, spr, 2);
		sparkEffects.addElement(temp);
	}
	


	/**
	 * Shakes the board sideways by a tenth of a block, alternating direction on each call: with
	 * blockWidth 60 the offset moves +6, -6, +6, starting with + because cameraAmount starts at 2.
	 */
	private void moveGameBoard(int deltaTime) {
		if ((cameraAmount % 2) == 0) {
			decrementSet = true;
			if (incrementSet) {
				incrementSet = false;
				gameXOffset += (blockWidth / 10);
			}

		} else {
			incrementSet = true;

			if (decrementSet) {
				decrementSet = false;
				gameXOffset -= (blockWidth / 10);
			}

		}
		cameraAmount++;
	}

	/**
	 * Each reset queues its power-up only when Game enables it and removes any tapable cell state.
	 */
	private void resetStopTimerPowerUp() {
		if (Game.USE_STOP_TIME_POWERUP) {
			initStopTimerPowerUp = true;
		} else {
			initStopTimerPowerUp = false;
		}
		freezeGenerationTimer = 0;
		enableStopTimePowerUp = false;	
		
	}

	private void resetDASHPowerUp() {
		if (Game.USE_DASH_POWERUP) {
			initDASHPowerUp = true;
		} else {
			initDASHPowerUp = false;
		}
		DASHtimer = 0;
		enableDASHPowerUp = false;	

	}

	private void resetLionPowerUp() {
		if (Game.USE_LION_POWERUP) {
			initLionPowerUp = true;
		} else {
			initLionPowerUp = false;
		}
		Liontimer = 0;
		enableLionPowerUp = false;	

	}

	private void resetSparkPowerUp() {
		if (Game.USE_SPARK_POWERUP) {
			initSparkPowerUp = true;
		} else {
			initSparkPowerUp = false;
		}
		sparktimer = 0;
		enableSparkPowerUp = false;	
	}

	private void resetXpPowerUp() {
		initXpPowerUp = false;
		XpTimer = 0;
		showXpPower = false;
		

	}

	private void resetScoreBoosterPowerUp() {
		initScoreBoosterPowerUp = false;
		scoreBoosterTimer = 0;
		showScoreBoosterPower = false;
	}

	/**
	 * Converts the effect's screen position back to a cell, sends that cell's block to the
	 * character and makes the cell a hole before dropping the effect.
	 */
	public static void removeSparkEffect(SpecialEffects obj) {
		addSwallowObjects((obj.posY - gameYOffset) / blockWidth, (obj.posX - gameXOffset) / blockWidth, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0)
				.getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(),
				saveBlockArray[(obj.posY - gameYOffset) / blockWidth][(obj.posX - gameXOffset) / blockWidth]);
		saveBlockArray[(obj.posY - gameYOffset) / blockWidth][(obj.posX - gameXOffset) / blockWidth] = emptyBlock;
		sparkEffects.removeElement(obj);
	}

	public static void removeDASHEffect(SpecialEffects obj) {
		DASHEffects.removeElement(obj);
	}

	public static void removeLionEffect(SpecialEffects obj) {
		LionEffects.removeElement(obj);
	}

	/**
	 * Milliseconds spent searching for spark cells, shared across calls of updateSparkPowerUp.
	 */
	int generatorTime;

}
