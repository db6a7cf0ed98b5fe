package com.talriro.androidafun;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class JungleSeed
{
	/**
	 * Cell code for a white block; when it lands, saveBlocksCoordinates replaces it with the color
	 * of a neighbouring block, so it never stays on the board as 108.
	 */
	public static final int BLOCK_WHITE = 108;
	/**
	 * Values for mGameState; logicUpdate moves from START to COUNT_DOWN to MOVING, and doDraw has
	 * cases only for those three states.
	 */
	public static final int JUNGLE_STATE_ADDING = 2;
	public static final int JUNGLE_STATE_CHECK_MATCHING = 1;
	public static final int JUNGLE_STATE_COUNT_DOWN = 9;
	public static final int JUNGLE_STATE_DROP = 7;
	public static final int JUNGLE_STATE_GAME_OVER = 4;
	public static final int JUNGLE_STATE_MOVING = 3;
	public static final int JUNGLE_STATE_REMOVE = 6;
	public static final int JUNGLE_STATE_START = 8;
	public static final int JUNGLE_STATE_WAIT = 5;
	/**
	 * Bits OR-ed into mKeys by keyEventOccurred on press and cleared on release; performKeyAction
	 * tests them, and logicUpdate zeroes mKeys at the end of every frame that had a key, so each
	 * press acts for one frame.
	 */
	public static final int KEY_ACTION_MASK = 0x0010;
	public static final int KEY_DOWN_MASK = 0x0008;
	public static final int KEY_LEFT_MASK = 0x0001;
	public static final int KEY_RIGHT_MASK = 0x0002;
	public static final int KEY_UP_MASK = 0x0004;
	/**
	 * Power-up cell codes, all above emptyBlock, so checks written as "< emptyBlock" treat them as
	 * non-colors; generatePowerUp places only bomb, freeze and spark into the next group.
	 */
	public static final int POWER_UP_BOMB = 106;
	public static final int POWER_UP_FREEZE = 110;
	public static final int POWER_UP_SCORE_BOOSTER = 105;
	public static final int POWER_UP_SPARK = 109;
	public static final int POWER_UP_XP = 104;

	/**
	 * Set in drawHud from maxTime as the percent of the 90-second round still left; for example,
	 * 45 seconds gives 50.
	 */
	static int XpPercentage;
	public static int blockHeight;
	static int blockOneColor;
	static int blockTwoColor;
	public static int blockWidth;
	static Animation blueSwallowBlock;
	static int bombX;
	static int bombY;
	/**
	 * Size of the group counted by checkConnComp; checkAccumBalls resets it to 0 before each start
	 * cell.
	 */
	public static int connCompCounter;
	public static boolean displayCombo;
	/**
	 * Set once a block of the group lands or a hard drop starts; it blocks sideways moves and
	 * rotation, and makes logicUpdate keep downKeyPressed on until resetMovingBlocks clears it for
	 * the next group.
	 */
	static boolean dontMoveMovingBlocks;
	static boolean drawSplash;
	/**
	 * Visited marks for checkConnComp, sized like the board; they are cleared before each start
	 * cell and again after scoring.
	 */
	public static boolean[][] flagMatrix;
	/** Bit set on a board cell that is marked to be removed */
	public static final int flagToBeRemoved = 16;
	public static Graphics g;
	public static int gameTimer;
	public static int gameXOffset;
	public static int gameYOffset;
	/**
	 * Landing preview for each moving slot as {column, row, color}; updateGhostPositions fills it,
	 * drawGhostBlocks draws it and pointerEventOccurred hit-tests it.
	 */
	static int[][] ghostBlocks;
	static Animation greenSwallowBlock;
	static Animation greySwallowBlock;
	static int hudDUpFillerClipWidth;
	static int hudFillerClipWidth;
	static int hudTimeFillerHeight;
	static int hudTimeFillerWidth;
	static int hudTimeFillerX;
	static int hudTimeFillerY;
	public static int initGameXOffset;
	public static int initGameYOffset;
	public static int mGameState;
	/**
	 * Backs both rand overloads; it is created in load(1) and in loadResources, so rand cannot be
	 * used before loading.
	 */
	private static Random mRandomGenerator;
	/** Falling blocks, each one as {column, row, color, still falling (1) or landed (0)} */
	static int[][] movingBlocks;
	/**
	 * Column and row of each slot saved before a rotation, so doRotateBlocks can undo a turn that
	 * is blocked.
	 */
	static int[][] movingDupBlocks;
	static Animation pinkSwallowBlock;
	static SpriteObject powerUpBombBlock;
	static SpriteObject powerUpFreezeBlock;
	static SpriteObject powerUpSparkBlock;
	public static int prevPlayerPos;
	static int previousValue;
	static Animation redSwallowBlock;
	/**
	 * The board, indexed [row][column]: 0 to 4 are colors, emptyBlock is free, higher codes are
	 * power-ups, and flagToBeRemoved (16) may be OR-ed into a color while its group waits to be
	 * scored.
	 */
	public static int[][] saveBlockArray;
	/**
	 * Board drawn while blocks fall; moveBlocksDownToemptyBlockPlace makes it the same array
	 * object as saveBlockArray, so writes through it change the board too.
	 */
	public static int[][] saveDummyBlockArray;
	private static int scoreBoosterTimer;
	private static boolean showWhiteBlockPowerUpEffect;
	static int splashTimer;
	public static int startGameXOffset;
	public static int startGameYOffset;
	public static int totalBlocksFiled;
	static SpriteObject whiteBlock;
	static Animation yellowSwallowBlock;
	/**
	 * Screen size read once when the class loads; loadResources lays out the HUD and the board
	 * from these values.
	 */
	static int screenWidth = Toolkit.getScreenWidth();
	static int screenHeight = Toolkit.getScreenHeight();
	static int gameScreenWidth = screenWidth - (screenWidth / 4);
	static int gameScreenHeight = screenHeight;
	/**
	 * Default board size, which loadResources replaces with the number of whole blocks that fit on
	 * the screen.
	 */
	static int totalRows = 13;
	static int totalCols = 6;
	public static int row = 0;
	public static boolean LoadRes = true;
	public static boolean first = true;
	/**
	 * Marker for a free cell; every move and fall test compares against it, and its value 5 sits
	 * just above the five color codes.
	 */
	public static int emptyBlock = 5;
	public static int noOfColors = 5;
	/**
	 * Shaking objects for blocks of matched groups, added through removeConnComp;
	 * updateRunningTimer scores and clears them.
	 */
	public static Vector mBlockObjects = new Vector();
	/**
	 * Snapshot of mBlockObjects taken before a match check, put back when a new check finds no
	 * more blocks than it held.
	 */
	public static Vector mDupBlockObjects = new Vector();
	/**
	 * Falling objects, one per block dropping into a gap; saveFallingBlocksToExistingBlocks writes
	 * them back into the board once all have reached their targets.
	 */
	public static Vector mRemovingObjects = new Vector();
	public static int currentLevel = 1;
	public static int coinBonus = 0;
	/**
	 * Preview group with the same {column, row, color, falling} layout as movingBlocks;
	 * resetMovingBlocks copies it into movingBlocks when the current group has landed.
	 */
	static int[][] movingNextBlocks = new int[3][4];
	static boolean firstTime = true;
	public static int noOfBlockRemoving = 0;
	public static boolean gameOver = false;
	static boolean generateNextBlocks = true;
	static boolean drawBlockOne = true;
	static boolean drawBlockTwo = true;
	static int block_One_XCord = 0;
	static int block_One_YCord = 30;
	static int block_Two_XCord = 30;
	static int block_Two_YCord = 30;
	static Random ranVar = new Random();
	static int randVariable = 0;
	/**
	 * Number of slots in play: 3 uses slots 0 to 2, 2 skips slot 2, and 1 uses only the center
	 * slot 1; every loop over the slots applies this rule.
	 */
	static int noOfComingBlocks = 3;
	static int blastCount = 0;
	static int[] blastXCord = new int[50];
	static int[] blastYCord = new int[50];
	/**
	 * Landing dust effects added on a hard drop; SpecialEffects removes them through
	 * removeSpecialEffect.
	 */
	static Vector specialSeedEffect = new Vector();
	static boolean moveDropBlock = false;
	static boolean addExtraBombEffect = false;
	/**
	 * Seeds flying from cleared cells to the character; the round cannot end while any remain, and
	 * the last one to leave switches the character to state 3.
	 */
	public static Vector swallowObjects = new Vector();
	static boolean addedEffect = false;
	static boolean showBombEffect = false;
	static Vector sparkEffects = new Vector();
	static Vector bombEffects = new Vector();
	static Vector bombExtraEffects = new Vector();
	/**
	 * Base reach of each bomb ray in cells, before updateBombEffect adjusts it by the bomb's row.
	 */
	static int blastRange = 4;

	/**
	 * Time since the bomb went off; after 1000 ms updateBombEffect lets the blocks fall and ends
	 * the effect.
	 */
	private int BombEffectTimer;
	/**
	 * Board-relative pixel position of a landed bomb, column * blockWidth and row * blockWidth,
	 * divided back to a cell in updateBombPowerUp.
	 */
	int BombPowerX;
	int BombPowerY;
	private int BombTimer;
	public String Combo;
	SpriteObject ComboEffect;
	String LevelString;
	public String LevelUpTxt;
	public String Match;
	int ScorePowerX;
	int ScorePowerY;
	int SparkPowerX;
	int SparkPowerY;
	/**
	 * Horizontal drag distance, anchor x minus current x, so a positive value means the finger
	 * moved left.
	 */
	private int XIncrement;
	/**
	 * XP earned this round; it feeds the coin bonus and GameEngine.XpGained when the round ends.
	 */
	int XpBonusCount;
	public int XpLevel;
	int XpPowerX;
	int XpPowerY;
	private int XpTimer;
	public int Xpcount;
	private int YIncrement;
	boolean actionKeyPressed;
	/**
	 * Resting x offset of the board; the bomb shake moves gameXOffset, and logicUpdate restores it
	 * once no bomb effect is left.
	 */
	int actualGameXOffset;
	public boolean blink;
	public int blinkgap;
	public int blinktimer;
	SpriteObject blueBlock;
	Animation blueShakingBlock;
	SpriteObject blurEffect;
	Animation bombExplode;
	int bombGenerationTimer;
	boolean checkMatching;
	boolean checkMoveDownBlocksOnce;
	private int clickCount;
	private int clickCountTimer;
	/**
	 * Match steps in the current chain; updateActualScore treats 0 as 1 and resets it to 0 after
	 * scoring.
	 */
	public int comboCount;
	String countDownString;
	public int cursorXCord;
	public int cursorYCord;
	String displayLevelString;
	public boolean displayMatch;
	private boolean doSwap;
	boolean downKeyPressed;
	boolean drawFallenEffect;
	boolean drawLevelUp;
	boolean dummyActionKeyPressed;
	private boolean enableBombPowerUp;
	private boolean enableFreezePowerUp;
	private boolean enableSparkPowerUp;
	/**
	 * Top of the game-over fade region; it starts at screenHeight and moves up to 0.
	 */
	int fadeY;
	SpriteObject fallenEffect;
	int fallenX;
	int fallenY;
	SpriteObject freezeScreen;
	boolean generateNextBomb;
	boolean generatedRowColPowerUpBlock;
	boolean generatedStopTimePowerUpBlock;
	boolean generatedXpPowerUpBlock;
	int generationTimerForSpark;
	SpriteObject ghostBlock;
	SpriteObject greenBlock;
	Animation greenShakingBlock;
	int hudScoreX;
	int hudScoreY;
	int hudTimeX;
	int hudTimeY;
	boolean initBombPowerUp;
	boolean initScoreBoosterPowerUp;
	boolean initSparkPowerUp;
	boolean initStopTimerPowerUp;
	boolean initXpPowerUp;
	SpriteObject leftBlurEffect;
	boolean leftKeyPressed;
	boolean leftlongPressed;
	public String level;
	int levelUpY;
	private int mDropTimer;
	/**
	 * Frame time saved by logicUpdate, so draw code and helpers called without a delta can advance
	 * their animations.
	 */
	public int mDupDeltaTime;
	GameEngine mGameEngine;
	/** Mask containing the logic game keys pressed by the user */
	private int mKeys;
	private int mWaitingTimer;
	public int match;
	int maxCombo;
	/**
	 * Seconds left in the round, starting at 90; updateGameTimer takes one off for each 1000 ms of
	 * gameTimer.
	 */
	int maxTime;
	int maxTimeToFreezeTimer;
	/**
	 * Drop clock in ms; the group falls one row when it passes maxTimeToMoveNextBlock.
	 */
	int movingTimer;
	int nextBlockCenterX;
	int nextBlockCenterY;
	int nextBlockHeight;
	SpriteObject nextBlockHud;
	SpriteObject nextBlockSpr;
	int nextBlockWidth;
	int nextBlockX;
	int nextBlockY;
	Animation noComboEffect1;
	Animation noComboEffect2;
	Animation noComboEffect3;
	Animation noComboEffect4;
	/**
	 * Non-empty cells counted during drawExistingBlocks; logicUpdate uses it to fire a landed
	 * spark when the board is crowded.
	 */
	int noOfBlocksInBoard;
	int noOfMatchesHappenedForBomb;
	int noOfMatchesHappenedForSpark;
	int noOfMatchesHappenedForWhite;
	/**
	 * White cycles granted by activateWhitePowerUp; resetNextBlocks ends the white effect after
	 * this many preview groups.
	 */
	int noOfWhiteCycles;
	SpriteObject pinkBlock;
	Animation pinkShakingBlock;
	/**
	 * Smallest filled row index seen while drawing, which is the height of the tallest stack.
	 */
	private int presentBlockHeight;
	private int presentX;
	private int presentY;
	int previousBestScore;
	int previousScore;
	private int previousX;
	private int previousY;
	int prevtotalMatchingBlocks;
	SpriteObject redBlock;
	Animation redShakingBlock;
	int removingTimer;
	SpriteObject rightBlurEffect;
	boolean rightKeyPressed;
	boolean rightlongPressed;
	int rowColPowerUpColor;
	int rowColPowerX;
	int rowColPowerY;
	SpriteObject scoreHudSpr;
	boolean showLevelUp;
	private boolean showScoreBoosterPower;
	public boolean showSparkPower;
	private boolean showWhitePower;
	private boolean showXpPower;
	boolean showedTimedOut;
	SpriteObject snowEffect;
	Animation sparkEffect;
	int sparkMoveDownBlocksTimer;
	int sparkRemovingBlockTimer;
	private int sparktimer;
	/**
	 * Time spent frozen so far, compared with maxTimeToFreezeTimer in updateStopTimer.
	 */
	int stopGameTimeDelta;
	/**
	 * While true, gameTimer does not grow, so maxTime stays put, and the HUD shows the frozen
	 * timer.
	 */
	boolean stopGameTimer;
	int textBoxX;
	int textBoxY;
	SpriteObject timeHudFillerSpr;
	SpriteObject timeHudSpr;
	SpriteObject timeHudSpr2;
	SpriteObject timeOutAnm;
	/**
	 * Cycles through 800 ms while under 10 seconds remain; the warning overlay shows for the first
	 * 500 ms of each cycle.
	 */
	int timeOutTimer;
	/**
	 * Board-relative pixel position of a landed freeze block, used as a tap target and to find its
	 * cell.
	 */
	int timeStopX;
	int timeStopY;
	int totalMatchingBlocks;
	boolean updateTimerFOrWhitePowerUp;
	boolean updateTimerFOrbOMBPowerUp;
	boolean usedScorePowerUp;
	boolean usedXpPowerUp;
	int whitePowerGenerationTimer;
	int whitePowerX;
	int whitePowerY;
	SpriteObject yellowBlock;
	Animation yellowShakingBlock;
	/** Stores the soft key pressed by the user */
	private int mPressedSK = -1;
	int countDownTimer = 3;
	int countDownDeltaTime = -1;
	public StringBuffer score = new StringBuffer();
	public StringBuffer time = new StringBuffer();
	public int scorecount = 0;
	/**
	 * Level at which the XP needed per level next grows; updateActualScore raises it by 10 each
	 * time it is reached.
	 */
	public int levelupscore = 10;
	/**
	 * XP per level; the XP needed to level up is currentLevel * Xp.
	 */
	public int Xp = 100;
	/** Time that player takes to make a combo once a combo was made */
	public int comboMakingTimer = 0;
	public int boardYOffset = 5;
	SpriteObject fruitsBoard = null;
	/**
	 * Base points per cleared block before the level, combo and power-up multipliers.
	 */
	int mPerBlockScore = 14;
	private boolean ctrlPress = false;
	private boolean drawRemovingBlocks = false;
	private int[] clickXPos = new int[50];
	private int[] clickYPos = new int[50];
	/**
	 * Time in ms that a matched group shakes before updateRunningTimer scores it.
	 */
	private int clickMaxTimer = 3000;
	/**
	 * Set by a rotation so that the next drop-clock step counts only half the frame time.
	 */
	boolean didRotation = false;
	/**
	 * Touch state: dragStarted re-anchors x on the first drag sample, releasedHappened lets one
	 * tap per press drop the group, and keyReleased lets one swipe per press start a hard drop.
	 */
	boolean dragStarted = true;
	boolean releasedHappened = true;
	boolean keyReleased = true;
	boolean pressedOnMovingBlock = false;
	boolean blocksReseted = false;
	/**
	 * Size of the preview group; it becomes noOfComingBlocks when the group is copied into play.
	 */
	int noOfNextBlocks = 3;
	int presentWhiteCycle = 0;
	private int x = 1;
	private int y = 1;
	/**
	 * Time in ms for the group to fall one row.
	 */
	int maxTimeToMoveNextBlock = 1000;
	/**
	 * While true, the drop code is only simulating a landing for the ghosts, and
	 * saveBlocksCoordinates writes nothing to the board.
	 */
	boolean dummyChecking = false;
	/**
	 * Real rows of the slots, saved before the ghost simulation moves them and restored after it.
	 */
	int[] dummyMovingBlockYPos = new int[3];
	/**
	 * Set by updateDropingBlocks when every falling object has reached its target.
	 */
	boolean allBlocksReachedTarget = false;
	int generateNextBombTimer = 0;
	boolean removeSparkBlock = false;
	Animation[] bombExtraEffect = new Animation[3];
	/**
	 * Step counter whose parity picks the direction of the next board nudge in moveGameBoard.
	 */
	private int cameraAmount = 2;
	private boolean decrementSet = true;
	private boolean incrementSet = true;
	int countFlag = 0;
	boolean moveBoardRight = true;
	int shakeTimer = 0;
	int flyingTimer = 10;

	/**
	 * Draws the score box, time bar, XP bar, level label and next-group preview; numbers are
	 * centered inside collision boxes of the HUD sprites.
	 */
	public void drawHud(Graphics g)
	{
		score.delete(0, score.length());
		score.append("" + scorecount);
		scoreHudSpr.draw(g, hudScoreX, hudScoreY);

		// Number aligned vertically inside the score box
		int startX = hudScoreX + scoreHudSpr.getCollisionBox(0).getX();
		int startY = hudScoreY + scoreHudSpr.getCollisionBox(0).getY();
		int width = scoreHudSpr.getCollisionBox(0).getWidth();
		int height = scoreHudSpr.getCollisionBox(0).getHeight();

		// The x is the average of the box's left edge and its right edge minus the text width,
		// which centers the text; for example, a box at 100 that is 60 wide, with text 20 wide,
		// gives (100 + 60 - 20 + 100) / 2 = 120.
		GameEngine.drawNumber(g, GameEngine.mHUDNumbers, scorecount, (startX + width - Game.mTextImageFont.stringWidth(score) + startX) >> 1, (Game.mTextImageFont.getHeight() / 2 + startY + (startY + height - (height / 5) - Game.mTextImageFont.getHeight())) >> 1, 0);

		// Example: 45 seconds left gives 50 percent, so a filler 200 pixels wide is clipped to 100
		// pixels.
		XpPercentage = (maxTime * 100) / 90;
		hudFillerClipWidth = (hudTimeFillerWidth * XpPercentage) / 100;

		// Frame 1 is the frozen look of the timer box, used while the freeze power-up runs.
		if (stopGameTimer)
			timeHudSpr.setAnimationFrame(1);
		else
			timeHudSpr.setAnimationFrame(0);
		timeHudSpr.draw(g, hudTimeX, hudTimeY);

		GameEngine.drawXPHud(g);

		// The filler is drawn through a clip so only the part for the remaining time shows; the
		// clip goes back to the full screen before the overlay and the moving time effect are
		// drawn at the filler's end.
		if (!stopGameTimer) {
			g.setClip(hudTimeFillerX, hudTimeFillerY, hudFillerClipWidth, hudTimeFillerHeight);
			timeHudFillerSpr.draw(g, hudTimeFillerX, hudTimeFillerY);
			g.setClip(0, 0, screenWidth, screenHeight);
			timeHudSpr2.draw(g, hudTimeX, hudTimeY);
			if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
				GameEngine.timeEffect.draw(g, (hudTimeFillerX + hudFillerClipWidth - GameEngine.timeEffect.getWidth()), hudTimeFillerY);
		}

		if (showXpPower && mGameState == JUNGLE_STATE_MOVING) {
			GameEngine.drawXPGlow(g);
			GameEngine.drawpowerUpXpCharacter(g, hudTimeX, hudTimeY);
		}

		if (showScoreBoosterPower && mGameState == JUNGLE_STATE_MOVING) {
			GameEngine.drawScoreGlow(g, hudScoreX, hudScoreY);
			GameEngine.drawpowerUpScoreCharacter(g, hudTimeX, hudTimeY);
		}

		// While frozen, the bar is a solid rectangle of color 255 (pure blue in 0xRRGGBB) instead
		// of the filler sprite.
		if (stopGameTimer) {
			g.setColor(255);
			g.fillRect(hudTimeFillerX, hudTimeFillerY, hudFillerClipWidth, hudTimeFillerHeight);
		}

		// Number aligned vertically inside the time box
		startX = hudTimeX + timeHudSpr.getCollisionBox(2).getX();
		startY = hudTimeY + timeHudSpr.getCollisionBox(2).getY();
		width = timeHudSpr.getCollisionBox(2).getWidth();
		height = timeHudSpr.getCollisionBox(2).getHeight();

		// Keeps the shown time from going negative after the clock runs out.
		if (maxTime < 0) maxTime = 0;
		// Centers on the width of the time buffer, which updateGameTimer refreshes once a second.
		GameEngine.drawNumber(g, GameEngine.mHUDNumbers, maxTime, (startX + width - Game.mTextImageFont.stringWidth(time) + startX) >> 1, (Game.mTextImageFont.getHeight() / 2 + startY + (startY + height - (Game.mTextImageFont.getHeight()))) >> 1, 0);

		Game.mTextImageFont.drawString(g, displayLevelString, ((GameEngine.hudX + GameEngine.hudFillerX + GameEngine.hudFillerWidth - Game.mTextImageFont.stringWidth(LevelString)) / 2), ((GameEngine.hudY + GameEngine.hudFillerY + GameEngine.hudFillerHeight + Game.mTextImageFont.getHeight() * 2 + 5) - Game.mTextImageFont.getHeight()) / 2, 0);

		nextBlockHud.draw(g, nextBlockX, nextBlockY);

		// Slot 2 appears only for three-block groups; slots 0 and 2 are placed one preview cell
		// left, right, up or down of the center, depending on how their column and row compare
		// with slot 1.
		for (int i = 0; i < 3; i++) {
			if (i != 2 || noOfNextBlocks == 3) {
				int x = 0;
				int y = 0;
				int index = 0;
				if (i == 1) {
					x = nextBlockCenterX;
					y = nextBlockCenterY;
				} else if (i == 0 || i == 2) {
					if (movingNextBlocks[i][0] > movingNextBlocks[1][0]) {
						x = nextBlockCenterX + nextBlockWidth;
					} else if (movingNextBlocks[i][0] < movingNextBlocks[1][0]) {
						x = nextBlockCenterX - nextBlockWidth;
					} else {
						x = nextBlockCenterX;
					}

					if (movingNextBlocks[i][1] > movingNextBlocks[1][1]) {
						y = nextBlockCenterY + nextBlockHeight;
					} else if (movingNextBlocks[i][1] < movingNextBlocks[1][1]) {
						y = nextBlockCenterY - nextBlockHeight;
					} else {
						y = nextBlockCenterY;
					}
				}

				// Codes 0 to 4 pick the matching preview frame; any other code (a power-up or
				// white) is shown as a white outline.
				boolean powerUpBlock = false;
				switch (movingNextBlocks[i][2]) {
				case 0:
					index = 0;
					break;
				case 1:
					index = 1;
					break;
				case 2:
					index = 2;
					break;
				case 3:
					index = 3;
					break;
				case 4:
					index = 4;
					break;
				default:
					powerUpBlock = true;
					break;
				}
				// A one-block group shows only the center slot.
				if (noOfNextBlocks == 1) {
					if (i == 1) {
						if (!powerUpBlock) {
							nextBlockSpr.setAnimationFrame(index);
							nextBlockSpr.draw(g, x, y);
						} else {
							g.setColor(0xffffff);
							g.drawRect(x, y, nextBlockSpr.getWidth(), nextBlockSpr.getHeight());
						}
					}
				} else {
					if (!powerUpBlock) {
						nextBlockSpr.setAnimationFrame(index);
						nextBlockSpr.draw(g, x, y);
					} else {
						g.setColor(0xffffff);
						g.drawRect(x, y, nextBlockSpr.getWidth(), nextBlockSpr.getHeight());
					}
				}
			}
		}
	}

	/**
	 * Draws three pieces of the freeze frame: frame 0 at the top-left, frame 1 at x = screenWidth,
	 * frame 2 along the bottom; doDraw draws frame 3 later so it sits over the character.
	 */
	private void drawFreezeScreen(Graphics g) {
		freezeScreen.setAnimationFrame(0);
		freezeScreen.draw(g, 0, 0);
		freezeScreen.setAnimationFrame(1);
		freezeScreen.draw(g, screenWidth, 0);
		freezeScreen.setAnimationFrame(2);
		freezeScreen.draw(g, 0, screenHeight - freezeScreen.getFrameHeight(2));
	}

	/**
	 * Paints one frame back to front: power-up and flash backgrounds, HUD, freeze frame, board,
	 * the blocks for the current state, effect lists, character, flying seeds, level-up text,
	 * snow, the game-over fade, then combo and match texts.
	 */
	public void doDraw(Graphics g)
	{
		int screenWidth = Toolkit.getScreenWidth();
		int screenHeight = Toolkit.getScreenHeight();
		if (havePowerUp() && !Game.REMOVE_SPECIAL_EFFECTS_INGAME)
			GameEngine.drawPowerUpEffectBGAlpha(g);
		if (GameEngine.drawSplashEffect && !Game.REMOVE_SPECIAL_EFFECTS_INGAME)
			GameEngine.drawtBGFlashEffect(g);
		drawHud(g);
		if (stopGameTimer) drawFreezeScreen(g);
		drawGameBoard(g);
		switch (mGameState)
		{
		case JUNGLE_STATE_MOVING:
			drawBlockMoving(g);
			drawExistingBlocks(g);
			// Matched blocks shake on top of the board until updateRunningTimer clears
			// drawRemovingBlocks.
			if (drawRemovingBlocks) {
				drawAnimatingBlocks(g);
			}
			// While blocks fall, the falling objects are drawn, then saveDummyBlockArray is drawn
			// over them.
			if (checkMoveDownBlocksOnce) {
				drawFallingObjects(g);
				drawDummyExistingBlocks(g);
			}
			break;
		case JUNGLE_STATE_START:
			// During START the blocks are clipped to the board rectangle.
			g.setClip(gameXOffset, gameYOffset, totalCols * blockWidth, totalRows * blockHeight);
			drawExistingBlocks(g);
			g.setClip(0, 0, screenWidth, screenHeight);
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

		// Extra bomb effects run only while addExtraBombEffect is set; logicUpdate clears it once
		// that list is empty.
		if (addExtraBombEffect)
		{
			for (int i = 0; i < bombExtraEffects.size(); i++)
			{
				SpecialEffects obj = (SpecialEffects) bombExtraEffects.elementAt(i);
				if (obj != null)
				{
					obj.doDraw(g);
				}
			}
		}

		for (int i = 0; i < bombEffects.size(); i++)
		{
			SpecialEffects obj = (SpecialEffects) bombEffects.elementAt(i);
			if (obj != null)
			{
				obj.doDraw(g);
			}
		}

		for (int i = 0; i < sparkEffects.size(); i++)
		{
			SpecialEffects obj = (SpecialEffects) sparkEffects.elementAt(i);
			if (obj != null)
			{
				obj.doDraw(g);
			}
		}
		for (int i = 0; i < specialSeedEffect.size(); i++)
		{
			SpecialEffects obj = (SpecialEffects) specialSeedEffect.elementAt(i);
			if (obj != null)
			{
				// Landing effects are marked as seed effects before they draw.
				obj.specialSeedsObj = true;
				obj.doDraw(g);
			}
		}
		// The character and the last freeze frame piece are drawn over the board only during play.
		if (mGameState == JUNGLE_STATE_MOVING) {
			GameEngine.character.doDraw(g);
			if (stopGameTimer)
			{
				freezeScreen.setAnimationFrame(3);
				freezeScreen.draw(g, screenWidth, screenHeight - freezeScreen.getFrameHeight(3));
			}
		}

		for (int i = 0; i < swallowObjects.size(); i++)
		{
			TravellingObjects obj = (TravellingObjects) swallowObjects.elementAt(i);
			if (obj != null)
			{
				obj.doDraw(g);
			}
		}

		updateBoardScore(g);

		if (stopGameTimer && !Game.REMOVE_SPECIAL_EFFECTS_INGAME)
		{
			// The snow animation is advanced here in drawing, using the saved frame time.
			snowEffect.logicUpdate(mDupDeltaTime);
			snowEffect.draw(g, 0, 0);
		}

		// Once time is out, the fade covers more of the screen each frame.
		if (maxTime <= 0)
		{
			drawGameOutFadeScreen(g);
		}

		// Combo and match texts animate here and switch themselves off when their animation
		// finishes.
		if (displayCombo) {
			GameEngine.drawComboText(g, (timeHudSpr.getCollisionBox(2).getY() + Game.mTextImageFont.getHeight() + hudTimeY + timeHudSpr.getCollisionBox(2).getHeight()), Toolkit.getText(63), comboCount);
			GameEngine.COMBO_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
			if (GameEngine.COMBO_TEXT_EFFECT.isFinishedAnimation()) displayCombo = false;
		}

		if (displayMatch) {
			GameEngine.drawMatchText(g, (timeHudSpr.getCollisionBox(2).getY() + Game.mTextImageFont.getHeight() + hudTimeY + timeHudSpr.getCollisionBox(2).getHeight()), Toolkit.getText(64), match);
			GameEngine.MATCH_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
			if (GameEngine.MATCH_TEXT_EFFECT.isFinishedAnimation()) displayMatch = false;
		}
	}

	/**
	 * Covers the screen from fadeY down and moves fadeY up by half the frame time per call until
	 * it reaches 0; for example, a 40 ms frame moves it 20 pixels.
	 */
	private void drawGameOutFadeScreen(Graphics g)
	{
		g.setClip(0, fadeY, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
		Game.drawBGAlpha(g);
		g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
		// Music stops while the fade runs, unless the result screen is already showing.
		if (!GameEngine.showResultScreen)
			Toolkit.stopMusic();
		fadeY -= (mDupDeltaTime / 2);
		if (fadeY <= 0) {
			fadeY = 0;
		}
	}

	/**
	 * Draws every falling object at its current position.
	 */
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
	 * Draws and advances the level-up text, clearing showLevelUp when its animation ends.
	 */
	public void updateBoardScore(Graphics g)
	{
		if (showLevelUp)
		{
			GameEngine.drawLevelUpText(g);
			GameEngine.LEVEL_UP_TEXT_EFFECT.logicUpdate(mDupDeltaTime);
			if (GameEngine.LEVEL_UP_TEXT_EFFECT.isFinishedAnimation()) showLevelUp = false;
		}
	}

	/**
	 * Clears only the first clickCount entries of the click arrays, then resets the count.
	 */
	private void resetClicks()
	{
		for (int i = 0; i < clickCount; i++)
		{
			clickXPos[i] = -1;
			clickYPos[i] = -1;
		}
		clickCount = 0;
	}

	/**
	 * Runs only in MOVING: updates the freeze and both boosters, then takes a second off maxTime
	 * each time gameTimer passes 1000 ms, and ends the round when time is out and nothing is still
	 * moving.
	 */
	public void updateGameTimer(int deltaTime) {
		updateStopTimer(deltaTime);
		updateScoreBooster(deltaTime);
		updateXpBooster(deltaTime);

		// The end-game cheat sets -1, which is clamped here to 0.
		if (maxTime == -1)
			maxTime = 0;
		if (maxTime > 0)
			timeHudSpr2.logicUpdate(deltaTime);

		// gameTimer grows only in updateStopTimer, so while frozen this block never runs and
		// maxTime holds.
		if (gameTimer > 1000) {
			gameTimer = 0;
			maxTime--;
			if (GameEngine.CHEAT_END_GAME)
			{
				GameEngine.CHEAT_END_GAME = false;
				maxTime = -1;
			}

			// Vibrates on the ticks to 4, 3 and 2 seconds.
			if (maxTime < 5 && maxTime > 1) {
				Toolkit.vibrate(200);
			}

			// Time ran out with matched blocks still shaking: clickCountTimer is pushed to
			// clickMaxTimer so they are scored right away.
			if (maxTime <= 0 && mBlockObjects.size() != 0) {
				clickCountTimer = clickMaxTimer;
				updateRunningTimer(deltaTime);
			}

			// Time is over and nothing is left to animate: the game ends
			if (maxTime <= 0 && swallowObjects.size() == 0 && mBlockObjects.size() == 0 && GameEngine.character.characterState != 3) {
				maxTime = 0;
				if (XpBonusCount > 0)
				{
					// Example: XpBonusCount 40, maxCombo 3, mPerBlockScore 14 gives 40 * 3 + 42 +
					// 30 = 192 coins; no bonus is paid with 0 XP.
					coinBonus = (XpBonusCount * 3 + ((maxCombo * mPerBlockScore) + 30));
					Game.JungleCoins += coinBonus;
				}
				// gameOver is set only if the game is still in play; the scores and level go to
				// GameEngine for the result screen either way.
				if (mGameState == JUNGLE_STATE_MOVING)
					gameOver = true;
				Game.saveGameFlag = true;
				GameEngine.gameScore = scorecount;
				previousScore = scorecount;
				GameEngine.Xplevel = currentLevel;
				GameEngine.XpGained = XpBonusCount;

				if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded()) {
					Toolkit.stopSoundEffect();
					iWrapper.playSoundFx(R.raw.jseeds_bird_happy, 1);
				}
				GameEngine.character.changeState(1);
			}

			time.delete(0, time.length());
			time.append("" + maxTime);
		}

		// A one-time warning: with 10 seconds or less left, an idle character (state 0) switches
		// to state 4.
		if (maxTime <= 10 && !showedTimedOut && GameEngine.character.getCharacterState() == 0)
		{
			showedTimedOut = true;
			GameEngine.character.changeState(4);
		}
		GameEngine.gameTimer = maxTime;
	}

	/**
	 * Restores level, XP and score progress from Game, then derives the XP needed for this level
	 * as currentLevel * Xp.
	 */
	public void loadScoreLevelUpInfo() {
		currentLevel = Game.jungleSeedsLevelId;
		Xpcount = Game.jungleSeedsPresentXP;
		previousBestScore = Game.jungleSeedsScore;
		Xp = Game.jungleSeedsFixedXP;
		levelupscore = Game.jungleSeedsLevelUpScore;
		previousScore = Game.jungleSeedsPreviousScore;

		XpLevel = currentLevel * Xp;
		GameEngine.updateXPHud(mDupDeltaTime, Xpcount, XpLevel);
	}

	/**
	 * Writes progress back to Game each frame; the stored best score is the larger of the old best
	 * and the last round's score.
	 */
	public void saveScoreLevelUpInfo() {
		Game.jungleSeedsLevelId = currentLevel;
		Game.jungleSeedsPresentXP = Xpcount;
		Game.jungleSeedsScore = Math.max(previousBestScore, previousScore);
		Game.jungleSeedsFixedXP = Xp;
		Game.jungleSeedsLevelUpScore = levelupscore;
		Game.jungleSeedsPreviousScore = previousScore;
	}

	/**
	 * Scores every block now in mBlockObjects, counting a zero combo as 1.
	 */
	public void updateScore() {
		int no = mBlockObjects.size();
		if (comboCount == 0) comboCount = 1;

		updateActualScore(no);
	}

	/**
	 * Adds mPerBlockScore * no * level * combo points, doubled while white, bomb or spark is
	 * active, plus no XP, or 2 * no with the XP booster; for example, 3 blocks at level 2 with
	 * combo 1 give 14 * 3 * 2 * 1 = 84 points.
	 */
	public void updateActualScore(int no)
	{
		if (comboCount == 0) comboCount = 1;

		// With the score booster, the points use the base formula and the amount is also passed to
		// GameEngine.scoreIncreVal.
		if (showScoreBoosterPower) {
			if (no > 0)
				GameEngine.scoreIncreVal = (mPerBlockScore * no * currentLevel * comboCount);
			scorecount += (mPerBlockScore * no * currentLevel * comboCount);
		}
		else if (showWhitePower || showBombEffect || showSparkPower)
			scorecount += ((mPerBlockScore * 2) * no * currentLevel * comboCount);
		else
			scorecount += mPerBlockScore * no * currentLevel * comboCount;

		// The XP booster doubles XP, and the gain is passed to GameEngine.XpIncreVal for display.
		if (showXpPower) {
			if (no > 0) GameEngine.XpIncreVal = (2 * no);
			Xpcount += 2 * no;
			XpBonusCount += 2 * no;
		}
		else {
			Xpcount += no;
			XpBonusCount += no;
		}

		// The chain resets after scoring, so callers that need the combo value must read it before
		// calling.
		comboCount = 0;

		XpLevel = currentLevel * Xp;
		// Level up once the XP passes the level's limit
		if (Xpcount > XpLevel)
		{
			// Excess XP carries over; for example, 105 XP against a limit of 100 starts the new
			// level at 5.
			Xpcount = (Xpcount - XpLevel);

			// The level stops growing at 999; level 15 also unlocks a power-up display in
			// GameEngine.
			if (currentLevel < 999) currentLevel++;
			showLevelUp = true;
			if (currentLevel == 15) GameEngine.showPowerUnLock = true;
			GameEngine.LEVEL_UP_TEXT_EFFECT.setAnimationFrame(0);

			if (Game.USE_INGAME_SOUND_EFFECTS) {
				Toolkit.stopSoundEffect();
				if (!Game.REMOVE_FEW_SOUNDS) iWrapper.playSoundFx(R.raw.levelup, 1);
				else iWrapper.playSoundFx(R.raw.lresult_screen_info, 1);
			}

			displayLevelString = LevelString + " " + currentLevel;
			GameEngine.hudDUpFillerClipWidth = GameEngine.hudFillerClipWidth;
		}

		// Each time the level reaches levelupscore, Xp grows by levelupscore and the threshold
		// moves 10 higher; for example, level 10 with Xp 100 and threshold 10 gives Xp 110 and
		// threshold 20.
		if (currentLevel >= levelupscore)
		{
			Xp = Xp + levelupscore;
			levelupscore += 10;
		}
	}

	/**
	 * Advances one frame of deltaTime ms in a fixed order: cheats, automatic power-up firing,
	 * power-up and game timers, effect lists, state machine and input, match check, falling
	 * blocks, scoring clock, idle hint and HUD, then key reset; later steps depend on flags set by
	 * earlier ones in the same frame.
	 */
	public void logicUpdate(int deltaTime)
	{
		mDupDeltaTime = deltaTime;
		// prevPlayerPos is refreshed every frame from Game.playerSeedsPos.
		prevPlayerPos = Game.playerSeedsPos[0];

		// The clear-board cheat empties every colored cell and forces pending matches to be
		// scored.
		if (GameEngine.CHEAT_CLEAR_BOARD)
		{
			GameEngine.CHEAT_CLEAR_BOARD = false;
			clickCountTimer = clickMaxTimer;
			for (int i = totalRows - 1; i > -1; i--)
			{
				for (int j = 0; j < totalCols; j++)
				{
					if (saveBlockArray[i][j] < 5)
					{
						saveBlockArray[i][j] = emptyBlock;
					}
				}
			}
		}

		// A landed freeze block fires on its own once fewer than 10 seconds remain, and its cell
		// becomes color 0.
		if (enableFreezePowerUp && maxTime < 10)
		{
			saveBlockArray[timeStopY / blockHeight][timeStopX / blockHeight] = 0;
			activateStopTimer();
		}

		// A landed spark fires on its own with under 5 seconds left, or when the board holds more
		// than (cols - 1) * (rows - 1) / 2 blocks; for a 6 by 13 board that is more than 30.
		if (enableSparkPowerUp && !showSparkPower && (maxTime < 5 || noOfBlocksInBoard > (totalCols - 1) * (totalRows - 1) / 2))
		{
			saveBlockArray[SparkPowerY / blockHeight][SparkPowerX / blockHeight] = 0;
			activateSparkPowerUp();
		}

		if (enableBombPowerUp)
			updateBombPowerUp(deltaTime);
		if (showSparkPower)
			updateSparkPowerUp(deltaTime);
		if (Game.USE_SPARK_POWERUP)
			generationTimerForSpark += deltaTime;
		if (mGameState == JUNGLE_STATE_MOVING)
			updateGameTimer(deltaTime);
		if (showBombEffect)
		{
			updateBombEffect(deltaTime);
		}

		saveScoreLevelUpInfo();

		for (int i = 0; i < specialSeedEffect.size(); i++)
		{
			SpecialEffects obj = (SpecialEffects) specialSeedEffect.elementAt(i);
			if (obj != null)
			{
				obj.logicUpdate(deltaTime);
			}
		}
		// The character is set to state 2 on each frame while seeds are flying.
		for (int i = 0; i < swallowObjects.size(); i++)
		{
			GameEngine.character.changeState(2);
			TravellingObjects obj = (TravellingObjects) swallowObjects.elementAt(i);
			if (obj != null)
			{
				obj.logicUpdate(deltaTime);
			}
		}

		// The board is nudged sideways once per live bomb effect per frame, which makes it shake.
		for (int i = 0; i < bombEffects.size(); i++)
		{
			SpecialEffects obj = (SpecialEffects) bombEffects.elementAt(i);
			if (obj != null)
			{
				moveGameBoard(deltaTime);
				obj.logicUpdate(deltaTime);
			}
		}
		if (bombEffects.size() == 0)
			gameXOffset = actualGameXOffset;
		if (showSparkPower)
		{
			for (int i = 0; i < sparkEffects.size(); i++)
			{
				SpecialEffects obj = (SpecialEffects) sparkEffects.elementAt(i);
				if (obj != null)
				{
					obj.logicUpdate(deltaTime);
				}
			}
		}
		else if (sparkEffects.size() != 0)
		{
			sparkEffects.removeAllElements();
			moveBlocksDownToemptyBlockPlace(deltaTime);
			checkMoveDownBlocksOnce = true;
		}

		// startGameYOffset is set to 0 here, so START always moves to COUNT_DOWN on its first
		// frame.
		if (mGameState == JUNGLE_STATE_START)
		{
			startGameYOffset = 0;
			if (startGameYOffset <= 0)
			{
				startGameYOffset = 0;
				mGameState = JUNGLE_STATE_COUNT_DOWN;
			}
		}
		else if (mGameState == JUNGLE_STATE_COUNT_DOWN)
		{
			// The countdown runs until GameEngine sets startGame; then play begins, the starting
			// power-ups apply, and the first match check runs.
			if (!GameEngine.startGame)
			{
				GameEngine.UpdateCountingNumbers(deltaTime);
			} else
			{
				GameEngine.mCountingNumbersBg.setAnimationFrame(0);
				GameEngine.startGame = false;
				mGameState = JUNGLE_STATE_MOVING;
				loadInitialPowerUps();
				checkMatching = true;
			}
		} else if (mGameState == JUNGLE_STATE_MOVING)
		{
			// Input is ignored once time is out or while a bomb clears the board, but the drop
			// clock keeps running.
			if (maxTime > 0 && !showBombEffect)
			{
				performKeyAction(deltaTime);
			}
			updateMovingBlock(deltaTime, true);
		}

		// Re-checks the board: the shaking objects move to mDupBlockObjects, and checkAccumBalls
		// adds objects only for newly matched groups, since flagged cells are skipped.
		if (checkMatching)
		{
			checkMatching = false;
			mDupBlockObjects.removeAllElements();
			for (int i = 0; i < mBlockObjects.size(); i++)
			{
				GameObjects temp = (GameObjects) mBlockObjects.elementAt(i);
				mDupBlockObjects.addElement(temp);
			}
			mBlockObjects.removeAllElements();
			prevtotalMatchingBlocks = mDupBlockObjects.size();
			boolean removedBlocks = checkAccumBalls();

			downKeyPressed = false;
			if (removedBlocks)
			{
				drawRemovingBlocks = true;

				totalMatchingBlocks = mBlockObjects.size();

				if (Game.USE_SPARK_POWERUP)
					noOfMatchesHappenedForSpark++;
				if (Game.USE_BOMB_POWERUP)
					noOfMatchesHappenedForBomb++;
				if (Game.USE_WHITE_POWERUP)
					noOfMatchesHappenedForWhite++;
				// More blocks matched than the snapshot held counts as a new chain step; when a
				// match is found but it is not larger, the snapshot is put back.
				if (prevtotalMatchingBlocks < totalMatchingBlocks)
				{
					// During the white power-up a match is always worth combo 3.
					if (showWhitePower)
						comboCount = 3;
					else
						++comboCount;
					if (maxCombo < comboCount)
						maxCombo = comboCount;
					// Two or more chain steps flash the background and show the combo text.
					if (comboCount > 1)
					{
						GameEngine.drawSplashEffect = true;
						GameEngine.bgFlashEffectTimer = 0;
						displayCombo = true;
						GameEngine.COMBO_TEXT_EFFECT.setAnimationFrame(0);
					}
					if (Game.USE_INGAME_SOUND_EFFECTS && isSoundsEffectNeeded()) iWrapper.playSoundFx(R.raw.lsetpiece_select, 1);
					GameEngine.character.changeState(1);
					// The scoring clock restarts, so the new group shakes for a full clickMaxTimer
					// before it is scored.
					clickCountTimer = 0;
				}
				else
				{
					mBlockObjects.removeAllElements();
					for (int i = 0; i < mDupBlockObjects.size(); i++)
					{
						GameObjects temp = (GameObjects) mDupBlockObjects.elementAt(i);
						mBlockObjects.addElement(temp);
					}
				}
			}
		}

		// Gaps are filled only once no bomb effect is playing, so blocks do not fall during the
		// blast animation.
		if (checkMoveDownBlocksOnce && bombEffects.size() == 0)
		{
			moveBlocksDownToemptyBlockPlace(deltaTime);
		}

		if (addExtraBombEffect)
		{
			for (int i = 0; i < bombExtraEffects.size(); i++)
			{
				SpecialEffects obj = (SpecialEffects) bombExtraEffects.elementAt(i);
				if (obj != null)
				{
					obj.logicUpdate(deltaTime);
				}
			}

			if (bombExtraEffects.size() == 0)
				addExtraBombEffect = false;
		}

		// When every falling object has reached its target, they are written into the board and a
		// new match check is requested, which is how chains form.
		if (checkMoveDownBlocksOnce && bombEffects.size() == 0)
		{
			updateDropingBlocks(deltaTime);
			if (allBlocksReachedTarget)
			{
				allBlocksReachedTarget = false;
				checkMoveDownBlocksOnce = false;
				saveFallingBlocksToExistingBlocks();
				checkMatching = true;
				removeAllFallingObjects();
			}
		}

		if (drawRemovingBlocks)
		{
			updateShakingBlocks(deltaTime);
		}

		updateRunningTimer(deltaTime);

		// After 8 seconds without a combo, an idle character switches to state 4; any combo resets
		// this clock.
		if (comboCount <= 0) {
			comboMakingTimer += deltaTime;
			if (comboMakingTimer > 8000 && GameEngine.character.getCharacterState() == 0) GameEngine.character.changeState(4);
		} else comboMakingTimer = 0;

		GameEngine.updateXPHud(deltaTime, Xpcount, XpLevel);
		if (updateTimerFOrWhitePowerUp)
			whitePowerGenerationTimer += deltaTime;
		if (updateTimerFOrbOMBPowerUp && mGameState == JUNGLE_STATE_MOVING)
			bombGenerationTimer += deltaTime;
		// A locked group keeps falling fast until it has landed.
		if (dontMoveMovingBlocks) downKeyPressed = true;
		if (mKeys != 0) resetKeys();
	}

	/**
	 * When clickCountTimer reaches clickMaxTimer, scores the matched blocks, sends them to the
	 * character as seeds, empties their cells, lets the power-ups react, and starts the fall into
	 * the gaps.
	 */
	public void updateRunningTimer(int deltaTime)
	{
		if (clickCountTimer >= clickMaxTimer)
		{
			// Groups of more than two blocks show the match text with the block count.
			if (mBlockObjects.size() > 2)
			{
				displayMatch = true;
				displayCombo = false;
				GameEngine.MATCH_TEXT_EFFECT.setAnimationFrame(0);
				match = mBlockObjects.size();
			}
			else displayMatch = false;
			GameEngine.MATCH_TEXT_EFFECT.setAnimationFrame(0);
			clickCountTimer = 0;
			ctrlPress = false;
			drawRemovingBlocks = false;
			int scoredCombo = comboCount;
			updateScore();

			if (mBlockObjects.size() != 0 && Game.USE_INGAME_SOUND_EFFECTS && isSoundsEffectNeeded()) {
				Toolkit.stopSoundEffect();
				iWrapper.playSoundFx(R.raw.fruit_seed_eat, 1);
			}

			// The list is walked backwards because removeGameBlock removes elements from this same
			// Vector; only objects in state 1 become seeds.
			for (int m = mBlockObjects.size() - 1; m >= 0; m--)
			{
				GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
				if (element != null)
				{
					element.logicUpdate(deltaTime);
					if (element.mState == 1)
						removeGameBlock(element);
				}
			}
			mBlockObjects.removeAllElements();

			removeBalls();

			if (mGameState == JUNGLE_STATE_MOVING)
			{
				// Power-ups see the combo of this scoring; scoring itself had already reset it.
				comboCount = scoredCombo;
				updatePowerUps(deltaTime);
				comboCount = 0;
			}
			// Visit marks are cleared so the next match check starts fresh.
			for (int i = 0; i < totalRows; i++)
				for (int j = 0; j < totalCols; j++)
				{
					flagMatrix[i][j] = false;
				}
			moveBlocksDownToemptyBlockPlace(deltaTime);
			checkMoveDownBlocksOnce = true;
			resetClicks();
		}
	}

	/**
	 * Advances each matched block's shake and holds it on frame 2 once the shake animation has
	 * finished.
	 */
	private void updateShakingBlocks(int deltaTime) {
		for (int m = 0; m < mBlockObjects.size(); m++)
		{
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
			if (element != null)
			{
				element.logicUpdate(deltaTime);
				if (element.shakeSpr.isFinishedAnimation())
				{
					element.shakeSpr.setAnimationFrame(2);
				}
			}
		}
	}

	/**
	 * Applies the keys or touch flags for this frame: left or right moves the group one column, up
	 * moves the cursor, down starts a hard drop, and action rotates; nothing happens while spark
	 * or bomb runs.
	 */
	public void performKeyAction(int deltaTime)
	{
		if (!(showSparkPower || showBombEffect))
		{
			if ((mKeys & KEY_LEFT_MASK) != 0 || leftKeyPressed || leftlongPressed)
			{
				leftKeyPressed = false;
				if (!dontMoveMovingBlocks)
				{
					// Every active slot needs a free cell beside it, so counter must reach 3, or 2
					// for two-block groups; slots of the group are not in saveBlockArray, so a
					// neighbour that is another slot counts as free.
					if (noOfComingBlocks != 1)
					{
						int counter = 0;
						for (int i = 0; i < 3; i++)
						{
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][0] > 0 && (saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0] - 1] == 5))
							{
								counter++;
							}
						}
						int maxLimit = 3;
						if (noOfComingBlocks < 3)
							maxLimit = 2;
						if (counter >= maxLimit)
						{
							// All three slots shift together, so slot 2 keeps its place beside the
							// center even when unused.
							for (int i = 0; i < 3; i++)
							{
								movingBlocks[i][0] = movingBlocks[i][0] - 1;
							}
						}
						else
							leftlongPressed = false;
					}
					else
					{
						if (movingBlocks[1][0] > 0 && (saveBlockArray[movingBlocks[1][1]][movingBlocks[1][0] - 1] == 5))
						{
							movingBlocks[1][0] = movingBlocks[1][0] - 1;
						}
						else
							leftlongPressed = false;
					}
				}
			}
			else if ((mKeys & KEY_RIGHT_MASK) != 0 || rightKeyPressed || rightlongPressed)
			{
				rightKeyPressed = false;
				if (!dontMoveMovingBlocks)
				{
					if (noOfComingBlocks != 1)
					{
						int counter = 0;
						for (int i = 0; i < 3; i++)
						{
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][0] < totalCols - 1 && (saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0] + 1] == 5))
							{
								counter++;
							}
						}
						int maxLimit = 3;
						if (noOfComingBlocks < 3)
							maxLimit = 2;
						if (counter >= maxLimit)
						{
							for (int i = 0; i < 3; i++)
								movingBlocks[i][0] = movingBlocks[i][0] + 1;
						}
						else
							rightlongPressed = false;
					}
					else
					{
						if (movingBlocks[1][0] < totalCols - 1 && (saveBlockArray[movingBlocks[1][1]][movingBlocks[1][0] + 1] == 5))
						{
							movingBlocks[1][0] = movingBlocks[1][0] + 1;
						}
						else
							rightlongPressed = false;
					}
				}
			}
			else if ((mKeys & KEY_UP_MASK) != 0)
			{
				if (cursorYCord > 0)
					cursorYCord -= blockHeight;
			}
			else if (((mKeys & KEY_DOWN_MASK) != 0) || downKeyPressed)
			{
				int i = movingBlocks[0][0];
				downKeyPressed = false;
				// Down locks sideways movement and, while any block still falls, steps the group
				// one row at once with isFlag false.
				dontMoveMovingBlocks = true;
				if (movingBlocks[0][3] == 1 || movingBlocks[1][3] == 1 || movingBlocks[2][3] == 1)
				{
					downKeyPressed = true;
					updateMovingBlock(deltaTime, false);
				}
			}

			if ((mKeys & KEY_ACTION_MASK) != 0 || actionKeyPressed)
			{
				actionKeyPressed = false;
				doRotateBlocks();
			}
		}
	}

	/**
	 * Turns slots 0 and 2 one step around the center slot 1; if either turn is blocked, every slot
	 * goes back to the saved position.
	 */
	public void doRotateBlocks()
	{
		didRotation = true;
		actionKeyPressed = false;
		boolean retunedValue = true;
		for (int i = 0; i < 3; i++)
		{
			movingDupBlocks[i][0] = movingBlocks[i][0];
			movingDupBlocks[i][1] = movingBlocks[i][1];
		}
		// A turn needs the center above the last two rows with an empty cell below it; a locked
		// group skips the turn itself but still runs the drop step.
		if (dontMoveMovingBlocks || (movingBlocks[1][1] >= totalRows - 1 || saveBlockArray[movingBlocks[1][1] + 1][movingBlocks[1][0]] == emptyBlock) && movingBlocks[1][1] != totalRows - 1 && movingBlocks[1][1] != totalRows - 2)
		{
			// A one-block group never turns.
			if (!dontMoveMovingBlocks && noOfComingBlocks != 1)
				for (int i = 0; i < 3; i++)
				{
					if (i == 2 && noOfComingBlocks != 3) continue;
					if (retunedValue)
						switch (i)
						{
						case 0:
							retunedValue = checkSwapSeedMatching(i);
							break;
						case 2:
							retunedValue = checkSwapSeedMatching(i);
							break;
						default:
							break;
						}
				}
			if (!retunedValue)
			{
				// The rotation is blocked: restore the previous positions
				for (int i = 0; i < 3; i++)
				{
					movingBlocks[i][0] = movingDupBlocks[i][0];
					movingBlocks[i][1] = movingDupBlocks[i][1];
				}
			}
			else {
				// A successful turn pulls movingTimer back by ten frames' time, delaying the next
				// drop; for example, with 40 ms frames it subtracts 400 ms.
				movingTimer -= mDupDeltaTime * 10;
				if (Game.USE_INGAME_SOUND_EFFECTS && isSoundsEffectNeeded())
					iWrapper.playSoundFx(R.raw.block_rotate, 1);
			}
			updateMovingBlock(mDupDeltaTime, true);
		}
	}

	/** Turns block i around the center block; returns false if the target cell is not free */
	private boolean checkSwapSeedMatching(int i) {
		boolean swapped = true;
		// Each case moves the block to the next of the eight cells around the center, clockwise on
		// screen (up-left, up, up-right, right, down-right, down, down-left, left), and only if
		// that cell is empty.
		if (movingBlocks[i][0] < movingBlocks[1][0])
		{
			if (movingBlocks[i][1] < movingBlocks[1][1])
			{
				if (movingBlocks[i][0] < totalCols - 1 && (saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0] + 1] == 5))
				{
					movingBlocks[i][0]++;
					return swapped;
				}
			}
			else if (movingBlocks[i][1] > movingBlocks[1][1])
			{
				if (movingBlocks[i][1] > 0 && (saveBlockArray[movingBlocks[i][1] - 1][movingBlocks[i][0]] == 5))
				{
					movingBlocks[i][1]--;
					return swapped;
				}
			} else
			{
				if (movingBlocks[i][1] > 0)
				{
					if ((saveBlockArray[movingBlocks[i][1] - 1][movingBlocks[i][0]] == 5))
					{
						movingBlocks[i][1]--;
						return swapped;
					}
					else
						clickCountTimer -= mDupDeltaTime;
				}
			}
		}
		else if (movingBlocks[i][0] > movingBlocks[1][0])
		{
			if (movingBlocks[i][1] < movingBlocks[1][1])
			{
				if (movingBlocks[i][1] < totalRows - 1 && (saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5))
				{
					movingBlocks[i][1]++;
					return swapped;
				}
			}
			else if (movingBlocks[i][1] > movingBlocks[1][1])
			{
				if (movingBlocks[i][0] > 0 && (saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0] - 1] == 5))
				{
					movingBlocks[i][0]--;
					return swapped;
				}
			} else
			{
				if (movingBlocks[i][1] < totalRows - 1 && (saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5))
				{
					movingBlocks[i][1]++;
					return swapped;
				}
			}
		}
		else if (movingBlocks[i][1] < movingBlocks[1][1])
		{
			if (movingBlocks[i][0] < totalCols - 1 && saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0] + 1] == 5)
			{
				movingBlocks[i][0]++;
				return swapped;
			}
		}
		else if (movingBlocks[i][1] > movingBlocks[1][1])
		{
			if (movingBlocks[i][0] > 0 && saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0] - 1] == 5)
			{
				movingBlocks[i][0]--;
				return swapped;
			}
		}

		// Returns false when no case moved the block, which makes doRotateBlocks undo the whole
		// turn.
		return !swapped;
	}

	/**
	 * Handles touch only during play with time left and no bomb or spark running: event 0 is a
	 * press, 2 a drag and 1 a release, and each one sets flags that performKeyAction reads next
	 * frame.
	 */
	public void pointerEventOccurred(int x, int y, int eventType)
	{
		if (maxTime > 0 && !showBombEffect && !showSparkPower && mGameState == JUNGLE_STATE_MOVING)
		{
			if (eventType == 0)
			{
				if (mGameState == JUNGLE_STATE_MOVING)
				{
					// A press inside the board first checks the landed freeze and spark blocks,
					// then the ghosts; any other press marks a rotation that happens on release
					// unless a drag cancels it.
					if (x >= gameXOffset && x <= gameXOffset + totalCols * blockWidth && y >= gameYOffset && y <= gameYOffset + totalRows * blockHeight)
					{
						if (enableFreezePowerUp && x >= timeStopX + gameXOffset && x <= timeStopX + gameXOffset + blockWidth && y >= timeStopY + gameYOffset && y <= timeStopY + gameYOffset + blockWidth)
						{
							saveBlockArray[timeStopY / blockHeight][timeStopX / blockHeight] = 0;
							activateStopTimer();
							return;
						}

						if (enableSparkPowerUp && x >= SparkPowerX + gameXOffset && x <= SparkPowerX + gameXOffset + blockWidth && y >= SparkPowerY + gameYOffset && y <= SparkPowerY + gameYOffset + blockWidth)
						{
							saveBlockArray[SparkPowerY / blockHeight][SparkPowerX / blockHeight] = 0;
							activateSparkPowerUp();
							return;
						}
						// A tap on a ghost block drops the moving blocks
						if (noOfComingBlocks != 1)
						{
							for (int i = 0; i < 3; i++) {
								if (i == 2 && noOfComingBlocks != 3) continue;
								if (x >= ghostBlocks[i][0] * blockWidth + gameXOffset && x <= ghostBlocks[i][0] * blockWidth + gameXOffset + blockWidth && y >= ghostBlocks[i][1] * blockWidth + gameYOffset && y <= ghostBlocks[i][1] * blockWidth + gameYOffset + blockWidth)
								{
									// releasedHappened lets one press drop the group only once,
									// until the finger lifts.
									if (releasedHappened) {
										releasedHappened = false;
										downKeyPressed = true;
										if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded())
											iWrapper.playSoundFx(R.raw.lseed_swipe, 1);
									}
									return;
								}
							}
						}
						else if (x >= ghostBlocks[1][0] * blockWidth + gameXOffset && x <= ghostBlocks[1][0] * blockWidth + gameXOffset + blockWidth && y >= ghostBlocks[1][1] * blockWidth + gameYOffset && y <= ghostBlocks[1][1] * blockWidth + gameYOffset + blockWidth)
						{
							if (releasedHappened) {
								releasedHappened = false;
								downKeyPressed = true;
								if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded())
									iWrapper.playSoundFx(R.raw.lseed_swipe, 1);
							}
							return;
						}
					}

					// Marks a possible tap-to-rotate for groups of two or three.
					if (noOfComingBlocks != 1 && x >= gameXOffset && x <= gameXOffset + totalCols * blockWidth && y >= gameYOffset && y <= gameYOffset + totalRows * blockHeight)
					{
						dummyActionKeyPressed = true;
					}
				}
			}
			else if (eventType == 2)
			{
				if (!leftlongPressed && !rightlongPressed)
				{
					// A fast swipe down drops the moving blocks
					if (!downKeyPressed && keyReleased)
					{
						presentY = y;
						YIncrement = presentY - previousY;
						// On the first sample after a reset previousY is 0, so the increment
						// equals y; it becomes -1 so that sample never counts as a swipe.
						if (YIncrement == presentY) YIncrement = -1;
						previousY = presentY;
						// A move of more than three block widths down between two samples starts a
						// hard drop, once per press.
						if (YIncrement > (blockWidth * 3) && keyReleased)
						{
							presentY = 0;
							previousY = 0;
							keyReleased = false;
							downKeyPressed = true;
							if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded())
								iWrapper.playSoundFx(R.raw.lseed_swipe, 1);
							dummyActionKeyPressed = false;
						}
					}
					if (!downKeyPressed)
					{
						if (dragStarted) {
							dragStarted = false;
							presentX = x;
							previousX = x;
						}

						// XIncrement is the anchor minus the current x, so a positive value means
						// a drag to the left.
						previousX = x;
						XIncrement = presentX - previousX;
						// More than two block widths turns on continuous movement in that
						// direction, and the anchor moves to the finger.
						if (XIncrement > (blockWidth * 2))
						{
							leftlongPressed = true;
							if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded()) {
								iWrapper.playSoundFx(R.raw.lseed_swipe, 1);
							}
							presentX = x;
							previousX = x;
							rightKeyPressed = false;
							leftKeyPressed = false;
							downKeyPressed = false;
							actionKeyPressed = false;
							dummyActionKeyPressed = false;
						}
						else if (XIncrement < (-blockWidth * 2))
						{
							rightlongPressed = true;
							if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded()) {
								iWrapper.playSoundFx(R.raw.lseed_swipe, 1);
							}
							presentX = x;
							previousX = x;
							rightKeyPressed = false;
							leftKeyPressed = false;
							downKeyPressed = false;
							actionKeyPressed = false;
							dummyActionKeyPressed = false;
						}
						else if (XIncrement > (blockWidth / 2 + blockWidth / 4))
						{
							presentX = x;
							previousX = x;
							rightKeyPressed = false;
							leftKeyPressed = true;
							downKeyPressed = false;
							actionKeyPressed = false;
							dummyActionKeyPressed = false;
						} else if (XIncrement < -(blockWidth / 2 + blockWidth / 4))
						{
							presentX = x;
							previousX = x;
							rightKeyPressed = true;
							leftKeyPressed = false;
							downKeyPressed = false;
							actionKeyPressed = false;
							dummyActionKeyPressed = false;
						}
					}
					else
					{
						XIncrement = 0;
						previousX = 0;
						rightKeyPressed = false;
						leftKeyPressed = false;
						actionKeyPressed = false;
						dummyActionKeyPressed = false;
					}
				}
			}
			else if (eventType == 1)
			{
				// Release resets the drag anchors and rotates if the press was a tap that no drag
				// cancelled.
				XIncrement = 0;
				previousX = 0;
				releasedHappened = true;
				dragStarted = true;
				if (dummyActionKeyPressed) {
					actionKeyPressed = true;
					doRotateBlocks();
				}
				pressedOnMovingBlock = false;
				keyReleased = true;
			}
		}
	}

	public void keyEventOccurred(int keyCode, int gameAction, int eventType, char[] charArray) {
	}

	/**
	 * Key press (event 0) sets and release (event 1) clears the mask chosen by the toolkit's game
	 * action code; the down key also plays the swipe sound in play. Event 3 stores the soft key.
	 */
	public void keyEventOccurred(int keyCode, int eventType)
	{
		if (eventType == 0 || eventType == 1)
		{
			int gameAction = Toolkit.getToolkitGameAction(keyCode);

			int key = 0x0;
			switch (gameAction)
			{
			case 9:
				key = KEY_UP_MASK;
				break;
			case 11:
				key = KEY_LEFT_MASK;
				break;
			case 12:
				key = KEY_ACTION_MASK;
				break;
			case 13:
				key = KEY_RIGHT_MASK;
				break;
			case 15:
				key = KEY_DOWN_MASK;
				if (mGameState == JUNGLE_STATE_MOVING && Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS && isSoundsEffectNeeded())
					iWrapper.playSoundFx(R.raw.lseed_swipe, 1);
				break;
			default:
				break;
			}

			if (eventType == 0)
			{
				mKeys |= key;
			}
			else
			{
				mKeys &= ~key;
			}
		}
		else if (eventType == 3)
		{
			mPressedSK = keyCode;
		}
	}

	/**
	 * Empties the board, pre-fills bottom rows for higher levels, then allocates the slot arrays
	 * and creates the first group.
	 */
	public void saveBlockPositions()
	{
		int limit = 0;
		for (int i = totalRows - 1; i > -1; i--)
		{
			for (int j = 0; j < totalCols; j++)
			{
				saveBlockArray[i][j] = emptyBlock;
			}
		}

		// Higher levels start with some rows already filled
		if (currentLevel == 1) limit = 0;
		else if (currentLevel >= 2 && currentLevel < 4) limit = 1;
		else if (currentLevel >= 4 && currentLevel < 6) limit = 2;
		else if (currentLevel >= 6 && currentLevel < 8) limit = 3;
		else limit = 4;
		// Each cell in the pre-filled rows gets a random color with a half chance (rand(1, 99)
		// yields 1 to 98, 49 of them even), and above the bottom row only over a filled cell, so
		// no block floats; for example, level 5 fills up to the bottom two rows.
		if (currentLevel != 1)
			for (int i = totalRows - 1; i >= totalRows - limit; i--)
			{
				for (int j = 0; j < totalCols; j++)
				{
					if (i == totalRows - 1)
					{
						int flags = rand(1, 99);
						if (flags % 2 == 0)
						{
							saveBlockArray[i][j] = Math.abs(ranVar.nextInt()) % noOfColors;
						}
					}
					else if (saveBlockArray[i + 1][j] != emptyBlock)
					{
						int flags = rand(1, 99);
						if (flags % 2 == 0)
						{
							saveBlockArray[i][j] = Math.abs(ranVar.nextInt()) % noOfColors;
						}
					}
				}
			}
		movingBlocks = new int[3][4];
		movingDupBlocks = new int[3][4];
		resetMovingBlocks();
	}

	/**
	 * Starts a new falling group: clears drag state and the lock, copies the preview into
	 * movingBlocks (or on the first call creates both groups), then refreshes the ghosts.
	 */
	public void resetMovingBlocks()
	{
		presentY = 0;
		previousY = 0;
		presentX = 0;
		previousX = 0;
		dontMoveMovingBlocks = false;
		if (!firstTime) {
			for (int i = 0; i < 3; i++)
			{
				for (int j = 0; j < 4; j++)
				{
					movingBlocks[i][j] = movingNextBlocks[i][j];
					noOfComingBlocks = noOfNextBlocks;
				}
			}
			// Move the blocks to the top row if their start cells are taken
			for (int i = 0; i < 3; i++)
				if (saveBlockArray[movingBlocks[i][1]][movingBlocks[i][0]] < 5) {
					System.out.println("SSSSSSSSSSSSSSSSS");

					// If any start cell is taken, the slots move to columns totalCols / 2 - 1,
					// totalCols / 2 and totalCols / 2 + 1 of row 0; with 6 columns that is 2, 3
					// and 4.
					movingBlocks[1][0] = totalCols / 2;
					movingBlocks[1][1] = 0;
					movingBlocks[0][0] = movingBlocks[1][0] - 1;
					movingBlocks[0][1] = 0;
					movingBlocks[2][0] = movingBlocks[1][0] + 1;
					movingBlocks[2][1] = 0;
					break;
				}

			// The preview is rebuilt only after it has been copied into play.
			resetNextBlocks();
		}
		else
		{
			firstTime = false;
			resetBothNextBlocks();
		}

		updateGhostPositions();
		rightlongPressed = false;
		rightKeyPressed = false;
		leftKeyPressed = false;
		actionKeyPressed = false;
		dummyActionKeyPressed = false;
	}

	/**
	 * Used on the first group, when there is no preview yet to copy; both groups start with three
	 * blocks.
	 */
	public void resetBothNextBlocks()
	{
		resetNextBlocks();
		resetOnlyMovingBlocks();
		noOfNextBlocks = 3;
		noOfComingBlocks = 3;
	}

	/**
	 * Makes a random group centered at column totalCols / 2 in row 1; each side block is in row 0
	 * or row 1 at random, and slot 2 copies slot 0's color half the time, which makes pairs more
	 * likely.
	 */
	public static void resetOnlyMovingBlocks() {
		movingBlocks[1][0] = totalCols / 2;
		movingBlocks[1][1] = 1;
		movingBlocks[1][2] = Math.abs(ranVar.nextInt()) % noOfColors;
		movingBlocks[1][3] = 1;
		movingBlocks[0][0] = movingBlocks[1][0] - 1;
		if (rand(1, 99) % 2 == 0) movingBlocks[0][1] = 1; else movingBlocks[0][1] = 0;
		movingBlocks[0][2] = Math.abs(ranVar.nextInt()) % noOfColors;
		movingBlocks[0][3] = 1;
		movingBlocks[2][0] = movingBlocks[1][0] + 1;
		if (rand(1, 99) % 2 == 0) movingBlocks[2][1] = 1; else movingBlocks[2][1] = 0;
		if (rand(1, 99) % 2 == 0) movingBlocks[2][2] = Math.abs(ranVar.nextInt()) % noOfColors;
		else movingBlocks[2][2] = movingBlocks[0][2];
		movingBlocks[2][3] = 1;
	}

	/**
	 * Builds the preview group: each slot first tries to take a pending power-up and otherwise
	 * gets a random color, then the group size is chosen, and the white and spark power-ups can
	 * override the colors.
	 */
	public void resetNextBlocks()
	{
		movingNextBlocks[1][0] = totalCols / 2;
		movingNextBlocks[1][1] = 1;
		boolean powerUpGenerated = false;
		if (!generatePowerUp(1))
		{
			movingNextBlocks[1][2] = Math.abs(ranVar.nextInt()) % noOfColors;
		}
		else
			powerUpGenerated = true;
		movingNextBlocks[1][3] = 1;
		movingNextBlocks[0][0] = movingNextBlocks[1][0] - 1;
		if (rand(1, 99) % 2 == 0)
			movingNextBlocks[0][1] = 1;
		else
			movingNextBlocks[0][1] = 0;

		boolean generatePowerUp = generatePowerUp(0);
		if (!generatePowerUp) {
			movingNextBlocks[0][2] = Math.abs(ranVar.nextInt()) % noOfColors;
		} else
			powerUpGenerated = true;
		movingNextBlocks[0][3] = 1;
		movingNextBlocks[2][0] = movingNextBlocks[1][0] + 1;
		if (rand(1, 99) % 2 == 0)
			movingNextBlocks[2][1] = 1;
		else
			movingNextBlocks[2][1] = 0;
		// Half the time slot 2 gets its own power-up or color; otherwise it repeats slot 0's
		// color, or takes a fresh color when a power-up went into slot 0 or 1.
		if (rand(1, 99) % 2 == 0) {
			generatePowerUp = generatePowerUp(2);
			if (!generatePowerUp) {
				movingNextBlocks[2][2] = Math.abs(ranVar.nextInt()) % noOfColors;
			}
		} else if (!powerUpGenerated)
			movingNextBlocks[2][2] = movingNextBlocks[0][2];
		else
			movingNextBlocks[2][2] = Math.abs(ranVar.nextInt()) % noOfColors;
		movingNextBlocks[2][3] = 1;

		noOfNextBlocks = 3;

		// When the local flag from the last power-up attempt is false, the size is drawn: about
		// 1/2 three, 1/4 two, 1/8 three again and 1/8 one, so three blocks come about 5/8 of the
		// time.
		if (!generatePowerUp) {
			if (rand(0, 99) % 2 == 0)
				noOfNextBlocks = 3;
			else if (rand(0, 99) % 2 == 0)
				noOfNextBlocks = 2;
			else if (rand(0, 99) % 2 == 0)
				noOfNextBlocks = 3;
			else
				noOfNextBlocks = 1;
		}
		// White power up turns the next blocks into white blocks for a few cycles
		showWhiteBlockPowerUpEffect = false;
		// This applies only while maxTime is under 80; each preview uses one of noOfWhiteCycles
		// cycles, and after the last the effect ends with 8 bonus XP and the white timer restarts.
		if (showWhitePower && maxTime < 80) {
			showWhiteBlockPowerUpEffect = true;
			noOfNextBlocks = 3;
			blocksReseted = true;
			if (presentWhiteCycle < noOfWhiteCycles)
			{
				presentWhiteCycle++;
				// A replaced power up is generated again later
				for (int i = 0; i < 3; i++)
				{
					int replacedColor = movingNextBlocks[i][2];
					movingNextBlocks[i][2] = BLOCK_WHITE;
					if (replacedColor == POWER_UP_BOMB)
						initBombPowerUp = true;
					else if (replacedColor == POWER_UP_FREEZE)
						initStopTimerPowerUp = true;
					else if (replacedColor == POWER_UP_SPARK)
						initSparkPowerUp = true;
				}
			} else {
				presentWhiteCycle = 0;
				showWhitePower = false;
				updateTimerFOrWhitePowerUp = true;
				Xpcount += 8;
				XpBonusCount += 8;
				whitePowerGenerationTimer = 0;
			}
		}
		// During the spark every preview block has the same random color.
		if (showSparkPower) {
			noOfNextBlocks = 3;
			int colorRand = rand(0, noOfColors - 1);
			movingNextBlocks[0][2] = colorRand;
			movingNextBlocks[1][2] = colorRand;
			movingNextBlocks[2][2] = colorRand;
		}
	}

	/** Marks the connected blocks of the given color to be removed */
	private void removeConnComp(int row, int col, int color)
	{
		if (saveBlockArray[row][col] == color)
		{
			addAnimatingGameObject(row, col);

			// OR-ing the flag makes the cell differ from color, which stops revisits and ends the
			// recursion; the flag also makes checkAccumBalls skip the cell.
			saveBlockArray[row][col] |= flagToBeRemoved;
			if (row < totalRows && col - 1 >= 0) removeConnComp(row, col - 1, color); //left
			if (row < totalRows && col + 1 < totalCols) removeConnComp(row, col + 1, color); //right
			if (row - 1 >= 0 && col < totalCols) removeConnComp(row - 1, col, color); //up
			if (row + 1 < totalRows && col < totalCols) removeConnComp(row + 1, col, color); //down
		}
	}

	/** Counts the connected blocks of the given color */
	private void checkConnComp(int row, int col, int color)
	{
		if (saveBlockArray[row][col] == color)
		{
			connCompCounter++;
			// flagMatrix keeps a cell from being counted twice; for example, an L of three
			// same-colored cells counts exactly 3 from any of its cells.
			flagMatrix[row][col] = true;
			if (row < totalRows && col - 1 >= 0) if (!flagMatrix[row][col - 1]) checkConnComp(row, col - 1, color); //left
			if (row < totalRows && col + 1 < totalCols) if (!flagMatrix[row][col + 1]) checkConnComp(row, col + 1, color); //right
			if (row - 1 >= 0 && col < totalCols) if (!flagMatrix[row - 1][col]) checkConnComp(row - 1, col, color); //up
			if (row + 1 < totalRows && col < totalCols) if (!flagMatrix[row + 1][col]) checkConnComp(row + 1, col, color); //down
		}
	}

	/**
	 * Scans every cell, counts each unflagged group with checkConnComp, and flags groups of three
	 * or more with removeConnComp; returns whether any group was flagged.
	 */
	public boolean checkAccumBalls()
	{
		boolean removed = false;
		for (int row = 0; row < totalRows; row++)
		{
			for (int col = 0; col < totalCols; col++)
			{
				// Visit marks are cleared for every start cell, so a group is counted again from
				// each of its cells until it is flagged, after which its cells are skipped.
				for (int i = 0; i < totalRows; i++)
				{
					for (int j = 0; j < totalCols; j++)
					{
						flagMatrix[i][j] = false;
					}
				}
				connCompCounter = 0;
				// Skip blocks already marked to be removed in a previous pass
				if (saveBlockArray[row][col] != emptyBlock && (saveBlockArray[row][col] & flagToBeRemoved) == 0 && !flagMatrix[row][col])
				{
					checkConnComp(row, col, saveBlockArray[row][col]);
					// Example: three greens in a row count 3 and are flagged; a pair counts 2 and
					// stays.
					if (connCompCounter >= 3)
					{
						removeConnComp(row, col, saveBlockArray[row][col]);
						removed = true;
					}
				}
			}
		}
		return removed;
	}

	/**
	 * Empties every flagged cell; updateRunningTimer calls it after the seeds have been created.
	 */
	public void removeBalls()
	{
		for (int i = totalRows - 1; i > -1; i--)
		{
			for (int j = 0; j < totalCols; j++)
			{
				if ((saveBlockArray[i][j] & flagToBeRemoved) != 0)
					saveBlockArray[i][j] = emptyBlock;
			}
		}
	}

	/**
	 * Freezes the countdown for 16000 ms; the landed freeze block has already been turned into
	 * color 0 by the caller.
	 */
	private void activateStopTimer() {
		Toolkit.vibrate(500);
		Toolkit.stopMusic();
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.freeze_time, 1);
		}
		enableFreezePowerUp = false;
		stopGameTimer = true;
		stopGameTimeDelta = 0;
		maxTimeToFreezeTimer = 16000;
		if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
			snowEffect.setAnimationFrame(0);
	}

	public void updateStopTimer(int deltaTime)
	{
		if (stopGameTimer) {
			stopGameTimeDelta += deltaTime;
			// When the freeze ends, music resumes, the freeze can be armed again and the chain
			// resets.
			if (stopGameTimeDelta > maxTimeToFreezeTimer) {
				GameEngine.updateMusic = true;
				stopGameTimeDelta = 0;
				stopGameTimer = false;
				initStopTimerPowerUp = false;
				comboCount = 0;
			}
		}

		// gameTimer grows only when not frozen, during play, with no bomb or spark running and the
		// time cheat off.
		if (!stopGameTimer && mGameState == JUNGLE_STATE_MOVING && !showBombEffect && !showSparkPower && !GameEngine.CHEAT_STOP_TIME_ENABLED) {
			gameTimer += deltaTime;
			if (maxTime > 0)
			{
				timeHudSpr2.logicUpdate(deltaTime);
				timeHudFillerSpr.logicUpdate(deltaTime);
			}
		}
	}

	/**
	 * Ends the XP booster after 30000 ms.
	 */
	public void updateXpBooster(int deltaTime) {
		if (showXpPower)
		{
			XpTimer += deltaTime;
			if (XpTimer > 30000)
			{
				XpTimer = 0;
				showXpPower = false;
				initXpPowerUp = false;
			}
		}
	}

	/**
	 * Ends the score booster after 30000 ms.
	 */
	public void updateScoreBooster(int deltaTime) {
		if (showScoreBoosterPower)
		{
			scoreBoosterTimer += deltaTime;
			if (scoreBoosterTimer > 30000)
			{
				scoreBoosterTimer = 0;
				showScoreBoosterPower = false;
				initScoreBoosterPowerUp = false;
			}
		}
	}

	public void activateScoreBooster() {
		Toolkit.vibrate(500);
		showScoreBoosterPower = true;
		scoreBoosterTimer = 0;
		GameEngine.bgDullEffectTimer = 0;
	}

	/**
	 * Turns the next four preview groups white; resetNextBlocks consumes the cycles.
	 */
	public void activateWhitePowerUp() {
		GameEngine.bgDullEffectTimer = 0;
		Toolkit.stopSoundEffect();
		showWhitePower = true;
		noOfWhiteCycles = 4;
		GameEngine.bgDullEffectTimer = 0;
	}

	/**
	 * Starts a 4000 ms spark run that updateSparkPowerUp drives, and resets the spark match and
	 * time counters.
	 */
	public void activateSparkPowerUp() {
		Toolkit.vibrate(500);
		sparktimer = 0;
		removeSparkBlock = true;
		showSparkPower = true;
		GameEngine.bgDullEffectTimer = 0;
		sparkRemovingBlockTimer = 0;
		noOfMatchesHappenedForSpark = 0;
		generationTimerForSpark = 0;
		enableSparkPowerUp = false;
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.lspark, 1);
		}
	}

	public void activateXPPowerUp() {
		Toolkit.vibrate(500);
		showXpPower = true;
		XpTimer = 0;
		GameEngine.bgDullEffectTimer = 0;
	}

	/** Puts a pending power up in the next block i; returns true if one was placed */
	private boolean generatePowerUp(int i) {
		boolean generated = true;
		// Checked in order bomb, freeze, spark; the bomb needs under 85 seconds left and the spark
		// under 78, and the pending flag is cleared when its power-up is placed.
		if (initBombPowerUp && Game.USE_BOMB_POWERUP && maxTime < 85) {
			initBombPowerUp = false;
			movingNextBlocks[i][2] = POWER_UP_BOMB;
		} else if (initStopTimerPowerUp && Game.USE_STOP_TIME_POWERUP) {
			initStopTimerPowerUp = false;
			movingNextBlocks[i][2] = POWER_UP_FREEZE;
		} else if (initSparkPowerUp && Game.USE_SPARK_POWERUP && maxTime < 78) {
			initSparkPowerUp = false;
			movingNextBlocks[i][2] = POWER_UP_SPARK;
		} else {
			generated = false;
		}
		return generated;
	}

	/**
	 * Draws every cell at board pixel (column * blockHeight, row * blockWidth - startGameYOffset)
	 * and counts non-empty cells into noOfBlocksInBoard.
	 */
	public void drawExistingBlocks(Graphics g)
	{
		totalBlocksFiled = 0;
		try {
			drawBorder(g);

			noOfBlocksInBoard = 0;
			for (int i = totalRows - 1; i > -1; i--)
			{
				for (int j = 0; j < totalCols; j++)
				{
					if (saveBlockArray[i][j] != 5) {
						if (presentBlockHeight >= i) presentBlockHeight = i;
						noOfBlocksInBoard++;
					}
					drawBlocks(saveBlockArray[i][j], blockHeight * j, blockWidth * i - startGameYOffset, g);
				}
			}
		} catch (Exception e) {
			System.out.println("ERROR IN DRAW BLOCKS");
		}
	}

	/**
	 * Draws saveDummyBlockArray the same way, without the start offset.
	 */
	public void drawDummyExistingBlocks(Graphics g) {
		totalBlocksFiled = 0;
		drawBorder(g);
		for (int i = totalRows - 1; i > -1; i--)
		{
			for (int j = 0; j < totalCols; j++)
			{
				drawBlocks(saveDummyBlockArray[i][j], blockHeight * j, blockWidth * i, g);
			}
		}
	}

	/**
	 * Tiles the board background and its borders from fruitsBoard frames 0 to 8, then blinks a
	 * warning overlay over the board in the last 10 seconds.
	 */
	public void drawGameBoard(Graphics g)
	{
		fruitsBoard.setAnimationFrame(8);
		int alphaXOffSet = gameXOffset;
		int alphaYOffSet = gameYOffset;
		int yoffset = 0;
		int xoffset;

		// Board background
		while (alphaYOffSet < gameYOffset + (totalRows - 1) * blockHeight) {
			xoffset = 0;
			while (alphaXOffSet < gameXOffset + (totalCols - 1) * blockHeight) {
				fruitsBoard.draw(g, alphaXOffSet, alphaYOffSet);
				alphaXOffSet += fruitsBoard.getFrameWidth(8);
				xoffset++;
			}
			alphaXOffSet = gameXOffset;
			alphaYOffSet += fruitsBoard.getFrameHeight(8);
			yoffset++;
		}

		// Top border
		fruitsBoard.setAnimationFrame(4);
		int alphaX = gameXOffset;
		xoffset = 0;
		while (alphaX < gameXOffset + (totalCols - 1) * blockHeight) {
			fruitsBoard.draw(g, alphaX, gameYOffset);
			alphaX += fruitsBoard.getFrameWidth(4);
			xoffset++;
		}

		// Bottom border
		fruitsBoard.setAnimationFrame(5);
		alphaX = gameXOffset;
		xoffset = 0;
		while (alphaX < gameXOffset + (totalCols - 1) * blockHeight) {
			fruitsBoard.draw(g, alphaX, gameYOffset + (totalRows - 1) * blockHeight);
			alphaX += fruitsBoard.getFrameWidth(5);
			xoffset++;
		}

		// Left border
		fruitsBoard.setAnimationFrame(6);
		int alphaY = gameYOffset;
		xoffset = 0;
		while (alphaY < gameYOffset + (totalRows - 1) * blockHeight) {
			fruitsBoard.draw(g, gameXOffset, alphaY);
			alphaY += fruitsBoard.getFrameHeight(6);
			xoffset++;
		}

		// Right border
		fruitsBoard.setAnimationFrame(7);
		alphaY = gameYOffset;
		xoffset = 0;
		while (alphaY < gameYOffset + (totalRows - 1) * blockHeight) {
			fruitsBoard.draw(g, gameXOffset + (totalCols - 1) * blockHeight, alphaY);
			alphaY += fruitsBoard.getFrameHeight(6);
			xoffset++;
		}

		// Corners
		fruitsBoard.setAnimationFrame(0);
		fruitsBoard.draw(g, gameXOffset, gameYOffset);
		fruitsBoard.setAnimationFrame(1);
		fruitsBoard.draw(g, gameXOffset, gameYOffset + (totalRows - 1) * blockHeight);
		fruitsBoard.setAnimationFrame(2);
		fruitsBoard.draw(g, gameXOffset + (totalCols - 1) * blockHeight, gameYOffset);
		fruitsBoard.setAnimationFrame(3);
		fruitsBoard.draw(g, gameXOffset + (totalCols - 1) * blockHeight, gameYOffset + (totalRows - 1) * blockHeight);
		int xCord = gameXOffset;
		int yCord = gameYOffset;

		// Blinking overlay in the last seconds
		if (maxTime < 10 && maxTime > 0)
		{
			timeOutTimer += mDupDeltaTime;

			// Shown for the first 500 ms of each 800 ms cycle and hidden for the remaining 300 ms.
			if (timeOutTimer < 500)
			{
				alphaXOffSet = gameXOffset;
				alphaYOffSet = gameYOffset;
				yoffset = 0;
				while (alphaYOffSet < gameYOffset + (totalRows) * blockHeight) {
					xoffset = 0;
					while (alphaXOffSet < gameXOffset + (totalCols) * blockHeight) {
						timeOutAnm.draw(g, alphaXOffSet, alphaYOffSet);
						alphaXOffSet += timeOutAnm.getWidth();
						xoffset++;
					}
					alphaXOffSet = gameXOffset;
					alphaYOffSet += timeOutAnm.getHeight();
					yoffset++;
				}
			}
			else if (timeOutTimer > 500 + 300)
			{
				timeOutTimer = 0;
			}
		}
	}

	public void drawBorder(Graphics g) {
	}

	/**
	 * Loads sprites and animations, lays out the HUD, sizes the board to the screen, allocates the
	 * board arrays and resets round state; an exception stops the rest of the setup without being
	 * reported.
	 */
	public void loadResources()
	{
		mRandomGenerator = new Random();
		try
		{
			// Power-up sprites load only for the power-ups enabled in Game.
			if (Game.USE_STOP_TIME_POWERUP)
			{
				freezeScreen = new SpriteObject(262381);
				if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME)
					snowEffect = new SpriteObject(262383);

				powerUpFreezeBlock = new SpriteObject(262389);
			}

			fruitsBoard = new SpriteObject(262283);
			if (Game.USE_WHITE_POWERUP)
				whiteBlock = new SpriteObject(262347);
			if (Game.USE_BOMB_POWERUP)
			{
				bombExplode = DavinciUtilities.loadAnimation(262349, true);
				bombExtraEffect[0] = DavinciUtilities.loadAnimation(262372, true);
				bombExtraEffect[1] = DavinciUtilities.loadAnimation(262373, true);
				bombExtraEffect[2] = DavinciUtilities.loadAnimation(262371, true);

				powerUpBombBlock = new SpriteObject(262348);
			}
			if (Game.USE_SPARK_POWERUP)
			{
				sparkEffect = DavinciUtilities.loadAnimation(262338, true);
				powerUpSparkBlock = new SpriteObject(262380);
			}

			yellowBlock = new SpriteObject(196661);
			pinkBlock = new SpriteObject(196666);
			redBlock = new SpriteObject(196665);
			greenBlock = new SpriteObject(196664);
			blueBlock = new SpriteObject(196662);
			pinkShakingBlock = DavinciUtilities.loadAnimation(196667, true);
			redShakingBlock = DavinciUtilities.loadAnimation(196670, true);
			greenShakingBlock = DavinciUtilities.loadAnimation(196671, true);
			blueShakingBlock = DavinciUtilities.loadAnimation(196669, true);
			yellowShakingBlock = DavinciUtilities.loadAnimation(196668, true);

			pinkSwallowBlock = DavinciUtilities.loadAnimation(262208, true);
			redSwallowBlock = DavinciUtilities.loadAnimation(262214, true);
			greenSwallowBlock = DavinciUtilities.loadAnimation(262204, true);
			blueSwallowBlock = DavinciUtilities.loadAnimation(262216, true);
			yellowSwallowBlock = DavinciUtilities.loadAnimation(262217, true);

			timeOutAnm = new SpriteObject(262324);

			ComboEffect = new SpriteObject(262288);
			ghostBlock = new SpriteObject(262170);
			// The pink block sprite sets the block size used by every board coordinate.
			blockWidth = pinkBlock.getWidth();
			blockHeight = pinkBlock.getHeight();

			blurEffect = new SpriteObject(262256);
			leftBlurEffect = new SpriteObject(262330);
			rightBlurEffect = new SpriteObject(262335);
			fallenEffect = new SpriteObject(262257);

			scoreHudSpr = new SpriteObject(262238);
			int startingY = 5;
			// With ads the HUD starts at y 70 instead of 5.
			if (Game.smAdsAvailable) startingY = 70;
			hudScoreX = screenWidth - scoreHudSpr.getWidth();
			hudScoreY = startingY;

			timeHudSpr = new SpriteObject(262240);
			timeHudSpr2 = new SpriteObject(262237);
			timeHudFillerSpr = new SpriteObject(262317);
			hudTimeX = (screenWidth - timeHudSpr.getCollisionBox(1).getWidth()) / 2;
			hudTimeFillerX = hudTimeX + timeHudSpr.getCollisionBox(0).getX();
			hudTimeFillerWidth = timeHudSpr.getCollisionBox(0).getWidth();
			hudTimeFillerHeight = timeHudSpr.getCollisionBox(0).getHeight();
			hudDUpFillerClipWidth = hudTimeFillerWidth;
			// Tall screens move the time HUD down by one block width above 860 pixels, and by
			// three in total above 1100.
			hudTimeY = timeHudSpr.getCollisionBox(1).getHeight() + startingY + 5;
			if (screenHeight > 860) hudTimeY += blockWidth;
			if (screenHeight > 1100) hudTimeY += blockWidth * 2;
			hudTimeFillerY = hudTimeY + timeHudSpr.getCollisionBox(0).getY();
			GameEngine.hudY = startingY;
			levelUpY = Game.mSelectionFont.getHeight();

			textBoxY = hudTimeY + timeHudSpr.getCollisionBox(1).getHeight() + 10;
			// The board starts right below the time HUD.
			gameYOffset = textBoxY;

			GameEngine.character.setPositions(screenWidth / 2, screenHeight - (CharacterObject.characterHeight));
			textBoxX = 0;

			// The board size depends on the screen and block size
			int gapXOffSet = blockWidth / 6;

			// Example: a 480-wide screen with 64-pixel blocks gives a gap of 10, (480 - 20) / 64 =
			// 7 columns and an x offset of (480 - 448) / 2 = 16; rows fill the height between the
			// board top and the character.
			totalCols = (screenWidth - gapXOffSet * 2) / blockWidth;
			totalRows = (screenHeight - (gameYOffset + CharacterObject.characterHeight)) / blockWidth;
			gameXOffset = (screenWidth - (totalCols * blockWidth)) / 2;

			actualGameXOffset = gameXOffset;

			cursorXCord = (totalCols / 2) * blockWidth;
			cursorYCord = (totalRows / 2) * blockHeight;

			startGameXOffset = blockWidth;
			// The board starts offset by its full height; logicUpdate sets this to 0 on the first
			// START frame.
			startGameYOffset = totalRows * blockHeight;
			saveBlockArray = new int[totalRows][totalCols];
			ghostBlocks = new int[3][3];
			saveDummyBlockArray = new int[totalRows][totalCols];
			flagMatrix = new boolean[totalRows][totalCols];
			doSwap = true;

			GameEngine.character.setPositions(screenWidth / 2, screenHeight - (CharacterObject.characterHeight));
			GameEngine.character.changeState(0);

			// Each round lasts 90 seconds.
			maxTime = 90;
			time.delete(0, time.length());
			time.append("" + maxTime);

			presentBlockHeight = totalCols;

			// Saved progress is loaded before the level label below is built from currentLevel.
			loadScoreLevelUpInfo();
			dontMoveMovingBlocks = false;
			// firstTime makes saveBlockPositions build both the current group and the preview.
			firstTime = true;
			Game.JungleCoins += Game.bonusRewarded;

			nextBlockSpr = new SpriteObject(262236);
			nextBlockHud = new SpriteObject(262239);
			nextBlockX = (screenWidth - nextBlockHud.getWidth()) >> 1;
			nextBlockY = startingY;
			nextBlockCenterX = nextBlockX + nextBlockHud.getCollisionBox(0).getX();
			nextBlockCenterY = nextBlockY + nextBlockHud.getCollisionBox(0).getY();
			nextBlockWidth = nextBlockHud.getCollisionBox(0).getWidth();
			nextBlockHeight = nextBlockHud.getCollisionBox(0).getHeight();
			totalMatchingBlocks = 0;
			prevtotalMatchingBlocks = 0;
			keyReleased = true;
			fadeY = screenHeight;
			prevPlayerPos = Game.playerSeedsPos[0];
			countDownDeltaTime = 0;
			countDownTimer = 3;
			countDownString = "" + countDownTimer;
			// Power-up flags are reset here; loadInitialPowerUps adds the starting ones when play
			// begins.
			resetPowerUps();
			drawFallenEffect = false;
			displayLevelString = LevelString + " " + currentLevel;
			noOfComingBlocks = 3;
			noOfNextBlocks = 3;

			usedScorePowerUp = false;
			usedXpPowerUp = false;
			XpBonusCount = 0;
			coinBonus = 0;
		} catch (Exception e)
		{}
	}

	/**
	 * Applies the power-ups enabled before the round when the countdown ends; the bomb is armed to
	 * appear in a later preview group.
	 */
	private void loadInitialPowerUps()
	{
		if (Game.USE_SCORE_BOOSTER_POWERUP) activateScoreBooster();
		if (Game.USE_XP_BOOSTER_POWERUP) activateXPPowerUp();
		if (Game.USE_WHITE_POWERUP) activateWhitePowerUp();
		if (Game.USE_BOMB_POWERUP)
		{
			initBombPowerUp = true;
			enableBombPowerUp = false;
		}
	}

	private void saveBlastingBlockCoordinates(int posX, int posY)
	{
		blastCount++;
		x++;
		blastXCord[x] = posX;

		y++;
		blastYCord[y] = posY;
	}

	/** Stores a landed block in the board; returns true if the block was saved */
	public boolean saveBlocksCoordinates(int ColorNo, int XCord, int YCord, int i)
	{
		boolean saved = false;

		if (dummyChecking) {
			// Only simulating the drop for the ghost blocks
			movingBlocks[i][1] = XCord;
			movingBlocks[i][0] = YCord;
			movingBlocks[i][2] = ColorNo;
		}
		else if (showSparkPower)
		{
			saveBlockArray[XCord][YCord] = ColorNo;
			addSPecialSparkObject(XCord, YCord);
			dontMoveMovingBlocks = true;
			saved = true;
		}
		else
		{
			// Blocks reached the top row
			if (XCord <= 0)
			{
				// While matched blocks or seeds are still in play, the landing is refused and
				// scoring is forced; the slot stays falling and tries again on a later drop.
				if (mBlockObjects.size() != 0 || swallowObjects.size() != 0)
				{
					clickCountTimer = clickMaxTimer;
					updateGameTimer(mDupDeltaTime);
					return saved;
				}
				Game.saveGameFlag = true;
				// This bonus uses XP * 2, while a time-out uses XP * 3; for example, XP 40 and
				// maxCombo 2 give 80 + 28 + 30 = 138 coins.
				coinBonus = (XpBonusCount * 2) + ((maxCombo * mPerBlockScore) + 30);
				Game.JungleCoins += coinBonus;
				gameOver = true;
				GameEngine.gameScore = scorecount;
				previousScore = scorecount;
				GameEngine.Xplevel = currentLevel;
				GameEngine.XpGained = XpBonusCount;
				GameEngine.blocksReachedTop = true;
			}

			// A hard drop adds a landing dust effect at the cell.
			if (downKeyPressed)
			{
				SpriteObject spr = fallenEffect;
				spr.setAnimationFrame(0);
				SpecialEffects temp = new SpecialEffects(blockWidth * YCord + gameXOffset, blockHeight * XCord + gameYOffset, spr, 13);
				specialSeedEffect.addElement(temp);
			}
			try {
				saveBlockArray[XCord][YCord] = ColorNo;
				switch (ColorNo)
				{
				// The bomb's position is kept for updateBombPowerUp, which fires it 50 ms later.
				case POWER_UP_BOMB:
					enableBombPowerUp = true;
					BombTimer = 0;
					BombPowerX = blockWidth * YCord;
					BombPowerY = blockWidth * XCord;
					break;
				case BLOCK_WHITE:
					// A white block takes the color of a neighbouring block
					if (XCord < totalRows - 1)
					{
						if (saveBlockArray[XCord + 1][YCord] == POWER_UP_BOMB)
						{
							saveBlockArray[XCord][YCord] = 0;
							break;
						}
						if (saveBlockArray[XCord + 1][YCord] == POWER_UP_SPARK)
						{
							saveBlockArray[XCord][YCord] = 0;
							break;
						}
						if (saveBlockArray[XCord + 1][YCord] == POWER_UP_FREEZE)
						{
							saveBlockArray[XCord][YCord] = 0;
							break;
						}
						if ((saveBlockArray[XCord + 1][YCord] & flagToBeRemoved) != 0)
						{
							switch (saveBlockArray[XCord + 1][YCord] & (~flagToBeRemoved))
							{
							case 0:
								saveBlockArray[XCord][YCord] = 0;
								break;
							case 1:
								saveBlockArray[XCord][YCord] = 1;
								break;
							case 2:
								saveBlockArray[XCord][YCord] = 2;
								break;
							case 3:
								saveBlockArray[XCord][YCord] = 3;
								break;
							case 4:
								saveBlockArray[XCord][YCord] = 4;
								break;
							default:
								break;
							}
							break;
						}
						saveBlockArray[XCord][YCord] = saveBlockArray[XCord + 1][YCord];
						break;
					}
					if (YCord == 0)
					{
						if (saveBlockArray[XCord][YCord + 1] < emptyBlock)
							saveBlockArray[XCord][YCord] = saveBlockArray[XCord][YCord + 1];
						else
							saveBlockArray[XCord][YCord] = 0;
						break;
					}
					if (YCord == totalCols - 1)
					{
						if (saveBlockArray[XCord][YCord - 1] < emptyBlock)
							saveBlockArray[XCord][YCord] = saveBlockArray[XCord][YCord - 1];
						else
							saveBlockArray[XCord][YCord] = 0;
						break;
					}
					if (saveBlockArray[XCord][YCord - 1] < emptyBlock && YCord - 1 >= 0)
					{
						saveBlockArray[XCord][YCord] = saveBlockArray[XCord][YCord - 1];
						break;
					}
					if (saveBlockArray[XCord][YCord + 1] < emptyBlock && YCord + 1 < totalCols)
					{
						saveBlockArray[XCord][YCord] = saveBlockArray[XCord][YCord + 1];
						break;
					}
					saveBlockArray[XCord][YCord] = 0;
					break;
				case POWER_UP_SPARK:
					enableSparkPowerUp = true;
					SparkPowerX = blockWidth * YCord;
					SparkPowerY = blockWidth * XCord;
					break;
				case POWER_UP_FREEZE:
					enableFreezePowerUp = true;
					timeStopX = blockWidth * YCord;
					timeStopY = blockWidth * XCord;
					break;
				default:
					break;
				}
				// Any saved landing locks the group so it keeps falling without sideways moves.
				dontMoveMovingBlocks = true;
			} catch (Exception e)
			{
			}
			saved = true;
		}
		return saved;
	}

	/**
	 * Draws one cell code at board-relative pixels; codes 0 to 4 use the five color sprites,
	 * power-ups and white advance their animation with mDupDeltaTime, and empty or unknown codes
	 * draw nothing.
	 */
	public void drawBlocks(int ColorNo, int XCord, int YCord, Graphics g)
	{
		try {
			switch (ColorNo)
			{
			case 0:
				redBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case 1:
				greenBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case 2:
				blueBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case 3:
				yellowBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case 4:
				pinkBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case POWER_UP_BOMB:
				powerUpBombBlock.logicUpdate(mDupDeltaTime);
				powerUpBombBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case BLOCK_WHITE:
				whiteBlock.logicUpdate(mDupDeltaTime);
				whiteBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case POWER_UP_SPARK:
				powerUpSparkBlock.logicUpdate(mDupDeltaTime);
				powerUpSparkBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			case POWER_UP_FREEZE:
				powerUpFreezeBlock.logicUpdate(mDupDeltaTime);
				powerUpFreezeBlock.draw(g, gameXOffset + XCord, gameYOffset + YCord);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			System.out.println("error is:" + e);
		}
	}

	/** Simulates the drop of the moving blocks to find where the ghost blocks are drawn */
	public void updateGhostPositions()
	{
		// With dummyChecking set, saveMovingBlocks only moves slots and saveBlocksCoordinates only
		// records the landing, so totalRows steps take every block to where it would land.
		dummyChecking = true;
		for (int i = 0; i < dummyMovingBlockYPos.length; i++)
			dummyMovingBlockYPos[i] = movingBlocks[i][1];

		for (int i = 0; i < totalRows; i++)
			saveMovingBlocks();
		dummyChecking = false;
		for (int i = 0; i < dummyMovingBlockYPos.length; i++)
		{
			ghostBlocks[i][1] = movingBlocks[i][1];
			ghostBlocks[i][0] = movingBlocks[i][0];
			ghostBlocks[i][2] = movingBlocks[i][2];
		}
		for (int i = 0; i < dummyMovingBlockYPos.length; i++)
			movingBlocks[i][1] = dummyMovingBlockYPos[i];

		// Blocks sharing a column each find the same landing cell, so the ghost of the upper one
		// is stacked one row above the lower one.
		if (noOfComingBlocks == 2 && ghostBlocks[0][0] == ghostBlocks[1][0])
		{
			if (movingBlocks[0][1] < movingBlocks[1][1]) {
				ghostBlocks[0][1] = ghostBlocks[1][1] - 1;
			} else if (movingBlocks[0][1] > movingBlocks[1][1]) {
				ghostBlocks[1][1] = ghostBlocks[0][1] - 1;
			}
		}

		if (noOfComingBlocks == 3)
		{
			if (ghostBlocks[0][0] == ghostBlocks[1][0] && ghostBlocks[0][0] == ghostBlocks[2][0])
			{
				if (movingBlocks[0][1] < movingBlocks[2][1]) {
					ghostBlocks[1][1] = ghostBlocks[2][1] - 1;
					ghostBlocks[0][1] = ghostBlocks[1][1] - 1;
				} else if (movingBlocks[0][1] > movingBlocks[2][1]) {
					ghostBlocks[1][1] = ghostBlocks[0][1] - 1;
					ghostBlocks[2][1] = ghostBlocks[1][1] - 1;
				}
			}
			else
			{
				if (ghostBlocks[0][0] == ghostBlocks[1][0])
				{
					if (movingBlocks[0][1] < movingBlocks[1][1]) {
						ghostBlocks[0][1] = ghostBlocks[1][1] - 1;
					} else if (movingBlocks[0][1] > movingBlocks[1][1]) {
						ghostBlocks[1][1] = ghostBlocks[0][1] - 1;
					}
				}
				if (ghostBlocks[0][0] == ghostBlocks[2][0])
				{
					if (movingBlocks[0][1] < movingBlocks[2][1]) {
						ghostBlocks[0][1] = ghostBlocks[2][1] - 1;
					} else if (movingBlocks[0][1] > movingBlocks[2][1]) {
						ghostBlocks[2][1] = ghostBlocks[0][1] - 1;
					}
				}
				if (ghostBlocks[1][0] == ghostBlocks[2][0])
				{
					if (movingBlocks[1][1] < movingBlocks[2][1]) {
						ghostBlocks[1][1] = ghostBlocks[2][1] - 1;
					} else if (movingBlocks[1][1] > movingBlocks[2][1]) {
						ghostBlocks[2][1] = ghostBlocks[1][1] - 1;
					}
				}

				// When slots 1 and 2 share a column to the left of slot 0, slot 0's ghost is
				// pushed down through any empty cells below it.
				if (ghostBlocks[1][0] == ghostBlocks[2][0] && ghostBlocks[1][0] < ghostBlocks[0][0])
				{
					for (int i = ghostBlocks[0][1] + 1; i < totalRows && saveBlockArray[i][ghostBlocks[0][0]] == emptyBlock; i++)
					{
						ghostBlocks[0][1] = i;
					}
				}
			}
		}
		// White blocks preview the color they will take, from the block below or, when landing on
		// the bottom row, from a side neighbour.
		for (int i = 0; i < 3; i++) {
			if (i != 2 || noOfComingBlocks == 3) {
				if (!saveGhostBlocksEarlier(i)) saveGhostBlocksAtLast(i);
			}
		}
	}

	/** Sets the ghost color of a white block from the block below it; returns false if there is none */
	public static boolean saveGhostBlocksEarlier(int i)
	{
		// Scans down the column to the first filled cell below the block; it returns true when one
		// exists, whatever the block's color, and false when the column is empty to the bottom.
		for (int m = movingBlocks[i][1]; m < totalRows - 1; m++)
		{
			if (saveBlockArray[m + 1][movingBlocks[i][0]] == emptyBlock) continue;
			if (movingBlocks[i][2] == BLOCK_WHITE)
			{
				if ((saveBlockArray[m + 1][movingBlocks[i][0]] & flagToBeRemoved) != 0)
				{
					switch (saveBlockArray[m + 1][movingBlocks[i][0]] & (~flagToBeRemoved))
					{
					case 0:
						ghostBlocks[i][2] = 0;
						break;
					case 1:
						ghostBlocks[i][2] = 1;
						break;
					case 2:
						ghostBlocks[i][2] = 2;
						break;
					case 3:
						ghostBlocks[i][2] = 3;
						break;
					case 4:
						ghostBlocks[i][2] = 4;
						break;
					default:
						break;
					}
				} else {
					ghostBlocks[i][2] = saveBlockArray[m + 1][movingBlocks[i][0]];
				}
			}
			return true;
		}
		return false;
	}

	/** Sets the ghost color of a white block in the bottom row from its side neighbours */
	public static void saveGhostBlocksAtLast(int i)
	{
		if (movingBlocks[i][2] == BLOCK_WHITE) {
			if (ghostBlocks[i][0] == 0)
			{
				if (saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] + 1] < emptyBlock)
					ghostBlocks[i][2] = saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] + 1];
				else
					ghostBlocks[i][2] = 0;
			}
			else if (ghostBlocks[i][0] == totalCols - 1)
			{
				if (saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] - 1] < emptyBlock)
					ghostBlocks[i][2] = saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] - 1];
				else
					ghostBlocks[i][2] = 0;
			}
			else
			{
				if (saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] - 1] < emptyBlock && ghostBlocks[i][0] - 1 >= 0)
					ghostBlocks[i][2] = saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] - 1];
				else if (saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] + 1] < emptyBlock && ghostBlocks[i][0] + 1 < totalCols)
					ghostBlocks[i][2] = saveBlockArray[ghostBlocks[i][1]][ghostBlocks[i][0] + 1];
				else
					ghostBlocks[i][2] = 0;
			}
		}
	}

	/**
	 * Advances the drop clock: with isFlag true the group falls one row only when movingTimer
	 * passes maxTimeToMoveNextBlock, and with isFlag false it falls at once; it also runs the
	 * scoring clock.
	 */
	public void updateMovingBlock(int deltaTime, boolean isFlag)
	{
		// The scoring clock pauses during a hard drop.
		if (!downKeyPressed) clickCountTimer += deltaTime;
		if (mBlockObjects.size() == 0)
		{
			// With no matched blocks pending, the scoring clock wraps to 0 instead of firing.
			if (clickCountTimer >= clickMaxTimer) clickCountTimer = 0;
		}
		// During the spark the group drops one row every frame.
		if (showSparkPower)
			movingTimer = maxTimeToMoveNextBlock;
		if (isFlag)
		{
			// After a rotation only half the frame time counts, kept below the limit, so a turn
			// never causes an immediate drop.
			if (didRotation) {
				movingTimer += deltaTime / 2;
				if (movingTimer > maxTimeToMoveNextBlock) movingTimer = maxTimeToMoveNextBlock - (deltaTime / 2);
				didRotation = false;
			} else {
				movingTimer += deltaTime;
			}
			// Screens taller than 860 pixels count each frame twice, doubling the fall speed; with
			// 40 ms frames a row takes 13 frames instead of 25.
			if (Toolkit.getScreenHeight() > 860) movingTimer += deltaTime;
			if (movingTimer > maxTimeToMoveNextBlock) {
				moveDropBlock = true;
				movingTimer = 0;
			} else moveDropBlock = false;
			if (moveDropBlock == false)
			{
				updateGhostPositions();
				return;
			}
		} else moveDropBlock = true;
		saveMovingBlocks();
		updateGhostPositions();
	}

	public void SpeedUpDown(int i) {
	}

	/** Moves the falling blocks one row down and stores the blocks that landed */
	public void saveMovingBlocks()
	{
		if (noOfComingBlocks == 1)
		{
			if (movingBlocks[1][1] < totalRows - 1 && saveBlockArray[movingBlocks[1][1] + 1][movingBlocks[1][0]] == 5)
			{
				movingBlocks[1][1] = movingBlocks[1][1] + 1;

				if (downKeyPressed) SpeedUpDown(1);
			}
			else
			{
				boolean flags = saveBlocksCoordinates(movingBlocks[1][2], movingBlocks[1][1], movingBlocks[1][0], 1);

				if (flags)
				{
					movingBlocks[1][3] = 0;
					resetMovingBlocks();
					dontMoveMovingBlocks = false;
					checkMatching = true;
					// Removal flags are stripped from every cell, so checkAccumBalls, which skips
					// flagged cells, considers the whole board again.
					for (int i = totalRows - 1; i > -1; i--)
					{
						for (int j = 0; j < totalCols; j++)
						{
							if ((saveBlockArray[i][j] & flagToBeRemoved) != 0)
							{
								saveBlockArray[i][j] = saveBlockArray[i][j] & (~flagToBeRemoved);
							}
						}
					}
				}
			}
		} else {
			try {
				int counter = 0;

				// Blocks in the same column are moved from the lowest one up
				if (movingBlocks[0][0] == movingBlocks[2][0] && noOfComingBlocks == 3) {
					// The lower of two blocks in a column moves first, so it lands and enters
					// saveBlockArray before the upper block tests the cell below; the upper block
					// then stacks on top instead of sharing the cell.
					if (movingBlocks[0][1] < movingBlocks[2][1]) {
						for (int i = 2; i >= 0; i--) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					} else if (movingBlocks[0][1] > movingBlocks[2][1]) {
						for (int i = 0; i < 3; i++) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					}
				} else if (movingBlocks[0][0] == movingBlocks[1][0] && noOfComingBlocks == 3) {
					if (movingBlocks[0][1] < movingBlocks[1][1]) {
						for (int i = 2; i >= 0; i--) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					} else if (movingBlocks[0][1] > movingBlocks[1][1]) {
						for (int i = 0; i < 3; i++) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					}
				} else if (movingBlocks[1][0] == movingBlocks[2][0] && noOfComingBlocks == 3) {
					if (movingBlocks[1][1] < movingBlocks[2][1]) {
						for (int i = 2; i >= 0; i--) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					} else if (movingBlocks[1][1] > movingBlocks[2][1]) {
						for (int i = 0; i < 3; i++) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					}
				} else if (noOfComingBlocks == 2) {
					if (movingBlocks[0][1] < movingBlocks[1][1]) {
						for (int i = 2; i >= 0; i--) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					} else {
						for (int i = 0; i < 3; i++) {
							if (i == 2 && noOfComingBlocks != 3) continue;
							if (movingBlocks[i][3] == 0) counter += 1;
							if (movingBlocks[i][3] == 1) {
								if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5) {
									movingBlocks[i][1] = movingBlocks[i][1] + 1;
									if (downKeyPressed) SpeedUpDown(i);
								} else {
									boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
									if (flags) {
										movingBlocks[i][3] = 0;
										dontMoveMovingBlocks = true;
									}
								}
							}
						}
					}
				} else
				{
					for (int i = 0; i < 3; i++) {
						if (i == 2 && noOfComingBlocks != 3) continue;
						if (movingBlocks[i][3] == 0) counter += 1;
						if (movingBlocks[i][3] == 1) {
							if (movingBlocks[i][1] < totalRows - 1 && saveBlockArray[movingBlocks[i][1] + 1][movingBlocks[i][0]] == 5)
							{
								movingBlocks[i][1] = movingBlocks[i][1] + 1;
								if (downKeyPressed) SpeedUpDown(i);
							}
							else
							{
								boolean flags = saveBlocksCoordinates(movingBlocks[i][2], movingBlocks[i][1], movingBlocks[i][0], i);
								if (flags)
								{
									movingBlocks[i][3] = 0;
									dontMoveMovingBlocks = true;
								}
							}
						}
					}
				}

				// All blocks landed: bring in the next ones
				if (!dummyChecking) {
					int maxLimit = 3;
					if (noOfComingBlocks < 3)
						maxLimit = 2;
					if (counter >= maxLimit) {
						resetMovingBlocks();
						dontMoveMovingBlocks = false;
						checkMatching = true;

						for (int i = totalRows - 1; i > -1; i--) {
							for (int j = 0; j < totalCols; j++) {
								if ((saveBlockArray[i][j] & flagToBeRemoved) != 0) {
									saveBlockArray[i][j] = saveBlockArray[i][j] & (~flagToBeRemoved);
								}
							}
						}
					}
				}
			} catch (Exception e)
			{
			}
		}
	}

	public void drawBlockMoving(Graphics g)
	{
		// The white sound plays once, when a white group first shows.
		if (blocksReseted && movingBlocks[0][2] == BLOCK_WHITE)
		{
			blocksReseted = false;
			if (Game.USE_INGAME_SOUND_EFFECTS && !Game.REMOVE_FEW_SOUNDS)
				iWrapper.playSoundFx(R.raw.lsuper_seed, 1);
		}
		if (noOfComingBlocks != 1) {
			for (int i = 0; i < 3; i++)
			{
				if (i == 2 && noOfComingBlocks != 3) continue;
				if (movingBlocks[i][3] != 0)
				{
					// Trails show behind falling blocks during a hard drop and beside them during
					// a continuous sideways move.
					if (downKeyPressed) {
						blurEffect.draw(g, movingBlocks[i][0] * blockWidth + gameXOffset, movingBlocks[i][1] * blockHeight + gameYOffset - blockHeight);
					}
					if (leftlongPressed) {
						leftBlurEffect.draw(g, movingBlocks[i][0] * blockWidth + gameXOffset + blockWidth, movingBlocks[i][1] * blockHeight + gameYOffset);
					}
					if (rightlongPressed) {
						rightBlurEffect.draw(g, movingBlocks[i][0] * blockWidth + gameXOffset - blockWidth, movingBlocks[i][1] * blockHeight + gameYOffset);
					}
					drawBlocks(movingBlocks[i][2], movingBlocks[i][0] * blockWidth, movingBlocks[i][1] * blockHeight, g);
				}
			}
			drawGhostBlocks(g);
		} else
		{
			if (movingBlocks[1][3] != 0) {
				if (downKeyPressed) {
					blurEffect.draw(g, movingBlocks[1][0] * blockWidth + gameXOffset, movingBlocks[1][1] * blockHeight + gameYOffset - blockHeight);
				}
				if (leftlongPressed) {
					leftBlurEffect.draw(g, movingBlocks[1][0] * blockWidth + gameXOffset + blockWidth, movingBlocks[1][1] * blockHeight + gameYOffset);
				}
				if (rightlongPressed) {
					rightBlurEffect.draw(g, movingBlocks[1][0] * blockWidth + gameXOffset - blockWidth, movingBlocks[1][1] * blockHeight + gameYOffset);
				}
				drawBlocks(movingBlocks[1][2], movingBlocks[1][0] * blockWidth, movingBlocks[1][1] * blockHeight, g);
			}
			drawGhostBlocks(g);
		}
	}

	/**
	 * Ghost frames 0 to 4 follow the color codes, and any other code uses frame 5.
	 */
	public void drawGhostBlocks(Graphics g)
	{
		int frameToDraw;
		if (noOfComingBlocks == 1) {
			switch (ghostBlocks[1][2])
			{
			case 0:
				frameToDraw = 0;
				break;
			case 1:
				frameToDraw = 1;
				break;
			case 2:
				frameToDraw = 2;
				break;
			case 3:
				frameToDraw = 3;
				break;
			case 4:
				frameToDraw = 4;
				break;
			default:
				frameToDraw = 5;
				break;
			}

			ghostBlock.setAnimationFrame(frameToDraw);
			ghostBlock.draw(g, ghostBlocks[1][0] * blockHeight + gameXOffset, ghostBlocks[1][1] * blockWidth + gameYOffset);
		} else
		{
			for (int i = 0; i < 3; i++)
			{
				if (i == 2 && noOfComingBlocks != 3) continue;
				switch (ghostBlocks[i][2])
				{
				case 0:
					frameToDraw = 0;
					break;
				case 1:
					frameToDraw = 1;
					break;
				case 2:
					frameToDraw = 2;
					break;
				case 3:
					frameToDraw = 3;
					break;
				case 4:
					frameToDraw = 4;
					break;
				default:
					frameToDraw = 5;
					break;
				}
				ghostBlock.setAnimationFrame(frameToDraw);
				ghostBlock.draw(g, ghostBlocks[i][0] * blockHeight + gameXOffset, ghostBlocks[i][1] * blockWidth + gameYOffset);
			}
		}
	}

	/**
	 * Draws the board and a red label once gameOver is set.
	 */
	public void drawGameScreen(Graphics g)
	{
		try {
			drawExistingBlocks(g);
			if (gameOver) {
				g.setColor(0xff0000);
				g.drawString("GAME OVER", 60, 200, 0);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Returns 0 to max, or 0 when max is below 0.
	 */
	private static int rand(int max)
	{
		int i = max + 1;
		if (i <= 0)
			return 0;
		else
			return Math.abs(mRandomGenerator.nextInt()) % i;
	}

	/**
	 * Returns min to max - 1, so rand(1, 99) gives 1 to 98; max must be above min, since
	 * Random.nextInt needs a positive bound.
	 */
	public static int rand(int min, int max)
	{
		return mRandomGenerator.nextInt(max - min) + min;
	}

	/**
	 * Step 1 loads texts, resources and the starting board; step 2 starts the state machine in
	 * START.
	 */
	public void load(int step)
	{
		if (step == 1)
		{
			mRandomGenerator = new Random();
			LevelUpTxt = Toolkit.getText(66);
			LevelString = Toolkit.getText(84);
			gameOver = false;
			loadResources();
			saveBlockPositions();
		}
		else if (step == 2)
		{
			mGameState = JUNGLE_STATE_START;
		}
	}

	private void resetKeys()
	{
		mPressedSK = -1;
		mKeys = 0;
	}

	private void updateRemovedBlocks(int deltaTime)
	{
		removingTimer += deltaTime;
		boolean removeBlocks = false;
		// After 500 ms in total, blocks in state 1 move on to state 2.
		if (removingTimer > 500)
		{
			removeBlocks = true;
		}
		for (int m = 0; m < mBlockObjects.size(); m++)
		{
			GameObjects element = (GameObjects) mBlockObjects.elementAt(m);
			if (element != null)
			{
				if (removeBlocks && element.mState == 1)
				{
					element.mState = 2;
				}
				element.logicUpdate(deltaTime);
			}
		}
	}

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

	private void updateDropingBlocks(int deltaTime)
	{
		int count = 0;
		for (int m = 0; m < mRemovingObjects.size(); m++)
		{
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
			if (element != null)
			{
				element.logicUpdate(deltaTime);
				if (element.reachedTarget)
					count++;
			}
		}
		// With no falling objects both counts are 0, so the fall is finished at once.
		if (count >= mRemovingObjects.size())
		{
			allBlocksReachedTarget = true;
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

	private void saveFallingBlocksToExistingBlocks() {
		for (int m = 0; m < mRemovingObjects.size(); m++)
		{
			GameObjects element = (GameObjects) mRemovingObjects.elementAt(m);
			if (element != null)
			{
				// A falling object's pixel position divided by blockWidth gives its target cell.
				saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = element.color;

				// A fallen power up that is no longer enabled turns into a random color
				if (element.color == POWER_UP_BOMB)
				{
					BombPowerX = element.posX;
					BombPowerY = element.posY;
					if (!enableBombPowerUp)
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
				}
				else if (element.color == POWER_UP_SPARK)
				{
					SparkPowerX = element.posX;
					SparkPowerY = element.posY;
					// A landed spark that is still armed fires as soon as it is written back; one
					// that is not armed becomes a random color, as rand(0, 4) gives 0 to 3.
					if (enableSparkPowerUp)
					{
						saveBlockArray[SparkPowerY / blockHeight][SparkPowerX / blockHeight] = 0;
						activateSparkPowerUp();
					}
					if (!enableSparkPowerUp)
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
				}
				else if (element.color == POWER_UP_FREEZE)
				{
					timeStopX = element.posX;
					timeStopY = element.posY;
					if (!enableFreezePowerUp)
						saveBlockArray[element.posY / blockWidth][element.posX / blockWidth] = rand(0, 4);
				}
			}
		}
	}

	/**
	 * For each empty cell, scanned from the bottom, finds the nearest movable block above (a
	 * color, bomb, spark or freeze) and adds a falling object from it; for example, blocks in rows
	 * 3 and 5 of a 13-row column fall to rows 11 and 12.
	 */
	private void moveBlocksDownToemptyBlockPlace(int deltaTime) {
		// Both names now refer to one array, so the cells emptied below are emptied on the board
		// itself until the write-back refills the targets.
		saveDummyBlockArray = saveBlockArray;
		for (int i = totalRows - 1; i > -1; i--)
		{
			for (int j = 0; j < totalCols; j++)
			{
				if (saveBlockArray[i][j] == emptyBlock)
				{
					for (int m = i - 1; m > -1; m--)
					{
						if (saveBlockArray[m][j] < emptyBlock || saveBlockArray[m][j] == POWER_UP_BOMB || saveBlockArray[m][j] == POWER_UP_SPARK || saveBlockArray[m][j] == POWER_UP_FREEZE)
						{
							addFallingGameObject(m, j, i, j);
							saveDummyBlockArray[i][j] = emptyBlock;
							saveDummyBlockArray[m][j] = emptyBlock;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * sourceX and targetX are rows and sourceY and targetY columns; power-up blocks reuse their
	 * one shared sprite, while colors get a new shaking sprite.
	 */
	private void addFallingGameObject(int sourceX, int sourceY, int targetX, int targetY) {
		SpriteObject shakingSpr = new SpriteObject();
		switch (saveBlockArray[sourceX][sourceY])
		{
		case 0:
			shakingSpr = new SpriteObject(redShakingBlock);
			break;
		case 1:
			shakingSpr = new SpriteObject(greenShakingBlock);
			break;
		case 2:
			shakingSpr = new SpriteObject(blueShakingBlock);
			break;
		case 3:
			shakingSpr = new SpriteObject(yellowShakingBlock);
			break;
		case 4:
			shakingSpr = new SpriteObject(pinkShakingBlock);
			break;
		case 5:
			shakingSpr = new SpriteObject(pinkShakingBlock);
			break;
		case POWER_UP_BOMB:
			shakingSpr = powerUpBombBlock;
			break;
		case POWER_UP_SPARK:
			shakingSpr = powerUpSparkBlock;
			break;
		case POWER_UP_FREEZE:
			shakingSpr = powerUpFreezeBlock;
			break;
		default:
			break;
		}

		GameObjects temp = new GameObjects(blockWidth * sourceY, blockHeight * sourceX, blockWidth * targetY, blockHeight * targetX, shakingSpr, saveBlockArray[sourceX][sourceY]);
		mRemovingObjects.addElement(temp);
	}

	/**
	 * Wraps a matched cell in a shaking object with its color code, to be scored and turned into a
	 * seed later.
	 */
	private void addAnimatingGameObject(int randomRow, int randomCol)
	{
		SpriteObject shakingSpr = new SpriteObject();
		switch (saveBlockArray[randomRow][randomCol])
		{
		case 0:
			shakingSpr = new SpriteObject(redShakingBlock);
			break;
		case 1:
			shakingSpr = new SpriteObject(greenShakingBlock);
			break;
		case 2:
			shakingSpr = new SpriteObject(blueShakingBlock);
			break;
		case 3:
			shakingSpr = new SpriteObject(yellowShakingBlock);
			break;
		case 4:
			shakingSpr = new SpriteObject(pinkShakingBlock);
			break;
		case 5:
			shakingSpr = new SpriteObject(pinkShakingBlock);
			break;
		default:
			break;
		}
		GameObjects temp = new GameObjects(blockWidth * randomCol, blockHeight * randomRow, shakingSpr, saveBlockArray[randomRow][randomCol], true);
		mBlockObjects.addElement(temp);
	}

	/**
	 * Releases every loaded sprite and clears the effect lists; the extra bomb animations are
	 * released only when the bomb animation was loaded.
	 */
	public void freeResources()
	{
		if (ghostBlock != null)
		{
			ghostBlock.freeResources();
			ghostBlock = null;
		}
		if (blurEffect != null)
		{
			blurEffect.freeResources();
			blurEffect = null;
		}
		if (leftBlurEffect != null)
		{
			leftBlurEffect.freeResources();
			leftBlurEffect = null;
		}
		if (rightBlurEffect != null)
		{
			rightBlurEffect.freeResources();
			rightBlurEffect = null;
		}
		if (fallenEffect != null)
		{
			fallenEffect.freeResources();
			fallenEffect = null;
		}
		if (fruitsBoard != null)
		{
			fruitsBoard.freeResources();
			fruitsBoard = null;
		}

		if (whiteBlock != null)
		{
			whiteBlock.freeResources();
			whiteBlock = null;
		}
		if (sparkEffect != null)
		{
			sparkEffect.freeResources();
			sparkEffect = null;
		}
		if (bombExplode != null)
		{
			bombExplode.freeResources();
			bombExplode = null;
			for (int i = 0; i < bombExtraEffect.length; i++)
			{
				bombExtraEffect[i].freeResources();
				bombExtraEffect[i] = null;
			}
		}
		if (powerUpFreezeBlock != null)
		{
			powerUpFreezeBlock.freeResources();
			powerUpFreezeBlock = null;
		}
		if (powerUpBombBlock != null)
		{
			powerUpBombBlock.freeResources();
			powerUpBombBlock = null;
		}
		if (powerUpSparkBlock != null)
		{
			powerUpSparkBlock.freeResources();
			powerUpSparkBlock = null;
		}
		if (pinkBlock != null)
		{
			pinkBlock.freeResources();
			pinkBlock = null;
		}
		if (pinkShakingBlock != null)
		{
			pinkShakingBlock.freeResources();
			pinkShakingBlock = null;
		}
		if (pinkSwallowBlock != null)
		{
			pinkSwallowBlock.freeResources();
			pinkSwallowBlock = null;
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
		if (scoreHudSpr != null)
		{
			scoreHudSpr.freeResources();
			scoreHudSpr = null;
		}
		if (timeHudSpr != null)
		{
			timeHudSpr.freeResources();
			timeHudSpr = null;
		}
		if (timeHudSpr2 != null)
		{
			timeHudSpr2.freeResources();
			timeHudSpr2 = null;
		}
		if (timeHudFillerSpr != null)
		{
			timeHudFillerSpr.freeResources();
			timeHudFillerSpr = null;
		}
		if (ComboEffect != null)
		{
			ComboEffect.freeResources();
			ComboEffect = null;
		}
		if (nextBlockHud != null)
		{
			nextBlockHud.freeResources();
			nextBlockHud = null;
		}
		if (nextBlockSpr != null)
		{
			nextBlockSpr.freeResources();
			nextBlockSpr = null;
		}

		if (powerUpFreezeBlock != null) {
			powerUpFreezeBlock.freeResources();
			powerUpFreezeBlock = null;
		}
		if (timeOutAnm != null)
		{
			timeOutAnm.freeResources();
			timeOutAnm = null;
		}

		if (freezeScreen != null)
		{
			freezeScreen.freeResources();
			freezeScreen = null;
		}
		if (!Game.REMOVE_SPECIAL_EFFECTS_INGAME && snowEffect != null)
		{
			snowEffect.freeResources();
			snowEffect = null;
		}

		swallowObjects.removeAllElements();
		mBlockObjects.removeAllElements();
		mRemovingObjects.removeAllElements();
		specialSeedEffect.removeAllElements();
		bombExtraEffects.removeAllElements();
		gameOver = false;
		Game.resetPowerUpsEnabled();
	}

	/**
	 * Blocks marked with mFlag become seeds flying from their cell to the point given by collision
	 * box 0 of character animation 2.
	 */
	public static void removeGameBlock(GameObjects obj)
	{
		if (obj.mFlag)
			addSwallowObjects(obj.posY / blockWidth, obj.posX / blockWidth, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), obj.color);
		mBlockObjects.removeElement(obj);
	}

	public void removeAllMovingBlocks()
	{
		mBlockObjects.removeAllElements();
	}

	public void removeAllFallingObjects()
	{
		mRemovingObjects.removeAllElements();
	}

	/**
	 * When the last seed arrives the character switches to state 3; updateGameTimer waits for the
	 * character to leave that state before ending the round.
	 */
	public static void removeSwallowObject(TravellingObjects obj)
	{
		swallowObjects.removeElement(obj);
		if (swallowObjects.size() <= 0)
		{
			GameEngine.character.changeState(3);
		}
	}

	public static void removeSpecialEffect(SpecialEffects obj) {
		specialSeedEffect.removeElement(obj);
	}

	public static void removeBombEffect(SpecialEffects obj) {
		bombEffects.removeElement(obj);
	}

	/**
	 * When a spark effect ends, the block under it flies to the character and the cell is emptied;
	 * the cell is found from the effect's screen position minus the board offsets.
	 */
	public static void removeSparkEffect(SpecialEffects obj)
	{
		addSwallowObjects((obj.posY - gameYOffset) / blockWidth, (obj.posX - gameXOffset) / blockWidth, (GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX()), (GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY()), saveBlockArray[(obj.posY - gameYOffset) / blockWidth][(obj.posX - gameXOffset) / blockWidth]);
		saveBlockArray[(obj.posY - gameYOffset) / blockWidth][(obj.posX - gameXOffset) / blockWidth] = emptyBlock;
		sparkEffects.removeElement(obj);
	}

	public static void removeBombExtraEffect(SpecialEffects obj) {
		bombExtraEffects.removeElement(obj);
	}

	/**
	 * True for all six power-up and white codes; bomb rays and sparks leave these cells alone.
	 */
	public boolean isPowerUpBlock(int i, int j) {
		return (saveBlockArray[i][j] == POWER_UP_XP || saveBlockArray[i][j] == POWER_UP_SCORE_BOOSTER || saveBlockArray[i][j] == POWER_UP_BOMB ||
				saveBlockArray[i][j] == BLOCK_WHITE || saveBlockArray[i][j] == POWER_UP_SPARK || saveBlockArray[i][j] == POWER_UP_FREEZE);
	}

	/**
	 * Most sounds are muted while the spark, the bomb or the level-up text is showing.
	 */
	public boolean isSoundsEffectNeeded() {
		return !showSparkPower && !showBombEffect && !showLevelUp;
	}

	/** Adds a seed that flies from the board cell to the target position */
	public static void addSwallowObjects(int sourceX, int sourceY, int targetX, int targetY, int color) {
		SpriteObject swallowSpr = new SpriteObject();
		// Codes 5, 6 and any other non-color code fall back to the green seed animation.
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
		case 4:
			swallowSpr = new SpriteObject(pinkSwallowBlock);
			break;
		case 5:
			swallowSpr = new SpriteObject(greenSwallowBlock);
			break;
		case 6:
			swallowSpr = new SpriteObject(greenSwallowBlock);
			break;
		default:
			swallowSpr = new SpriteObject(greenSwallowBlock);
			break;
		}

		// The target is converted to board-relative pixels to match the source.
		TravellingObjects temp = new TravellingObjects(blockWidth * sourceY, blockHeight * sourceX, (targetX - gameXOffset), (targetY - gameYOffset), swallowSpr, true);
		swallowObjects.addElement(temp);
	}

	/**
	 * Runs after each scoring during play and arms power-ups whose conditions hold;
	 * generatePowerUp uses the armed flags when it builds the next preview.
	 */
	public void updatePowerUps(int deltaTime) {
		if (Game.USE_STOP_TIME_POWERUP)
			initFreezePowerUp(deltaTime);
		if (Game.USE_BOMB_POWERUP)
			initBombPowerUp(deltaTime);
		if (Game.USE_WHITE_POWERUP)
			initWhitePowerUp(deltaTime);
		if (Game.USE_SPARK_POWERUP)
			initSparkPowerUp(deltaTime);
	}

	private boolean havePowerUp() {
		return (showSparkPower || showBombEffect || showWhiteBlockPowerUpEffect || showScoreBoosterPower || showXpPower || showLevelUp);
	}

	/**
	 * A chain of more than five steps arms a freeze, unless one is already on the board or
	 * running.
	 */
	private void initFreezePowerUp(int deltaTime) {
		if (!showSparkPower && !enableFreezePowerUp && comboCount > 5 && !stopGameTimer)
		{
			initStopTimerPowerUp = true;
		}
	}

	private void initXpPowerUp(int deltaTime) {
		if (!initXpPowerUp && !usedXpPowerUp)
		{
			initXpPowerUp = true;
			usedXpPowerUp = true;
			if (Game.USE_XP_BOOSTER_POWERUP && (!showXpPower))
			{
				activateXPPowerUp();
			}
		}
	}

	/**
	 * The white power-up starts again after 22000 ms or after 15 matches, and its timer then stops
	 * until the effect ends.
	 */
	private void initWhitePowerUp(int deltaTime) {
		if (!showSparkPower && (whitePowerGenerationTimer > 22000 || noOfMatchesHappenedForWhite > 14))
		{
			noOfMatchesHappenedForWhite = 0;
			whitePowerGenerationTimer = 0;
			updateTimerFOrWhitePowerUp = false;
			showWhitePower = true;
		}
	}

	private void initScoreBoosterPowerUp(int deltaTime) {
		if (!initScoreBoosterPowerUp && !usedScorePowerUp)
		{
			initScoreBoosterPowerUp = true;
			if (Game.USE_SCORE_BOOSTER_POWERUP && (!showScoreBoosterPower))
			{
				activateScoreBooster();
			}
		}
	}

	/**
	 * A spark is armed after 26000 ms or 12 matches, unless one is already pending, landed or
	 * running.
	 */
	private void initSparkPowerUp(int deltaTime) {
		if (!showSparkPower && !showBombEffect && (generationTimerForSpark > 26000 || (noOfMatchesHappenedForSpark > 11)) && !initSparkPowerUp && !enableSparkPowerUp)
		{
			initSparkPowerUp = true;
			generationTimerForSpark = 0;
			noOfMatchesHappenedForSpark = 0;
		}
	}

	/**
	 * A bomb is armed after 18000 ms of play or 19 matches.
	 */
	private void initBombPowerUp(int deltaTime) {
		if (!showSparkPower && (bombGenerationTimer > 18000 || noOfMatchesHappenedForBomb > 18))
		{
			updateTimerFOrbOMBPowerUp = false;
			bombGenerationTimer = 0;
			noOfMatchesHappenedForBomb = 0;
			initBombPowerUp = true;
		}
	}

	/**
	 * For 4000 ms after activation, every 100 ms sparks up to four random colored blocks of the
	 * bottom row for one point each and starts a fall; at the end it grants 20 XP and empties
	 * leftover flagged cells.
	 */
	public void updateSparkPowerUp(int deltaTime) {
		if (showSparkPower)
		{
			// Hard drop stays on for the whole spark.
			downKeyPressed = true;
			sparkRemovingBlockTimer += deltaTime;
			sparkMoveDownBlocksTimer += deltaTime;
			if (sparkRemovingBlockTimer > 100)
			{
				sparkRemovingBlockTimer = 0;
				boolean breakLoop = false;
				int count = 0;
				int timerToPickBlock = 0;
				// Pick random blocks of the bottom row to be sparked away
				while (!breakLoop)
				{
					timerToPickBlock += deltaTime;
					if (presentBlockHeight > totalRows - 1) presentBlockHeight = totalRows - 1;
					int i = totalRows - 1;
					// rand(0, totalCols) gives a column from 0 to totalCols - 1.
					int j = rand(0, totalCols);
					if (saveBlockArray[i][j] < emptyBlock && !isPowerUpBlock(i, j) && !SpecialEffects.isAnyAt(sparkEffects, blockWidth * j + gameXOffset, blockHeight * i + gameYOffset))
					{
						count++;
						addSPecialSparkObject(i, j);
						updateActualScore(1);
					}
					// The search ends after four hits or once its summed frame time passes 200 ms;
					// with 40 ms frames that is at most 6 tries.
					if (count >= 4 || (timerToPickBlock) > 200) {
						timerToPickBlock = 0;
						breakLoop = true;
					}
				}
				if (sparkMoveDownBlocksTimer > 100)
				{
					sparkMoveDownBlocksTimer = 0;

					checkMoveDownBlocksOnce = true;
					for (int i = totalRows - 1; i > -1; i--)
					{
						for (int j = 0; j < totalCols; j++)
						{
							// Cells above noOfColors that are not power-ups, such as flagged
							// cells, become empty.
							if (saveBlockArray[i][j] > noOfColors && !isPowerUpBlock(i, j))
							{
								saveBlockArray[i][j] = emptyBlock;
							}
						}
					}
				}
			}

			sparktimer += deltaTime;

			if (sparktimer > 4000)
			{
				if (Game.USE_INGAME_SOUND_EFFECTS)
					Toolkit.stopSoundEffect();
				sparktimer = 0;
				showSparkPower = false;
				enableSparkPowerUp = false;
				Xpcount += 20;
				XpBonusCount += 20;
				comboCount = 0;

				checkMoveDownBlocksOnce = true;
				downKeyPressed = false;
				noOfMatchesHappenedForSpark = 0;
				for (int i = totalRows - 1; i > -1; i--)
				{
					for (int j = 0; j < totalCols; j++)
					{
						if (saveBlockArray[i][j] > noOfColors && !isPowerUpBlock(i, j))
						{
							saveBlockArray[i][j] = emptyBlock;
						}
					}
				}
			}
		}
	}

	/** Removes the blocks around the bomb in the eight directions */
	public void updateBombEffect(int deltaTime)
	{
		BombEffectTimer += deltaTime;
		if (addedEffect)
		{
			int count = 0;
			int maxCounter = blastRange;
			// Each ray covers blastRange plus that amount minus the distance from the bomb row to
			// the bottom row; with 13 rows and the bomb in row 10 it reaches 4 + (4 - 2) = 6
			// cells, and it shrinks as the bomb sits higher.
			int extraCount = blastRange - ((totalRows - 1) - bombX);
			maxCounter += extraCount;
			// The rays start on the bomb's own cell, which updateBombPowerUp has already emptied;
			// each cleared cell becomes a seed and scores one block.
			for (int i = bombX, m = 0; (m < maxCounter) && (i < totalRows); i++, m++)
			{
				if (saveBlockArray[i][bombY] != emptyBlock && !isPowerUpBlock(i, bombY))
				{
					addSwallowObjects(i, bombY, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][bombY]);
					saveBlockArray[i][bombY] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}

			for (int i = bombX, j = bombY, m = 0; (m < maxCounter) && ((i < totalRows) && (j >= 0)); i++, j--, m++)
			{
				if (saveBlockArray[i][j] != emptyBlock && !isPowerUpBlock(i, j))
				{
					addSwallowObjects(i, j, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][j]);
					saveBlockArray[i][j] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}

			for (int i = bombX, j = bombY, m = 0; (m < maxCounter) && ((i < totalRows) && (j < totalCols)); i++, j++, m++)
			{
				if (saveBlockArray[i][j] != emptyBlock && !isPowerUpBlock(i, j))
				{
					addSwallowObjects(i, j, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][j]);
					saveBlockArray[i][j] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}
			for (int i = bombX, j = bombY, m = 0; (m < maxCounter) && (i >= 0) && (j >= 0); i--, j--, m++)
			{
				if (saveBlockArray[i][j] != emptyBlock && !isPowerUpBlock(i, j))
				{
					addSwallowObjects(i, j, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][j]);
					saveBlockArray[i][j] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}
			for (int i = bombX, j = bombY, m = 0; (m < maxCounter) && (i >= 0) && (j < totalCols); i--, j++, m++)
			{
				if (saveBlockArray[i][j] != emptyBlock && !isPowerUpBlock(i, j))
				{
					addSwallowObjects(i, j, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][j]);
					saveBlockArray[i][j] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}
			for (int i = bombX, m = 0; (m < maxCounter) && i >= 0; i--, m++)
			{
				if (saveBlockArray[i][bombY] != emptyBlock && !isPowerUpBlock(i, bombY))
				{
					addSwallowObjects(i, bombY, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[i][bombY]);
					saveBlockArray[i][bombY] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}

			for (int i = bombY, m = 0; (m < maxCounter) && i < totalCols; i++, m++)
			{
				if (saveBlockArray[bombX][i] != emptyBlock && !isPowerUpBlock(bombX, i))
				{
					addSwallowObjects(bombX, i, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[bombX][i]);
					saveBlockArray[bombX][i] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}
			addedEffect = false;

			for (int i = bombY, m = 0; (m < maxCounter) && i >= 0; i--, m++)
			{
				if (saveBlockArray[bombX][i] != emptyBlock && !isPowerUpBlock(bombX, i))
				{
					addSwallowObjects(bombX, i, GameEngine.character.posX + GameEngine.character.characterAnims[2].getCollisionBox(0).getX(), GameEngine.character.posY + GameEngine.character.characterAnims[2].getCollisionBox(0).getY(), saveBlockArray[bombX][i]);
					saveBlockArray[bombX][i] = emptyBlock;
					count++;
					updateActualScore(1);
				}
			}
		}
		// After 1000 ms the blocks fall into the cleared cells and input is allowed again.
		if (BombEffectTimer > 1000)
		{
			moveBlocksDownToemptyBlockPlace(deltaTime);
			checkMoveDownBlocksOnce = true;
			BombEffectTimer = 0;
			showBombEffect = false;
		}
	}

	/**
	 * Fires a landed bomb 50 ms after it lands: empties its cell, forces pending scoring, starts
	 * the blast, gives 20 XP and restarts the bomb generation clock.
	 */
	private void updateBombPowerUp(int deltaTime) {
		if (enableBombPowerUp)
		{
			BombTimer += deltaTime;
			if (BombTimer > 50)
			{
				BombTimer = 0;
				clickCountTimer = clickMaxTimer;
				saveBlockArray[BombPowerY / blockHeight][BombPowerX / blockHeight] = emptyBlock;
				activateBombPowerUp(BombPowerY / blockHeight, BombPowerX / blockHeight);
				Xpcount += 20;
				XpBonusCount += 20;
				bombGenerationTimer = 0;
				noOfMatchesHappenedForBomb = 0;
				showBombEffect = true;
				updateTimerFOrbOMBPowerUp = true;
				enableBombPowerUp = false;
			}
		}
	}

	private void addBombExtraSPecialObject(int tmpi, int tmpj, Animation sprObj) {
		SpriteObject spr = new SpriteObject(sprObj);
		spr.setAnimationFrame(0);
		SpecialEffects temp = new SpecialEffects(blockWidth * tmpj + gameXOffset, blockHeight * tmpi + gameYOffset, spr, 5);
		bombExtraEffects.addElement(temp);
	}

	/**
	 * Adds a spark effect over the cell; removeSparkEffect receives it when it ends.
	 */
	private void addSPecialSparkObject(int i, int j) {
		SpriteObject spr = new SpriteObject(sparkEffect);
		spr.setAnimationFrame(0);
		SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, blockHeight * i + gameYOffset, spr, 2);
		sparkEffects.addElement(temp);
	}

	/**
	 * Adds the explosion effect over the bomb cell; the board shakes while it is in bombEffects.
	 */
	private void addSPecialObject(int i, int j) {
		SpriteObject spr = new SpriteObject(bombExplode);
		spr.setAnimationFrame(0);
		SpecialEffects temp = new SpecialEffects(blockWidth * j + gameXOffset, blockHeight * i + gameYOffset, spr, 1);
		bombEffects.addElement(temp);
	}

	/** Shakes the board left and right while a bomb explodes */
	private void moveGameBoard(int deltaTime) {
		// Even steps nudge the board right by blockWidth / 6 and odd steps nudge it left, so each
		// call flips between two positions.
		if (cameraAmount % 2 == 0)
		{
			decrementSet = true;
			if (incrementSet)
			{
				incrementSet = false;
				gameXOffset += blockWidth / 6;
			}
		}
		else
		{
			incrementSet = true;
			if (decrementSet)
			{
				decrementSet = false;
				gameXOffset -= blockWidth / 6;
			}
		}

		cameraAmount++;
	}

	/**
	 * Records the bomb cell as bombX (row) and bombY (column), and sets addedEffect so the next
	 * updateBombEffect clears the rays.
	 */
	private void activateBombPowerUp(int X, int Y) {
		Toolkit.vibrate(500);
		addSPecialObject(X, Y);
		drawSplash = true;
		splashTimer = 0;
		bombX = X;
		bombY = Y;
		int mcallY = JungleSeed.totalRows - 4;
		int mcallX = JungleSeed.totalCols - 2;

		if (X < JungleSeed.totalRows && X > JungleSeed.totalRows - 2)
		{
			int startI = JungleSeed.totalRows - 2;
			int endI = JungleSeed.totalRows;
		}

		if (Y < JungleSeed.totalCols && Y > JungleSeed.totalCols - 2)
		{
			int startJ = JungleSeed.totalCols - 2;
			int endJ = JungleSeed.totalCols;
		}

		addedEffect = true;
		addExtraBombEffect = true;
		GameEngine.bgDullEffectTimer = 0;
		if (Game.USE_INGAME_SOUND_EFFECTS) {
			Toolkit.stopSoundEffect();
			iWrapper.playSoundFx(R.raw.bomb, 1);
		}
	}

	/**
	 * Picks random cells until one is not empty, then records row * blockWidth, column *
	 * blockWidth and the cell's code.
	 */
	public void initRowColPowerUp()
	{
		int row = rand(0, totalRows - 1);
		int col = rand(0, totalCols - 1);

		while (saveBlockArray[row][col] == emptyBlock)
		{
			row = rand(0, totalRows - 1);
			col = rand(0, totalCols - 1);
		}

		rowColPowerX = blockWidth * row;
		rowColPowerY = blockWidth * col;
		rowColPowerUpColor = saveBlockArray[row][col];
	}

	private void resetStopTimerPowerUp() {
		if (Game.USE_STOP_TIME_POWERUP)
			initStopTimerPowerUp = true;
		else
			initStopTimerPowerUp = false;
		enableFreezePowerUp = false;
	}

	private void resetSparkPowerUp() {
		if (Game.USE_SPARK_POWERUP)
			initSparkPowerUp = true;
		else
			initSparkPowerUp = false;
		sparktimer = 0;
		enableSparkPowerUp = false;
	}

	private void resetBombPowerUp() {
		generateNextBombTimer = 0;
		generateNextBomb = false;
		if (Game.USE_BOMB_POWERUP)
			initBombPowerUp = true;
		else
			initBombPowerUp = false;
		enableBombPowerUp = false;
		bombGenerationTimer = 0;
		updateTimerFOrbOMBPowerUp = false;
	}

	private void resetWhitePowerUp() {
		whitePowerGenerationTimer = 0;
		updateTimerFOrWhitePowerUp = false;
	}

	private void resetXpPowerUp() {
		initXpPowerUp = false;
		XpTimer = 0;
		showXpPower = false;
	}

	private void resetScoreBoosterPowerUp() {
		initScoreBoosterPowerUp = false;
		showScoreBoosterPower = false;
	}

	/**
	 * Restores every power-up to its start state; freeze, bomb and spark start armed when enabled
	 * in Game.
	 */
	private void resetPowerUps() {
		resetStopTimerPowerUp();
		resetXpPowerUp();
		resetBombPowerUp();
		resetWhitePowerUp();
		resetSparkPowerUp();
		resetScoreBoosterPowerUp();
	}
}
