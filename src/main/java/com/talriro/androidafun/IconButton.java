package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * Three states: 0 default, 1 pointer over, 2 clicked. A click fires the event once, then the
 * button returns to 0.
 */
public class IconButton implements IButton
{
    // 1. Attributes

    // 1.1 Property attributes
    private int mButtonX;
    private int mButtonY;
    private int mState;

    
    // 1.2 Model attributes
    private int mEvent[]=new int[2];
    
    // 1.3 Drawing attributes
    private SpriteObject mButtonGraphics;
    
    private int mButtonCollisionHeight;
    private int mButtonCollisionWidth;

    private int mButtonDrawX;
    private int mButtonDrawY;

    /**
     * Starts at the default state, so the first logicUpdate applies it. Set to -1 when no
     * change is pending.
     */
    private int mNextState;
    
    // 2. Constructors
    public IconButton(int buttonX, int buttonY, int[] buttonAnimation,  int eventType, int eventId, int defaultState)
    {
        // 2.1 Create graphics
        mButtonGraphics = new SpriteObject (buttonAnimation);
        
        // 2.2 Set model info
        mEvent[0]=eventType;
        mEvent[1]=eventId;
        
        // 2.3 Set initial position
        setPosition (buttonX, buttonY);
        
        // 2.4 Calculate drawing dimensions
        calculateDimensions();
        
        // 2.5 Set button collision boundaries
        mButtonCollisionHeight=mButtonGraphics.getHeight();
        // Taken once from the sprite, and setPosition never updates it.
        mButtonCollisionWidth=mButtonGraphics.getWidth();
        
        // 2.6 Set default state
        mState=defaultState;
        mNextState=defaultState;
        
    }

    // 3. Graphical methods
    public void doDraw(Graphics g)
    {
        // Draw button image
        mButtonGraphics.draw (g, mButtonDrawX, mButtonDrawY);
    }
    
    public int getHeight ()
    {
        return mButtonCollisionHeight;
    }
    
    public int getWidth ()
    {
        return mButtonCollisionWidth;
    }

    // 4. Events methods
    public int[] logicUpdate(int deltaTimeMs)
    {
        // null means no event this frame.
        int returnValue[]=null;
        
        // 4.1 Check if state change has been requested
        if (mNextState!=-1)
        {
            // Update current state
            mState=mNextState;

            // Set animation according to state
            if (mButtonGraphics.getAnimationCount ()>mNextState)
            {
                // States with no matching animation change mState but keep the current animation.
                mButtonGraphics.setAnimation (mNextState, -1, false);
            }
            
            // Clear any previous next state request
            mNextState=-1;
        }

        // 4.2 Check if button has been released (state 2)
        if (mState==2)
        {
            // 1.1 Set new state (default)
            mState=0;
            
            // 1.2 Reset graphics
            mButtonGraphics.setAnimation (mState, -2, false);
            
            // 1.3 Return event associated with it
            returnValue=mEvent;
        }
        else
        {
            // Update button frame
            mButtonGraphics.logicUpdate (deltaTimeMs);
        }
        
        // When it is not null, this is the shared mEvent array, so callers must not modify it.
        return returnValue;
    }

    /**
     * This only queues a state, which takes effect on the next logicUpdate. If several events come
     * before it, the last one wins.
     */
    public boolean pointerEventOccurred(int x, int y, int eventType)
    {
        // 1. Check hit
        boolean hitButton=((x>=mButtonX) && (x<=(mButtonX+mButtonCollisionWidth)) &&
                           (y>=mButtonY) && (y<=(mButtonY+mButtonCollisionHeight)));

        // 2. If mouse pressed (event 1) and button contains it
        if ((eventType==1) && (hitButton))
        {
            // Request released state when user clicks the button
            mNextState=2;
        }
        else if ((eventType!=1) && (hitButton))
        {
            // If not over the button
            if (mState!=1)
            {       
                // Request over state
                mNextState=1;
            }
        }
        else
        {
            // Pointer is outside the button
            if (mState!=0)
            {       
                // Request default state
                mNextState=0;
            }
        }

        // 2. Return if pointer is on the button
        return hitButton;
    }
    
    // 5. Resource methods
    public void setSize(int width, int height)
    {
        // This method does not apply
    }

    public void setPosition(int x, int y)
    {
        // 1. Update class attributes
        mButtonX=x;
        mButtonY=y;

        // 2. Calculate drawing dimensions
        calculateDimensions ();
    }

    /**
     * Offsets drawing so that collision box 0 of animation 0 sits at the button position. For
     * example, with the button at (100,50) and the box at (8,4), the sprite draws at (92,46).
     */
    private void calculateDimensions()
    {
        // 1. Store current indexes        
        int animIndex=mButtonGraphics.getCurrentAnimationIndex();
        int animFrame=mButtonGraphics.getElapsedTime();
      
        // 2. Temporally set animation to default
        mButtonGraphics.setAnimation (0, -2, false);

        // 3. Get collision 0 from animation 0
        CollisionBox animCollBox=mButtonGraphics.getCollisionBox(0);

        mButtonDrawX=mButtonX-animCollBox.getX();
        mButtonDrawY=mButtonY-animCollBox.getY();
        
        // 3. Set animation to original selection
        mButtonGraphics.setAnimation (animIndex, -2, false);
        // Restores the animation and time that were changed temporarily above.
        mButtonGraphics.setElapsedTime (animFrame);
    }
    
    public int getX()
    {
        return mButtonX;
    }

    public int getY()
    {
        return mButtonY;
    }

    public int getPivotX()
    {
        return 0;
    }

    public int getPivotY()
    {
        return 0;
    }

    public void destroy()
    {
        // Must be the last call, because the graphics reference is cleared.
        mButtonGraphics.freeResources ();
        mButtonGraphics=null;
    }
    
    public void resetState()
    {
        // 1. Set new state (default)
        mState=0;
        
        // 2. Reset graphics
        mButtonGraphics.setAnimation (mState, -2, false);
    }    
    
}
