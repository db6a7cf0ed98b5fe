package com.talriro.androidafun;

public class Game implements FlowHandler {

	public static int LBArrowY;
	public static boolean addsDisabled;
	static SpriteObject backButton;
	static int backButtonX;
	static int backButtonY;
	static boolean clickedBackButton;
	public static boolean clickedDownArrow;
	public static boolean clickedLeftArrow;
	static boolean clickedMtButton1;
	static boolean clickedMtButton2;
	public static boolean clickedRightArrow;
	public static boolean clickedUpArrow;
	static int i;
	public static boolean isMusicEnabled;
	public static boolean isVibrationEnabled;
	public static int leaderBoardTimer;
	public static int leaderboardY;
	public static boolean leaderboarddragged;
	public static int leftArrowX;
	public static int mCurrentState;
	public static ImageFont mTextImageFont;
	public static ImageFont mTitleFont;
	private static SpriteObject mUILeftArrow;
	private static SpriteObject mUIRightArrow;
	private static SpriteObject mUIUpArrowHighLight;
	static SpriteObject mtButton1;
	static int mtButton1X;
	static int mtButton1Y;
	static SpriteObject mtButton2;
	static int mtButton2Y;
	public static SpriteObject noButton;
	public static int rightArrowX;
	static int showingJungleMode;
	public static String str;
	static int xOffSet;
	static int yOffSet;
	public static SpriteObject yesButton;

	public static boolean USE_ANDROID = true;

	public static boolean USE_IPHONE = false;

	public static boolean showMtBeforeScreen = false;

	static boolean USE_CHEAT_CODE = false;

	static int SCREEN_WIDTH = Toolkit.getScreenWidth();
	static int SCREEN_HEIGHT = Toolkit.getScreenHeight();

	static String[] tipArrayText;
	public static int presentMenuState;
	public static int[] maxItemInPresentMenu;
	static SpriteObject[] MenuItemBg;
	static int[][][] MenuItemPositions;

	public static boolean USE_INGAME_SOUND_EFFECTS;

	public static boolean REMOVE_GET_MORE_GAMES;

	public static boolean ENABLE_VIBRATION_IN_MAIN_MENU;

	public static boolean REMOVE_ZOMBIE_ICON;

	static int screenwidth;
	static SpriteObject leaderBoardHeader;
	static SpriteObject leaderBoardBgtransRight;
	static int screenWidth;
	static int screenHeight;

	SpriteObject PAChallenge;
	SpriteObject PAChallengeHighlight;

	private int YIncrement;

	int clickedAnmX;
	int clickedAnmY;
	boolean clickedGMFTButton;
	boolean clickedInfoButton;
	boolean clickedNoAddButton;
	boolean clickedOkButton;
	boolean clickedPAChallenge;
	boolean clickedPlayButton;
	boolean clickedRewardOkButton;
	boolean clickedShopButton;
	boolean clickedVibrationButton;
	boolean clickedZombieButton;
	boolean drawRewardCoin;
	SpriteObject gmtgButton;
	SpriteObject gmtgButtonHighlight;

	int helpActualY;

	int helpArrowX;

	int helpDownArrowY;

	int helpLastItemY;

	int helpTextClipHeight;

	int helpUpArrowY;

	SpriteObject infoButton;
	SpriteObject infoHighlightButton;
	private MenuObject mCurrentMenu;

	private boolean mSkipSplash;

	private boolean mSkipTtile;

	int mainMenuLayoutLeftX;
	int mainMenuLayoutLeftY;
	int mainMenuLayoutRightX;
	int mainMenuLayoutRightY;
	SpriteObject musicButton;
	SpriteObject musicNoButton;
	int noAddButtonY;
	SpriteObject noAddsButton;
	SpriteObject noAddsButtonHighlight;
	public boolean noPressed;
	int noX;
	SpriteObject okButton;
	int okButtonX;
	int okButtonY;
	SpriteObject playButton;
	SpriteObject playButtonHighlight;
	int playButtonX;
	int playButtonY;

	private int presentY;

	boolean pressedRewardButton;

	private int previousY;

	SpriteObject shopButton;
	SpriteObject shopButtonHighlight;
	boolean showDownArrow;

	public boolean showRewardBonusPopUp;

	boolean showUpArrow;
	SpriteObject vibrationButton;
	int yesNoY;
	public boolean yesPressed;
	int yesX;
	SpriteObject zombieButton;
	SpriteObject zombieHighlightButton;

	private int mCurrentMusic = -1;

	boolean drawHelpContent;

