/*
 * Moves a sprite across the board step by step and removes it when it arrives. The constructor
 * picks one of two paths. It uses a direct path (stage 2), or, for far non-swallow targets, a
 * detour through a waypoint (stage 1, then stage 2). It also copies the board offset for the mode
 * in Game.mJungleMode. Each logicUpdate moves sourceX/sourceY toward the current goal by deltaTime
 * units, measured with distanceApprox. doDraw paints the sprite at that position plus the offset,
 * and on arrival removeObject hands the object back to the owning mode.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class TravellingObjects 
{
	int sourceX,sourceY;
	int targetX,targetY;
	int dx,dy;
	/**
	 * Stage 1 heads for the waypoint dupTargetX/dupTargetY; any other value heads straight for
	 * targetX/targetY.
	 */
	int stage = -1;
	private int remainingDistance = -1;
	int speed = 30;
	SpriteObject travelObject;
	int xOffSet,yOffSet;
	int dupTargetX,dupTargetY;
	boolean isSwallowObject;
	int deltaX, deltaY;
	int portionUpdate;
	
	public TravellingObjects(int iSourceX,int iSourceY,int iTargetX,int iTargetY,SpriteObject spriteObject,boolean isObjectSwallow)
	{
		sourceX = iSourceX;
		sourceY = iSourceY;
		targetX = iTargetX;
		targetY = iTargetY;
		isSwallowObject = isObjectSwallow;
		if(!isSwallowObject)
		{
			deltaX = targetX - sourceX;
			deltaY = targetY - sourceY;
			portionUpdate = TravellingObjects.distanceApprox(deltaX,deltaY);
			// Targets closer than two blocks go straight. Otherwise the waypoint is one block past
			// the source in y, on the side away from the target, and one block short of the target
			// in x. For example, blockWidth 40, source (0,0) and target (200,300) give the
			// waypoint (160,-40).
			if(portionUpdate < JungleSwap.blockWidth * 2)
			    stage = 2;
			else
			{
				// Far targets first travel via an intermediate point
				if(sourceY < targetY)
				{
					dupTargetY = sourceY - JungleSwap.blockWidth; 
					if(sourceX < targetX)
					{
						dupTargetX = targetX - JungleSwap.blockWidth;
					}
					else if(sourceX > targetX)
					{
						dupTargetX = targetX + JungleSwap.blockWidth;
					}
					else
					{
						dupTargetX = sourceX - (sourceX/2);
					}
					
				}
				else if(sourceY > targetY)
				{
					dupTargetY = sourceY + JungleSwap.blockWidth; 
					if(sourceX < targetX)
					{
						dupTargetX = targetX - JungleSwap.blockWidth;
					}
					else if(sourceX > targetX)
					{
						dupTargetX = targetX + JungleSwap.blockWidth;
					}
					else
					{
						dupTargetX = sourceX + (sourceX/2);
					}
				}
				else
				{
					// Moves within the same row bend through a point halfway along x, shifted in y
					// by half of sourceY: down when moving right, up when moving left.
					if(sourceX < targetX)
					{
						dupTargetY = sourceY + (sourceY/2); 
						dupTargetX = sourceX + ((targetX - sourceX) / 2);
					}
					else if(sourceX > targetX)
					{
						dupTargetY = sourceY - (sourceY/2); 
						dupTargetX = sourceX - ((sourceX - targetX) / 2);
					}
				}
				stage = 1;
			}
			speed = 30;
		}
		else
		{
			speed = 10;
			stage = 2;
		}
		travelObject = spriteObject;
		remainingDistance = 0;
		// Any mode value other than 0, 1 or 2 leaves both offsets at 0.
		if(Game.mJungleMode == 1)
		{
			xOffSet = JungleSwap.gameXOffset;
			yOffSet = JungleSwap.gameYOffset;
		}
		else if(Game.mJungleMode == 0)
		{
			xOffSet = JungleFruits.gameXOffset;
			yOffSet = JungleFruits.gameYOffset;
		}
		else if(Game.mJungleMode == 2)
		{
			xOffSet = JungleSeed.gameXOffset;
			yOffSet = JungleSeed.gameYOffset;
		}
		
	}
	
	public void doDraw(Graphics g)
	{
		travelObject.draw(g, sourceX + xOffSet, sourceY + yOffSet);
	}
	
	public void logicUpdate(int deltaTime)
	{
		travelObject.logicUpdate(deltaTime);
		// The step length for this update equals deltaTime, replacing the speed set in the
		// constructor.
		speed = deltaTime;
		
		if(stage == 1)
		{
			if(remainingDistance == -1)
    		{
    			stage = 2;
    			remainingDistance = 0;
    		}
			else
			{
				dx = dupTargetX - sourceX;
				dy = dupTargetY - sourceY;
				remainingDistance = distanceApprox(dx, dy);
				
				int dMod = remainingDistance;
				// Clamping the divisor to at least speed stops the step from overshooting. Once
				// the goal is nearer than one step, dx*speed/speed moves exactly the remaining
				// offset.
				if(dMod < speed) dMod = speed;
				dx = (dx*speed)/dMod;
				dy = (dy*speed)/dMod;
			    if(remainingDistance > 0) 
			    {
			    	remainingDistance -= speed;
			    	sourceX += dx;
			    	sourceY += dy;
			    }
			    else
			    {
			    	remainingDistance = -1;
			    	stage = 2;
			    	remainingDistance = 0;
			    }
			}
		}
		else
		{
			// After arrival remainingDistance stays -1, so each later update calls removeObject
			// again until the owner stops updating this object.
			if(remainingDistance == -1)
    		{
    			removeObject();
    		}
            dx = targetX - sourceX;
            dy = targetY - sourceY;
			remainingDistance = distanceApprox(dx, dy);
			
			int dMod = remainingDistance;
			if(dMod < speed) dMod = speed;
			dx = (dx*speed)/dMod;
			dy = (dy*speed)/dMod;
		    // distanceApprox returns 0 only for tiny offsets: (1,0) gives 0, while (1,1) and (2,0)
		    // give 1. So arrival means within about one unit of the target.
		    if(remainingDistance > 0) 
		    {
		    	remainingDistance -= speed;
		    	sourceX += dx;
		    	sourceY += dy;
		    }
		    else
		    {
		    	removeObject();
		    	remainingDistance = -1;
		    }
			    
		}
	}
	
	public void removeObject()
	{
		// Only mode 1 removes non-swallow objects; in modes 0 and 2 this call does nothing for
		// them.
		if(Game.mJungleMode == 1)
    	{
			if(isSwallowObject)
			{
				JungleSwap.removeSwallowObject(this);
				
			}
			else
			{
				JungleSwap.removeTravellingObject(this);
			}
    	}
		else if(Game.mJungleMode == 0)
		{
			if(isSwallowObject)
			{
				JungleFruits.removeSwallowObject(this);
			}
		}
		else if(Game.mJungleMode == 2)
		{
			if(isSwallowObject)
			{
				JungleSeed.removeSwallowObject(this);
				
			}
		}
	}
	
	// Fast integer approximation of sqrt(dx*dx + dy*dy)
	public static final int distanceApprox(int dx, int dy)
    {
        if(dx < 0) dx = -dx;
        if(dy < 0) dy = -dy;
        int min,max;
        if(dx < dy)
        {
            min = dx;
            max = dy;
        } else
        {
            min = dy;
            max = dx;
        }
        // Computes max*248/256 + min*96/256 with shifts. For (30,40) that is (9920+2880)>>8 = 50,
        // which is the exact length.
        return ((max << 8) - (max << 3) + (min << 7) - (min << 5)) >> 8;
    }
}
