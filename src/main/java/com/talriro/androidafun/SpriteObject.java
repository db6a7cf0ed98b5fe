package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * An animated sprite over one or more loaded animations, with its own time. An animation plays
 * its set number of times (once unless told otherwise, or forever) and then reports itself
 * finished, holding its last frame.
 */
public class SpriteObject implements Cloneable
{
	/** Loop count that plays an animation until it is changed. */
	private static final int LOOP_FOREVER = -1;
	/** Loop count that keeps the default: play once. */
	private static final int LOOP_DEFAULT = -2;

	private Animation[] mAnimations;
	private int mAnimationIndex;
	private int mLoops = 1;
	private int mElapsedTime;

	/** An empty sprite, with no animation until one is set. */
	public SpriteObject()
	{
		this(new Animation[] { Animation.EMPTY });
	}

	/** A sprite of one animation resource; -1 gives an empty sprite. */
	public SpriteObject(int rid)
	{
		this(new int[] { rid });
	}

	/** A sprite whose animations are these resources, in order. */
	public SpriteObject(int[] rids)
	{
		mAnimations = new Animation[rids.length];
		for (int i = 0; i < rids.length; i++) {
			mAnimations[i] = DavinciUtilities.loadAnimation(rids[i]);
		}
	}

	public SpriteObject(Animation[] animations)
	{
		mAnimations = animations;
	}

	public SpriteObject(Animation animation)
	{
		this(new Animation[] { animation });
	}

	/** A sprite of one animation that loops forever or plays once. */
	public SpriteObject(Animation animation, boolean loop)
	{
		this(animation);
		mLoops = loop ? LOOP_FOREVER : 1;
	}

	/**
	 * Starts animation index from its beginning, playing it loops times (-1 forever, -2 once as by
	 * default, 0 or 1 once). The last argument is not used.
	 */
	public void setAnimation(int index, int loops, boolean unused)
	{
		mAnimationIndex = Math.max(0, Math.min(index, mAnimations.length - 1));
		mLoops = loops == LOOP_DEFAULT ? 1 : loops == LOOP_FOREVER ? LOOP_FOREVER : Math.max(loops, 1);
		mElapsedTime = 0;
	}

	/** Jumps to a frame of the current animation and plays on from there. */
	public void setAnimationFrame(int frame)
	{
		mElapsedTime = current().getFrameStart(Math.max(0, Math.min(frame, getFrameCount() - 1)));
	}

	public void logicUpdate(int deltaTime)
	{
		int length = current().getLength();
		mElapsedTime += deltaTime;
		if (mLoops == LOOP_FOREVER) {
			mElapsedTime %= Math.max(length, 1);
		} else if (mElapsedTime > length * mLoops) {
			mElapsedTime = length * mLoops;
		}
	}

	/** True once the animation has played all its loops; never for one that loops forever. */
	public boolean isFinishedAnimation()
	{
		return mLoops != LOOP_FOREVER && mElapsedTime >= current().getLength() * mLoops;
	}

	public int getElapsedTime()
	{
		return mElapsedTime;
	}

	public void setElapsedTime(int time)
	{
		mElapsedTime = time;
	}

	public int getCurrentAnimationIndex()
	{
		return mAnimationIndex;
	}

	public int getAnimationCount()
	{
		return mAnimations.length;
	}

	/** The length of one play of the current animation, in milliseconds. */
	public int getAnimationLength()
	{
		return current().getLength();
	}

	public int getFrameCount()
	{
		return current().getFrameCount();
	}

	/** The frame now shown. */
	public int getCurrentFrame()
	{
		Animation a = current();
		return a.getFrameAt(mElapsedTime >= a.getLength() * (mLoops == LOOP_FOREVER ? 1 : mLoops) ? a.getLength() - 1 : mElapsedTime % a.getLength());
	}

	public int getFrameWidth()
	{
		return getFrameWidth(getCurrentFrame());
	}

	public int getFrameHeight()
	{
		return getFrameHeight(getCurrentFrame());
	}

	public int getFrameWidth(int frame)
	{
		return current().getFrameWidth(frame);
	}

	public int getFrameHeight(int frame)
	{
		return current().getFrameHeight(frame);
	}

	/** The width of the frame now shown. */
	public int getWidth()
	{
		return getFrameWidth();
	}

	/** The height of the frame now shown. */
	public int getHeight()
	{
		return getFrameHeight();
	}

	public int getPivotX()
	{
		return current().getPivotX(getCurrentFrame());
	}

	public int getPivotY()
	{
		return current().getPivotY(getCurrentFrame());
	}

	/** Box i of the current animation, relative to the pivot, or null when it has none. */
	public CollisionBox getCollisionBox(int i)
	{
		CollisionBox[] boxes = current().getCollisionBoxes();
		return i >= 0 && i < boxes.length ? boxes[i] : null;
	}

	public CollisionBox[] getCollisionBoxes()
	{
		return current().getCollisionBoxes();
	}

	/** Draws the current frame with its pivot at x, y. */
	public void draw(Graphics g, int x, int y)
	{
		current().drawFrame(g, getCurrentFrame(), x, y);
	}

	/** Draws the current frame on the rendering platform's graphics. */
	public void draw(int x, int y)
	{
		draw(Toolkit.getRenderingPlatform().getGraphicsContext(), x, y);
	}

	/** Frees the images of this sprite's animations. */
	public void freeResources()
	{
		for (int i = 0; i < mAnimations.length; i++) {
			mAnimations[i].freeResources();
		}
	}

	/** A sprite sharing these animations, with its own time. */
	public SpriteObject clone()
	{
		try {
			return (SpriteObject) super.clone();
		}
		catch (CloneNotSupportedException e) {
			return null;
		}
	}

	private Animation current()
	{
		return mAnimations[mAnimationIndex];
	}
}
