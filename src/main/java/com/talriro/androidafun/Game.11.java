package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class Game implements FlowHandler
{


public static int m_deltaTime;
public static boolean USE_ANDROID         = true;
public static boolean USE_IPHONE = false;


static boolean clickedBackButton;

static SpriteObject backButton;
static SpriteObject backButtonHighLight;

static int backButtonX;
static int backButtonY;

static SpriteObject mtButton1;
static SpriteObject mtButton1_Highlight;
static int mtButton1X;
static int mtButton1Y;
static 	boolean clickedMtButton1;
static 	String mtButton1Text;

static SpriteObject mtButton2;
static SpriteObject mtButton2_Highlight;
static 	int mtButton2X;
static 	int mtButton2Y;

static 	boolean clickedMtButton2;
static 	String mtButton2Text;
static  String coinText;

static String mtBeforeHeaderText;
static int mtBeforeTextBoxY;

static int i;


static SpriteObject TotalCoinsButton;

static SpriteObject MenuHeader;
static SpriteObject[] MenuItemBg;


static int screenWidth;
static int screenHeight;

public static ImageFont mTitleFont;
public static ImageFont mSelectionFont;

static int[] MenuHeaderX;
static int[] MenuHeaderY;

static int[][][] MenuItemPositions;

public static int presentMenuState;

public static int mCurrentState;

static boolean REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS;


static int screenwidth;


public static SpriteObject spriteTextBoxBg;
public static boolean clickedUpArrow;
public static boolean clickedDownArrow;


public static boolean addsDisabled = false;




public static int EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU;
public static int EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN;



/**
 * Draws a horizontal header bar: left cap (frame 0) at x, frame 1 tiled to fill, right cap (frame
 * 2) mirrored at the same inset from the right edge. The sprite is left on frame 2 afterwards.
 */
public static void drawMenuHeader(Graphics g, int x, int y)
{

	MenuHeader.setAnimationFrame(0);
	MenuHeader.draw(g, x, y);

	MenuHeader.setAnimationFrame(1);

	int xOffSet = x + MenuHeader.getFrameWidth(0);
	// Frame 1 must have a positive width or this loop never ends. Example: screenwidth 240, x 10,
	// cap widths 20, middle width 8 gives tiles from 30 while below 210 (23 tiles), and the right
	// cap at 210.
	for(int i = 0;xOffSet<screenwidth-MenuHeader.getFrameWidth(0)/2-MenuHeader.getFrameWidth(2);i++){
		MenuHeader.draw(g, xOffSet, y);
		xOffSet+=MenuHeader.getFrameWidth(1);
	}

	MenuHeader.setAnimationFrame(2);

	
	// these states draw the right end one pixel left and down
	if(mCurrentState==26 ||mCurrentState==14 ||
			mCurrentState==24 ||mCurrentState==25){
		// Either branch mirrors x, so the header is symmetric only when the caller centres it this
		// way.
		MenuHeader.draw(g, screenwidth-x-MenuHeader.getFrameWidth(2)-1, y+1);
	}else{
		MenuHeader.draw(g, screenwidth-x-MenuHeader.getFrameWidth(2), y);	
	}


}

/**
 * Returns -1 while nothing is ready, otherwise a transition event. The back button is checked
 * first, so it wins if several flags are set. Each event fires only after its highlight animation
 * finishes, and frame 0 is restored so the next click replays it.
 */
public static int updateMtBeforeScreen(int deltaTime)
{
	if (clickedBackButton)
	{
		backButtonHighLight.logicUpdate(m_deltaTime);

		if (backButtonHighLight.isFinishedAnimation())
		{
			backButtonHighLight.setAnimationFrame(0);
			clickedBackButton = false;
			return EVENT_GO_FROM_MT_BEFORE_TO_MAIN_MENU;		
		}
	}


	if (clickedMtButton1)
	{
		mtButton1_Highlight.logicUpdate(m_deltaTime);

		if (mtButton1_Highlight.isFinishedAnimation())
		{
			mtButton1_Highlight.setAnimationFrame(0);
			clickedMtButton1 = false;
			return EVENT_GO_FROM_MT_BEFORE_TO_MT_SCREEN;		
		}
	}

	if (clickedMtButton2)
	{
		mtButton2_Highlight.logicUpdate(m_deltaTime);

		if (mtButton2_Highlight.isFinishedAnimation())
		{
			mtButton2_Highlight.setAnimationFrame(0);
			handleMessage(-1);
		}
	}
	
	return -1;
}
public static void drawMTBeforeScreen(Graphics g)
{

	drawSubMenuBg(g);
	drawMenuHeader(g, MenuHeader.getWidth() / 2, 0);
	
	
	// Centres the title vertically inside collision box 2 of the header. Example: box y 4, height
	// 30, font height 14 gives 4 + 8 = 12.
	int height = MenuHeader.getCollisionBox(2).getY() + (MenuHeader.getCollisionBox(2).getHeight() - mTitleFont.getHeight()) / 2;
	mTitleFont.drawString(g, mtBeforeHeaderText, screenwidth/2, height, Graphics.TOP | Graphics.HCENTER);

	// The text box starts half a box height above mtBeforeTextBoxY. It reaches past button 2 far
	// enough to also enclose the back button placed below it.
	height = mtBeforeTextBoxY - spriteTextBoxBg.getHeight()/2;
	int height2 = mtButton2Y - height + spriteTextBoxBg.getHeight() +spriteTextBoxBg.getHeight()/2+backButton.getHeight();


	drawTextBoxBackground(5,
			height,
			screenWidth - 10,
			height2);




	// this part draws the Totalcoins 
	TotalCoinsButton.draw(g, (screenWidth - TotalCoinsButton.getWidth())/2, mtBeforeTextBoxY	- mTitleFont.getHeight()/2);


	// Centres coinText inside collision box 0 of the coin sprite, using the same origin the sprite
	// was drawn at.
	mSelectionFont.drawString(g, coinText,
			(screenWidth - TotalCoinsButton.getWidth())/2 + TotalCoinsButton.getCollisionBox(0).getX()+
			(TotalCoinsButton.getCollisionBox(0).getWidth() - mSelectionFont.stringWidth(coinText)) / 2,
			mtBeforeTextBoxY - mTitleFont.getHeight()/2+TotalCoinsButton.getCollisionBox(0).getY()+(TotalCoinsButton.getCollisionBox(0).getHeight() - mSelectionFont.getHeight()) / 2,
			Graphics.TOP
	);

	// this part draws the two buttons and their texts.
	if (clickedMtButton1)
	{
		mtButton1_Highlight.draw(g, mtButton1X	, mtButton1Y);
	}
	else
	{
		mtButton1.draw(g, mtButton1X	, mtButton1Y);
	}

	mSelectionFont.drawString(g, mtButton1Text, screenWidth/2,  mtButton1Y  + mtButton1.getCollisionBox(0).getY()	+
			(mtButton1.getCollisionBox(0).getHeight() - mSelectionFont.getHeight()) / 2,
			Graphics.TOP | Graphics.HCENTER);

	if (clickedMtButton2)
	{
		mtButton2_Highlight.draw(g, mtButton2X	, mtButton2Y);
	}
	else
	{
		mtButton2.draw(g, mtButton2X	, mtButton2Y);
	}


	mSelectionFont.drawString(g, mtButton2Text, screenWidth/2,  mtButton2Y + mtButton2.getCollisionBox(0).getY()/2	+
			(mtButton2.getCollisionBox(0).getHeight() - mSelectionFont.getHeight()) / 2,
			Graphics.TOP | Graphics.HCENTER);


	// The back button position is set while drawing, so anything reading backButtonX/Y gets the
	// values of the last frame drawn.
	backButtonX	  = (screenWidth - backButton.getWidth()	) / 2;
	backButtonY   = mtButton2Y + backButton.getHeight() + backButton.getHeight()/2;



	if (clickedBackButton)
	{
		// Both variants are drawn offset by half their size from backButtonX/Y.
		backButtonHighLight.draw(g, backButtonX + backButtonHighLight.getWidth()/2, backButtonY + backButtonHighLight.getFrameHeight(0)/2);
	}
	else
	{
		backButton.draw(g, backButtonX + backButton.getWidth()/2, backButtonY + backButton.getHeight()/2);
	}

}

 	int mainMenuClickedStatus;


boolean clickedOkButton;


SpriteObject okButton;
SpriteObject okButtonHighlight;

int okButtonX;
int okButtonY;


int helpTextClipY;
int helpTextClipHeight;

int helpScreenHeight;

int helpActualY;
int helpScreenY;
int helpLastItemY;

private static SpriteObject mUIUpArrow;
private static SpriteObject mUIUpArrowHighLight;
private static SpriteObject mUIDownArrow;
private static SpriteObject mUIDownArrowHighLight;


boolean showUpArrow;


boolean showDownArrow;

int helpUpArrowY;
int helpDownArrowY;

int helpArrowX;

SpriteObject seedsHelpAnm;
SpriteObject fruitsHelpAnm;
SpriteObject swapHelpAnm;

int mHelpState;

boolean helpFIrstTime;

String[] helpFruitsText1;
String[] helpFruitsText2;
String[] helpSwapText1;
String[] helpSwapText2;
String[] helpSeedsText1;
String[] helpSeedsText2;
String[] helpSeedsText3;
String[] helpSeedsText4;


/**
 * Help page for mHelpState 1, 2 or 3. Each section is an animation frame followed by its text
 * lines, and sections are one font line apart. helpActualY is the fixed top of the scroll view;
 * helpScreenY is the scrolled content top and never exceeds it.
 */
public void drawHelpScreens(Graphics g)
{



	g.setColor(0x18810C);
	g.fillRect(0, 0, screenWidth, screenHeight);

	/// Draw the helps screen here
	if (!REMOVE_MAIN_MENU_BG_IN_OTHER_SCREENS)
		drawMenuTopBG(g);
	drawMenuHeader(g, MenuHeaderX[presentMenuState], MenuHeaderY[presentMenuState]);


	// The scroll view is measured only on the first draw of a page. helpFIrstTime must be set
	// again before showing another page, or the old layout and isStaticHelpScreen are kept. The
	// view starts four title lines below the header and leaves three back-button heights at the
	// bottom. The clip is one font line taller than that.
	if (helpFIrstTime)
	{
		helpScreenY =  MenuHeaderY[presentMenuState]+ mTitleFont.getHeight()*4;
		helpActualY = helpScreenY;
		helpScreenHeight = screenHeight - helpScreenY - backButton.getHeight()*3;
		helpTextClipY = helpScreenY;
		helpTextClipHeight = helpScreenHeight + mTitleFont.getHeight();
	}

	if (mHelpState == 1)
			{
			mTitleFont.drawString(g, MenuItemText[1][1], screenwidth/2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);

		fruitsHelpAnm.setAnimationFrame(0);
		int x = (screenWidth - fruitsHelpAnm.getWidth()) / 2;
		int y = helpScreenY;
		int textX = 10;
		int textY = y + fruitsHelpAnm.getHeight();

		g.setClip(0, helpTextClipY, screenWidth, helpTextClipHeight);

		// Runs frameCount - 1 times, so the last animation frame is never drawn as a section.
		// Indices with no case draw nothing.
		for (int i = 0; i < fruitsHelpAnm.getFrameCount()-1; i++)
		{
			switch (i)
			{
				case 0:
					fruitsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpFruitsText1.length; k++)
					{
						mTitleFont.drawString(g, helpFruitsText1[k], textX, textY, Graphics.TOP);

						textY += mTitleFont.getHeight();

					}
				break;

				case 1:
					fruitsHelpAnm.setAnimationFrame(1);

					textY +=  mTitleFont.getHeight();
					y = textY;
					textY = y+fruitsHelpAnm.getHeight();

					fruitsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpFruitsText2.length; k++)
					{
						mTitleFont.drawString(g, helpFruitsText2[k], textX, textY, Graphics.TOP);

						textY += mTitleFont.getHeight();	
					}
				break;
			}
		}

		// Bottom of the content at the current scroll offset. It decides the down arrow, the ok
		// button position and whether the page is static.
		helpLastItemY = textY;

		if (helpFIrstTime)
		{
			helpFIrstTime = false;
			if (helpLastItemY > helpActualY + helpTextClipHeight)
				isStaticHelpScreen = false;
			else
				isStaticHelpScreen = true;
		}	
	}
	else if (mHelpState == 2)
	{
		mTitleFont.drawString(g, MenuItemText[1][3], screenwidth/2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);
		swapHelpAnm.setAnimationFrame(0);
		int x = (screenWidth - swapHelpAnm.getWidth()) / 2;
		int y = helpScreenY;
		int textX = 10;
		int textY = y + swapHelpAnm.getHeight();

		g.setClip(0, helpTextClipY, screenWidth, helpTextClipHeight);

		for (int i = 0; i < swapHelpAnm.getFrameCount()-1; i++)
		{
			switch (i)
			{
				case 0:
					swapHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSwapText1.length; k++)
					{
						mTitleFont.drawString(g, helpSwapText1[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();
					}
				break;

				case 1:
					swapHelpAnm.setAnimationFrame(1);
					textY +=  mTitleFont.getHeight();
					y = textY;
					textY = y+swapHelpAnm.getHeight() ;

					swapHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSwapText2.length; k++)
					{
						mTitleFont.drawString(g, helpSwapText2[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}
				break;
			}
		}


		helpLastItemY = textY;

		if (helpFIrstTime)
		{
			helpFIrstTime = false;
			if (helpLastItemY > helpActualY + helpTextClipHeight)
				isStaticHelpScreen = false;
			else
				isStaticHelpScreen = true;
		}



	}else if (mHelpState == 3){
		mTitleFont.drawString(g, MenuItemText[1][2], screenwidth/2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);

		seedsHelpAnm.setAnimationFrame(0);
		int x = (screenWidth - seedsHelpAnm.getWidth()) / 2;
		int y = helpScreenY;

		int textX = 10;

		int textY = y + seedsHelpAnm.getHeight();

		g.setClip(0, helpTextClipY, screenWidth, helpTextClipHeight);

		for (int i = 0; i < seedsHelpAnm.getFrameCount()-1; i++)
		{
			switch (i)
			{
				case 0:
					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText1.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText1[k], textX, textY, Graphics.TOP);

						textY += mTitleFont.getHeight();

					}
				break;

				case 1:
					seedsHelpAnm.setAnimationFrame(1);
					textY +=  mTitleFont.getHeight();
					y = textY;
					textY = y+seedsHelpAnm.getHeight() ;
					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText2.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText2[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}
				break;

				case 2:
					seedsHelpAnm.setAnimationFrame(2);

					textY +=  mTitleFont.getHeight();

					y = textY;
					textY = y+seedsHelpAnm.getHeight() ;

					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText3.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText3[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}

				break;

				case 3:
					seedsHelpAnm.setAnimationFrame(3);

					textY +=  mTitleFont.getHeight();

					y = textY;
					textY = y+seedsHelpAnm.getHeight() ;

					seedsHelpAnm.draw(g, x, y);

					for (int k = 0; k < helpSeedsText4.length; k++)
					{
						mTitleFont.drawString(g, helpSeedsText4[k], textX, textY, Graphics.TOP);
						textY += mTitleFont.getHeight();	
					}
				break;

			}
		}

		helpLastItemY = textY;
		if (helpFIrstTime)
		{
			helpFIrstTime = false;
			if (helpLastItemY > helpActualY + helpTextClipHeight)
				isStaticHelpScreen = false;
			else
				isStaticHelpScreen = true;
		}	
	}

	// The clip is reset so buttons and arrows outside the text area are not cut off.
	g.setClip(0, 0, screenWidth, screenHeight);

	okButtonX	  = (screenWidth - okButton.getWidth()	) / 2;
	okButtonY   = helpLastItemY + okButton.getWidth()/3;

	// These flags still hold the previous frame's values here; they are recomputed below.
	if (showUpArrow || showDownArrow)
		okButtonY   = screenHeight - backButton.getHeight();

	// State 14 shows the ok button instead of the back button.
	if (mCurrentState!=14){
	if (clickedBackButton)
	{
		backButtonHighLight.draw(g, backButtonX + backButtonHighLight.getWidth()/2, backButtonY + backButtonHighLight.getFrameHeight(0)/2);
	}
	else
	{
		backButton.draw(g, backButtonX + backButton.getWidth()/2, backButtonY + backButton.getHeight()/2);
	}
	}else {
		if (clickedOkButton)
		{
			okButtonHighlight.draw(g, okButtonX + okButtonHighlight.getWidth()/2, okButtonY + okButtonHighlight.getFrameHeight(0)/2);
		}
		else
		{
			okButton.draw(g, okButtonX + okButton.getWidth()/2, okButtonY + okButton.getHeight()/2);
		}

	}



	// Arrow visibility is decided after the content is drawn, so it uses this frame's
	// helpLastItemY.
	if (helpScreenY < helpActualY)
		showUpArrow = true;
	else
		showUpArrow = false;


	if (helpLastItemY > helpActualY + helpTextClipHeight)
		showDownArrow = true;
	else
		showDownArrow = false;



	helpArrowX = (screenWidth - mUIUpArrow.getWidth()) / 2;

	helpUpArrowY = helpActualY - mUIUpArrow.getHeight() ;

	helpDownArrowY = helpActualY + helpTextClipHeight;




	if (showUpArrow)
	{
		if (!clickedUpArrow)
		{
			// Arrow animations advance only while the arrow is shown, because they are updated
			// during drawing.
			mUIUpArrow.logicUpdate(m_deltaTime);
			mUIUpArrow.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpUpArrowY + mUIUpArrow.getHeight() / 2);
		}
		else
		{
			mUIUpArrowHighLight.logicUpdate(m_deltaTime);
			mUIUpArrowHighLight.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpUpArrowY + mUIUpArrow.getHeight() / 2);
		}
	}

	if (showDownArrow)
	{
		if (!clickedDownArrow)
		{
			mUIDownArrow.logicUpdate(m_deltaTime);
			// The down arrow is positioned using the up arrow's size, so both sprites need the
			// same dimensions.
			mUIDownArrow.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpDownArrowY + mUIUpArrow.getHeight() / 2);
		}
		else
		{
			mUIDownArrowHighLight.logicUpdate(m_deltaTime);
			mUIDownArrowHighLight.draw(g, helpArrowX	+ mUIUpArrow.getWidth() / 2, helpDownArrowY + mUIUpArrow.getHeight() / 2);
		}
	}


	// Scrolls about a third of a pixel per millisecond. Example: a 33 ms frame moves 11 pixels.
	if (clickedUpArrow && helpScreenY < helpActualY)
		helpScreenY += m_deltaTime / 3;

	if (clickedDownArrow && helpLastItemY > helpActualY + helpTextClipHeight)
		helpScreenY -= m_deltaTime/3;

	// The clamp takes effect on the next frame, since this frame is already drawn.
	if (helpScreenY > helpActualY)
	helpScreenY = helpActualY;

}
 int[] MenuHeaderTextY;
 String[] MenuHeaderText;
 int   MenuItemMaxItemToDisplay;
 boolean[][] MenuVIsibleStatus;


 String[][] MenuItemText;
 int[] selectedMenuItem;
 boolean clickedMenuItem[];
 SpriteObject clickedAnm;
 int clickedAnmX;
 int clickedAnmY;

 boolean isStaticHelpScreen;
 /**
  * Every state must provide at least MenuItemMaxItemToDisplay entries in the position, text,
  * visibility and background arrays. A slot's background is always drawn, but its text only when
  * marked visible.
  */
 public void drawMenuScreens(Graphics g)
{
          drawSubMenuBg(g);

	drawMenuHeader(g, MenuHeaderX[presentMenuState], MenuHeaderY[presentMenuState]
	);


		mTitleFont.drawString(g, MenuHeaderText[presentMenuState],
			screenwidth / 2, MenuHeaderTextY[presentMenuState], Graphics.TOP | Graphics.HCENTER);

        for (int i = 0; i < MenuItemMaxItemToDisplay; i++)
        {
	            MenuItemBg[i].draw(g, MenuItemPositions[presentMenuState][i][0], MenuItemPositions[presentMenuState][i][1]);
                if (MenuVIsibleStatus[presentMenuState][i] == true)
                {

                        mSelectionFont.drawString(g, MenuItemText[presentMenuState][i], screenwidth / 2, MenuItemPositions[presentMenuState][i][1] + mSelectionFont.getHeight() / 2 + MenuItemBg[i].getCollisionBox(0).getHeight(), Graphics.HCENTER);

                }

		        if ((clickedMenuItem[presentMenuState] == true) && i == selectedMenuItem[presentMenuState])
		        {
		                clickedAnm.draw(g, clickedAnmX	, clickedAnmY);
		        }
        }

	// The leaderboard is drawn over the menu items in state 24.
	if (mCurrentState == 24)
	{
		drawLeaderBoardBg(g);
		drawPortraits(g);

	}


	// no adds button on the quit screen
	if (mCurrentState == 29)
	{
		if(noAddsButton==null){
			// Created on first use and kept for later frames.
			noAddsButton = new SpriteObject(262405);
		}


		// Moves the sprite up so the top of collision box 1 sits on the screen's top edge.
		noAddButtonY =  0 - noAddsButton.getCollisionBox(1).getY();

		if (!addsDisabled)
		{
			if (USE_ANDROID || USE_IPHONE)
			{
				if (!clickedNoAddButton)
				{
					{
						noAddsButton.logicUpdate(m_deltaTime);
						noAddsButton.draw(g, 0, noAddButtonY);
					}
				}
				else
				{
					noAddsButtonHighlight.draw(g, 0, noAddButtonY);

					noAddsButtonHighlight.logicUpdate(m_deltaTime);
					// The click acts only once the highlight animation ends. It then records
					// status 2 and sends message 5.
					if (noAddsButtonHighlight.isFinishedAnimation())
					{
						clickedNoAddButton = false;
						mainMenuClickedStatus = 2;

						handleMessage(5);

					}
				}

			}
		}

	}

	// State 29 has no back button.
	if (mCurrentState != 29){

                        if (clickedBackButton)
                        {
                                backButtonHighLight.draw(g, backButtonX + backButtonHighLight.getWidth()/2, backButtonY + backButtonHighLight.getFrameHeight(0)/2);
                        }
                        else
                        {
                                backButton.draw(g, backButtonX + backButton.getWidth()/2, backButtonY + backButton.getHeight()/2);
                        }
                }

      }


	 boolean clickedNoAddButton;
	 int noAddButtonY;

	SpriteObject noAddsButton ;
	SpriteObject noAddsButtonHighlight;


	 SpriteObject rewardBoxGlow;

	 boolean drawCoinAppear;
	 boolean drawRewardCoin;
	 SpriteObject coinAppear;
	 SpriteObject coinReward;

	 boolean pressedRewardButton;

	 public boolean showRewardBonusPopUp;



	 SpriteObject[] rewardBox;
	 SpriteObject[] rewardBoxOpen;

	 int selectedReward;

	 /**
	  * Before the popup, all boxes play their idle animation. After it, only the selected box's
	  * opening animation, the glow and the coin sequence advance. The reward coin starts only
	  * after the appear animation finishes. Returns whether the reward button was pressed.
	  */
	 public boolean updateRewardScreen(int deltaTime)
	 {
		 int i;
		 if (!showRewardBonusPopUp)
		 {
			 for (i = 0; i < rewardBox.length; i++)
			 {
				 rewardBox[i].logicUpdate(deltaTime);
			 }
		 }

		 if (showRewardBonusPopUp)
		 {
			 // only the chosen box plays its opening animation
			 for (i = 0; i < rewardBoxOpen.length; i++)
			 {
				 if (selectedReward == i)
				 {
					 rewardBoxOpen[i].logicUpdate(deltaTime);
				 }
			 }

			 rewardBoxGlow.logicUpdate(deltaTime);

			 if (drawCoinAppear)
			 {
				 coinAppear.logicUpdate(deltaTime);
				 if (coinAppear.isFinishedAnimation())
				 {
					 drawCoinAppear = false;
					 drawRewardCoin = true;
				 }
			 }

			 if (drawRewardCoin)
			 {
				 coinReward.logicUpdate(deltaTime);
			 }
		 }

		 return pressedRewardButton;
	 }

}
