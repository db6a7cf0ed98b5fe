package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a resizable framed box from one sprite by clipping. Each part is shown by drawing the
 * whole sprite offset so that part falls inside the clip rectangle. The sprite's collision boxes 0
 * to 9 give the part rectangles, in the order of the TEXT_BOX_ indices.
 */
public class BoxBackground 
{

	// Indices for the bounding Box object
	private static final int POSITION_X = 0;											// X coordinate of the Box's top-left point
	private static final int POSITION_Y = 1;											// Y coordinate of the Box's top-left point
	private static final int WIDTH = 2;													// Width of the Box in pixels
	private static final int HEIGHT = 3;												// Height of the Box in pixels

	// Indices for the textBoxParts References
	private static final int TEXT_BOX_TOP_LEFT=0;										// Top-left corner of the text bounding Box
	private static final int TEXT_BOX_TOP_TILE=1;										// Single tile for the text bounding Box's top edge tile
	private static final int TEXT_BOX_TOP_RIGHT=2;										// Top-right corner of the text bounding Box
	private static final int TEXT_BOX_LEFT_TILE=3;										// Single tile for the text bounding Box's left edge tile
	private static final int TEXT_BOX_MIDDLE_TILE=4;									// Single tile for the text bounding Box's middle tile
	private static final int TEXT_BOX_RIGHT_TILE=5;										// Single tile for the text bounding Box's right edge tile
	private static final int TEXT_BOX_BOTTOM_LEFT=6;									// Bottom-left corner of the text bounding Box
	private static final int TEXT_BOX_BOTTOM_TILE=7;									// Single tile for the text bounding Box's bottom edge tile
	private static final int TEXT_BOX_BOTTOM_RIGHT=8;									// Bottom-right corner of the text bounding Box
	private static final int TEXT_BOX_TEXT_MARGINS=9;									// Margin used by text. Values in [POSITION_X, POSITION_Y, WIDTH, HEIGHT] indices
	
	public static final int TEXT_BOX_LEFT_MARGIN_INDEX=0;								// Text Box left margin index on margin references returned by getMargins() function
	public static final int TEXT_BOX_RIGHT_MARGIN_INDEX=1;								// Text Box right margin index on margin references returned by getMargins() function
	public static final int TEXT_BOX_TOP_MARGIN_INDEX=2;								// Text Box top margin index on margin references returned by getMargins() function
	public static final int TEXT_BOX_BOTTOM_MARGIN_INDEX=3;								// Text Box bottom margin index on margin references returned by getMargins() function

	private int[] mBorderMargins;														// An array of the 4 margins around the background
	private int mX;																		// The box's top-left x coordinate
	private int mY;																		// The box's top-left y coordinate
	private int mWidth;																	// The box's width
	private int mHeight;																// The box's height
	private int[][] mTextBoxParts;														// References to the Box's various tile parts. 10 x 4 elements. First column as X position, second as Y position, third as width, fourth as height

	private SpriteObject mTextBoxAnim;													// The sprite object which contains the background(s).
	
