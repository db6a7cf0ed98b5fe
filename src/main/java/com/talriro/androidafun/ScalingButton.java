/*
 * Draws and drives a button whose background is one sprite cut into a left, a repeated middle and
 * a right slice, so it can widen to fit its label and an optional switch value shown as a sprite
 * frame or a text. The constructor reads slice widths and text margins from the sprite's collision
 * boxes, then calls setSize, which sizes the button and places it through setPosition.
 * pointerEventOccurred only records a pending state in mNextState; logicUpdate applies it, and on
 * selection returns the event pair and steps the switch value. doDraw paints from the state left
 * by logicUpdate, so input, then logic, then drawing is the expected order each frame.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class ScalingButton implements IButton{

    public static final int BUTTON_IDLE = 0;
    public static final int BUTTON_HIGHLIGHTED = 1;
    public static final int BUTTON_SELECTED = 2;
    public static final int BUTTON_LOCKED_IDLE = 3;
    public static final int BUTTON_LOCKED_HIGHLIGHTED = 4;
    public static final int BUTTON_LOCKED_SELECTED = 5;
    public static final int BUTTON_DISPATCH_EVENT = 6;
    public static final int STATE_NONE = -1;
    
    // Text margins of the button per state, indexed by INDEX_X_LEFT .. INDEX_TILE_WIDTH
    private int[][] mButtonTextPosition = new int[][]
    {
        {TEXT_XMARGIN,TEXT_YMARGIN,TEXT_XMARGIN,TEXT_YMARGIN,STATE_NONE,STATE_NONE}, //BUTTON IDLE
        {TEXT_XMARGIN,TEXT_YMARGIN,TEXT_XMARGIN,TEXT_YMARGIN,STATE_NONE,STATE_NONE}, //BUTTON HIGHLIGHTED
        {TEXT_XMARGIN,TEXT_YMARGIN,TEXT_XMARGIN,TEXT_YMARGIN,STATE_NONE,STATE_NONE}, //BUTTON SELECTED
        {TEXT_XMARGIN,TEXT_YMARGIN,TEXT_XMARGIN,TEXT_YMARGIN,STATE_NONE,STATE_NONE}, //BUTTON_LOCKED_IDLE
        {TEXT_XMARGIN,TEXT_YMARGIN,TEXT_XMARGIN,TEXT_YMARGIN,STATE_NONE,STATE_NONE}, //BUTTON_LOCKED_HIGHLIGHTED
        {TEXT_XMARGIN,TEXT_YMARGIN,TEXT_XMARGIN,TEXT_YMARGIN,STATE_NONE,STATE_NONE}  //BUTTON_LOCKED_SELECTED
    };
    
    public static final int SWITCH_NOT_USED = -1;
       
    public static final int SHRINK_TO_FIT = -1;
    // Button Alignment from Graphics
    public static final int ALIGNMENT_HCENTER = 1;
    /**
     * Alignment tests below use a nonzero bitwise AND, so any bit shared with ALIGNMENT_VCENTER
     * triggers vertical centering, and ALIGNMENT_CENTER contains both the HCENTER and VCENTER
     * bits.
     */
    public static final int ALIGNMENT_VCENTER = 66;
    public static final int ALIGNMENT_CENTER = 67;
    public static final int ALIGNMENT_LEFT = 4;
    public static final int ALIGNMENT_RIGHT = 8;
    public static final int ALIGNMENT_TOP = 16;
    public static final int ALIGNMENT_BOTTOM = 32;
    // Indices into mButtonTextPosition
    private static final int INDEX_X_LEFT = 0;
    private static final int INDEX_Y_LEFT = 1;
    private static final int INDEX_X_RIGHT = 2;
    private static final int INDEX_Y_RIGHT = 3;
    private static final int INDEX_TILE_X = 4;
    private static final int INDEX_TILE_WIDTH = 5;
    private static final int TEXT_XMARGIN = 3;
    private static final int TEXT_YMARGIN = 3;
    
    public static final int EVENT_DATA_EVENT_ID = 0;
    public static final int EVENT_DATA_EVENT_TYPE = 1;
    
    private static final int COLLISION_BOX_AREA_LEFT = 0;
    private static final int COLLISION_BOX_AREA_RIGHT = 1;
    private static final int COLLISION_BOX_MARGIN = 2;
    
    private static final int SWITCH_MARGIN = 30;
    
    private int mTextAlignment, // Alignment of text within the button area
                mAlignment, // The alignment of the button on the screen
                mState, // The current state of the button
                mButtonTextAreaWidth, mButtonTextAreaHeight, // Free text area inside the button
                mButtonWidth, mButtonHeight; // The size of the whole button
                
    private String mLabel;  // The button's label
    
    private ImageFont mFonts[]; // The fonts to render when the button is highlighted, selected and idle
    private SpriteObject mButtonTiles;  // The animation of the button containing collsion boxes and BG tiles
    private int mButtonX, mButtonY, // The current x and y of the button 
                mMiddleTileStart, mLeftTileStart, // The start of the middle and left tiles of the button inside the button graphic according to current animation
                mButtonCollisionXOffset, mButtonCollisionYOffset, // The x and y offset of the collision box according to the current animation
                mMiddleTileWidth, mRightTileWidth;  // The widths of the middle and right tiles of the button inside the button graphic according to current animation
    
    
    // Switch related variables
    private SpriteObject mSwitchGraphics;
    private String[] mSwitchTexts;
    /**
     * mSwitchState stays -1 when neither switch graphics nor switch texts are given, and
     * mSwitchValueCount then stays 0, which disables every switch branch.
     */
    private int mSwitchState = -1, mSwitchValueCount;
    
    
    private SpriteObject mButtonIcon;
    
    /**
     * Holds the event id and type; logicUpdate returns this same array instance, not a copy.
     */
    private int[] mEvent = new int[2];
    
    /**
     * Pending state written by pointerEventOccurred and consumed, then cleared, by logicUpdate.
     */
    private int mNextState = STATE_NONE;
    
    
    
    
    public ScalingButton( int x, int y, int width, int height, int alignment, int textAlignment,
                          String label, int[] anim, int eventID, int eventType, int state,
                          ImageFont[] fonts, int switchAnim, String[] switchTexts )
    {
        CollisionBox box;
        mButtonX = x;
        mButtonY = y;
        mAlignment = alignment;
        mTextAlignment = textAlignment;
        mLabel = label;
        // Switch graphics take priority: when both a switch animation and texts are supplied, the
        // texts are ignored and the number of values is the sprite's animation count.
        if ( switchAnim != SWITCH_NOT_USED )
        {
            mSwitchGraphics = new SpriteObject(switchAnim);
            mSwitchState = 0;
            mSwitchValueCount = mSwitchGraphics.getAnimationCount();
        } else if ( switchTexts != null ) {
            mSwitchTexts = switchTexts;
            mSwitchState = 0;
            mSwitchValueCount = switchTexts.length;
        }
        mEvent[EVENT_DATA_EVENT_ID] = eventID;
        mEvent[EVENT_DATA_EVENT_TYPE] = eventType;
        mState = state;
        mFonts = fonts;
        
        mButtonTiles = new SpriteObject(anim);
        
        // Calculate background tile dimensions from the collision boxes
        box = mButtonTiles.getCollisionBox(COLLISION_BOX_AREA_LEFT);
        // Beginning of middle tile
        mMiddleTileStart = box.getWidth() + box.getX();
        mLeftTileStart = box.getX();
        mButtonCollisionXOffset = box.getX();
        mButtonCollisionYOffset = box.getY();
        // End of middle tile
        box = mButtonTiles.getCollisionBox(COLLISION_BOX_AREA_RIGHT);
        // The middle slice runs up to the right box's x, e.g. right box x 30 with middle start 10
        // gives a middle width of 20.
        mMiddleTileWidth = box.getX() - mMiddleTileStart;
        mRightTileWidth = box.getWidth();
        
        for (int i = 0; i < mButtonTiles.getAnimationCount();i++ )
        {
            mButtonTiles.setAnimation(i, 0, false);
            
            box = mButtonTiles.getCollisionBox(COLLISION_BOX_MARGIN);
            mButtonTextPosition[i][INDEX_X_LEFT] = box.getX();
            mButtonTextPosition[i][INDEX_Y_LEFT] = box.getY();
            int marginWidth =  box.getWidth();
            
            box = mButtonTiles.getCollisionBox(COLLISION_BOX_AREA_RIGHT);
            // The right margin is the distance from the margin box's right edge to the right
            // tile's outer edge, e.g. right box x 30 plus width 10, minus margin box x 4 and width
            // 28, gives 8.
            mButtonTextPosition[i][INDEX_X_RIGHT] = box.getX() + mRightTileWidth - mButtonTextPosition[i][INDEX_X_LEFT] - marginWidth;
        }
        
        mButtonTiles.setAnimation(mState, -2, false);

        // Sizing runs last because it needs the slice widths and margins above, and it also places
        // the button.
        setSize(width, height);
    }
    
    
    @Override
    public boolean pointerEventOccurred(int x, int y, int eventType) {
       
        boolean result = false;
        
        // Inclusive hit test on a rectangle offset by the left collision box position and sized to
        // the whole button.
        if ( x >= mButtonX+mButtonCollisionXOffset && x <= mButtonX + mButtonCollisionXOffset + mButtonWidth &&
           y >= mButtonY+mButtonCollisionYOffset && y <= mButtonY + mButtonCollisionYOffset +mButtonHeight )
        {
            result = true;
        }
        
        // Event type 1 on the button selects it, any other type highlights it
        if ( eventType == 1 && result == true )
        {
            mNextState = BUTTON_SELECTED;
        } else if ( eventType != 1 && result == true )
        {
            // Highlighting is requested only on entering; a hover over an already highlighted
            // button leaves mNextState untouched.
            if ( mState != BUTTON_HIGHLIGHTED )
            {
                mNextState = BUTTON_HIGHLIGHTED;
            }
        } else if ( mState != BUTTON_IDLE )
        {
            mNextState = BUTTON_IDLE;
        }
        return result;
    }
    
    
    
    
    @Override
    public int[] logicUpdate(int frameTime) {
        
        int[] ev = null;
        
        if ( mNextState != STATE_NONE )
        {
            mState = mNextState;
            
            // States without a matching animation still change mState but keep the previous slice
            // measurements.
            if ( mButtonTiles.getAnimationCount() > mNextState )
            {
                mButtonTiles.setAnimation(mNextState, -1, false);
                
                // Only the middle start and the middle and right widths are refreshed; the left
                // start and collision offsets keep their constructor values.
                CollisionBox box = mButtonTiles.getCollisionBox(0);
                mMiddleTileStart = box.getWidth() + box.getX();
                
                // End of middle tile
                box = mButtonTiles.getCollisionBox(COLLISION_BOX_AREA_RIGHT);
                mMiddleTileWidth = box.getX() - mMiddleTileStart;
                mRightTileWidth = box.getWidth();
            }
            
            mNextState = STATE_NONE;
        }
        
        // Selection lasts a single update: the button drops back to idle and the event is reported
        // in the same call.
        if ( mState == BUTTON_SELECTED )
        {
            // Reset the animation to first state again
            mState = BUTTON_IDLE;
            mButtonTiles.setAnimation(mState, -2, false);
            if ( mSwitchValueCount > 0 )
            {
                mSwitchState++;
                // Switch values wrap around, e.g. with 3 values the value goes 2 to 0 instead of
                // 3.
                if ( mSwitchState >= mSwitchValueCount )
                {
                    mSwitchState = 0;
                }
            }
            ev = mEvent;
            
        } else {
            // The sprite animation advances only on updates that don't report an event.
            mButtonTiles.logicUpdate(frameTime);
        }

        return ev;
    }

    @Override
    public void doDraw(Graphics g) {
        
        
        // Draw the left part of the button
        int x = mButtonX + mMiddleTileStart;
        // Each slice is drawn by painting the whole sprite and clipping to the slice's columns;
        // clips span the full screen height, so only x is limited.
        g.setClip(mButtonX-mButtonTiles.getPivotX(), 0, x-mButtonX+mButtonTiles.getPivotX(),Toolkit.getScreenHeight());
        mButtonTiles.draw(g, mButtonX, mButtonY );

        // Draw the middle part of the button
        int width = 0;
        // Copies of the middle slice fill the gap from the left slice up to the right slice; e.g.
        // width 100, middle start 10, right width 10 and middle width 20 draw copies at x 10, 30,
        // 50 and 70, and a gap of 15 would clip the last copy to 15.
        while( x < mButtonX + mButtonWidth - mRightTileWidth )
        {
            width = Math.min(mMiddleTileWidth, mButtonX + mButtonWidth - mRightTileWidth - x );
            g.setClip(x, 0, width, Toolkit.getScreenHeight());
            mButtonTiles.draw(g, x-mMiddleTileStart, mButtonY );
            // Forces a positive step so the loop always advances; this permanently changes
            // mMiddleTileWidth.
            if ( mMiddleTileWidth < 1 )
            {
                mMiddleTileWidth = 1;
            }
            x += mMiddleTileWidth;
        }
        
        // Draw the right part of the button
        g.setClip(mButtonX + mButtonWidth-mRightTileWidth, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        // The sprite is shifted left by the middle start plus middle width, which is where the
        // right slice sits inside the sprite, so it lands at the button's right edge.
        mButtonTiles.draw(g, mButtonX + mButtonWidth-mRightTileWidth - mMiddleTileStart - mMiddleTileWidth , mButtonY );

        g.setClip(0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight());
        x = mButtonX + mButtonTextPosition[mState][INDEX_X_LEFT];
        // Despite its name, this is the text anchor passed to drawString, switched to horizontal
        // centering when the text alignment asks for it.
        int yAlignment = ALIGNMENT_LEFT|ALIGNMENT_TOP;
        if ( ( mTextAlignment & ALIGNMENT_HCENTER ) != 0 )
        {
            x += ( mButtonTextAreaWidth >> 1 );
            yAlignment = ALIGNMENT_HCENTER|ALIGNMENT_TOP;
        }
        
        // Vertically centers the font in the text area, e.g. area height 20 and font height 12 add
        // 4 to the top margin; mFonts needs an entry for every state that can be reached.
        int y = mButtonY + mButtonTextPosition[mState][INDEX_Y_LEFT] + ( ( ( mButtonTextAreaHeight - mFonts[mState].getHeight() ) >> 1 ));
        
        // Draw the button's label
        mFonts[mState].drawString(g, mLabel, x, y , yAlignment);
        
        if ( mSwitchValueCount > 0 )
        {
            if ( mSwitchGraphics != null )
            {
                // Draw the switch graphics
                mSwitchGraphics.draw( g, mButtonX + mButtonTextAreaWidth, y);
            } else {
                // Draw switches value as text
                mFonts[mState].drawString(g, mSwitchTexts[mSwitchState], mButtonX + mButtonTextPosition[mState][INDEX_X_LEFT] + mButtonTextAreaWidth, y, ALIGNMENT_RIGHT|ALIGNMENT_TOP);
            }
        }
    }

    @Override
    public void setPosition(int x, int y) {
        mButtonX = x;
        mButtonY = y;
        // The given point is the anchor named by mAlignment and is turned into the top-left
        // corner, e.g. ALIGNMENT_RIGHT with width 80 and x 200 gives mButtonX 120, and HCENTER
        // gives 160. Bottom is tested before vertical centering and right before horizontal
        // centering.
        if ( ( mAlignment & ALIGNMENT_BOTTOM ) != 0 )
            mButtonY -= mButtonHeight;
        else if ( (mAlignment & ALIGNMENT_VCENTER ) != 0 )
            mButtonY -= mButtonHeight >> 1;
        
        if ( (mAlignment & ALIGNMENT_RIGHT) != 0 )
            mButtonX -= mButtonWidth;
        else if ( (mAlignment & ALIGNMENT_HCENTER) != 0 )
            mButtonX -= mButtonWidth >> 1;
    }

    @Override
    public int getWidth() {
        return mButtonWidth;
    }

    @Override
    public int getHeight() {
        return mButtonHeight;
    }

    
    @Override
    public void setSize(int width, int height) {
        
        // The minimum size is the left box height and the combined widths of the left and right
        // boxes in the current animation.
        CollisionBox box = mButtonTiles.getCollisionBox(0);
        
        int realButtonHeight, realButtonWidth, margins, switchWidth = 0, switchHeight = 0;
        realButtonHeight = box.getHeight();
        realButtonWidth = box.getWidth();
        realButtonWidth += mButtonTiles.getCollisionBox(1).getWidth();
        
        // This is too hard coded
        margins = mButtonTextPosition[0][INDEX_X_LEFT] + mButtonTextPosition[0][INDEX_X_RIGHT];
        
        // Sizes from every switch value are folded into one maximum, so the width stays fixed
        // however the value changes.
        if ( mSwitchGraphics != null )
        {
            for (int i = 0; i < mSwitchValueCount; i++ )
            {
                mSwitchGraphics.setAnimation(i, -1, false);
                switchHeight = Math.max(switchHeight, mSwitchGraphics.getHeight());
                switchWidth = Math.max(switchWidth, mSwitchGraphics.getWidth()+ SWITCH_MARGIN);
            }
        }
        
        // Label and switch text widths are checked with every font, since each state can draw with
        // a different font; e.g. label width 50 plus margins 6 gives 56, and a widest switch text
        // of 24 plus SWITCH_MARGIN 30 adds 54, for a width of 110.
        for (int i = 0; i < mFonts.length ; i ++ )
        {
            if ( mSwitchGraphics == null )
            {
                for (int index = 0 ; index < mSwitchValueCount; index++ )
                {
                    switchWidth = Math.max(switchWidth, mFonts[i].stringWidth(mSwitchTexts[index])+ SWITCH_MARGIN);
                }
            }
            realButtonWidth = Math.max(realButtonWidth, mFonts[i].stringWidth(mLabel)+margins);
        }
        mButtonWidth = realButtonWidth + switchWidth;
        mButtonHeight = realButtonHeight + switchHeight;
        
        // A requested size acts only as a minimum. It is never below the tile, label and switch size.
        if ( width != SHRINK_TO_FIT )
        {
            mButtonWidth = Math.max(realButtonWidth + switchWidth, width);
        }
        
        if ( height != SHRINK_TO_FIT )
        {
            mButtonHeight = Math.max(realButtonHeight, height);
        }
        
        mButtonTextAreaWidth = mButtonWidth - mButtonTextPosition[mState][INDEX_X_LEFT] - mButtonTextPosition[mState][INDEX_X_RIGHT];
        // Text area height is the margin box height of whichever animation is currently set.
        mButtonTextAreaHeight = mButtonTiles.getCollisionBox(COLLISION_BOX_MARGIN).getHeight();
        
        // In the constructor this turns the raw x and y into the top-left corner, now that the
        // size is known.
        setPosition(mButtonX, mButtonY);
    }

    
    public int getSwitchValue() {
        return mSwitchState;
    }

    
    public void setSwitchValue(int value) {
        // Out-of-range values and buttons without a switch are ignored without any error.
        if ( mSwitchGraphics != null && value >= 0 && value < mSwitchGraphics.getAnimationCount() )
        {
            mSwitchState = value;
        } else if ( mSwitchGraphics == null && mSwitchTexts != null && value >= 0 && value < mSwitchTexts.length )
        {
            mSwitchState = value;
        }
    }

    
    @Override
    public void destroy() {
        
        // References are nulled so a second call frees nothing twice; other methods dereference
        // mButtonTiles and so can't be used after this.
        if ( mButtonTiles != null )
        {
            mButtonTiles.freeResources();
            mButtonTiles = null;
        }
        if ( mButtonIcon != null )
        {
            mButtonIcon.freeResources();
            mButtonIcon = null;
        }
        if ( mSwitchGraphics != null )
        {
            mSwitchGraphics.freeResources();
            mSwitchGraphics = null;
        }
            
    }
    
    
    public void setAlignment(int alignment) {
        
        // Recover the anchor point from the current top-left corner and the old alignment.
        int x = mButtonX, y = mButtonY;
        if ( ( mAlignment & ALIGNMENT_BOTTOM ) != 0 )
            y += mButtonHeight;
        else if ( (mAlignment & ALIGNMENT_VCENTER ) != 0 )
            y += mButtonHeight >> 1;
        
        if ( (mAlignment & ALIGNMENT_RIGHT) != 0 )
            x += mButtonWidth;
        else if ( (mAlignment & ALIGNMENT_HCENTER) != 0 )
            x += mButtonWidth >> 1;
        
        mAlignment = alignment;
        
        setPosition(x, y);
    }
    
    @Override
    public int getX() {
        
        return mButtonX;
    }

    
    @Override
    public int getY() {
        
        return mButtonY;
    }

    
    @Override
    public void resetState() {
        
        // Leaves mNextState as it is, so a pending state from pointer input still takes effect on
        // the next logicUpdate.
        mState = BUTTON_IDLE;
        mButtonTiles.setAnimation(mState, -2, false);
    }

    
    @Override
    public int getPivotX() {
        
        // The stored position is already the top-left corner, so no pivot offset applies.
        return 0;
    }

    @Override
    public int getPivotY() {
        
        return 0;
    }
    
    
    
}
