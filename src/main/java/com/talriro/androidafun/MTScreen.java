/*
 * Runs the screen before a level where the player spends coins on up to three of six power-ups for
 * the current jungle mode, plus a coin-pack panel that slides in from the coin button. load must
 * be called for steps in increasing order, because each step reads sprites and positions that
 * earlier steps set. logicUpdate stores the frame delta that doDraw uses for animation, and it
 * returns a navigation code or -1. keyEventOccurred and pointerEventOccurred only set flags and
 * change balances; logicUpdate acts on a button once its press animation has finished. The balance
 * lives in the static totalCoins, and updateCoins and addCoins copy it into Game.JungleCoins.
 */
package com.talriro.androidafun;

import android.util.Log;

import javax.microedition.lcdui.Graphics;

public class MTScreen {
	int textBoxX;
	int textBoxY;
	int textBoxWidth;
	int textBoxHeight;
	int levelId;
	int selectedPowerUp;
	int textBoxHeightOffset=10;
	int powerUpInfoBoxX;
	int powerUpInfoBoxY;
	int powerUpInfoBoxWidth;
	int powerUpInfoBoxHeight;	
	int playButtonX;
	int playButtonY;
	int boxWidth;
	int boxHeight;	
	/**
	 * Sizes the per-slot arrays; the layout in loadPowerUpCollections places exactly six slots, in
	 * two rows of three.
	 */
	int noOfPowerUps=6;
	int noOfCols;
	int addCoinButtonX;
	int addCoinButtonY; 
	int playTextX;
	int playTextY;
	int mGap=20;
	int  topGapOffSet;
	int backButtonX;
	int backButtonY;
	String playText;
	public static SpriteObject coinsButton;
	public static SpriteObject TotalCoinsButton;
	SpriteObject backButtonHighLight;
	SpriteObject playButtonHighLight;
	public static SpriteObject plusButton;
	SpriteObject addCoinsButton;
	SpriteObject playButton;
	SpriteObject backButton;
	String headerText;
	/**
	 * Balance when the screen opened, or after a coin purchase through addCoins; backing out of
	 * the selection screen restores Game.JungleCoins to this value, which refunds any power-ups
	 * picked.
	 */
	public static int initialCoins;
	/**
	 * Shown balance; it is static so addCoins can change it without an instance.
	 */
	public static int totalCoins;
	int mState;
	/**
	 * load step 4 sets mState to this value, and the draw, logic and input paths each check for
	 * it, so nothing responds before that step has run.
	 */
	public static final int STATE_DRAW = 0x15;
	/**
	 * Cached text of totalCoins, which doDraw prints; it has to be rebuilt after every change to
	 * totalCoins.
	 */
	public static String coinText;
	/**
	 * These flags are set by the input handlers and cleared in logicUpdate once the matching press
	 * animation ends, so each action fires only after its animation.
	 */
	boolean clickedPlayButton;
	boolean clickedAddCoinButton;
	boolean notEnoughCoins;
	boolean clickedDollarButton;
	boolean clickedBackButton;
	boolean timedOutForSelection;
	/**
	 * One sprite per slot; animation frame 1 marks an enabled power-up and frame 0 a disabled one.
	 */
	SpriteObject[] powerUpCollection;
	SpriteObject powerUpCollectionCursor;
	SpriteObject powerUpCollectionLocked;
	SpriteObject mtPurchaseBoardNonSelected;
	SpriteObject mtPurchaseBoardSelected;
	SpriteObject powerUpLock;
	SpriteObject redBoxGlow;
	/**
	 * Top-left {x, y} of each slot; pointer hit-tests pair it with boxWidth and boxHeight.
	 */
	int[][] powerUpPositions;
	/**
	 * Centre x and top y of each slot's cost label, just below the slot sprite.
	 */
	int[][] powerUpCostTextPos;
	int[][] dollarPositions;
	/**
	 * Costs for the current mode, refilled by loadPowerUpCost; the draw and pointer code index it
	 * by slot.
	 */
	public static int[] POWER_UPS_COST ;
	
	String[] powerUpInfo= new String[noOfPowerUps];
	String[] powerUpHeader= new String[noOfPowerUps];
	String[] coinsNoText= new String[5];
	String[] powerupCostText= new String[6];
	
	/**
	 * Wrapped description lines per slot; loadText replaces these arrays with splitString results,
	 * so the 20-entry arrays only exist until load step 4.
	 */
	String[] powerUpOneText=new String[20];
	String[] powerUpTwoText=new String[20];
	String[] powerUpThreeText=new String[20];
	String[] powerUpFourText=new String[20];
	String[] powerUpFiveText=new String[20];
	String[] powerUpSixText=new String[20];
	
	/**
	 * Codes that logicUpdate returns so the caller can change screens.
	 */
	public static final int GO_TO_PLAY_SCREEN=1331;
	public static final int GO_TO_MAIN_MENU=1431;
	
	public static final int GO_TO_GAME_SCREEN_FROM_MT=1221;
	
