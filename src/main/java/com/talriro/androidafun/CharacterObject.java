/*
 * Keeps one sprite animation per character state and forwards drawing and timing to the sprite of
 * the current state. loadCharacterRes picks the sprite set from Game.mJungleMode and must run
 * before doDraw, logicUpdate, changeState or freeResources, because characterAnims stays null
 * until then. changeState records the previous state and rewinds the sprites, while logicUpdate
 * moves the character back to idle itself when the hand-raise or chew animation ends.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class CharacterObject
{
	/**
	 * Holds the state that was current before the latest changeState call; starts at -1 before any
	 * change.
	 */
	int prevState = -1;
	public static final int STATE_IDLE = 0;
	public static final int STATE_RISE_HAND = 1;
	public static final int STATE_OPEN_MOUTH = 2;
	public static final int STATE_CHEW = 3;
	public static final int STATE_TIMED_OUT = 4;
	public static final int STATE_TIMED_END = 5;
	int posX;
	int posY;
	public int characterState = -1;
	int gameState = -1;
	/**
	 * Static, so every instance shares it; each loadCharacterRes call overwrites it with the
	 * height of the idle sprite's first collision box.
	 */
	public static int characterHeight;
	SpriteObject[] characterAnims;

	public CharacterObject(int gameState)
	{
		super();
		this.gameState = gameState;
		characterState = STATE_IDLE;
	}
	
	public void loadCharacterRes()
	{
		
		// Mode 0, mode 2 and every other mode each build their own set of six sprites. The
		// timed-out and timed-end entries load the same resource but as separate SpriteObject
		// instances, so their frames advance independently.
		if ( Game.mJungleMode == 0 )
		{
			characterAnims = new SpriteObject[6];
			characterAnims[STATE_IDLE] = new SpriteObject(262175);
			characterAnims[STATE_RISE_HAND] = new SpriteObject(262320);
			characterAnims[STATE_OPEN_MOUTH] = new SpriteObject(262173);
			characterAnims[STATE_CHEW] = new SpriteObject(262169);
			characterAnims[STATE_TIMED_OUT] = new SpriteObject(262177);
			characterAnims[STATE_TIMED_END] = new SpriteObject(262177);
		} else if ( Game.mJungleMode == 2 )
		{
			characterAnims = new SpriteObject[6];
			characterAnims[STATE_IDLE] = new SpriteObject(262176);
			characterAnims[STATE_RISE_HAND] = new SpriteObject(262319);
			characterAnims[STATE_OPEN_MOUTH] = new SpriteObject(262171);
			characterAnims[STATE_CHEW] = new SpriteObject(262172);
			characterAnims[STATE_TIMED_OUT] = new SpriteObject(262174);
			characterAnims[STATE_TIMED_END] = new SpriteObject(262174);
		}
		else
		{
			characterAnims = new SpriteObject[6];
			characterAnims[STATE_IDLE] = new SpriteObject(262144);
			characterAnims[STATE_RISE_HAND] = new SpriteObject(262318);
			characterAnims[STATE_OPEN_MOUTH] = new SpriteObject(196683);
			characterAnims[STATE_CHEW] = new SpriteObject(262145);
			characterAnims[STATE_TIMED_OUT] = new SpriteObject(196684);
			characterAnims[STATE_TIMED_END] = new SpriteObject(196684);
		}
		
		characterHeight = characterAnims[STATE_IDLE].getCollisionBox(0).getHeight();
	}
	
	public void doDraw(final Graphics g)
	{
		// States outside the six constants, such as the initial -1, draw nothing.
		switch(characterState){
			case STATE_IDLE:
				characterAnims[STATE_IDLE].draw(g, posX, posY);
				break;
			case STATE_RISE_HAND:
				characterAnims[STATE_RISE_HAND].draw(g, posX, posY);
				break;
			case STATE_OPEN_MOUTH:
				characterAnims[STATE_OPEN_MOUTH].draw(g, posX, posY);
				break;
			case STATE_CHEW:
				characterAnims[STATE_CHEW].draw(g, posX, posY);
				break;
			case STATE_TIMED_OUT:
				characterAnims[STATE_TIMED_OUT].draw(g, posX, posY);
				break;
			case STATE_TIMED_END:
				characterAnims[STATE_TIMED_END].draw(g, posX, posY);
				break;
			default:
				break;
		}
	}
	
	public int getCharacterState(){
		return this.characterState;
	}
	
	/**
	 * Each call advances only the current state's sprite, so the sprites of other states stay on
	 * their frame until changeState rewinds them.
	 */
	public void logicUpdate(int timeElapsed)
	{
		switch(characterState)
		{
			case STATE_IDLE:
				characterAnims[STATE_IDLE].logicUpdate(timeElapsed);
				break;
			case STATE_RISE_HAND:
				characterAnims[STATE_RISE_HAND].logicUpdate(timeElapsed);
				
				if(characterAnims[STATE_RISE_HAND].isFinishedAnimation())
				{
					//replay the animation while the game is in state 4
					if (GameEngine.mGameState==GameEngine.GS_GAME_OVER)
					{
						characterAnims[STATE_RISE_HAND].setAnimationFrame(0);
					}
					else
					{
						//otherwise go back to idle
						changeState(STATE_IDLE);
					}
				}
				break;
			case STATE_OPEN_MOUTH:
				characterAnims[STATE_OPEN_MOUTH].logicUpdate(timeElapsed);
				break;
			case STATE_CHEW:
				characterAnims[STATE_CHEW].logicUpdate(timeElapsed);
				
				if(characterAnims[STATE_CHEW].isFinishedAnimation())
				{
					//chewing finished, go back to idle
					changeState(STATE_IDLE);
				}
				break;
			case STATE_TIMED_OUT:
				characterAnims[STATE_TIMED_OUT].logicUpdate(timeElapsed);
				break;
			case STATE_TIMED_END:
				characterAnims[STATE_TIMED_END].logicUpdate(timeElapsed);
				break;
		}
	}
	
	public void changeState(final int targetState)
	{
		prevState = characterState;
		characterState = targetState;

		// Entering the open-mouth state keeps the current frames. Every other transition rewinds
		// all six sprites, so a later chew, for example, starts again from frame 0.
		if ( targetState != STATE_OPEN_MOUTH )
			resetAnimsToStartingFrame();
	}
	
	public void resetAnimsToStartingFrame()
	{
		//resets the animation of every state
		for (int i = 0; i < characterAnims.length; i++)
		{
			characterAnims[i].setAnimationFrame(0);
		}
	}
	
	public void setPositions(final int posX, final int posY)
	{
		this.posX = posX;
		this.posY = posY;
	}
	
	public void freeResources()
	{
		for (int i = 0; i < characterAnims.length; i++)
		{
			characterAnims[i].freeResources();
			// The references are cleared after release, so the character cannot be drawn or
			// updated again until loadCharacterRes builds a new array.
			characterAnims[i] = null;
		}
	}

}
