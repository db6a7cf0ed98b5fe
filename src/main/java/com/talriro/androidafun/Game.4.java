package com.talriro.androidafun;

public class Game implements FlowHandler {
    static boolean REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS;
    static boolean REMOVE_SPECIAL_EFFECTS_INGAME;
    public static boolean USE_INGAME_SOUND_EFFECTS;
    public static boolean USE_ANDROID = true;
    public static boolean USE_IPHONE = false;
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
    static boolean USE_CHEAT_CODE = false;
    static int showingJungleMode;
    public static int leaderBoardTimer;
    static boolean clickedBackButton;
    private MenuObject mCurrentMenu;

    private boolean mSkipSplash;

    private boolean mSkipTtile;

    boolean drawHelpContent;
    boolean showExitScreen;
    boolean goGame;

    private GameEngine mGameEngine;
    private GameLoopScreen gameloopScreen;
    private MTScreen MTObj;
    private ILicenseManager mLicenseManager;


    /**
     * Does nothing unless REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS is set. Each sprite is nulled after
     * freeing, so a repeated call skips it.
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
            // The clouds are kept when special effects are removed in game, and freed otherwise.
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


    public void controllerEventOccurred(int stateId, int controllerID, int eventSource,
                                        int component, int value1, int value2) {
        Toolkit.translateControllerEventToKeyEvent(eventSource, component, value1, value2);
    }

    public void keyEventOccurred(int stateId, int keyCode, int gameAction, int event, char[] chars) {

        // Only states 14, 24 and 25 take character input. All other states drop it.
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

    public void keyEventOccurred(int stateId, int keyCode, int event) {

        boolean selectKeyAktivity;
        int action = Toolkit.getToolkitGameAction(keyCode);
        // && binds tighter than ||, so this is either event 0 with action 12, or event 3 on a soft
        // key of type 0.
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
                if (!showExitScreen
                        && !GameEngine.showResultScreen && keyCode == 4) {
                    showExitScreen = true;
                }
            }
            if (stateId == 29 && (Game.USE_ANDROID || Game.USE_IPHONE)) {
                // When help content is shown, back only sets clickedBackButton. Otherwise it sets
                // goGame. Both flags are guarded, so the sound plays only on the first press.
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
            // State 0 is also handled by the exit check above, so one back press there can set
            // both showExitScreen and clickedBackButton. Each flag is set only while clear, so
            // repeated presses play the sound once.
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
                    if (action == 9
                            || action == 15) {
                        // The selected index is used directly as a row of the language table, so
                        // it must stay within that table's bounds.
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
                if (USE_CHEAT_CODE) {
                    // The cheat fires only in game state 5, on event 1 with action 13.
                    if ((GameEngine.mGameState == 5)
                            && event == 1
                            && action == 13) {
                        updateTips();
                    }
                }

                // This checks the static GameEngine.drawHelpContent, not this object's
                // drawHelpContent field. While it is set, keys are not forwarded to the engine.
                if (!GameEngine.drawHelpContent)
                    mGameEngine.keyEventOccurred(keyCode, event);
                break;

            case 11:
            case 12:
            case 13:
            case 16:
                mLicenseManager.keyEventOccurred(keyCode, event);
                break;

            case 24: {
                // cycle through the three leaderboard modes
                if (event == 0) {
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
                // The key still reaches the screen after a mode change, including the press that
                // caused it.
                gameloopScreen.keyEventOccurred(keyCode, event);
                break;
            }

            case 25: {
                MTObj.keyEventOccurred(keyCode, event);
                break;
            }
        }

    }
}
