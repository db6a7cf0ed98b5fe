/*
 * Holds one piece of a jungle game board that either shakes in place or falls to a target
 * position. The constructor used sets the state and the sprite: the five-argument one shakes with
 * shakeSpr, and the six-argument one falls with fallSPr. logicUpdate advances the sprite and the
 * position. doDraw paints at posX and posY plus the live offset of the game that Game.mJungleMode
 * names. STATE_DEATH has no case, so a piece in that state is neither updated nor drawn.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class GameObjects {

	int posX;
	int posY;
	public int color;
	SpriteObject shakeSpr;

	boolean mFlag;
	int mState;
	final static  public int STATE_SHAKE=1;
	final static public int STATE_DEATH=2;
	final static public int STATE_FALL=3;
	
	int targetPosX;
	int targetPosY;
	SpriteObject fallSPr;
	SpriteObject deathSpr;
	public boolean reachedTarget;
	int xOffSet,yOffSet;
	
	public GameObjects(int x,int y,SpriteObject spr,int colorType,boolean flag ){
		posX = x;
		posY = y;
		shakeSpr=spr;
		mState = STATE_SHAKE;
		mFlag=flag;
		color = colorType;
		
		// Offsets are copied here from the current mode, but doDraw reads the live static offsets
		// instead of these copies.
		if (Game.mJungleMode == 1)
		{			
			xOffSet = JungleSwap.gameXOffset;
			yOffSet = JungleSwap.gameYOffset;
		} 
		else if (Game.mJungleMode == 0)
		{
			xOffSet = JungleFruits.gameXOffset;
			yOffSet = JungleFruits.gameYOffset;
		}
		else if (Game.mJungleMode == 2)
		{
			xOffSet = JungleSeed.gameXOffset;
			yOffSet = JungleSeed.gameYOffset;
		}
	
	}
	
	public GameObjects(int x,int y,int x2,int y2,SpriteObject spr,int colorType ){
		posX = x;
		posY = y;
		targetPosX=x2;
		targetPosY=y2;
		fallSPr=spr;
		color = colorType;
		mState = STATE_FALL;
		
		if (Game.mJungleMode == 1)
		{
			xOffSet = JungleSwap.gameXOffset;
			yOffSet = JungleSwap.gameYOffset;
		} 
		else if (Game.mJungleMode == 0)
		{
			xOffSet = JungleFruits.gameXOffset;
			yOffSet = JungleFruits.gameYOffset;
		}
		else if (Game.mJungleMode == 2)
		{
			xOffSet = JungleSeed.gameXOffset;
			yOffSet = JungleSeed.gameYOffset;
		}
	}
	
	public void doDraw(Graphics g){
		
		
		switch( mState )
		{
			case STATE_SHAKE:  	
				if (Game.mJungleMode == 1) {
					shakeSpr.draw(g,posX + JungleSwap.gameXOffset, posY + JungleSwap.gameYOffset);
				} 
				else if (Game.mJungleMode == 0)
				{
					shakeSpr.draw(g,posX + JungleFruits.gameXOffset, posY + JungleFruits.gameYOffset);
				}
				else if (Game.mJungleMode == 2)
				{
					shakeSpr.draw(g,posX + JungleSeed.gameXOffset, posY + JungleSeed.gameYOffset);
				}
				
				
				break;
			
			case STATE_FALL:  	
				if (Game.mJungleMode == 1) {
					fallSPr.draw(g,posX + JungleSwap.gameXOffset, posY + JungleSwap.gameYOffset);
				} 
				else if (Game.mJungleMode == 0)
				{
					fallSPr.draw(g,posX + JungleFruits.gameXOffset, posY + JungleFruits.gameYOffset);
				}
				else if (Game.mJungleMode == 2)
				{
					fallSPr.draw(g,posX + JungleSeed.gameXOffset, posY + JungleSeed.gameYOffset);
				}
				break;
			default:
				break;
		}
		
	}
	
	public void logicUpdate(int dw){
		switch( mState )
		{
			case STATE_SHAKE:  	
				shakeSpr.logicUpdate(dw);
				break;
						
			case STATE_FALL:
				   // The piece falls dw/2 pixels per update, so dw 33 moves it 16 pixels. Once it
				   // reaches or passes targetPosY it snaps there, shows frame 0 and stops moving.
				   if (!reachedTarget){		
					   fallSPr.logicUpdate(dw);
					   posY +=dw/2;
			                                                     
				   }
				   if( posY >= targetPosY )
				   {
					   reachedTarget=true;
					   fallSPr.setAnimationFrame(0);
					   posY = targetPosY;
				   }
				   break;
			default:
				break;
		
		}
		
	}
	
	
}