	int helpScreenY;

	private int pointerX;
	private int pointerY;

	private long pointerPressedTime;

	private int pointerDragSpeedX;

	private int pointerDragSpeedY;

	SpriteObject[] rewardBox;

	int[][] rewardBoxPos;

	int[] selectedMenuItem;

	boolean[] clickedMenuItem;

	boolean[][] MenuVIsibleStatus;

	int selectedReward;

	private GameEngine mGameEngine;
	private GameLoopScreen gameloopScreen;
	private MTScreen MTObj;
	private ILicenseManager mLicenseManager;

	/**
	 * Dispatches a pointer event for the UI state given by state. As the branches use them,
	 * eventType 0 is a press, 1 a release and 2 a drag. Most hits only raise a clicked flag and
	 * start a highlight animation; those flags are read and cleared elsewhere.
	 */
	@Override
	public void pointerEventOccurred(int state, int x, int y, int eventType) {
		// Reward box selection and reward confirmation
		if (state == 26 && eventType == 0) {
			// Every box is measured with the size of rewardBox[0], so all boxes must share one
			// size. If boxes overlap, the last matching index wins selectedReward. This block
			// never returns, so the event still reaches the checks below.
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
				// Once the coin is drawn, a press anywhere within screenwidth by screenHeight
				// confirms the reward.
				clickedRewardOkButton = true;
				Toolkit.stopSoundEffect();
			}
		}
		// This test reads mCurrentState, not state, and shifts the box down by noAddButtonY. When
		// it hits, the else below is skipped, so no other button or state handler sees this event.
		// The clickedNoAddButton guard keeps a held or repeated touch from firing twice.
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
					// Left column boxes are relative to mainMenuLayoutLeftX/Y and right column
					// boxes to mainMenuLayoutRightX/Y; all bounds are exclusive. Only the music,
					// info and zombie hits return, so overlapping left column boxes can raise
					// several flags from one release.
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
					// Shop has no clicked guard, so each release inside it replays the sound and
					// restarts the highlight.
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
					// Each release inside the box flips the setting; the 500 ms buzz is feedback
					// given only when it is switched on.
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
					// Play is tested at absolute playButtonX/Y rather than at a layout offset.
					if (x > playButtonX && x < playButtonX + playButton.getCollisionBox(0).getWidth() && y > playButtonY
							&& y < playButtonY + playButton.getCollisionBox(0).getHeight() && !clickedPlayButton) {
						clickedPlayButton = true;
						if (USE_INGAME_SOUND_EFFECTS) {
							iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
						}
						playButtonHighlight.setAnimationFrame(0);
					}
					// The return is needed: without it the following !isMusicEnabled test would
					// see the new value and switch music back on in the same release wherever the
					// two boxes overlap.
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
						// Clearing the stored track to -1 means it no longer equals 0 when
						// updateMusic(0) runs.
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
			// Reached for every event not taken by the no-ads test above; state 0 ends in default.
			switch (state) {
				case 2:
				case 18:
				case 19:
				case 20:
					// Yes / no confirmation buttons
					if (eventType == 0) {
						// Both buttons share the row at yesNoY and the yesButton height; only the
						// x ranges differ. Positions are shifted left and up by xOffSet and
						// yOffSet.
						if (y > yesNoY - yOffSet && y < yesNoY + yesButton.getHeight() - yOffSet && x > yesX - xOffSet
								&& x < yesX + yesButton.getWidth() - xOffSet) {
							if (USE_INGAME_SOUND_EFFECTS) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
							yesPressed = true;
						}
						if (y > yesNoY - yOffSet && y < yesNoY + yesButton.getHeight() - yOffSet && x > noX - xOffSet
								&& x < noX + noButton.getWidth() - xOffSet) {
							// In state 2 the No press makes no click sound.
							if (USE_INGAME_SOUND_EFFECTS && state != 2) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
							noPressed = true;
						}
					}
					break;
				case 3:
					if (eventType == 0) {
						// The selected index must be a valid row of getLanguageDescriptions();
						// column 1 of that row becomes the soft key label.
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
					if (eventType == 0) {
						// Any press in these states sets the skip flag.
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
					// Every event type is passed through unchanged.
					mLicenseManager.pointerEventOccurred(x, y, eventType);
					break;
				case 14:
					if (USE_CHEAT_CODE && GameEngine.mGameState == 5 && eventType == 1) {
						// Example: a title height of 20 gives lineY 40; with text height 16 and 3
						// tips the active band is y 24 to 88, exclusive.
						int lineY = mTitleFont.getHeight() << 1;
						if (x > 4 && x < Game.screenWidth - 8 && y > lineY - mTextImageFont.getHeight() && y < lineY
								- mTextImageFont.getHeight() + (tipArrayText.length + 1) * mTextImageFont.getHeight()) {
							updateTips();
						}
					}
					// Without help content the engine gets the event and the help controls below
					// are not tested.
					if (!GameEngine.drawHelpContent) {
						mGameEngine.pointerEventOccurred(x, y, eventType);
						break;
					}
					if (eventType == 0) {
						// The press position is the base for the first drag delta.
						previousY = y;
						// Both arrows are sized by mUIUpArrowHighLight.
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
						// helpScreenY is clamped to at most helpActualY. Example: helpActualY 100,
						// helpScreenY 90, a drag of +25 gives 115, clamped back to 100. Downward
						// drags apply only while the text is scrolled up; upward drags only while
						// the last item lies below the clip bottom.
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
						// Outside the clip area presentY keeps its last value, so the next delta
						// is measured from the last point inside it.
						YIncrement = 0;
						previousY = presentY;
					}
					if (eventType == 1) {
						YIncrement = 0;
						previousY = presentY;
						// Release clears the arrow flags, so the arrows act only while held.
						clickedUpArrow = false;
						clickedDownArrow = false;
					}
					break;
				case 24:
					// Left / right arrows switch the shown leaderboard mode
					if (eventType == 1) {
						// The arrow band runs from half an arrow height above LBArrowY down to
						// leaderboardY. showingJungleMode cycles through 0 to 2: left from 0 goes
						// to 2, right from 2 goes to 0. leaderBoardTimer restarts on each switch.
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
					}
					// The screen receives every event, including one that just hit an arrow.
					gameloopScreen.pointerEventOccurred(x, y, eventType);
					break;
				case 25:
					// With showMtBeforeScreen this state tests its own back and MT buttons, and
					// MTObj gets nothing.
					if (showMtBeforeScreen) {
						if (eventType == 1) {
							if (x >= backButtonX && x <= backButtonX + backButton.getWidth() && !clickedBackButton
									&& y >= backButtonY && y <= backButtonY + backButton.getHeight()) {
								if (USE_INGAME_SOUND_EFFECTS) {
									iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
								}
								clickedBackButton = true;
							}
							// Both MT buttons share mtButton1X and mtButton1's width. The break
							// leaves the switch, so a release on button 1 never also tests button
							// 2.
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
					// While the no-ads click is pending, states 27 to 30 ignore all input.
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
						// Entered for states 28 and 30, and for 27 and 29 when no help text is
						// drawn; otherwise only the back button is tested, on any event type.
						if (state != 27 && state != 29 || !drawHelpContent) {
							if (eventType == 1) {
								if ((state == 27 || state == 29) && drawHelpContent) {
									YIncrement = 0;
									presentY = 0;
									previousY = 0;
									break;
								}
								// This tests mCurrentState, and the band here starts half the
								// header height above leaderboardY.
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
								// State 29 has no back button in this branch.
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
									for (int i = 0; i < maxItemInPresentMenu[presentMenuState]; i++) {
										if (x >= MenuItemPositions[presentMenuState][i][0] && x
												<= MenuItemPositions[presentMenuState][i][0] + MenuItemBg[0].getWidth()
												&& y >= MenuItemPositions[presentMenuState][i][1] && y
												<= MenuItemPositions[presentMenuState][i][1]
												+ MenuItemBg[0].getFrameHeight(4)
												&& MenuVIsibleStatus[presentMenuState][i]) {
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
							if (USE_INGAME_SOUND_EFFECTS) {
								iWrapper.playSoundFx(R.raw.lsoft_key_press, 1);
							}
							clickedBackButton = true;
						}
						// Records the press as the base for help text drag deltas.
						if (eventType == 0 && (state == 27 || state == 29) && drawHelpContent) {
							previousY = y;
						}
						if (eventType == 2) {
							if (state == 24 && x > 0 && x < SCREEN_WIDTH
									&& y > (SCREEN_HEIGHT >> 1) - MenuObject.menuIconHeight
									&& y < (SCREEN_HEIGHT >> 1) + MenuObject.menuIconHeight) {
								str = "EVENT_POINTER_DRAGGED11";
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
							// Drags go no further unless help text is drawn in state 27 or 29.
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
							// Release ends a leaderboard swipe so the next drag can switch mode
							// again.
							leaderboarddragged = false;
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

}