	int selectedCommerceItem;
	int selectedDollar;
	/**
	 * Bit set of held direction and action keys, built from the KEY_*_MASK values; mPressedSK
	 * holds the last soft key, or -1 for none.
	 */
	private int mKeys;
	private int mPressedSK = -1;
	public static final int KEY_LEFT_MASK  = 1; // 1 << 0;
	public static final int KEY_RIGHT_MASK = 2; // 1 << 1;
	public static final int KEY_UP_MASK    = 4; // 1 << 2;
	public static final int KEY_DOWN_MASK  = 8; // 1 << 3;
	public static final int KEY_ACTION_MASK = 16;// 1 << 4;	
	/**
	 * Frame delta saved by logicUpdate and read by doDraw for sprite animation and the coin
	 * count-up timer.
	 */
	int mDupdeltaTime;
	int HeaderYoffset;
	/**
	 * Set while the selected slot is unaffordable; the glow plays once at (redBoXX, redBoXY), then
	 * logicUpdate clears it.
	 */
	boolean drawRedGlow;
	int redBoXX;
	int redBoXY;
	int timerDelta;
	/**
	 * Switches draw and pointer handling from the power-up grid to the coin-pack panel.
	 */
	boolean showMTCoinsScreen = false;
	String notEnoughCoinsText;
	String notEnoughCoinsArrayText[] = new String[10];
	String[] swapPowerUpInfo;
	String[] seedsPowerUpInfo;
	String[] fruitsPowerUpInfo;
	String[] swapPowerUptextIDs ;
	String[] seedsPowerUptextIDs;
	String[] fruitsPowerUptextIDs;
	String notEnoughCoinsLimitedArrayText[] = new String[10];
	String notEnoughCoinsLimitedText;
	/**
	 * Read once at construction; layout code uses these and calls Toolkit directly in other
	 * places.
	 */
	int screenHeight =Toolkit.getScreenHeight();
	int screenWidth =Toolkit.getScreenWidth();
	int XoffSet=0;
	String CoinsTxt;
	/**
	 * Milliseconds gathered since the last coin count-up step in doDraw.
	 */
	int cointimer;
	int maxCol ;
	int maxRow ;
	String[] choosePackText= new String[5];
	/**
	 * Vertical slide offset of the coin-pack panel: it starts negative and rises to 0 as the panel
	 * slides down.
	 */
	int marginY;
	/**
	 * True only between a pack tap and the next panel draw, which shows that pack highlighted for
	 * one frame and clears the flag.
	 */
	boolean selectedItem;
	/**
	 * Number of enabled slots, kept between 0 and 3 by pointerEventOccurred.
	 */
	int noOfPowerupsSelected;
	boolean[] powerUpEnabled;
	/**
	 * Position of the purchase board, set on each panel draw and read by the pointer hit-test.
	 */
	int MTCommerceX=0;
	int MTCommerceY=0;
	 /**
	  * Runs one loading step. Step 1 uses playButton from step 0, step 2 places the coin button
	  * under textBoxY from step 1, step 4 lays out the grid under coinsButton from step 2, step 5
	  * formats the costs filled in step 4, and step 6 uses playButtonY, which step 4 fixes.
	  */
	 public void load(int step)
	 {
	  switch(step)
	  {
	   case 0:
		// Four title-font lines of top gap, doubled for large fonts; with a 20 px font that gives
		// 80, or 160.
		topGapOffSet= Game.mTitleFont.getHeight()*4;
		if(Game.needLargeFont)
		{
			topGapOffSet+=topGapOffSet;
		}
		// The level counter of the current mode decides whether slot 5 is locked; an unmatched
		// mode leaves levelId unchanged.
		switch(Game.mJungleMode)
	  {
		 case 0:
		  levelId=Game.jungleFruitsLevelId;
		  break;
		 case 1:
		  levelId=Game.jungleSwapLevelId;

		  break;
		 case 2:
		  levelId=Game.jungleSeedsLevelId;

		  break;
	  }
		// With a 480 px wide screen the gap is 48 px.
		mGap=screenWidth/10;
		
		playButton =new SpriteObject(0x40072);
		playButtonHighLight=new SpriteObject(0x40073);	
		playButtonX=(Toolkit.getScreenWidth()-playButtonHighLight.getWidth())/2;
			 
		break;
	   case 1:
		headerText=Toolkit.getText(0x85);
		// Starts with the game bonus taken off, so doDraw can count it back up while
		// GameLoopScreen.clickedOk is set.
		totalCoins=Game.JungleCoins-GameLoopScreen.gameBonus;
		initialCoins=totalCoins;
		coinText=""+totalCoins;
		GameLoopScreen.pressedokbutton=false;
		
		playText=Toolkit.getText(21);
		// Centres the label in the button's collision box 0; playTextY is computed again in
		// loadPowerUpCollections once playButtonY has its final value.
		playTextX=playButtonX+playButton.getCollisionBox(0).getX()+(playButton.getCollisionBox(0).getWidth()-Game.mTitleFont.stringWidth(playText))/2;
		playTextY=playButtonY+playButton.getCollisionBox(0).getY()+(playButton.getCollisionBox(0).getHeight()-Game.mTitleFont.getHeight())/2;
		 // The panel starts under the header's collision box 1, or under the whole header when
		 // large fonts are used.
		 textBoxY=Game.MenuHeader.getCollisionBox(1).getHeight();
		 if(Game.needLargeFont)
		 {
		 textBoxY=Game.MenuHeader.getHeight();
		 }
		 break;
	   case 2:
		coinsButton=new SpriteObject(0x40099);
		TotalCoinsButton=new SpriteObject(0x400C0);
		plusButton=new SpriteObject(0x400F0);
		// The coin button is centred, one text-font line below the top of the panel.
		addCoinButtonX=(screenWidth-coinsButton.getWidth())/2;
		addCoinButtonY=textBoxY+ Game.mTextImageFont.getHeight();

		break; 
	
	   case 4:
		// Resets the flags so a reloaded screen starts idle; loadPowerupText has to run before
		// loadPowerUpCollections, which copies its arrays.
		clickedPlayButton=false;
		clickedBackButton=false;
		clickedAddCoinButton=false;
		showMTCoinsScreen=false;
		mState=STATE_DRAW;
		loadPowerupText();
		loadPowerUpCollections();
		 // Tile counts needed to cover the screen with the alpha layer; the +1 covers a partial
		 // last tile.
		 maxCol =screenWidth/ Game.mMenuAlphaLayer.getWidth()+1;
		 maxRow =screenHeight/ Game.mMenuAlphaLayer.getHeight()+1;
		 loadPowerUpCost();
		break;
		
		
	   case 5:
		mtPurchaseBoardNonSelected=new SpriteObject(0x4010A);
		mtPurchaseBoardSelected=new SpriteObject(0x4010B);
		CoinsTxt=Toolkit.getText(62);
		// Each pack label is its coin amount followed by the coin word; label i belongs to board
		// collision box i.
		coinsNoText[0]=Tuner.AMOUNT_OF_COINS_PURCHASE[0]+CoinsTxt;
		coinsNoText[1]=Tuner.AMOUNT_OF_COINS_PURCHASE[1]+CoinsTxt;
		coinsNoText[2]=Tuner.AMOUNT_OF_COINS_PURCHASE[2]+CoinsTxt;
		coinsNoText[3]=Tuner.AMOUNT_OF_COINS_PURCHASE[3]+CoinsTxt;
		coinsNoText[4]=Tuner.AMOUNT_OF_COINS_PURCHASE[4]+CoinsTxt;
		
		powerupCostText[0]=""+POWER_UPS_COST[0];
		powerupCostText[1]=""+POWER_UPS_COST[1];
		powerupCostText[2]=""+POWER_UPS_COST[2];
		powerupCostText[3]=""+POWER_UPS_COST[3];
		powerupCostText[4]=""+POWER_UPS_COST[4];
		powerupCostText[5]=""+POWER_UPS_COST[5];
		// Header text for the pack panel, wrapped to the screen width minus 10.
		choosePackText=MenuObject.splitString(Toolkit.getText(0x83),Game.mTitleFont,Toolkit.getScreenWidth()-10);
		
		break; 
	   case 6:
		  backButton=new SpriteObject(0x4000E);
		  backButtonHighLight=new SpriteObject(0x40005);
		// A first placement only; doDraw and drawMTCoinsPurchaseScreen set the back button
		// position again on every frame.
		backButtonX=Toolkit.getScreenWidth()-backButton.getWidth()*2;
		backButtonY=playButtonY +backButton.getHeight()+backButton.getHeight()/2;
		// When the screen opens straight onto the purchase panel, the panel starts above its
		// resting place. With an 800 px screen, topGapOffSet 120 and a 60 px back button, marginY
		// is -(800-120-120) = -560.
		if(Game.showpurchasescreen)
		   {
		   clickedAddCoinButton=false;
		    showMTCoinsScreen=true;
		    marginY=-(screenHeight -topGapOffSet-backButton.getHeight()*2);
			   }
	    break;
	   case 7:
		Game.loadMtBeforeScreen();
   
		break; 

	  }
	 }
	 
	 
	 /**
	  * Copies the six costs from the current mode's tuner table; an unmatched mode leaves all six
	  * at 0 from the new array.
	  */
	 public void loadPowerUpCost()
	 {
		 POWER_UPS_COST =new int[6];
			switch(Game.mJungleMode)
			  {
			   case 0:
					for( int i=0;i<6;i++)
					{
						POWER_UPS_COST[i]=Tuner.POWER_UPS_FRUITS_COST_MT[i];
					}

			   break;
			    case 1:
				for( int i=0;i<6;i++)
				{
					POWER_UPS_COST[i]=Tuner.POWER_UPS_SWAP_COST_MT[i];
				}

			   break;
			    case 2:
				for( int i=0;i<6;i++)
				{
					POWER_UPS_COST[i]=Tuner.POWER_UPS_SEEDS_COST_MT[i];
				}

			   break;
			  }
	 }
	 
	 
	 /**
	  * Creates the slot sprites and the per-slot arrays, lays out two rows of three slots under
	  * the coin button, sizes the info box and play button from that layout, and wraps each
	  * description. enabled flags start cleared and the selection count starts at 0.
	  */
	 private void loadPowerUpCollections()
	 {
		 powerUpCollection=new SpriteObject[noOfPowerUps];
		 powerUpPositions=new int[noOfPowerUps] [2];
		 powerUpCostTextPos=new int[noOfPowerUps] [2];
		 dollarPositions=new int[6] [2];
		 powerUpEnabled=new boolean[noOfPowerUps];
		 noOfPowerupsSelected=0;
		 powerUpLock=new SpriteObject(0x40121);
		 redBoxGlow=new SpriteObject(0x400F8);
		 powerUpCollection[0]=new SpriteObject(0x40076);
		 powerUpCollection[1]=new SpriteObject(0x40079);
		 powerUpCollection[2]=new SpriteObject(0x40077);
		 powerUpCollection[3]=new SpriteObject(0x400C5);

		 // Slots 4 and 5 use sprites that depend on the mode; slots 0 to 3 are the same in every
		 // mode.
		 if(Game.mJungleMode!=2)
		 {
			 powerUpCollection[4]=new SpriteObject(0x400EB);

		 }
		 else
		 {
			 powerUpCollection[4]=new SpriteObject(0x400CA); 

		 }

		 if(Game.mJungleMode==2)
		 {
			 powerUpCollection[5]=new SpriteObject(0x40117);
		 }
		 else if(Game.mJungleMode==0)
		 {
			 powerUpCollection[5]=new SpriteObject(0x4007A); 
		 }
		 else
		 {
			 powerUpCollection[5]=new SpriteObject(0x40120);	 
		 }
		 powerUpCollectionLocked=new SpriteObject(0x400B7);
		 powerUpCollectionCursor=new SpriteObject(0x40087);
		 // Slot 0's collision box sets the size used for spacing every slot and for hit-testing
		 // all of them.
		 boxWidth=powerUpCollection[0].getCollisionBox(0).getWidth();
		 boxHeight=powerUpCollection[0].getCollisionBox(0).getHeight();
		  // Centres three boxes with three gaps, then adds half a gap. With width 480, mGap 48 and
		  // boxWidth 100: (480-144-300)/2 = 18, plus 24 gives x = 42, then 190 and 338.
		  int xOffSet=mGap/2+(Toolkit.getScreenWidth()-mGap*3 -boxWidth*3)/2;
		  int yOffSet=addCoinButtonY+coinsButton.getHeight();
		  int row=0;
		  powerUpPositions[row][0]=xOffSet;
		  powerUpPositions[row][1]=yOffSet;
		  
		  powerUpCostTextPos[row][0]=boxWidth/2+xOffSet;
		  // The cost label sits half a title line below the bottom of the slot sprite, centred on
		  // the box.
		  powerUpCostTextPos[row][1]=powerUpCollection[row].getHeight()+yOffSet +Game.mTitleFont.getHeight()/2;
		  xOffSet+=boxWidth+mGap;
		  row++;
		  powerUpPositions[row][0]=xOffSet;
		  powerUpPositions[row][1]=yOffSet;
		  
		  powerUpCostTextPos[row][0]=boxWidth/2+xOffSet;
		  powerUpCostTextPos[row][1]=powerUpCollection[row].getHeight()+yOffSet +Game.mTitleFont.getHeight()/2;
		  xOffSet+=boxWidth+mGap;
		  row++;
		  powerUpPositions[row][0]=xOffSet; 
		  powerUpPositions[row][1]=yOffSet;
		  
		  powerUpCostTextPos[row][0]=boxWidth/2+xOffSet;
		  powerUpCostTextPos[row][1]=powerUpCollection[row].getHeight()+yOffSet +Game.mTitleFont.getHeight()/2;
		  
		  // The second row starts half a gap further right than the first; in the example it uses
		  // x = 66, 214 and 362.
		  xOffSet=mGap+(Toolkit.getScreenWidth()-mGap*3 -boxWidth*3)/2 ;
		  // The second row is one box height, one gap and a quarter title line lower, and each of
		  // its positions is then lifted by boxHeight/3.
		  yOffSet+=boxHeight+mGap+Game.mTitleFont.getHeight()/4;
		  row++;
		  powerUpPositions[row][0]=xOffSet; 
		  powerUpPositions[row][1]=yOffSet-boxHeight/3;
		  
		  powerUpCostTextPos[row][0]=boxWidth/2+xOffSet;
		  powerUpCostTextPos[row][1]=powerUpCollection[row].getHeight()+yOffSet+Game.mTitleFont.getHeight()/2 -boxHeight/3;
		  xOffSet+=boxWidth+mGap;
		  row++;
		  powerUpPositions[row][0]=xOffSet; 
		  powerUpPositions[row][1]=yOffSet-boxHeight/3;
		  
		  powerUpCostTextPos[row][0]=boxWidth/2+xOffSet;
		  powerUpCostTextPos[row][1]=powerUpCollection[row].getHeight()+yOffSet+Game.mTitleFont.getHeight()/2 -boxHeight/3;
		  xOffSet+=boxWidth+mGap;
		  row++;
		  powerUpPositions[row][0]=xOffSet; 
		  powerUpPositions[row][1]=yOffSet-boxHeight/3;
		  
		  powerUpCostTextPos[row][0]=boxWidth/2+xOffSet;
		  powerUpCostTextPos[row][1]=powerUpCollection[row].getHeight()+yOffSet+Game.mTitleFont.getHeight()/2 -boxHeight/3;
		  
		  // A 5 px margin each side; the info box is further inset by a quarter of the text box
		  // background width on each side.
		  textBoxX=5;
		  textBoxWidth=Toolkit.getScreenWidth()-textBoxX*2;
		  powerUpInfoBoxX=textBoxX+Game.spriteTextBoxBg.getWidth()/4;
		  powerUpInfoBoxWidth=textBoxWidth - Game.spriteTextBoxBg.getWidth()/2;
				  powerUpInfoBoxHeight=Game.mTextImageFont.getHeight()*6;

		  // Picks each slot's header and description from the current mode's arrays, then wraps
		  // the description with loadText; an unmatched mode leaves them unset.
		  for(int i=0;i<noOfPowerUps;i++)
		  {
			  if(Game.mJungleMode==0)
			  {
				  powerUpInfo[i]=fruitsPowerUpInfo[i];
				  powerUpHeader[i]=fruitsPowerUptextIDs[i];
			  }
			  else if(Game.mJungleMode==1)
			  {
				  powerUpInfo[i]=swapPowerUpInfo[i];
				  powerUpHeader[i]=swapPowerUptextIDs[i];
			  }
			  else if(Game.mJungleMode==2)
			  {
				  powerUpInfo[i]=seedsPowerUpInfo[i];
				  powerUpHeader[i]=seedsPowerUptextIDs[i];
			  }
			 
			 loadText(i);
			 if(Game.needLargeFont)
			 {
				 HeaderYoffset=0;	 
			 }
			 else
			 {
				 HeaderYoffset=0;	 
	}		  
		  }

			 // row is 5 at this point, so the info box sits below the second row, one gap plus
			 // half a title line under its sprites.
			 powerUpInfoBoxY=powerUpPositions[row] [1]+powerUpCollection[0].getHeight()+mGap+Game.mTitleFont.getHeight()/2;
		 		 playButtonY=powerUpInfoBoxY+powerUpInfoBoxHeight+mGap;
		 // The panel height is taken while the play button still sits a full gap below the info
		 // box; the button is then moved up to overlap the box's bottom edge by half a small-font
		 // line.
		 textBoxHeight=playButtonY+playButton.getHeight()-textBoxY;
		 playButtonY=powerUpInfoBoxY+powerUpInfoBoxHeight-Game.mSmallImageFont.getHeight()/2;
		 playTextY=playButtonY+playButton.getCollisionBox(0).getY()+(playButton.getCollisionBox(0).getHeight()-Game.mTitleFont.getHeight())/2;

		  
			notEnoughCoinsText=Toolkit.getText(0x4d);
			// Both coin-shortage messages are wrapped to the panel width minus the info box inset
			// and the width of two letters.
			notEnoughCoinsArrayText=MenuObject.splitString(notEnoughCoinsText, Game.mTextImageFont, textBoxWidth-powerUpInfoBoxX -Game.mTextImageFont.stringWidth("ss"));
			
			
			notEnoughCoinsLimitedText=Toolkit.getText(0x4e);
			notEnoughCoinsLimitedArrayText=MenuObject.splitString(notEnoughCoinsLimitedText, Game.mTextImageFont,textBoxWidth-powerUpInfoBoxX - Game.mTextImageFont.stringWidth("ss"));

}
	/**
	 * Builds header and description texts for every mode: slots 0 to 3 share texts, and slots 4
	 * and 5 differ by mode.
	 */
	public void loadPowerupText()
	{
		fruitsPowerUptextIDs=new String[]{Toolkit.getText(0x89),Toolkit.getText(0x8d),Toolkit.getText(0x8B),Toolkit.getText(0x91),Toolkit.getText(0x93),Toolkit.getText(0x8f)};
		swapPowerUptextIDs=new String[]{Toolkit.getText(0x89),Toolkit.getText(0x8d),Toolkit.getText(0x8B),Toolkit.getText(0x91),Toolkit.getText(0x93),Toolkit.getText(0x95)};
		seedsPowerUptextIDs=new String[]{Toolkit.getText(0x89),Toolkit.getText(0x8d),Toolkit.getText(0x8B),Toolkit.getText(0x91),Toolkit.getText(0x99),Toolkit.getText(0x97)};
	
		fruitsPowerUpInfo=new String[]{Toolkit.getText(0x8a),Toolkit.getText(0x8e),Toolkit.getText(0x8C),Toolkit.getText(0x92),Toolkit.getText(0x94),Toolkit.getText(0x90)};
		swapPowerUpInfo=new String[]{Toolkit.getText(0x8a),Toolkit.getText(0x8e),Toolkit.getText(0x8C),Toolkit.getText(0x92),Toolkit.getText(0x94),Toolkit.getText(0x96)};
		seedsPowerUpInfo=new String[]{Toolkit.getText(0x8a),Toolkit.getText(0x8e),Toolkit.getText(0x8C),Toolkit.getText(0x92),Toolkit.getText(0x9A),Toolkit.getText(0x98)};
		
		// Below level 15, slot 5's description is replaced by text 0x87 in all modes, matching the
		// lock drawn over that slot and the selection check in pointerEventOccurred.
		if(levelId<15)
		{
			fruitsPowerUpInfo[5]=Toolkit.getText(0x87);
			swapPowerUpInfo[5]=Toolkit.getText(0x87);
			seedsPowerUpInfo[5]=Toolkit.getText(0x87);

		}
		
	}

