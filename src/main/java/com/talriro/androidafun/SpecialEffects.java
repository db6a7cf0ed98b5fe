/*
 * Wraps a SpriteObject with a screen position, then advances it each update and removes it from
 * its owning list when it is done. Homing reward objects step toward a target and go to
 * Game.removeRewardCoins on arrival. Every other effect is removed, by Game.mJungleMode and its
 * type code, once its animation finishes. Drawing centres type 2 sparks within a cell.
 */
package com.talriro.androidafun;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Used to handle the rewarding effect and the special effect animations
 * (eye blinking, sparks, dashes and similar) of the game modes.
 */
public class SpecialEffects {
	/** x position of the sprite. */
	int posX;

	/** y position of the sprite. */
	int posY;

	/** effect Sprite object. */
	SpriteObject effect;
	
	/**
	 * Type code that selects which mode's removal routine logicUpdate calls; type 2 also changes
	 * how doDraw positions the sprite.
	 */
	int type;
	boolean eyeBlinking;
	boolean isgameObject = false;
	boolean specialSeedsObj;
	
	/**
	 * Homing state: -1 means not started, so the first update only sets 0; after that it holds the
	 * last approximate distance to the target.
	 */
	private int sPotionUpdater = -1;
	
	int targetX;
	int targetY;
	
	/**
	 * Pixels moved toward the target per update while homing.
	 */
	int speed = 30;
	int dx;
	int dy;
	
	public SpecialEffects(int x, int y, SpriteObject spr, int type) {
		posX = x;
		posY = y;
		effect = spr;
		this.type = type;
	}
	
	/**
	 * Only type 11 makes the object homing; this constructor does not store type, so the field
	 * keeps its default of 0.
	 */
	public SpecialEffects(int x, int y, int targetX, int targetY, SpriteObject spr, int type) {
		this.posX = x;
		this.posY = y;
		this.effect = spr;
		this.targetX=targetX;
		this.targetY=targetY;
		if(type == 11)
			this.isgameObject = true;
	}
	
	public SpecialEffects(int x, int y, SpriteObject spr, boolean eyeling) {
		posX = x;
		posY = y;
		effect = spr;
		eyeBlinking = eyeling;
	}
	
	/**
	 * Approximates the Euclidean length as roughly 0.97*max + 0.375*min, using the shifts 248*max
	 * + 96*min over 256. For dx=3 and dy=4, that is (992 + 288) >> 8, which gives 5.
	 */
	public static final int distanceApprox(int dx, int dy)
    {
        int min, max;
        if (dx < 0)
        {
            dx = -dx;
        }
        if (dy < 0)
        {
            dy = -dy;
        }
        if (dx < dy)
        {
            min = dx;
            max = dy;
        }
        else
        {
            min = dy;
            max = dx;
        }

        // approximates sqrt(dx*dx + dy*dy) with integer shifts
        return (((max<<8) - (max<<3) + (min<<7) - (min<<5))>>8);
    }
	public  void logicUpdate(int deltaMillis) {
		effect.logicUpdate(deltaMillis);
		
		if (isgameObject) {
			
			// The first homing update only arms the state; movement begins on the next call.
			if (sPotionUpdater ==-1)
				sPotionUpdater = 0;
			else{
			int distance;
			dx = targetX - posX;
			dy = targetY - posY;

			sPotionUpdater = distanceApprox(dx, dy);
			distance = sPotionUpdater;	
			// Raising the divisor to speed makes a near step equal the full offset, so it lands on
			// the target. For dx=10 and dy=0, the distance is 9, raised to 30, so dx becomes
			// 10*30/30 = 10.
			if (distance < speed)
				distance = speed;
			
			dx = (dx*speed) / distance;
			dy = (dy*speed) / distance;
			// A distance of 0 means the object is within one pixel of the target, because 248 >> 8
			// is 0.
			if(sPotionUpdater > 0){
				sPotionUpdater = sPotionUpdater-speed;
				posX += dx;
				posY += dy;
			}
			else{
				sPotionUpdater = -1;
				Game.removeRewardCoins(this);
				
			}
		}
		}else if (Game.mJungleMode == 1) {
			// In this mode, types 12, 2, 3 and 4 are removed once their animation ends; any other
			// type stays.
			if (type == 12) {
				if (effect.isFinishedAnimation()) {
					JungleSwap.removeEyeBlinkingObject(this);
				}
			} else if (type == 2) {
				if (effect.isFinishedAnimation()) {
					JungleSwap.removeSparkEffect(this);
				}
			}
			else if(type == 3) {
				if (effect.isFinishedAnimation()) {
					JungleSwap.removeDASHEffect(this);
				}
			}
			else if(type == 4) {
				if (effect.isFinishedAnimation()) {
					JungleSwap.removeLionEffect(this);
				}
			}
		} else if (Game.mJungleMode == 0) {
			
			// In this mode, types 1 to 5 each map to their own removal list.
			if(type == 1) {
				if (effect.isFinishedAnimation()) {
					JungleFruits.removeBombEffect(this);
				}
			}
			else if (type == 2) {
				if (effect.isFinishedAnimation()) {
					JungleFruits.removeSparkEffect(this);
				}
			}
			else if(type == 3) {
				if (effect.isFinishedAnimation()) {
					JungleFruits.removeDASHEffect(this);
				}
			}
			else if(type == 4) {
				if (effect.isFinishedAnimation()) {
					JungleFruits.removeNoComboEffect(this);
				}
			}
			else if(type == 5) {
				if (effect.isFinishedAnimation()) {
					JungleFruits.removeBombExtraEffect(this);
				}				
			}
		} else if (Game.mJungleMode == 2) {
			// In this mode, only types 13, 1 and 2 are removed.
			if(type == 13) {
				if (effect.isFinishedAnimation()) {
					JungleSeed.removeSpecialEffect(this);
				}
			}
			else if(type == 1) {
				if (effect.isFinishedAnimation()) {
					JungleSeed.removeBombEffect(this);
				}
			}
			else if (type == 2) {
				if (effect.isFinishedAnimation()) {
					JungleSeed.removeSparkEffect(this);
				}
			}
		}
	}
	
	public void doDraw(Graphics buf) {
		if (isgameObject) {
			effect.draw(buf, posX, posY);		
		} else if (type == 2) {
			// Sparks are offset by half a block so the sprite is centred in the cell of the
			// current mode.
			if (Game.mJungleMode == 1) {
				effect.draw(buf, posX + JungleSwap.blockWidth / 2,
						posY + JungleSwap.blockWidth / 2);
			} else if (Game.mJungleMode == 0) {
				effect.draw(buf, posX + JungleFruits.blockWidth / 2,
						posY + JungleFruits.blockWidth / 2);
			} else if (Game.mJungleMode == 2) {
				effect.draw(buf, posX + JungleSeed.blockWidth / 2,
						posY + JungleSeed.blockWidth / 2);
			}
		} else {
			effect.draw(buf, posX, posY);
		}
	}

	/** True if one of the effects is placed at x, y, as a spark on a cell is. */
	static boolean isAnyAt(Vector effects, int x, int y) {
		// Requires an exact position match and skips null entries.
		for (int k = 0; k < effects.size(); k++) {
			SpecialEffects obj = (SpecialEffects) effects.elementAt(k);
			if (obj != null && obj.posX == x && obj.posY == y)
				return true;
		}
		return false;
	}
}