	/**
	 * Public constructor for the box.
	 * @param textBoxBackgroundRes The graphic resource that will be used to assemble the
	 * background of the box
	 */
	public BoxBackground(final int[] textBoxBackgroundRes)
	{
		mTextBoxAnim = new SpriteObject(textBoxBackgroundRes);
		CollisionBox collBox;

		mTextBoxParts = new int[10][4];

		for (int i = 0; i < mTextBoxParts.length; i++)
		{
			collBox = mTextBoxAnim.getCollisionBox(i);
			mTextBoxParts[i][POSITION_X] = collBox.getX();
			mTextBoxParts[i][POSITION_Y] = collBox.getY();
			mTextBoxParts[i][WIDTH] = collBox.getWidth();
			mTextBoxParts[i][HEIGHT] = collBox.getHeight();
		}

		//Gives the corner parts of each row and column a common size,
		//so the rows and columns line up when clipping
		mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT] =
				Math.max(mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT],
						mTextBoxParts[TEXT_BOX_TOP_RIGHT][HEIGHT]);

		// The top-left height is now the larger of the two top corners. The top tile copies it, so
		// the top row and setHeight's rounding use one height. The top-right keeps its own height.
		mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT] =
				mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT];

		mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT] =
				Math.max(mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT],
						mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][HEIGHT]);

		mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][HEIGHT] =
				mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT];

		mTextBoxParts[TEXT_BOX_TOP_LEFT][WIDTH] =
				Math.max(mTextBoxParts[TEXT_BOX_TOP_LEFT][WIDTH],
						mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][WIDTH]);

		mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][WIDTH] =
				mTextBoxParts[TEXT_BOX_TOP_LEFT][WIDTH];

		mTextBoxParts[TEXT_BOX_TOP_RIGHT][WIDTH] =
				Math.max(mTextBoxParts[TEXT_BOX_TOP_RIGHT][WIDTH],
						mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][WIDTH]);

		mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][WIDTH] =
				mTextBoxParts[TEXT_BOX_TOP_RIGHT][WIDTH];

		mBorderMargins = new int[4];

		//Margins between the sprite's border and the text area,
		//derived from the text margin box

		mBorderMargins[0] = mTextBoxParts[TEXT_BOX_TEXT_MARGINS][POSITION_X];
		// The right margin is what remains of the sprite width after the left margin and the text
		// width. A 40 pixel sprite with text at x 6, 26 wide, gives 8.
		mBorderMargins[1] = mTextBoxAnim.getWidth() -
				mBorderMargins[0] -
				mTextBoxParts[TEXT_BOX_TEXT_MARGINS][WIDTH];

		mBorderMargins[2] = mTextBoxParts[TEXT_BOX_TEXT_MARGINS][POSITION_Y];
		mBorderMargins[3] = mTextBoxAnim.getHeight() -
				mBorderMargins[2] -
				mTextBoxParts[TEXT_BOX_TEXT_MARGINS][HEIGHT];
	}

	/**
	 * Returns the stored array itself, indexed by the TEXT_BOX_*_MARGIN_INDEX constants. Writes by
	 * the caller change the stored margins.
	 */
	public int[] getMargins()
	{
		return mBorderMargins;
	}

	public void setWidth(final int width)
	{
		int w;

		// Rounds up to a whole number of left tiles: with 8 pixel tiles, 30 becomes 32 and 24
		// stays 24. A zero tile width throws ArithmeticException.
		w = width / mTextBoxParts[TEXT_BOX_LEFT_TILE][WIDTH] *
				mTextBoxParts[TEXT_BOX_LEFT_TILE][WIDTH];

		if (w != width)
		{
			w += mTextBoxParts[TEXT_BOX_LEFT_TILE][WIDTH];
		}

		mWidth = w;
	}

	public void setHeight(final int height)
	{
		int h;

		// Same rounding, using the top tile height, which the constructor set to the top-left
		// height.
		h = height / mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT] *
				mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT];

		if (h != height)
		{
			h += mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT];
		}

		mHeight = h;
	}

	public int getWidth()
	{
		return mWidth;
	}

	public int getHeight()
	{
		return mHeight;
	}

	public void setY(final int y)
	{
		mY = y;
	}

	public int getY()
	{
		return mY;
	}

	public void setX(final int x)
	{
		mX = x;
	}

	public int getX()
	{
		return mX;
	}

	public void logicUpdate(final int timeDelta)
	{
		mTextBoxAnim.logicUpdate(timeDelta);
	}

	/**
	 * Each setClip replaces the previous clip, and the clip is not restored. On return it is left
	 * at the bottom-right part's rectangle.
	 */
	public void doDraw(final Graphics g)
	{
		final int centerX = mX + (mWidth >> 1);
		final int centerY = mY + (mHeight >> 1);
		int currentX;
		int boxHeight = mHeight;
		int currentY;
		int boxWidth = mWidth;
		int nextRowY;
		int nextRowX;
		final int minX = mTextBoxParts[TEXT_BOX_LEFT_TILE][WIDTH] +
				mTextBoxParts[TEXT_BOX_RIGHT_TILE][WIDTH];
		final int minY = mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT] +
				mTextBoxParts[TEXT_BOX_BOTTOM_TILE][HEIGHT];

		// Nothing is drawn when the width cannot hold a left and a right tile. A too-small height
		// is instead raised to the minimum, growing equally about the centre.
		if (boxWidth >= minX)
		{
			if (boxHeight < minY)
			{
				boxHeight = minY;
			}

			//Top-left corner rendering
			currentY = centerY - (boxHeight >> 1);
			currentX = centerX - (boxWidth >> 1);
			g.setClip(currentX, currentY, mTextBoxParts[TEXT_BOX_TOP_LEFT][WIDTH],
					mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT]);
			mTextBoxAnim.draw(g, currentX, currentY);
			currentY += mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT];

			//Top edge tiles
			currentX = centerX - (boxWidth >> 1) + mTextBoxParts[TEXT_BOX_TOP_LEFT][WIDTH];
			nextRowY = centerY - (boxHeight >> 1);
			nextRowX = centerX + (boxWidth >> 1) -
					mTextBoxParts[TEXT_BOX_TOP_RIGHT][WIDTH];

			// Whole tiles are drawn while the next one ends before the right corner, and the
			// remainder is drawn as one narrower clip after the loop. The max(1, ...) step keeps a
			// zero-width tile from looping forever.
			while (currentX +
					mTextBoxParts[TEXT_BOX_TOP_TILE][WIDTH] < nextRowX)
			{
				g.setClip(currentX, nextRowY, mTextBoxParts[TEXT_BOX_TOP_TILE][WIDTH],
						mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT]);

				// Subtracting the tile's sprite x moves that tile's column to currentX. The y is
				// the box's top edge, because the top tile height equals the top-left height added
				// to currentY just above.
				mTextBoxAnim.draw(g, currentX - mTextBoxParts[TEXT_BOX_TOP_TILE][POSITION_X],
						currentY - mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT]);

				currentX += Math.max(1, mTextBoxParts[TEXT_BOX_TOP_TILE][WIDTH]);
			}

			g.setClip(currentX, nextRowY, nextRowX - currentX,
					mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT]);

			mTextBoxAnim.draw(g, currentX - mTextBoxParts[TEXT_BOX_TOP_TILE][POSITION_X],
					currentY - mTextBoxParts[TEXT_BOX_TOP_TILE][HEIGHT]);

			//Top-right corner of the bounding Box
			currentY -= mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT];
			currentX = centerX + (boxWidth >> 1) -
					mTextBoxParts[TEXT_BOX_TOP_RIGHT][WIDTH];
			g.setClip(currentX, currentY, mTextBoxParts[TEXT_BOX_TOP_RIGHT][WIDTH],
					mTextBoxParts[TEXT_BOX_TOP_RIGHT][HEIGHT]);
			// Right-aligns the whole sprite with the box so its own right corner lands in the
			// clip.
			mTextBoxAnim.draw(g, centerX + (boxWidth >> 1) - mTextBoxAnim.getWidth(),
					currentY);
			currentY += mTextBoxParts[TEXT_BOX_TOP_LEFT][HEIGHT];

			//From this row on, we have three Tile sets per row of the
			//bounding Box : left edge, center, and right edge. The tile set
			//containing the bounding Box's center will be repeated horizontally
			//until the right edge reaches the right-most corner

			nextRowX = centerX + (boxWidth >> 1) -
					mTextBoxParts[TEXT_BOX_RIGHT_TILE][WIDTH];

			nextRowY = centerY + (boxHeight >> 1) -
					mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT];

			while (currentY < nextRowY)
			{
				// The last middle row is cut short so it never overlaps the bottom row.
				final int realTileH = Math.min(mTextBoxParts[TEXT_BOX_LEFT_TILE][HEIGHT],
						nextRowY - currentY);

				int realJump;
				currentX = centerX - (boxWidth >> 1);

				g.setClip(currentX, currentY, mTextBoxParts[TEXT_BOX_LEFT_TILE][WIDTH],
						realTileH);

				mTextBoxAnim.draw(g, currentX,
						currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);
				currentX += mTextBoxParts[TEXT_BOX_LEFT_TILE][WIDTH];

				while (currentX + mTextBoxParts[TEXT_BOX_MIDDLE_TILE][WIDTH] < nextRowX)
				{
					g.setClip(currentX, currentY, mTextBoxParts[TEXT_BOX_MIDDLE_TILE][WIDTH],
							realTileH);

					mTextBoxAnim.draw(g, currentX - mTextBoxParts[TEXT_BOX_MIDDLE_TILE][POSITION_X],
							currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

					realJump = Math.max(1, mTextBoxParts[TEXT_BOX_MIDDLE_TILE][WIDTH]);

					currentX += realJump;
				}

				//Last, partially clipped middle tile
				g.setClip(currentX, currentY, nextRowX - currentX, realTileH);
				mTextBoxAnim.draw(g, currentX - mTextBoxParts[TEXT_BOX_MIDDLE_TILE][POSITION_X],
						currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

				//Drawing the right-most element in the row
				g.setClip(currentX + (nextRowX - currentX), currentY,
						mTextBoxParts[TEXT_BOX_RIGHT_TILE][WIDTH], realTileH);

				mTextBoxAnim.draw(g, nextRowX - mTextBoxParts[TEXT_BOX_RIGHT_TILE][POSITION_X],
						currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

				//Next row
				currentY += Math.max(1, mTextBoxParts[TEXT_BOX_LEFT_TILE][HEIGHT]);
			}

			//Bottom row of the bounding Box
			currentY = nextRowY;
			nextRowX = centerX + (boxWidth >> 1) -
					mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][WIDTH];
			currentX = centerX - (boxWidth >> 1);

			//Bottom-left corner of the bounding Box
			g.setClip(currentX, currentY,
					mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][WIDTH],
					mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

			// Subtracting the part's sprite y puts the bottom-left part at the top of the bottom
			// row.
			mTextBoxAnim.draw(g, currentX,
					currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][POSITION_Y]);
			currentX += mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][WIDTH];

			//Bottom edge tiles
			while (currentX + mTextBoxParts[TEXT_BOX_BOTTOM_TILE][WIDTH] < nextRowX)
			{
				g.setClip(currentX, currentY,
						mTextBoxParts[TEXT_BOX_BOTTOM_TILE][WIDTH],
						mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

				mTextBoxAnim.draw(g, currentX - mTextBoxParts[TEXT_BOX_BOTTOM_TILE][POSITION_X],
						currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][POSITION_Y]);

				currentX += Math.max(1, mTextBoxParts[TEXT_BOX_BOTTOM_TILE][WIDTH]);
			}

			g.setClip(currentX, currentY, nextRowX - currentX,
					mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

			mTextBoxAnim.draw(g, currentX - mTextBoxParts[TEXT_BOX_BOTTOM_TILE][POSITION_X],
					currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][POSITION_Y]);

			//Bottom-right corner of the bounding Box
			g.setClip(currentX + (nextRowX - currentX), currentY,
					mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][WIDTH],
					mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][HEIGHT]);

			mTextBoxAnim.draw(g, nextRowX - mTextBoxParts[TEXT_BOX_BOTTOM_RIGHT][POSITION_X],
					currentY - mTextBoxParts[TEXT_BOX_BOTTOM_LEFT][POSITION_Y]);
		}
	}
}