	  /**
	   * Draws the before-screen when Game.showMtBeforeScreen is set, otherwise the background and
	   * header followed by either the power-up grid or the coin-pack panel. The grid part also
	   * advances the coin count-up.
	   */
	  public void doDraw(Graphics g)
	  {
		 if(!Game.showMtBeforeScreen)
		 {
			  int yOffSet=0;
				  int width=Toolkit.getScreenWidth();
				  int height=Toolkit.getScreenHeight();
				  IRenderingPlatform renderer = Toolkit.getRenderingPlatform(); 
				  renderer.setFiltering(2, true);

				  Game.drawSubMenuBg(g);
				  Game.drawMenuHeader(g, Game.MenuHeader.getWidth()/2, HeaderYoffset);
			  if(!showMTCoinsScreen)
			  {
				  Game.mTitleFont.drawString(g, headerText, width/2, Game.MenuHeader.getCollisionBox(2).getY()-HeaderYoffset+(Game.MenuHeader.getCollisionBox(2).getHeight()-Game.mTitleFont.getHeight())/2, Graphics.TOP|Graphics.HCENTER);

			  }
			  else
			  {
				  // The pack header lines are centred as one block in header collision box 2. With
				  // 2 lines of 30 px in a box 100 px high, the first line starts 20 px down.
				  for(int i=0;i<choosePackText.length;i++)
					{
					  Game.mTitleFont.drawString(g, choosePackText[i], width/2, Game.MenuHeader.getCollisionBox(2).getY()-HeaderYoffset+(Game.MenuHeader.getCollisionBox(2).getHeight()-choosePackText.length*Game.mTitleFont.getHeight())/2+i*Game.mTitleFont.getHeight(), Graphics.TOP|Graphics.HCENTER);

				    }
			  }
			  // Counts the slots whose cost is above the shown balance.
			  int countIteration = 0;
			  for (int i = 0; i < powerUpCollection.length; i++)
			  {
				  if (totalCoins < POWER_UPS_COST[i])
				  {
					  countIteration++;
				  }
			  }
			  
 	  		 // Shortage mode starts when at most one slot is affordable. With costs 100 to 600 and
 	  		 // 150 coins, five slots cost too much, so 5 >= 5 sets it.
 	  		 if (countIteration >= (powerUpCollection.length-1))
			 {
				  notEnoughCoins = true;
			 }
	  		 else
	  		 {
	  			notEnoughCoins=false;
               }
			 if(mState==STATE_DRAW)
			 {
				 if(!showMTCoinsScreen)
				 {
					   Game.drawTextBoxBackground(textBoxX, textBoxY, textBoxWidth, textBoxHeight);	
 				 coinsButton.draw(g, addCoinButtonX, addCoinButtonY);
				  plusButton.logicUpdate(mDupdeltaTime);
				  plusButton.draw(g, addCoinButtonX, addCoinButtonY);
					Game.mSelectionFont.drawString(g, coinText, addCoinButtonX+coinsButton.getCollisionBox(0).getX()+(coinsButton.getCollisionBox(0).getWidth()-Game.mSelectionFont.stringWidth(coinText))/2, addCoinButtonY+coinsButton.getCollisionBox(0).getY()+(coinsButton.getCollisionBox(0).getHeight()-Game.mSelectionFont.getHeight())/2, Graphics.TOP);
				
				 // The back button is placed again each frame, right-aligned inside the panel and
				 // below the play button.
				 backButtonX=textBoxWidth-backButton.getWidth() -mGap/2;
				 backButtonY=playButtonY+backButton.getHeight() +Game.mSmallImageFont.getHeight() /2;

				 cointimer+=mDupdeltaTime;
				// While a click is pending the highlight sprite stands still here; logicUpdate
				// steps its animation.
				if(clickedPlayButton)
				{
					
					playButtonHighLight.draw(g, playButtonX, playButtonY);
				}
				else
				{
					playButton.logicUpdate(Game.m_deltaTime);

					playButton.draw(g,playButtonX, playButtonY);
				}
				Game.mTitleFont.drawString(g, playText, playTextX, playTextY, Graphics.TOP);

				for(int i=0;i<powerUpCollection.length;i++)
				{
					// Only the selected slot gets the glow, cursor and info box.
					if(selectedPowerUp==i)
					{
						if(totalCoins<POWER_UPS_COST[i] && !powerUpEnabled[i])
						{
							drawRedGlow=true;
							redBoXX=powerUpPositions[i][0];
							redBoXY=powerUpPositions[i][1];
						}
						// A locked slot 5 (levelId below 15) gets no cursor; every other selected
						// slot does.
						if(i==5)
							{
							if(levelId>14)
							{
							powerUpCollectionCursor.logicUpdate(mDupdeltaTime);
							powerUpCollectionCursor.draw(g, powerUpPositions[i][0], powerUpPositions[i][1]);
								
							}
							}
							else
							{
							powerUpCollectionCursor.logicUpdate(mDupdeltaTime);
							powerUpCollectionCursor.draw(g, powerUpPositions[i][0], powerUpPositions[i][1]);

							}

						// Two outlines, 1 and 2 px outside the fill, which starts half a title
						// line above powerUpInfoBoxY.
						g.setColor(0x4D4A06);

						
						g.drawRect(powerUpInfoBoxX-1, powerUpInfoBoxY-Game.mTitleFont.getHeight()/2-1, powerUpInfoBoxWidth+2, powerUpInfoBoxHeight+2);
						g.drawRect(powerUpInfoBoxX-2, powerUpInfoBoxY-Game.mTitleFont.getHeight()/2-2, powerUpInfoBoxWidth+4, powerUpInfoBoxHeight+4);
						g.setColor(0x4D4A06);	

						// The fill colour is red in shortage mode and orange for a locked slot 5
						// or an unaffordable disabled slot. An unlocked slot 5 goes into the i==5
						// branch, so it keeps the default colour even when it is unaffordable.
						if(notEnoughCoins)
						{	
							g.setColor(0xCE2C2C);	
						}
						else if( i==5)
						{
							if(levelId<15)
							{
								g.setColor(0xE48D37);
							}

						}
						else if(totalCoins<POWER_UPS_COST[i] && !powerUpEnabled[i] )
						{
							g.setColor(0xE48D37);	
						}
						
						g.fillRect(powerUpInfoBoxX, powerUpInfoBoxY-Game.mTitleFont.getHeight()/2, powerUpInfoBoxWidth, powerUpInfoBoxHeight);
						// The header is shown only when this slot is affordable and shortage mode
						// is off.
						if(!notEnoughCoins && totalCoins>=POWER_UPS_COST[i])
						{
							Game.mSelectionFont.drawString(g, powerUpHeader[i], width/2,powerUpInfoBoxY, Graphics.HCENTER);
						}
						
						{
							int lineSPace=0;
							// Line spacing is 5/6 of the font height; a 24 px font gives 12+8 = 20
							// px per line.
							yOffSet= powerUpInfoBoxY+Game.mTextImageFont.getHeight();
							if(!notEnoughCoins)
							{
							if(Game.needLargeFont)
							{
								lineSPace=Game.mTextImageFont.getHeight()/2+Game.mTextImageFont.getHeight()/3;
							}
							else
							{
								 lineSPace=Game.mSmallImageFont.getHeight()/2+Game.mSmallImageFont.getHeight()/3;
							}
							// Draws the wrapped description of an affordable slot. In shortage
							// mode nothing is drawn here and only the message below is shown.
							switch(i)
							{
							case 0: 
								if(totalCoins>=POWER_UPS_COST[i])
								{
								for(int j=0;j<powerUpOneText.length;j++)
								{
									if(Game.needLargeFont)
									{
										Game.mTextImageFont.drawString(g, powerUpOneText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									else
									{
										Game.mSmallImageFont.drawString(g, powerUpOneText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									yOffSet+=lineSPace;
								}
								}
								 break;
							case 1: 
								if(totalCoins>=POWER_UPS_COST[i])
								{

								for(int j=0;j<powerUpTwoText.length;j++)
								{
									if(Game.needLargeFont)
									{
										Game.mTextImageFont.drawString(g, powerUpTwoText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									else
									{
										Game.mSmallImageFont.drawString(g, powerUpTwoText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									yOffSet+=lineSPace;
								}
								}
								 break;
							case 2: 
								if(totalCoins>=POWER_UPS_COST[i])
								{
								for(int j=0;j<powerUpThreeText.length;j++)
								{
									if(Game.needLargeFont)
									{
										Game.mTextImageFont.drawString(g, powerUpThreeText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									else
									{
										Game.mSmallImageFont.drawString(g, powerUpThreeText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									yOffSet+=lineSPace;
								}
								}
 
								 break;
							case 3: 
								if(totalCoins>=POWER_UPS_COST[i])
								{


								for(int j=0;j<powerUpFourText.length;j++)
								{
									if(Game.needLargeFont)
									{
										Game.mTextImageFont.drawString(g, powerUpFourText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									else
									{
										Game.mSmallImageFont.drawString(g, powerUpFourText[j], width/2,yOffSet, Graphics.HCENTER);
									}

									yOffSet+=lineSPace;
								}
								}

								 break;
							case 4: 
								if(totalCoins>=POWER_UPS_COST[i])
								{

								for(int j=0;j<powerUpFiveText.length;j++)
								{
									if(Game.needLargeFont)
									{
										Game.mTextImageFont.drawString(g, powerUpFiveText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									else
									{
										Game.mSmallImageFont.drawString(g, powerUpFiveText[j], width/2,yOffSet, Graphics.HCENTER);
									}

									yOffSet+=lineSPace;
								}
								}

								 break;
							case 5: 
								if(totalCoins>=POWER_UPS_COST[i])
								{

								for(int j=0;j<powerUpSixText.length;j++)
								{
									if(Game.needLargeFont)
									{
										Game.mTextImageFont.drawString(g, powerUpSixText[j], width/2,yOffSet, Graphics.HCENTER);
									}
									else
									{
										Game.mSmallImageFont.drawString(g, powerUpSixText[j], width/2,yOffSet, Graphics.HCENTER);
									}

									yOffSet+=lineSPace;
								}
								}

								 break;
							}
							}
							// For an unaffordable slot, a locked slot 5 shows its replaced
							// description and other slots show a shortage message: the limited one
							// normally, the full one in shortage mode.
							if(!notEnoughCoins)
							{
								if(i==5 && levelId<15 )
								{
									if(totalCoins<POWER_UPS_COST[i])
									{
										for(int j=0;j<powerUpSixText.length;j++)
										{
											Game.mTextImageFont.drawString(g, powerUpSixText[j], width/2,yOffSet, Graphics.HCENTER);
											yOffSet+=Game.mTextImageFont.getHeight();
										}

									}

								}
								else if(totalCoins<POWER_UPS_COST[i]  )
	   								{
	   									for(int j=0;j<notEnoughCoinsLimitedArrayText.length;j++)
										{
	   									Game.mTextImageFont.drawString(g, notEnoughCoinsLimitedArrayText[j], width/2,yOffSet, Graphics.HCENTER);
	   									yOffSet+=Game.mTextImageFont.getHeight();
										}
								}
							}
							else
							{
								if(i==5 && levelId<15 )
								{
									if(totalCoins<POWER_UPS_COST[i])
									{
										for(int j=0;j<powerUpSixText.length;j++)
										{
											Game.mTextImageFont.drawString(g, powerUpSixText[j], width/2,yOffSet, Graphics.HCENTER);
											yOffSet+=Game.mTextImageFont.getHeight();
										}}

									} 
								else if(totalCoins<POWER_UPS_COST[i]  )
								{
									{
										for(int j=0;j<notEnoughCoinsArrayText.length;j++)
										{
											Game.mTextImageFont.drawString(g, notEnoughCoinsArrayText[j], width/2,yOffSet, Graphics.HCENTER);
											yOffSet+=Game.mTextImageFont.getHeight();
										}
									}
								}
							}
						}

					}
					
					// Each slot's sprite and cost label are drawn after its info box, so they stay
					// on top.
					powerUpCollection[i].draw(g, powerUpPositions[i][0], powerUpPositions[i][1]);
					
					Game.mTitleFont.drawString(g, powerupCostText[i], powerUpCostTextPos[i][0],powerUpCostTextPos[i][1], Graphics.HCENTER);

					if(i==5)
					{
						if(levelId<15)
						{
						powerUpLock.draw(g, powerUpPositions[i][0], powerUpPositions[i][1]);
						}
					}
				
					// A disabled slot is greyed once three slots are chosen or shortage mode is
					// on.
					if(!powerUpEnabled[i])
						{
						if(noOfPowerupsSelected==3 || notEnoughCoins)
						{
						powerUpCollectionLocked.draw(g, powerUpPositions[i][0], powerUpPositions[i][1]);
						}
						}
					
				}
				
				
				
			if(drawRedGlow)
			{
				redBoxGlow.draw(g, redBoXX, redBoXY);
			}
				 			 
			 
			 if(clickedBackButton)
				{
				backButtonHighLight.draw(g, backButtonX+backButtonHighLight.getWidth()/2, backButtonY+backButtonHighLight.getFrameHeight(0)/2);
				}	
				else
				{
					backButton.draw(g, backButtonX+backButton.getWidth()/2, backButtonY+backButton.getHeight()/2);
				}
			// Counts the bonus back in, 10 coins whenever more than 10 ms have gathered. Going
			// from 100 towards 125 gives 110, 120, 130, which the next check clamps to 125.
			if(GameLoopScreen.clickedOk)
			{
				if(totalCoins<Game.JungleCoins) 
				{
					if(cointimer>10)
					{
				     totalCoins+=10;
				     coinText=""+totalCoins;
				     cointimer=0;
					}
				} 
				if(totalCoins>Game.JungleCoins) 
				{ 
					totalCoins=Game.JungleCoins;
					coinText=""+totalCoins;
					return;
				}
				
			}
			 }
				 else
				 {
					 // The purchase panel is drawn only in STATE_DRAW.
					 drawMTCoinsPurchaseScreen(g);
				 }

			 }
		 }
		  else
		  {
		  Game.drawMTBeforeScreen(g);
		  }
	  }
	 
	 /**
	  * Wraps description id into its own line array at the info box width minus 5, using the large
	  * or small font to match the one doDraw uses for it.
	  */
	 private void loadText(int id)
	 {
		 switch(id)
		 {
		  case 0:
			  if(Game.needLargeFont)
			  {
			 powerUpOneText=MenuObject.splitString(powerUpInfo[id], Game.mTextImageFont, powerUpInfoBoxWidth-5);
			  }
			  else
			  {
			  powerUpOneText=MenuObject.splitString(powerUpInfo[id], Game.mSmallImageFont, powerUpInfoBoxWidth-5);

			  }

			  break;
		  case 1:
			  if(Game.needLargeFont)
			  {
			  powerUpTwoText=MenuObject.splitString(powerUpInfo[id], Game.mTextImageFont, powerUpInfoBoxWidth-5);
			  }
			  else
			  {
					  powerUpTwoText=MenuObject.splitString(powerUpInfo[id], Game.mSmallImageFont, powerUpInfoBoxWidth-5);

			  }

			  break;
		  case 2:
			  if(Game.needLargeFont)
			  {
			  powerUpThreeText=MenuObject.splitString(powerUpInfo[id], Game.mTextImageFont, powerUpInfoBoxWidth-5);
			  }
			  else
			  {
					  powerUpThreeText=MenuObject.splitString(powerUpInfo[id], Game.mSmallImageFont, powerUpInfoBoxWidth-5);

			  }

			  break;
		  case 3:
			  if(Game.needLargeFont)
			  {
			  powerUpFourText=MenuObject.splitString(powerUpInfo[id], Game.mTextImageFont, powerUpInfoBoxWidth-5);
			  }
			  else
			  {
					  powerUpFourText=MenuObject.splitString(powerUpInfo[id], Game.mSmallImageFont, powerUpInfoBoxWidth-5);

			  }

			  break;
		  case 4:
			  if(Game.needLargeFont)
			  {
			  powerUpFiveText=MenuObject.splitString(powerUpInfo[id], Game.mTextImageFont, powerUpInfoBoxWidth-5);
			  }
			  else
			  {
					  powerUpFiveText=MenuObject.splitString(powerUpInfo[id], Game.mSmallImageFont, powerUpInfoBoxWidth-5);

			  }

			  break;
		  case 5:
			  if(Game.needLargeFont)
			  {
			  powerUpSixText=MenuObject.splitString(powerUpInfo[id], Game.mTextImageFont, powerUpInfoBoxWidth-5);
			  }
			  else
			  {
					  powerUpSixText=MenuObject.splitString(powerUpInfo[id], Game.mSmallImageFont, powerUpInfoBoxWidth-5);

			  }

			  break;
		 
		 
		 }
			
		 
	 }
	 /**
	  * Slides the panel down and draws the board, pack labels and, once the slide ends, the
	  * balance and back button.
	  */
	 private void drawMTCoinsPurchaseScreen(Graphics g)
  	 {
  	 // Moves half a pixel per elapsed millisecond and stops at 0. At 33 ms per frame, a -560 start
  	 // takes about 35 frames.
  	 marginY+=mDupdeltaTime/2;
	 if((topGapOffSet+marginY)>=topGapOffSet )
	 {
	 marginY=0;
	 }
	int alphaXOffSet=0;
	int Yoffset=topGapOffSet+marginY;
	int TextBoxHeight=TotalCoinsButton.getHeight()*2+	 mtPurchaseBoardSelected.getHeight()+ backButton.getHeight();
	int TextBoxY=Yoffset-Game.mTitleFont.getHeight();
	// Stores the board position so pointerEventOccurred hits the boxes where they were drawn.
	MTCommerceX=(screenWidth-mtPurchaseBoardNonSelected.getWidth())/2;
	MTCommerceY=TotalCoinsButton.getHeight()/2 +Yoffset;
	if(Game.needLargeFont)
	{
	Game.drawTextBoxBackground(alphaXOffSet, TextBoxY, screenWidth, TextBoxHeight);	
	}
	else
	{
	Game.drawTextBoxBackground(alphaXOffSet, TextBoxY, screenWidth, TextBoxHeight);	
	}
		backButtonX=screenWidth-backButton.getWidth() -backButton.getWidth()/2;
		 backButtonY=MTCommerceY+mtPurchaseBoardSelected.getHeight() +backButton.getHeight();

	mtPurchaseBoardNonSelected.draw(g, MTCommerceX, MTCommerceY);


	// The highlighted frame matches the tapped pack and shows for one frame, because selectedItem
	// is cleared here.
	if(selectedItem)
	{
		mtPurchaseBoardSelected.setAnimationFrame(selectedCommerceItem);
		mtPurchaseBoardSelected.draw(g, MTCommerceX, MTCommerceY);
		selectedItem=false;

	}
	drawCoins(g, MTCommerceX, MTCommerceY);

	// The balance and the back button appear only when the slide has finished, so the back button
	// can only be hit where it is finally drawn.
	if(marginY==0)
	{
		
	TotalCoinsButton.draw(g, coinsButton.getWidth()/6, topGapOffSet+marginY);
	Game.mSelectionFont.drawString(g, coinText, coinsButton.getWidth()/6+coinsButton.getCollisionBox(0).getX()+(coinsButton.getCollisionBox(0).getWidth()-Game.mSelectionFont.stringWidth(coinText))/2, topGapOffSet+marginY+coinsButton.getCollisionBox(0).getY()+(coinsButton.getCollisionBox(0).getHeight()-Game.mSelectionFont.getHeight())/2, Graphics.TOP);

	}

	/////////////////////Draw back Button//////////////////

	if(marginY==0)
	{
	if(clickedBackButton)
	{
	backButtonHighLight.draw(g, backButtonX+backButtonHighLight.getWidth()/2, backButtonY+backButtonHighLight.getFrameHeight(0)/2);
	}	
	else
	{
	backButton.draw(g, backButtonX+backButton.getWidth()/2, backButtonY+backButton.getHeight()/2);
	}
	}

	  	 }
	 /**
	  * Labels the five packs on the board; index i uses collision box i, the same box the pointer
	  * handler tests before calling Game.handleMessage(i).
	  */
	 private void drawCoins(Graphics g,int xOffSet,int yOffSet)
	 {
		 // Each pack's amount is centred in its collision box on the board.
		 for(int i=0;i<coinsNoText.length;i++)
		 {
			 CollisionBox box=mtPurchaseBoardNonSelected.getCollisionBox(i);
			 Game.mTitleFont.drawString(g, coinsNoText[i], xOffSet+box.getX()+box.getWidth()/2, yOffSet+box.getY()+(box.getHeight()-Game.mTitleFont.getHeight())/2, Graphics.TOP|Graphics.HCENTER);
		 }
	 }
	 
	  /**
	   * Clears both the held-key mask and the pending soft key.
	   */
	  private void resetKeys() {
			  mPressedSK = -1;
			  mKeys=0; 
		  }
	  /**
	   * Credits a purchase and copies the result to the shown text, Game's text and
	   * Game.JungleCoins; initialCoins moves too, so a later back press does not take the purchase
	   * away.
	   */
	  public static void addCoins(int amount)
	  {
		  totalCoins+=amount;
		  initialCoins=totalCoins;
		  coinText=""+totalCoins;  
		  Game.coinText=""+totalCoins;
		  Game.JungleCoins=totalCoins;
	  }
	  /**
	   * Returns 11, a GO_TO_* code, or -1 to stay. When the before-screen was opened from the
	   * menu, only that screen is updated and the rest of the logic is skipped.
	   */
	  public int logicUpdate(int deltaTimeMillis)
	  {
			if(Game.showMtBeforeScreen && Game.cameFromMenu)
			{
			    int returnVal=Game.updateMtBeforeScreen(deltaTimeMillis);
				
			    if(returnVal==Game.EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU)
			    { 
			    	System.out.println("AAAAAAAAAAAAAAAAAAAAAAA");
			    	return 11;
                }
			    // Leaving the before-screen for the pack panel sets the slide to start one screen
			    // height, less the top gap and two button heights, above its resting place.
			    if(returnVal==Game.EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN)
			    {
			    	showMTCoinsScreen=true;
			    	Game.showMtBeforeScreen=false;
			    	marginY=-(screenHeight -topGapOffSet-backButton.getHeight()*2);
                }
			}
			else
			{
			  if(Game.showMtBeforeScreen)
			  {
				  int returnVal=Game.updateMtBeforeScreen(deltaTimeMillis);
					
				    if(returnVal==Game.EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU)
				    { 
				    	Game.showMtBeforeScreen=false;
	                 }
				    else if(returnVal==Game.EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN)
				    {
				    	showMTCoinsScreen=true;
				    	Game.showMtBeforeScreen=false;
				    	marginY=-(screenHeight -topGapOffSet-backButton.getHeight()*2);
	                }
			  }
		  // Stored for doDraw, which runs without a delta of its own.
		  mDupdeltaTime=deltaTimeMillis;
		  if ( mState == STATE_DRAW )
		  {
			  // A pending soft key is used up here by clearing it together with the key mask.
			  if(mPressedSK != -1)
			  {
				  int sk = mPressedSK;
				  resetKeys();
			  }

				  // The glow plays once; rewinding it to frame 0 lets the next unaffordable
				  // selection play it from the start.
				  if(drawRedGlow)
				  {
					  redBoxGlow.logicUpdate(deltaTimeMillis);
				  	if(redBoxGlow.isFinishedAnimation())
				  	{
				  		drawRedGlow=false;
				  		redBoxGlow.setAnimationFrame(0);
				  	}
				  }
				// Once the coin button animation ends, Android shows the before-screen and other
				// platforms open the pack panel directly; both clear cameFromMenu and set the
				// slide start.
				if(clickedAddCoinButton )
				{
				 coinsButton.logicUpdate(deltaTimeMillis);
				 if(coinsButton.isFinishedAnimation() )
				 {
				  coinsButton.setAnimationFrame(0);
				  clickedAddCoinButton=false;
				  if(Game.USE_ANDROID)
				  {
					  Game.showMtBeforeScreen = true;
				  }
				  else
				  {
				   showMTCoinsScreen=true; 
				   Game.showMtBeforeScreen = false;
				   marginY=-(screenHeight -topGapOffSet-backButton.getHeight()*2);
				  }
				  
				  Game.cameFromMenu=false;

				  marginY=-(screenHeight -topGapOffSet-backButton.getHeight()*2);
				  
				 }
				}	
			    // Coins were already taken when slots were enabled, so starting the game only
			    // turns enabled slots into Game power-up flags after clearing the old ones.
			    if(clickedPlayButton )
				{
				 playButtonHighLight.logicUpdate(deltaTimeMillis);
				 if(playButtonHighLight.isFinishedAnimation() )
				 {
				  clickedPlayButton=false;
				  Game.resetPowerUpsEnabled();
				  for(int i=0;i<powerUpCollection.length;i++)
				  {
				   if(powerUpEnabled[i]==true)
				   {
					   	// Slots 0 to 3 map to the same flags in every mode. Slot 4 is dash except
					   	// in mode 2 (white), and slot 5 is lion in mode 1 and bomb in modes 0 and
					   	// 2.
					   	if(Game.mJungleMode==1)
						{
							 switch(i)
							 {
							case 0: 
							 Game.USE_STOP_TIME_POWERUP=true;
							 break;
							
							case 1: 
							 Game.USE_SCORE_BOOSTER_POWERUP=true;
							  break;
							case 2:
							  Game.USE_XP_BOOSTER_POWERUP=true;
							 break;

							case 3: 
							 Game.USE_SPARK_POWERUP=true;
							 break;


							case 4: 
							 Game.USE_DASH_POWERUP=true;
							 break;
							case 5: 
							 Game.USE_LION_POWERUP=true;
							break;

							 }
						}
						else if(Game.mJungleMode==0)
						{
							 switch(i)
							 {
							case 0: 
							 Game.USE_STOP_TIME_POWERUP=true;
							 break;
							case 1: 
							 Game.USE_SCORE_BOOSTER_POWERUP=true;
							  break;
							case 2:
							  Game.USE_XP_BOOSTER_POWERUP=true;
							 break;
							case 3: 
							 Game.USE_SPARK_POWERUP=true;
							 break;
							case 4: 
							 Game.USE_DASH_POWERUP=true;
							 break;
							case 5: 
							 Game.USE_BOMB_POWERUP=true;
							 break;
							 }
						}
						else if(Game.mJungleMode==2)
						{
							 switch(i)
							 {
							case 0: 
							 Game.USE_STOP_TIME_POWERUP=true;
							 break;
							case 1: 
							 Game.USE_SCORE_BOOSTER_POWERUP=true;
							  break;
							case 2:
							  Game.USE_XP_BOOSTER_POWERUP=true;
							 break;
							case 3: 
							 Game.USE_SPARK_POWERUP=true;
							 break;
							case 4: 
							 Game.USE_WHITE_POWERUP=true;
							 break;
							case 5: 
							 Game.USE_BOMB_POWERUP=true;
							 break;
							 }
						}
				
				   }
				  }

				  return GO_TO_GAME_SCREEN_FROM_MT;
				 }
				}
			 if(clickedBackButton)
			 {
				 backButtonHighLight.logicUpdate(deltaTimeMillis);
				  if(backButtonHighLight.isFinishedAnimation() )
				  {
					  backButtonHighLight.setAnimationFrame(0);
					  clickedBackButton=false;
					 
					  // Leaving the grid clears chosen power-ups and restores the opening balance,
					  // which refunds the selections that updateCoins had taken from
					  // Game.JungleCoins.
					  if(!showMTCoinsScreen) 
					  {
					  Game.resetPowerUpsEnabled();
					  Game.JungleCoins=initialCoins;
					  return GO_TO_PLAY_SCREEN;
					  }
					  else
					  {
						  // Closing the pack panel returns to the menu it came from; otherwise the
						  // result is -1 and the grid is shown again.
						  showMTCoinsScreen=false;
						  if(Game.cameFromMenu)
						  {
							  Game.cameFromMenu=false;
							  return 11;
						  }
						  if(Game.showpurchasescreen)
						   {
							   Game.showpurchasescreen=false;
							  return GO_TO_MAIN_MENU;
						   }
					  }
					 
				  }
			}

		  }
			}
		  return -1;
	  }
	  
	  /**
	   * Type 1 with key 4 on Android counts as the back button; type 3 stores a soft key; types 0
	   * and 1 set or clear a direction mask. Any other type is ignored.
	   */
	  public void keyEventOccurred(int keyCode,int eventType) {
		
		  if ( mState == STATE_DRAW )
		  {
			  // Android back key released
			  if(eventType == 1 && keyCode == 4 && Game.USE_ANDROID)
			  {
				  clickedBackButton=true;
			  }
			  if(eventType != 0 && eventType != 1)
			  {
				  if(eventType == 3)
				  {
					  mPressedSK = keyCode;
				  }
			  }
			  else
			  {
		    // Toolkit actions 9, 11, 12, 13 and 15 map to up, left, action, right and down; other
		    // actions give mask 0 and leave mKeys unchanged.
		    int toolkitAction = Toolkit.getToolkitGameAction(keyCode);
		    int scrollKeyMask = 0; 
	        switch (toolkitAction) {
	          case 9:
	            scrollKeyMask = KEY_UP_MASK;
	            break;
	          case 11:
	            scrollKeyMask = KEY_LEFT_MASK;
	            break;
	          case 12:
	            scrollKeyMask = KEY_ACTION_MASK;
	            break;
	          case 13:
	            scrollKeyMask = KEY_RIGHT_MASK;
	            break;
	          case 15:
	            scrollKeyMask = KEY_DOWN_MASK;
	            break;
	        }

	        if (!showMTCoinsScreen &&  Game.USE_CHEAT_CODE && toolkitAction == 18) {
	          // Cheat: add coins for testing.
	          System.out.println("Coming");
	          addCoins(50000); 
	        }

	        // 0 is a key press, 1 a key release
	        if (eventType == 0) {
	        	mKeys |= scrollKeyMask;
	        } else {
	        	mKeys &= ~scrollKeyMask;
	        }
			  }
		  }
	  }
	  
	  /**
	   * Handles only pointer type 1. On the grid it tests the play, back, coin and slot areas; on
	   * the pack panel it tests back and the five pack boxes.
	   */
	  public void pointerEventOccurred(int x,int y,int eventType)
	  {
		  if (mState == STATE_DRAW )
		  {
				  if (eventType==1) {
		    if(!showMTCoinsScreen)
		    {
		     // The play hit area is the whole play sprite; a second tap while the click is pending
		     // is ignored.
		     if( x >=playButtonX &&x<=playButtonX+playButton.getWidth()&&!clickedPlayButton&& y>=playButtonY && y<=playButtonY+playButton.getHeight())
		    {
		    	 clickedPlayButton=true;
		    	GameLoopScreen.pressedokbutton=false;
				if(Game.USE_INGAME_SOUND_EFFECTS)
				 iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
		     }
			 // Back is ignored while a play click is pending.
			 if( x >=backButtonX &&x<=backButtonX+backButton.getWidth() &&!clickedPlayButton&& y>=backButtonY && y<=backButtonY+backButton.getHeight())
			 {
				 clickedBackButton=true;
				// If the result screen's bonus was credited, backing out takes it off the balance
				// and clears the bonus state, so it cannot be counted twice.
				if(GameLoopScreen.clickedOk)
				{
			    totalCoins-=GameLoopScreen.gameBonus;
				coinText=""+ totalCoins;
				Game.JungleCoins=totalCoins;
				  GameLoopScreen.clickedOk=false;
				  Game.cameFromResultSCreen=false;

				  GameLoopScreen.gameBonus=0;
				}
				
				if(Game.USE_INGAME_SOUND_EFFECTS)
					iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
		     }
		   // With cheats on, coin button collision box 2 adds 50000 coins, and that tap skips the
		   // coin-button and slot tests below.
		   if(Game.USE_CHEAT_CODE && x>= addCoinButtonX+coinsButton.getCollisionBox(2).getX()&& x<= addCoinButtonX+coinsButton.getCollisionBox(2).getX()+coinsButton.getCollisionBox(2).getWidth() && y>=addCoinButtonY && y<=addCoinButtonY+coinsButton.getHeight() )
			  {
			    System.out.println("Coming");
			    addCoins(50000);
			  }
		   else
		   {
			    // The coin button hit area runs from its left edge to the right edge of its
			    // collision box 1.
			    if(x>= addCoinButtonX && x<=addCoinButtonX+coinsButton.getCollisionBox(1).getX()+coinsButton.getCollisionBox(1).getWidth() && !clickedAddCoinButton && y>=addCoinButtonY && y<=addCoinButtonY+coinsButton.getHeight())
		        {
			   clickedAddCoinButton=true;
			   if(Game.USE_INGAME_SOUND_EFFECTS)
			    {
			     if(!Game.REMOVE_FEW_SOUNDS)
			      iWrapper.playSoundFx(R.raw.coin_gain_use,1);
			     else
			      iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
			    }
			   XoffSet=0;
		        }

	  // The first slot hit becomes selected even if it cannot be enabled, so the draw shows its
	  // info or red glow.
	  for(int i=0;i<powerUpCollection.length;i++)
	  {
	   if( x >=powerUpPositions[i][0] && x <=powerUpPositions[i][0]+ boxWidth&&y>=powerUpPositions[i][1] && y<=powerUpPositions[i][1]+ boxHeight)
	   {
	    selectedPowerUp=i;
	    // Tapping an enabled slot disables it and refunds its cost.
	    if(powerUpEnabled[i])
	    {
	    	powerUpEnabled[i]=false;
	    	noOfPowerupsSelected--;
		     powerUpCollection[i].setAnimationFrame(0);
	   		 updateCoins(POWER_UPS_COST[i], true);
	   		 return;
	    }
	    else if(noOfPowerupsSelected<3 && Game.JungleCoins>=POWER_UPS_COST[i])
	    {
	    		// A slot is enabled only with fewer than three chosen and Game.JungleCoins
	    		// covering its cost; slot 5 also needs levelId above 14. Game.JungleCoins already
	    		// includes a bonus that the shown totalCoins may still be counting up to.
	    		if(i==5)
	       		 {
	    			if(levelId>14)
	    			{
	        		noOfPowerupsSelected++;
	        		powerUpEnabled[i]=true;

	   		    	if(Game.USE_INGAME_SOUND_EFFECTS)
			   		 {
			   		if(!Game.REMOVE_FEW_SOUNDS)
				      iWrapper.playSoundFx(R.raw.coin_gain_use,1);
			   		else
				      iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
					  }
			   		powerUpCollection[i].setAnimationFrame(1);
	    			updateCoins(POWER_UPS_COST[i], false);
	    			}
	       		 }
	       		 else
	       		 {
	        	noOfPowerupsSelected++;
	     	    powerUpEnabled[i]=true;
		    	if(Game.USE_INGAME_SOUND_EFFECTS)
		   		 {
		   		if(!Game.REMOVE_FEW_SOUNDS)
			      iWrapper.playSoundFx(R.raw.coin_gain_use,1);
		   		else
			      iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
				  }
		   		powerUpCollection[i].setAnimationFrame(1);
				updateCoins(POWER_UPS_COST[i], false);
	       		 }
	    		return;
	    }
	   }
	  }
		   }
		    }
		    else
		    {
		    	if( x >=backButtonX &&x<=backButtonX+backButton.getWidth() &&!clickedBackButton&& y>=backButtonY && y<=backButtonY+backButton.getHeight())
				 {
					 clickedBackButton=true;
					 selectedItem=false;
					if(Game.USE_INGAME_SOUND_EFFECTS)
						iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
			      
			     }
		    	// Pack boxes are offset by the board position from the last draw, and taps are
		    	// ignored while a highlight is pending.
		    	for(int i=0;i<5;i++)
		    	{
						   if( x >=MTCommerceX+mtPurchaseBoardNonSelected.getCollisionBox(i).getX() &&x<=MTCommerceX+mtPurchaseBoardNonSelected.getCollisionBox(i).getX()+mtPurchaseBoardNonSelected.getCollisionBox(i).getWidth()  && !selectedItem&&y>=MTCommerceY+mtPurchaseBoardNonSelected.getCollisionBox(i).getY() && y<=MTCommerceY+mtPurchaseBoardNonSelected.getCollisionBox(i).getY()+mtPurchaseBoardNonSelected.getCollisionBox(i).getHeight() )
					    {
						   selectedCommerceItem=i;
						   selectedItem=true;
						   Log.i("MTScreen", "item "+i);
						   // The pack index 0 to 4 is passed to Game, and addCoins credits the
						   // coins.
						   Game.handleMessage(i);
						   
						   if(Game.USE_INGAME_SOUND_EFFECTS)
						    {
						     if(!Game.REMOVE_FEW_SOUNDS)
						      iWrapper.playSoundFx(R.raw.coin_gain_use,1);
						     else
						      iWrapper.playSoundFx(R.raw.lsoft_key_press,1);
						    }
					  
					    }
		    	}
	      }
		    
		    
		  }

	  }
	  }
	  /**
	   * increase=true refunds price, false deducts it; both update the text and Game.JungleCoins.
	   * Deducting 150 from 400 shows 250.
	   */
	  public void updateCoins(int price,boolean increase)
	   {
	    if(!increase)
	    {
	     totalCoins=totalCoins-price;
	     
	    }
	    else
	    totalCoins=totalCoins+price;
	   coinText=""+totalCoins;
	   Game.JungleCoins=totalCoins;
	   }
	
	 /**
	  * load handles steps 0 to 7.
	  */
	 public int getLoadingCount()
	 {
		 return 8;
	 }
	  /**
	   * Frees and nulls each loaded sprite, including the static ones, so nothing here can draw
	   * again until it is reloaded. powerUpCollection has to exist from load step 4 before this
	   * loop runs.
	   */
	  public void freeResources()
	  { 
		  if(redBoxGlow!=null)
		  {
		  redBoxGlow.freeResources();
		  redBoxGlow=null;
		  }
		  if(coinsButton!=null)
		  {
			  coinsButton.freeResources();
			  coinsButton=null;
		  }
		  if(TotalCoinsButton!=null)
		  {
		  TotalCoinsButton.freeResources();
		  TotalCoinsButton=null;
		  }
		  if(playButton!=null)
		  {
		  playButton.freeResources();
		  playButton=null;
		  }
		  if(playButtonHighLight!=null)
		  {
		  playButtonHighLight.freeResources();
		  playButtonHighLight=null;
		  }
		  if(addCoinsButton!=null)
		  {
		  addCoinsButton.freeResources();
		  addCoinsButton=null;
		  }
		  if(plusButton!=null)
		  {
		  plusButton.freeResources();
		  plusButton=null;
		  }
		  if(backButton!=null)
		  {
		  backButton.freeResources();
		  backButton=null;
		  }
		  if(backButtonHighLight!=null)
		  {
		  backButtonHighLight.freeResources();
		  backButtonHighLight=null;
		  }
		  
		  for(int i=0;i<powerUpCollection.length;i++)
		  {
			  if(powerUpCollection[i]!=null)
			  {
			  powerUpCollection[i].freeResources();
			  powerUpCollection[i] =null;
			  }
		  }
		  if(powerUpCollectionCursor!=null)
		  {
		  powerUpCollectionCursor.freeResources();
		  powerUpCollectionCursor=null;
		  }
		  if(powerUpCollectionLocked!=null)
		  {
		  powerUpCollectionLocked.freeResources();
		  powerUpCollectionLocked=null;
		  }
		  if(powerUpLock!=null)
		  {
		  powerUpLock.freeResources();
		  powerUpLock=null;
		  }
		  if(mtPurchaseBoardNonSelected!=null)
		  {
			  mtPurchaseBoardNonSelected.freeResources();
			  mtPurchaseBoardNonSelected=null;
		  }
		  if(	mtPurchaseBoardSelected!=null)
		  {
			  	mtPurchaseBoardSelected.freeResources();
			  	mtPurchaseBoardSelected=null;
		  }
		  if(mtPurchaseBoardNonSelected!=null)
		  {
			  	mtPurchaseBoardNonSelected.freeResources();
			  	mtPurchaseBoardNonSelected=null;
		  }
		    // Also frees the before-screen and clears cameFromMenu, so the next visit does not
		    // take the menu return path.
		    Game.freeMtBeforeScreen();
			Game.cameFromMenu=false;
	  }

}
