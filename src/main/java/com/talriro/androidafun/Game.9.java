package com.talriro.androidafun;

import java.io.EOFException;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * Flow handler for the three jungle modes, numbered 0 (fruits), 1 (swap) and 2 (seeds) throughout.
 * It holds their saved progress and the rival lists, where element 4 is fetched as the player's
 * own profile.
 */
public class Game implements FlowHandler {

    public static int JungleCoins;
    public static int jungleFruitsLevelId;
    public static int jungleSwapLevelId;
    public static int jungleSeedsLevelId;
    public static int jungleSeedsScore;
    public static int jungleSeedsPresentXP;
    public static int jungleSeedsFixedXP;
    public static int jungleSeedsLevelUpScore;
    public static int jungleSeedsPreviousScore;
    public static Vector jungleFruitsPlayers = new Vector();
    public static Vector jungleSeedsPlayers = new Vector();
    public static Vector jungleSwapPlayers = new Vector();
    public static ImageFont mTextImageFont, mMenuBlinkFont;
    static int[] maxScore;
    static int[] minScore;
    static int[] increId;
    static int[] increValue;
    static String[] tipArrayText;
    static int highscore;
    static int i;
    static int mJungleMode;
    static int noPlayerToChange;
    private static Random mRandomGenerator;
    int[] FruitsTipTids;
    int[] SwapTipTids;
    int[] SeedsTipTids;
    private boolean mLicenseManagerActivated;
    String tipString;
    int cheatTipStringNo;
    private ILicenseManager mLicenseManager;

