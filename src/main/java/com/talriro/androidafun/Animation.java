package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * One loaded animation: its frames (size and pivot each, cut from one image strip), its length in
 * milliseconds and its collision boxes. Many sprites can share one.
 */
public class Animation
{
	/** An animation with no frames, for ids that have no data. */
	static final Animation EMPTY = new Animation(null, new int[0][], 0, new CollisionBox[0]);

	private static final int FRAME_WIDTH = 0;
	private static final int FRAME_HEIGHT = 1;
	private static final int FRAME_PIVOT_X = 2;
	private static final int FRAME_PIVOT_Y = 3;
	private static final int FRAME_STRIP_X = 4;

	private Image mStrip;
	private final int[][] mFrames;
	private final int mLength;
	private final CollisionBox[] mBoxes;

	Animation(Image strip, int[][] frames, int length, CollisionBox[] boxes)
	{
		mStrip = strip;
		mFrames = frames;
		mLength = length;
		mBoxes = boxes;
	}

	/**
	 * Reads the animation data: a text line "frames &lt;count&gt; &lt;length in ms&gt;", then
	 * "frame &lt;width&gt; &lt;height&gt; &lt;pivotX&gt; &lt;pivotY&gt;" lines (the last one
	 * repeats for the remaining frames) and "box &lt;x&gt; &lt;y&gt; &lt;width&gt; &lt;height&gt;"
	 * lines relative to the pivot. The frames lie side by side in the image, left to right.
	 */
	static Animation parse(String data, Image strip)
	{
		String[] lines = data.trim().split("\n");
		String[] head = lines[0].trim().split(" +");
		int count = Integer.parseInt(head[1]);
		int[][] frames = new int[count][];
		java.util.Vector boxes = new java.util.Vector();
		int defined = 0;
		for (int i = 1; i < lines.length; i++) {
			String[] v = lines[i].trim().split(" +");
			int[] n = new int[5];
			for (int j = 1; j < v.length; j++) {
				n[j - 1] = Integer.parseInt(v[j]);
			}
			if (v[0].equals("box")) {
				boxes.addElement(new CollisionBox(n[0], n[1], n[2], n[3]));
			} else if (defined < count) {
				frames[defined++] = n;
			}
		}
		int stripX = 0;
		for (int i = 0; i < count; i++) {
			if (i >= defined) {
				frames[i] = frames[defined - 1].clone();
			}
			frames[i][FRAME_STRIP_X] = stripX;
			stripX += frames[i][FRAME_WIDTH];
		}
		CollisionBox[] boxArray = new CollisionBox[boxes.size()];
		boxes.copyInto(boxArray);
		return new Animation(strip, frames, Integer.parseInt(head[2]), boxArray);
	}

	public int getFrameCount()
	{
		return mFrames.length;
	}

	/** The whole length in milliseconds, at least 1 ms a frame. */
	public int getLength()
	{
		return Math.max(mLength, mFrames.length);
	}

	/** The frame shown at a time within the animation, 0 to frame count - 1. */
	public int getFrameAt(int time)
	{
		int frame = mFrames.length == 0 ? 0 : time * mFrames.length / getLength();
		return Math.max(0, Math.min(frame, mFrames.length - 1));
	}

	/** The time at which a frame starts. */
	public int getFrameStart(int frame)
	{
		return mFrames.length == 0 ? 0 : (frame * getLength() + mFrames.length - 1) / mFrames.length;
	}

	public int getFrameWidth(int frame)
	{
		return mFrames.length == 0 ? 0 : mFrames[frame][FRAME_WIDTH];
	}

	public int getFrameHeight(int frame)
	{
		return mFrames.length == 0 ? 0 : mFrames[frame][FRAME_HEIGHT];
	}

	public int getPivotX(int frame)
	{
		return mFrames.length == 0 ? 0 : mFrames[frame][FRAME_PIVOT_X];
	}

	public int getPivotY(int frame)
	{
		return mFrames.length == 0 ? 0 : mFrames[frame][FRAME_PIVOT_Y];
	}

	public CollisionBox[] getCollisionBoxes()
	{
		return mBoxes;
	}

	/** Draws a frame with its pivot at x, y. */
	public void drawFrame(Graphics g, int frame, int x, int y)
	{
		if (mStrip != null && frame < mFrames.length) {
			int[] f = mFrames[frame];
			g.drawRegion(mStrip, f[FRAME_STRIP_X], 0, f[FRAME_WIDTH], f[FRAME_HEIGHT], x - f[FRAME_PIVOT_X], y - f[FRAME_PIVOT_Y], Graphics.TOP | Graphics.LEFT);
		}
	}

	/** Lets go of the image; the sizes and boxes stay readable. */
	public void freeResources()
	{
		mStrip = null;
	}
}
