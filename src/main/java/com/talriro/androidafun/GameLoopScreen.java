/*
 * Runs the mini-game selection screen shown between jungle games. load builds sprites, layout and
 * the bonus over several loading steps. doDraw paints the board, column titles, level strings and
 * the optional bonus, and logicUpdate turns recorded input into a return code for its caller.
 * keyEventOccurred and pointerEventOccurred only record state (mKeys, mPressedSK,
 * clickedHomeButton, highLightedItem) for the next logicUpdate to act on.
 * Game.cameFromResultSCreen decides whether a random coin bonus is rolled, shown and paid, and it
 * is cleared once the bonus is paid.
 */
package com.talriro.androidafun;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class GameLoopScreen{
	
	public static final int STATE_LOADING = 1;
    public static final int STATE_DRAW = 2;
    public static final int RETURN_TO_HOME = 44;
    
    /**
     * Bit flags for mKeys, one bit per direction plus one for action, so several held keys can be
     * combined with OR.
     */
    public static final int KEY_LEFT_MASK = 1<<0;
    public static final int KEY_RIGHT_MASK = 1<<1;
    public static final int KEY_UP_MASK = 1<<2;
    public static final int KEY_DOWN_MASK = 1<<3;
    public static final int KEY_ACTION_MASK = 1<<4;
    
    /**
     * GO_TO_GAME_SCREEN and RETURN_TO_HOME are the values logicUpdate returns to leave this
     * screen; every other frame returns -1.
     */
    public static final int GO_TO_GAME_SCREEN = 33;
    
    
    SpriteObject  gameLoopBoard,gameLoopBoardScore, cursorSelection ,homeButton,homeButtonHighlight;
    /**
     * Stays -1 until load step 4 sets STATE_DRAW; before that doDraw paints only the background
     * and logicUpdate ignores held keys.
     */
    int loopState = -1;
    /**
     * Values 1 to 3 select the three game columns; -1 or 0 means none, and doDraw then draws no
     * cursor.
     */
    int highLightedItem = -1; 
    int gameLoopBoardX,gameLoopBoardY,homeButtonX,homeButtonY;
    
    /**
     * Only row 1 is filled, with the score panel's on-screen x, y, width and height; doDraw
     * centres the bonus figure in it.
     */
    int[][] gameLoopScoreBoard = new int[3][4];
    /**
     * Rows 0 to 2 hold the on-screen x, y, width and height of the three tap areas, taken from the
     * board's collision boxes 1 to 3 plus the board origin.
     */
    int[][] gameLoopScoreCharacter = new int[3][4];
    
    int timerDelta ;
    /**
     * Keeps the last deltaTime so the home highlight animation advances by the same step as the
     * frame.
     */
    int dupDelta ;
	int timeLimit;
    
    int textBoxWidth,textBoxHeight,textBoxX,textBoxY;
    String headingTxt;
    
    /**
     * Static, so a home press is shared by every instance; a tap or a release of key 4 sets it,
     * and it is cleared when logicUpdate returns RETURN_TO_HOME.
     */
    static boolean clickedHomeButton = false;
   
    
    int HeaderYoffset;
    boolean timedOutForSelection;
	public static String bonusString;
	String timeLimitTxt;
	String selectGameToPlayTxt;
	public static String voteReward;
	String[] remainingTimeString;
	String remainingTime;
	/**
	 * Coins offered on this visit; load step 4 rolls them only when arriving from the result
	 * screen and sets 0 otherwise.
	 */
	static public int gameBonus;
	public static boolean clickedOk = false;
	  
	//*****************************************
	//******** Note : Keyboard Methods ********
	//*****************************************
	
	private int mPressedSK = -1;
	
	
	String FruitsLevel;
	String SwapLevel;
	String SeedsLevel;
	String LevelTXT;
	String FruitsText;
	String SwapText;
	String SeedsText;
	/**
	 * Held-key bits, set on press and cleared on release by keyEventOccurred, and wiped by
	 * logicUpdate after it reacts to them.
	 */
	private int mKeys;
	
    /**
     * Created in load step 4, so rand has no generator until that step has run.
     */
    private static Random mRandomGenerator;
    
    int minBonus,maxBonus;


	/**
	 * Returns a value from min up to max - 1, so rand(30, 60) gives 30 to 59; Random.nextInt
	 * throws IllegalArgumentException when max is not greater than min.
	 */
	public static int rand( int min, int max)
	{
		return mRandomGenerator.nextInt( max - min) + min;
	}
	
    public GameLoopScreen()
    {
    } 
    /**
     * Each loadingCount performs one slice of setup, and later steps read what earlier ones built:
     * step 2 uses gameLoopBoard and gameLoopBoardY from step 1, and step 4 uses the text box and
     * homeButton from step 2. Counts without a case do nothing.
     */
    public void load( int loadingCount)
    {
    	switch( loadingCount)
        {
        	case 0 :
        		if(Game.needLargeFont){
        			HeaderYoffset = 0;
        		}else{
        			HeaderYoffset = 0;
        		}
        		
        		if (Game.cameFromResultSCreen){
        			headingTxt = Toolkit.getText(58);
        		}
        		else
        			headingTxt = Toolkit.getText(57);
        		selectGameToPlayTxt= Toolkit.getText(58);
        		
        		remainingTime = Toolkit.getText(59);
        		
        		voteReward = Toolkit.getText(60);
        		
        		LevelTXT = "LVL ";
        		
        		// Level labels are built once here from the current level ids, so a level change
        		// shows only after the screen is loaded again.
        		FruitsLevel = LevelTXT + Game.jungleFruitsLevelId;
        		SwapLevel = LevelTXT + Game.jungleSwapLevelId;
        		SeedsLevel = LevelTXT + Game.jungleSeedsLevelId;
        		
        		break;
        		
        	case 1:
        		
        		gameLoopBoard = new SpriteObject(262146);
        		gameLoopBoardScore = new SpriteObject(262408);
        		
        		// Centres the board horizontally by the width of collision box 0; with large fonts
        		// the board sits one extra header height lower.
        		gameLoopBoardX = (Toolkit.getScreenWidth() - gameLoopBoard.getCollisionBox(0).getWidth())/2;
        		gameLoopBoardY = Game.MenuHeader.getHeight();
        		if(Game.needLargeFont)
        			gameLoopBoardY += Game.MenuHeader.getHeight();
        		
        		// Collision boxes are relative to their sprite, so each rectangle adds the board
        		// origin to get screen coordinates for drawing and hit tests.
        		gameLoopScoreBoard[1][0] = gameLoopBoardX + gameLoopBoardScore.getCollisionBox(0).getX() ;
        		gameLoopScoreBoard[1][1] = gameLoopBoardY + gameLoopBoardScore.getCollisionBox(0).getY()  ;
        		gameLoopScoreBoard[1][2]	 = gameLoopBoardScore.getCollisionBox(0).getWidth() ; 
        		gameLoopScoreBoard[1][3] = gameLoopBoardScore.getCollisionBox(0).getHeight() ;
        		
        		gameLoopScoreCharacter[0][0] = gameLoopBoardX + gameLoopBoard.getCollisionBox(1).getX() ;
        		gameLoopScoreCharacter[0][1] = gameLoopBoardY + gameLoopBoard.getCollisionBox(1).getY() ;
        		gameLoopScoreCharacter[0][2]	 = gameLoopBoard.getCollisionBox(1).getWidth() ;
        		gameLoopScoreCharacter[0][3] = gameLoopBoard.getCollisionBox(1).getHeight() ;
        		
        		gameLoopScoreCharacter[1][0] = gameLoopBoardX + gameLoopBoard.getCollisionBox(2).getX() ;
        		gameLoopScoreCharacter[1][1] = gameLoopBoardY + gameLoopBoard.getCollisionBox(2).getY() ;
        		gameLoopScoreCharacter[1][2]	 = gameLoopBoard.getCollisionBox(2).getWidth() ;
        		gameLoopScoreCharacter[1][3] = gameLoopBoard.getCollisionBox(2).getHeight() ;
        		
        		gameLoopScoreCharacter[2][0] = gameLoopBoardX + gameLoopBoard.getCollisionBox(3).getX() ;
        		gameLoopScoreCharacter[2][1] = gameLoopBoardY + gameLoopBoard.getCollisionBox(3).getY() ;
        		gameLoopScoreCharacter[2][2]	 = gameLoopBoard.getCollisionBox(3).getWidth() ;
        		gameLoopScoreCharacter[2][3] = gameLoopBoard.getCollisionBox(3).getHeight() ;
        		break;
        		
        	case 2: // Set up Text BG
        		cursorSelection = new SpriteObject(262332);
        		homeButton = new SpriteObject(262147);
        		homeButtonHighlight = new SpriteObject(262150);
        		textBoxX = 2;
        		// Starts the text box half a background frame plus one title-font height above the
        		// board, so the box also frames the titles drawn above the board.
        		textBoxY = gameLoopBoardY - (Game.spriteTextBoxBg.getFrameHeight( 0)/2) - Game.mTitleFont.getHeight();
        		textBoxWidth = Toolkit.getScreenWidth() - (2 * textBoxX);
        		// From the result screen the box also grows by the score panel's height, leaving
        		// room for the bonus.
        		if(Game.cameFromResultSCreen)
        			textBoxHeight=( gameLoopBoard.getHeight()+(Game.spriteTextBoxBg.getFrameHeight( 0)) + Game.spriteTextBoxBg.getFrameHeight( 0)+(homeButton.getHeight()/2)+gameLoopBoardScore.getHeight());
        		else
        			textBoxHeight=( gameLoopBoard.getHeight()+(Game.spriteTextBoxBg.getFrameHeight( 0))*2 + (homeButton.getHeight()/2));
        		break;
        	case 4:
        		// Entering STATE_DRAW here is what enables drawing of the board and handling of
        		// input.
        		loopState = STATE_DRAW;
        		Toolkit.removeAllSoftKeys();
		 		Toolkit.setSoftKey( 1, 0);
		 		Toolkit.setSoftKey( 13, 3);
		 		mRandomGenerator = new Random();
		 		// The bonus range scales with the level of the current mode: with a range of 10 to
		 		// 20 and level 3, minBonus is 30 and maxBonus 60, so rand yields 30 to 59. A mode
		 		// outside 0 to 2 leaves both values as they were.
		 		if (Game.mJungleMode == 0) {
		 			minBonus = Tuner.gameLoopBonusRange[0]*Game.jungleFruitsLevelId;
		 			maxBonus = Tuner.gameLoopBonusRange[1]*Game.jungleFruitsLevelId;
		 		} 
		 		if (Game.mJungleMode == 1) {
		 			minBonus = Tuner.gameLoopBonusRange[0]*Game.jungleSwapLevelId;
		 			maxBonus = Tuner.gameLoopBonusRange[1]*Game.jungleSwapLevelId;
		 		} 
		 		if (Game.mJungleMode == 2) {
		 			minBonus = Tuner.gameLoopBonusRange[0]*Game.jungleSeedsLevelId;
		 			maxBonus = Tuner.gameLoopBonusRange[1]*Game.jungleSeedsLevelId;
		 		} 
		 		if (Game.cameFromResultSCreen){
		 			gameBonus = rand(minBonus, maxBonus);
		 		}else{
		 			gameBonus = 0;
		 		}
		 		
		 		// Places the home button one and a half button widths in from the text box's right
		 		// edge; for a 40-pixel-high button its top sits 80 minus 10, or 70 pixels, above
		 		// the box bottom.
		 		homeButtonX = textBoxX + textBoxWidth - homeButton.getWidth() - (homeButton.getWidth()/2);
		 		homeButtonY = textBoxY+textBoxHeight - (homeButton.getHeight()*2) + (homeButton.getHeight()/4);
		 		// Clears any selection left from a previous visit.
		 		highLightedItem = -1;
        		break;
        	case 5:
        		if(Game.REMOVE_LEADER_BOARD_DISPLAY_IN_GAME)
        			Game.loadPortraits();
        		break;
        }
    }
    
    public void doDraw( Graphics g)
    {
        Toolkit.getScreenWidth();
        Toolkit.getScreenHeight();
        
        Toolkit.getRenderingPlatform().setFiltering(2, true);
        Game.drawSubMenuBg(g);
        
       
        // Column titles are fetched again on every frame.
        FruitsText = Toolkit.getText( 52 );
		SwapText = Toolkit.getText( 51 );
		SeedsText = Toolkit.getText( 56 );
        
        if( loopState == STATE_DRAW )
        {
        	Game.drawMenuHeader(g, Game.MenuHeader.getWidth()/2, HeaderYoffset);
          
        	 Game.drawTextBoxBackground( textBoxX, textBoxY, textBoxWidth, textBoxHeight);
        	Game.mTitleFont.drawString(g, headingTxt, Toolkit.getScreenWidth()/2, Game.MenuHeader.getCollisionBox(2).getY()-HeaderYoffset+
     				(Game.MenuHeader.getCollisionBox(2).getHeight()-Game.mTitleFont.getHeight())/2
     				,Graphics.TOP|Graphics.HCENTER);
        	 
        	 // While a home press is pending, the highlight sprite replaces the normal button at
        	 // the same spot.
        	 if(!clickedHomeButton)
        		 homeButton.draw(g,homeButtonX+homeButton.getWidth()-(homeButton.getWidth()/4),
     					homeButtonY+(homeButton.getHeight()/2));
        	 else
        		 homeButtonHighlight.draw(g,homeButtonX+homeButton.getWidth()-(homeButton.getWidth()/4),
        				 homeButtonY+(homeButton.getHeight()/2));
               
        	 if(Game.cameFromResultSCreen)
        		
        		 	gameLoopBoardScore.draw( g, gameLoopBoardX ,gameLoopBoardY);
        	 // The highlight frame is the item minus one, so items 1 to 3 show frames 0 to 2; the
        	 // cursor is drawn before the board, so the board lies over it.
        	 switch( highLightedItem ) //Set highlight state for each item.
             {
     	       case 1:
     	        	cursorSelection.setAnimationFrame( 0);
     	        	break;
     	       case 2:
    	        	cursorSelection.setAnimationFrame( 1);
    	        	break;
     	       case 3:
   	        		cursorSelection.setAnimationFrame( 2);
   	        		break;
             }
        	 if( highLightedItem > 0 )  // draw highlight sprite
        	 {
        	 cursorSelection.draw( g,gameLoopBoardX ,gameLoopBoardY );
        	 }
        	 gameLoopBoard.draw( g, gameLoopBoardX ,gameLoopBoardY );
        	 // Each title gets a loading-box background that is one letter-width wider on both
        	 // sides and three small-font lines tall. It sits above the board at the x of its
        	 // column's collision box.
        	 int widthoffset = Game.mSmallImageFont.stringWidth("s");
        	 Game.drawLoadingBoxBackground(g, gameLoopBoardX+gameLoopBoard.getCollisionBox(1).getX()-widthoffset,(gameLoopBoardY-(Game.mTitleFont.getHeight()/2)-Game.mSmallImageFont.getHeight()), (Game.mSmallImageFont.stringWidth(FruitsText)+(widthoffset*2)), (Game.mSmallImageFont.getHeight()*3));
        	 Game.mSmallImageFont.drawString(g, FruitsText, gameLoopBoardX+gameLoopBoard.getCollisionBox(1).getX(), (gameLoopBoardY-(Game.mSmallImageFont.getHeight()/4)-(Game.mTitleFont.getHeight()/2)), 0);
        	  
        	 
        	 Game.drawLoadingBoxBackground(g, gameLoopBoardX+gameLoopBoard.getCollisionBox(2).getX()-widthoffset,(gameLoopBoardY-(Game.mTitleFont.getHeight()/2)-Game.mSmallImageFont.getHeight()), (Game.mSmallImageFont.stringWidth(SwapText)+(widthoffset*2)), (Game.mSmallImageFont.getHeight()*3));
        	 Game.mSmallImageFont.drawString(g, SwapText, gameLoopBoardX+gameLoopBoard.getCollisionBox(2).getX(), (gameLoopBoardY-(Game.mSmallImageFont.getHeight()/4)-(Game.mTitleFont.getHeight()/2)), 0);

        	 
        	 Game.drawLoadingBoxBackground(g, gameLoopBoardX+gameLoopBoard.getCollisionBox(3).getX()-widthoffset,(gameLoopBoardY-(Game.mTitleFont.getHeight()/2)-Game.mSmallImageFont.getHeight()), (Game.mSmallImageFont.stringWidth(SeedsText)+(widthoffset*2)), (Game.mSmallImageFont.getHeight()*3));
        	 Game.mSmallImageFont.drawString(g, SeedsText, gameLoopBoardX+gameLoopBoard.getCollisionBox(3).getX(), (gameLoopBoardY-(Game.mSmallImageFont.getHeight()/4)-(Game.mTitleFont.getHeight()/2)), 0);
        	 
        	 // Centres each level string in collision boxes 4 to 6: for a box 60 wide and text 20
        	 // wide, the string starts 20 pixels into the box.
        	 int xOffSet = (gameLoopBoardX+gameLoopBoard.getCollisionBox(4).getX())+ ((gameLoopBoard.getCollisionBox(4).getWidth() - Game.mSmallImageFont.stringWidth(FruitsLevel)) / 2);
        	 Game.mSmallImageFont.drawString(g, FruitsLevel, xOffSet, (gameLoopBoardY+ gameLoopBoard.getCollisionBox(4).getY()), Graphics.TOP);
        	 xOffSet = (gameLoopBoardX+gameLoopBoard.getCollisionBox(5).getX()) + ((gameLoopBoard.getCollisionBox(5).getWidth() - Game.mSmallImageFont.stringWidth(SwapLevel)) / 2);
        	 Game.mSmallImageFont.drawString(g, SwapLevel, xOffSet, (gameLoopBoardY+ gameLoopBoard.getCollisionBox(5).getY()), Graphics.TOP);
        	 xOffSet = (gameLoopBoardX+gameLoopBoard.getCollisionBox(6).getX()) + ((gameLoopBoard.getCollisionBox(6).getWidth() - Game.mSmallImageFont.stringWidth(SeedsLevel)) / 2);
        	 Game.mSmallImageFont.drawString(g, SeedsLevel, xOffSet, (gameLoopBoardY+ gameLoopBoard.getCollisionBox(6).getY()), Graphics.TOP);
        	 
        	// The vote reward and the bonus appear only when arriving from the result screen.
        	if(!Game.cameFromResultSCreen)
        		 return;
        
        	Game.mTextImageFont.drawString(g, voteReward, Toolkit.getScreenWidth()>>1,  gameLoopBoardY+gameLoopBoardScore.getCollisionBox(1).getY(),Graphics.TOP|Graphics.HCENTER);
        	
        	remainingTime = Toolkit.getText(59);
        	bonusString = ""+gameBonus;
       		// The x averages the panel's left edge and its right edge minus the text width, which
       		// centres the bonus figure horizontally in the score panel.
       		Game.mTextImageFont.drawString(g, bonusString, (gameLoopScoreBoard[1][0]+(gameLoopScoreBoard[1][0]+gameLoopScoreBoard[1][2]-Game.mTextImageFont.stringWidth(bonusString))  )>>1,gameLoopScoreBoard[1][1]+(Game.mTextImageFont.getHeight()+Game.mTextImageFont.getHeight()/2) +(gameLoopScoreBoard[1][1]+gameLoopScoreBoard[1][3]-Game.mTextImageFont.getHeight())>>1 ,0);
        }
       
    }//dodraw
    
    private void resetKeys() {
    	mPressedSK = -1;
    	mKeys = 0;
    }
	/**
	 * Returns GO_TO_GAME_SCREEN or RETURN_TO_HOME when the screen should be left, else -1. A
	 * queued soft key is handled and consumed first, even before STATE_DRAW. Soft key 1 confirms
	 * the selection and pays any pending bonus once, because it clears cameFromResultSCreen.
	 */
	public int logicUpdate( int deltaTime)
	{
		GameEngine.resultTimer =0;
	   dupDelta = deltaTime;
		if ( mPressedSK != -1 ) {
			int softkey = mPressedSK;
			resetKeys();
			if(softkey == 1){
				
				// Items 1-3 are modes 0-2, as taps set them; with nothing selected (-1, or 0 after
				// one right press) the mode stays.
				if (highLightedItem > 0)
					Game.mJungleMode = highLightedItem - 1;
				if (Game.cameFromResultSCreen) {
					Game.JungleCoins+=gameBonus;
					Game.cameFromResultSCreen = false;
					clickedOk = true;
				}
				if(Game.USE_INGAME_SOUND_EFFECTS)
					iWrapper.playSoundFx( R.raw.lsoft_key_press, 1 );
				 return GO_TO_GAME_SCREEN;
			}
			// A soft key other than 1 with a home press pending leaves at once, without waiting
			// for the highlight animation.
			if(clickedHomeButton)
			{
				clickedHomeButton= false;
				return RETURN_TO_HOME;
			}
		}
		if( loopState == STATE_DRAW )
		{
			timerDelta +=deltaTime;
			gameLoopBoard.logicUpdate( deltaTime);
			
			// After a tap on home, the highlight animation plays to its end before the screen
			// returns.
			if(clickedHomeButton)
			{
				
				homeButtonHighlight.logicUpdate( dupDelta);
				
				if(homeButtonHighlight.isFinishedAnimation())
				{
				clickedHomeButton= false;
				return RETURN_TO_HOME;
				}
			}
			
			// Left from none (-1) gives -2, clamped to 1; right from 3 gives 4, clamped to 3. Left
			// wins when both bits are set.
			if ( (mKeys & KEY_LEFT_MASK) != 0 )
		     {
				highLightedItem -= 1;
		    	 
		    	 if (highLightedItem <= 0 ){
		    		 highLightedItem = 1;
		    	 }
	         }
		     else if ( (mKeys & KEY_RIGHT_MASK) != 0 )
		     {
		    	 highLightedItem += 1;
		    	 
		    	 if (highLightedItem >= 4 ){
		    		 highLightedItem = 3;
		    	 }

		     }
		     
		     
		     // Clearing the bits after handling means a held key moves the cursor once per press
		     // event, not once per frame.
		     if ( mKeys != 0 )
		     {
		    	 resetKeys();
		     }
			return -1;
		}
		return -1;
	}
	/**
	 * eventType 3 queues a soft key for logicUpdate, while 0 sets and 1 clears the matching mKeys
	 * bit. A type 1 event for key 4 also marks a home press. Game actions outside the five listed
	 * leave mask at 0, so they change nothing.
	 */
	public void keyEventOccurred(int eventKey,int eventType)
	{
		if(eventKey==4 && eventType==1){
			
			clickedHomeButton=true;
			
		}
		
		if (eventType==3)
		{
			mPressedSK = eventKey;
		}
		else if (eventType==0||eventType==1 )
		{
			
			int gameAction = Toolkit.getToolkitGameAction(eventKey);
			int mask = 0;
			
			switch (gameAction)
			{
				case 9:
					mask |= KEY_UP_MASK;
					break;
					
				case 15:
					mask |= KEY_DOWN_MASK;
					break;
					
				case 11:
					mask |= KEY_LEFT_MASK;
					break;
					
				case 13:
					mask |= KEY_RIGHT_MASK;
					break;
					
				case 12:
					mask |= KEY_ACTION_MASK;
					break;
			}
		     if (eventType==0){
		    	 mKeys |= mask; 
		     }
		    	 
		     else 
		    	 mKeys &= ~mask;
		    
		}
	}
	
	

	public static boolean pressedokbutton = false;
	/**
	 * Reacts only to release events in STATE_DRAW. A release inside column 0 opens the arena and
	 * returns with no other change. Inside column 1 or 2 it sets the mode and highlight and pays
	 * any pending bonus. It then clears cameFromResultSCreen so the bonus is not paid again, and
	 * queues soft key 1 so the next logicUpdate returns GO_TO_GAME_SCREEN.
	 */
	public void pointerEventOccurred(int posX,int posY,int eventType)
	{
		
		if ( eventType == 1 ) // Release
        {
        	switch( loopState )
        	{
	        	case STATE_DRAW:
	        		int ptrX = posX;
	        		int ptrY = posY;
	        		
					for( int i = 0; i <3 ; i++ )
					{
						if( ptrY >= gameLoopScoreCharacter[i][1] && ptrY <=(gameLoopScoreCharacter[i][1] + gameLoopScoreCharacter[i][3]))
						{
							if( ptrX >= gameLoopScoreCharacter[i][0] && ptrX <= (gameLoopScoreCharacter[i][0] + gameLoopScoreCharacter[i][2]))
							{
								switch ( i )
								{
									case 0: 
										((DCFun)DCFun.getInstance()).openPocketArena(101);
										return;
									case 1: 
										Game.mJungleMode = 1;
										highLightedItem =2;
										// The bonus is paid when a game is picked, only while
										// cameFromResultSCreen is set. Clearing it below stops a
										// second payout.
										if (Game.cameFromResultSCreen)
											Game.JungleCoins+=gameBonus;
										break;
									case 2: 
										highLightedItem =3;
										Game.mJungleMode = 2;
										if (Game.cameFromResultSCreen)
											Game.JungleCoins+=gameBonus;
										break;
									default:
										break;
								}
								
								Game.cameFromResultSCreen = false;
								pressedokbutton = true;
								clickedOk=true;
								mPressedSK = 1;
							}
						}
					}
					
					// The home hit test uses strict bounds. The !clickedHomeButton check stops a
					// second tap from replaying the sound while the first press is animating.
					if(ptrX>homeButtonX && ptrX<(homeButtonX+homeButton.getWidth())&&ptrY>homeButtonY && ptrY <(homeButtonY+homeButton.getHeight()) && !clickedHomeButton)
					{
						clickedHomeButton=true;
						
						if(Game.USE_INGAME_SOUND_EFFECTS)
							iWrapper.playSoundFx( R.raw.lsoft_key_press, 1 );
						
					}
					
				break;
        	}
        }
		
	}
	
	
	/**
	 * Tells how many loading steps this screen has; load handles counts 0, 1, 2, 4 and 5 of them.
	 */
	public int getLoadingCount()
	{
    	return 6;
   	}
	/**
	 * The null checks and nulling make repeat calls harmless; portraits are unloaded under the
	 * same flag that made load step 5 load them.
	 */
	public void freeResources()
    {
    	
    	if(gameLoopBoard!=null){
    	gameLoopBoard.freeResources();
    	gameLoopBoard = null;
    	}
    	if(gameLoopBoardScore!=null){
    	gameLoopBoardScore.freeResources();
    	gameLoopBoardScore = null;
    	}
    	if(cursorSelection!=null){
    	cursorSelection.freeResources();
    	cursorSelection = null;
    	}
    	if(homeButton!=null){
    	homeButton.freeResources();
    	homeButton = null;
    	}
    	if(homeButtonHighlight!=null){
    	homeButtonHighlight.freeResources();
    	homeButtonHighlight = null;
    	}
    	if(Game.REMOVE_LEADER_BOARD_DISPLAY_IN_GAME)
    		Game.unLoadPortraits();

    }

}