    private void loadJungleSeeds() {

        // Record layout: one version byte, six ints, then five players of four ints each
        // (countryId, posX, posY, score). That is 1 + 24 + 80 = 105 bytes.
        TorneDorByteArray dis = Toolkit.readRecordByteArray("seeds");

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
                    // Players are appended to the existing vector, which is not cleared first.
                    jungleSeedsPlayers.addElement(temp);
                }
                loadInitialSeedsPositions();
                sortJungleSeedsPlayer();
                for(int i = 0; i < jungleSeedsPlayers.size(); i++) {

                    PlayersProfiles dummy = (PlayersProfiles)jungleSeedsPlayers.elementAt(i);
                    // A player still moving (state 1) is placed at its target and set to state 0,
                    // so the list starts at rest.
                    if(dummy.mState == 1) {

                        dummy.posX = dummy.targetX;
                        dummy.mState = 0;
                    }
                }
                // A stored level id of 0 triggers a reset after the players have been loaded,
                // positioned and sorted.
                if(jungleSeedsLevelId == 0)
                    resetSeedsGame();
                return;
            } catch(EOFException eofexception) {
            }

        } else {

            // No record: start from defaults and build the same positioned, sorted, settled list
            // as a loaded one.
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
     * Returns a value in [min, max), so rand(0, 4) gives 0..3 and never picks index 4.
     * Random.nextInt throws IllegalArgumentException when max <= min.
     */
    public static int rand(int min, int max) {

        return mRandomGenerator.nextInt(max - min) + min;
    }

    public static void updatingScoreValues(int GameMode) {
        for(int j = 0; j < increId.length; j++) {
            increId[j] = -1;
            increValue[j] = 0;
        }
        noPlayerToChange = rand(0, 99);
        // Values 31..54 are 24 of the 99 possible draws, so roughly a quarter of updates change
        // two rivals instead of one.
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
            // The result lies in [Score, highscore + 1500). This relies on the caller setting
            // highscore to at least this player's score, which keeps the range 1500 or more wide.
            // A GameMode other than 0..2 leaves temp[l] null.
            increValue[l] = rand(minScore[l], highscore + 1500);
        }

    }

    public static void updateFruitPlayersScore() {
        PlayersProfiles you = (PlayersProfiles)jungleFruitsPlayers.elementAt(4);
        for(int i = 0; i < jungleFruitsPlayers.size(); i++) {
            PlayersProfiles temp = (PlayersProfiles)jungleFruitsPlayers.elementAt(i);
            if(temp != null)
                maxScore[i] = temp.Score;
        }

        // highscore must be the maximum over every player, including this rival, before
        // updatingScoreValues uses it as an upper bound.
        highscore = maxScore[0];
        for(int i = 0; i < jungleFruitsPlayers.size(); i++)
            if(maxScore[i] > highscore)
                highscore = maxScore[i];

        updatingScoreValues(0);
        for(int k = 0; k < noPlayerToChange; k++) {
            for(int i = 0; i < jungleFruitsPlayers.size() - 1; i++) {
                PlayersProfiles temp = (PlayersProfiles)jungleFruitsPlayers.elementAt(i);
                // Rivals are matched by Id, not by their position in the vector. Id 4 is never
                // changed.
                if(temp != null && temp.Id != 4 && temp.Id == increId[k]) {
                    temp.Score = increValue[k];
                    // Caps a rival's lead over the player. For example, if you have 1000 and the
                    // level id is 3, the cap is 3400.
                    if(temp.Score > you.Score + jungleFruitsLevelId * 800)
                        temp.Score = you.Score + jungleFruitsLevelId * 800;
                    for(int j = 0; j < jungleFruitsPlayers.size() - 1; j++) {
                        PlayersProfiles temp2 = (PlayersProfiles)jungleFruitsPlayers.elementAt(j);
                        // Ties are broken by adding 20. After each bump, entries j down to 0 are
                        // checked again for the new value, while later entries are reached by the
                        // outer loop.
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

    private void loadGame() {

        TorneDorMIDlet.skipManualPause();

        TorneDorByteArray dis = Toolkit.readRecordByteArray("gamedata");

        if (dis != null) {

            try {

                // record version byte, not checked
                dis.readUnsignedByte();
                JungleCoins = dis.readInt();

            } catch(EOFException eofexception) {
                // A record too short for the coin count resets the game. A missing record keeps
                // the current values.
                resetGame();
            }

        }

    }

    public void licenseManagerActivated() {
        mLicenseManagerActivated = true;
    }

    public void controllerActivated() {
    }

    private boolean isTextBox(MenuObject menu) {
        return (menu.getStyle() == 4) || (menu.getStyle() == 5);
    }

    private boolean isMenuItemVisible(int menu, int itemId) {
        switch (menu) {

            case 0:
                // Menu 0 hides items 1, 3, 4, 5, 6, 7, 8 and 9. Item 0 is shown only when the
                // license manager supplies a label.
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
            // Other items of menu 0 fall through from the empty branch into this default and are
            // shown.
            default:
                 return true;
        }

    }

    public void menuSetScreen(int state, MenuObject menu, int type, int cursorStyle, int color) {
        // States 3 and 30 keep their current screen setup.
        if((state != 3) && (state != 30))
            menu.setScreen(type, cursorStyle, color);
    }

    public void menuSetTitleBarDvc(int state, MenuObject menu, String title, SpriteObject logo, int color) {

        // A logo replaces the title text; the two are never passed together.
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

    public void menuSetSize(int state, MenuObject menu) {

        int width = Toolkit.getScreenWidth();
        int height = Toolkit.getScreenHeight();
        int x = 0, y = 0;

        // Text boxes (styles 4 and 5) take their preferred size, centred in the area above the
        // softkeys. Other menus fill the whole screen from 0,0.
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

    public boolean shouldStoreStateToHistory(int state) {

        boolean result = true;

        switch(state) {


            // These states are never recorded in history.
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

	public void updateTips() {
		// This local shadows the field, so the field keeps the tip chosen by loadTips.
		String tipString = "";
		// The index advances before use, then wraps to 0 past the end. The tip arrays must have
		// been set by loadTips for the current mode.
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
		// Wrap width is the screen width less the width of "SSSS", which leaves a margin. An
		// unknown mode splits an empty string.
		tipArrayText = MenuObject.splitString(tipString, mTextImageFont,
					  (Toolkit.getScreenWidth() - (mTextImageFont.stringWidth("SSSS"))));
    }

	public void loadTips() {
		switch (mJungleMode) {
			case 0:
				// The first seven text ids are shared by all three modes. The last five are
				// specific to each mode.
				FruitsTipTids = new int[]{90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101};
				// rand(0, length) covers every index, 0..11 here.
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
}
