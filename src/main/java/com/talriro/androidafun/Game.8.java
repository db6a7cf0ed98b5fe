package com.talriro.androidafun;

import java.io.EOFException;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class Game implements FlowHandler {

    public static Vector jungleFruitsPlayers = new Vector();
    public static Vector jungleSeedsPlayers = new Vector();
    public static Vector jungleSwapPlayers = new Vector();
    public static int JungleCoins;
    static int i;
    public static int jungleFruitsLevelId;
    public static int jungleSeedsLevelId;
    public static int jungleSwapLevelId;
    public static int jungleFruitsScore;
    public static int jungleSeedsScore;
    public static int jungleSwapScore;
    public static int jungleFruitsFixedXP;
    public static int jungleSeedsFixedXP;
    public static int jungleSwapFixedXP;
    public static int jungleFruitsPresentXP;
    public static int jungleSeedsPresentXP;
    public static int jungleSwapPresentXP;
    public static int jungleFruitsLevelUpScore;
    public static int jungleSeedsLevelUpScore;
    public static int jungleSwapLevelUpScore;
    public static int jungleFruitsPreviousScore;
    public static int jungleSeedsPreviousScore;
    public static int jungleSwapPreviousScore;
    public static SpriteObject[] mFruitsPlayerAnimation;
    public static SpriteObject[] mSeedsPlayerAnimation;
    public static SpriteObject[] mSwapPlayerAnimation;
    public static SpriteObject playerSelestionSpr;
    public static SpriteObject mRankSpr;
    public static ImageFont mTitleFont;
    public static ImageFont mSmallImageFont;
    public static String[] fruitProfileNames;
    public static String[] swapProfileNames;
    public static String[] seedsProfileNames;
    /**
     * One sprite id per leaderboard slot. The index matches the player id and the name arrays of
     * the same board.
     */
    public static int[] fruitsPlayerAnims = { 262179, 262191, 262192, 262184, 262178 };
    public static int[] swapPlayerAnims = { 262186, 262185, 262192, 262191, 262178 };
    public static int[] seedsPlayerAnims = { 262184, 262181, 262187, 262179, 262178 };
    
    int dailyCoinBonus;
    /**
     * Selects which board is drawn: 0 fruits, 1 swap, 2 seeds.
     */
    static int showingJungleMode;
    static StringBuffer fruitslevelid;
    static StringBuffer swaplevelid;
    static StringBuffer seedslevelid;
    String TaptoContinue;
    int leaderBoardGap;
    public static int[] initFruitsScores;
    public static int[] initSwapScores;
    public static int[] initSeedsScores;

    /**
     * Set to zero by every leaderboard reset.
     */
    public static int leaderBoardUpdateTimer;
    // variables for daily bonus
    String[] rewardSTring;
    String dailyRewardBonus;
      
    static int screenwidth;
    /**
     * Resting x for each of the five slots, indexed by vector position, filled by the loaders and
     * the position methods.
     */
    static int[] dummyFruitsPos;
    static int[] dummySwapPos;
    static int[] dummySeedsPos;
    

    /**
     * Picks one of the three coin ranges in Tuner.REWARD_BONUS_BOX_COINS; each row holds a lower
     * and upper bound passed to rand. If rand returns a value outside 0 to 2, the previous bonus
     * is kept.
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
               // Kept as text for display. The message is wrapped to the screen width less 100
               // pixels, so mTitleFont must already be loaded.
               dailyRewardBonus = dailyCoinBonus+"";
               String str = Toolkit.getText(89);
               rewardSTring = MenuObject.splitString(str, Game.mTitleFont, Toolkit.getScreenWidth()-100);
                TaptoContinue = Toolkit.getText(81);
      
        
            
    }
    
    // Load Jungle fruits
     public void loadJungleFruits() {
            // Record layout, read in this order: one unsigned byte that is skipped, then six ints
            // (score, level id, present XP, fixed XP, level-up score, previous score), then five
            // players of four ints each (id, x, y, score). That is 1 + 24 + 80 = 105 bytes, and
            // the writer must use the same order.
            TorneDorByteArray dbcf = Toolkit.readRecordByteArray("fruits");
            if (dbcf != null) { 
                try { dbcf.readUnsignedByte();
                jungleFruitsScore = dbcf.readInt();
                jungleFruitsLevelId = dbcf.readInt();
                jungleFruitsPresentXP = dbcf.readInt();
                jungleFruitsFixedXP = dbcf.readInt();
                jungleFruitsLevelUpScore = dbcf.readInt();
                jungleFruitsPreviousScore = dbcf.readInt();

                for (int i = 0; i < 5; i++) {
                    int id = dbcf.readInt();
                    int posX = dbcf.readInt();
                    int posY = dbcf.readInt();
                    int scoreVal = dbcf.readInt();
                    PlayersProfiles temp = new PlayersProfiles(id, posX, posY, scoreVal);
                    // Players are appended, so the vector is expected to be empty on entry.
                    // Otherwise a second load gives ten entries.
                    jungleFruitsPlayers.addElement(temp);
                }
                // Slot positions are recomputed from the current screen, not taken from the
                // record. This needs loadPortraits to have run and dummyFruitsPos to hold at least
                // five entries.
                loadInitialFruitsPositions();
               
                sortJungleFruitsPlayer();
                // Any player still marked as moving (mState 1) is snapped to its target, so the
                // board opens at rest instead of sliding.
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
                // No record exists: start from level-1 defaults and build fresh players before
                // laying them out. loadInitialFruitsPositions overwrites the packed positions set
                // by loadJungleFruitsPlayers.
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
                    // Level-1 defaults: no score, no XP, 100 XP per level and a level-up score of
                    // 10. Every reset method uses the same values.
                    jungleFruitsScore = 0;
                    jungleFruitsLevelId = 1;
                    jungleFruitsPresentXP = 0;
                    jungleFruitsFixedXP = 100;
                    jungleFruitsLevelUpScore = 10;
                    jungleFruitsPreviousScore = 0;
                    // The level id is kept as text. It is cleared before appending so it never
                    // holds two numbers; fruitslevelid must be non-null.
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
                // Scores are restored by current vector position, which after sorting is rank
                // order, not player id. initFruitsScores and dummyFruitsPos need as many entries
                // as there are players.
                for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
                    dummy.Score = initFruitsScores[i];
                    dummy.posX=dummyFruitsPos[i];
                    // Matching targetX to posX with state 0 stops the reset from animating a
                    // slide.
                    dummy.targetX = dummy.posX;
                    dummy.mState = 0;
                      
                }  
                
                leaderBoardUpdateTimer = 0;
                // Re-ranks the players by the restored scores.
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
            
         
            // Portrait for leader board
           static int portraitWidth;
           static int portraitColWidth;
           static int portraitColHeight;
            /**
             * Each portrait array matches its id list in length (five), so Id in drawProtraitHeads
             * must be 0 to 4. This must run before any loader or positioning method, since those
             * read mFruitsPlayerAnimation[0].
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
                // Column size comes from collision box 0 of the first fruits portrait and is used
                // for all modes.
                portraitColWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                portraitColHeight = mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();


            }
 // portraits names
            public  void loadLeaderBoardNames() {
                // The fifth entry of each board is localized text 71 and lines up with the fifth
                // portrait id.
                fruitProfileNames = new String[]{"Alex", "Betty", "Jeff", "Ronald", Toolkit.getText(71)};
                swapProfileNames = new String[]{"Cindy", "Emma", "Jeff", "Betty", Toolkit.getText(71)};
                seedsProfileNames = new String[]{"Ronald", "Annie", "George", "Alex", Toolkit.getText(71)};

            }

  // unload portraits
            public static void unLoadPortraits() {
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
                // showingJungleMode 0 is fruits, 1 is swap and 2 is seeds. Any other value draws
                // nothing.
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
        // Moves the text up by half the font height so the name is vertically centred on posY.
        posY = posY - mSmallImageFont.getHeight() / 2;
        int nameX;
        switch (showingJungleMode) {

            case 0: {
                // Subtraction binds tighter than >>, so this adds half the free width to centre
                // the name under the portrait. With column 40 and text 30 the offset is 5. A name
                // wider than the column gives a negative offset: -5 >> 1 = -3.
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
                   
                   int  PlayerBkPosX;
                   int playerCollWidth;
                   playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                   mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                   
                // Free width is split into eight gaps: four between the five portraits and two on
                // each side. With width 240 and portrait 32: gap = (240 - 160) / 8 = 10 and start
                // = (240 - 160 - 40) >> 1 = 20. That gives slots at 20, 62, 104, 146, 188. Integer
                // division truncates, and a screen narrower than five portraits makes the gap
                // negative, so the portraits overlap.
                leaderBoardGap = (screenwidth - playerCollWidth * 5) / 8;
                // The gap reads the static screenwidth while the start reads
                // Toolkit.getScreenWidth(). screenwidth must be set before this runs.
                PlayerBkPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5 - leaderBoardGap * 4) >> 1;
                
                 // dummy positions for fruit's leader board
                for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    dummyFruitsPos[i] = PlayerBkPosX;
                    PlayerBkPosX += leaderBoardGap + playerCollWidth;
                }

               
                 
            }
            
            public void loadInitialSwapPositions(){
                   
                   int  PlayerBkPosX;
                   int playerCollWidth;
                   // All three boards size their slots from the fruits portrait, so their layouts
                   // match. leaderBoardGap is shared and holds whichever board was laid out last.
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
                PlayersProfiles temp = null;
                int playerCollWidth = mFruitsPlayerAnimation[0].getCollisionBox(0).getWidth();
                int playerCollHeight = mFruitsPlayerAnimation[0].getCollisionBox(0).getHeight();
                // The five portraits are packed edge to edge, centred horizontally and
                // bottom-aligned on the screen. With width 240 and portrait 32, x runs 40, 72,
                // 104, 136, 168.
                int temPosX = (Toolkit.getScreenWidth() - playerCollWidth * 5) >> 1;
                for (int i = 0; i < 5; i++) {
                    switch (i) {
                        case 0: {
                            // Ids 0 to 4 index the portrait and name arrays. initFruitsScores
                            // needs at least five entries.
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
                 // Copies the packed x values as resting positions until
                 // loadInitialFruitsPositions replaces them with spaced ones.
                 for (int i = 0; i < jungleFruitsPlayers.size(); i++) {
                    PlayersProfiles dummy = (PlayersProfiles) jungleFruitsPlayers.elementAt(i);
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
      /**
       * Same record layout and load steps as loadJungleFruits, using the "swap" record and the
       * swap board.
       */
      private void loadJungleSwap() {
                TorneDorByteArray dbcf = Toolkit.readRecordByteArray("swap");
                if (dbcf != null) {
                    try {
                        dbcf.readUnsignedByte();
                        jungleSwapScore = dbcf.readInt();
                        jungleSwapLevelId = dbcf.readInt();
                        jungleSwapPresentXP = dbcf.readInt();
                        jungleSwapFixedXP = dbcf.readInt();
                        jungleSwapLevelUpScore = dbcf.readInt();
                        jungleSwapPreviousScore = dbcf.readInt();

                        for (int i = 0; i < 5; i++) {
                            int id = dbcf.readInt();
                            int posX = dbcf.readInt();
                            int posY = dbcf.readInt();
                            int scoreVal = dbcf.readInt();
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
                     
                     // No record exists: start from defaults, build the players, then space them
                     // out.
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
            
    
    }
