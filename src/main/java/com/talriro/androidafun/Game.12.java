package com.talriro.androidafun;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.EOFException;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;

public class Game implements FlowHandler
{
	public static SoundPlayer player;

	static boolean REDUCE_SCREEN_HEIGHT = false;
	static int SCREEN_HEIGHT = Toolkit.getScreenHeight();

	static int i;

	public static ImageFont mTitleFont;
	public static ImageFont mSmallImageFont;
	private static SpriteObject mUIRightArrowHighLight;
	private static SpriteObject mUILeftArrowHighLight;
	private static SpriteObject mUILeftArrow;
	private static SpriteObject mUIRightArrow;

	public static SpriteObject yesButton;
	public static SpriteObject yesButtonHighlight;
	public static SpriteObject noButton;
	public static SpriteObject noButtonHighLight;
	
	public boolean yesPressed;
	public boolean noPressed;
	int yesX;
	int noX;
	int yesNoY;
	public static SpriteObject spriteTextBoxBg;
	public static SpriteObject loadingTextBoxBg;
	public static boolean addsDisabled;
	public static boolean mAdsCanDisplay;

	public static int m_deltaTime;
	public static int x_deltaTime; 	//For PlayersProfiles

	public static int leftArrowX;
	public static int rightArrowX;
	public static int LBArrowY;

	static int leaderBoardRankY;

	public static Vector jungleFruitsPlayers = new Vector();
	public static Vector jungleSeedsPlayers = new Vector();
	public static Vector jungleSwapPlayers = new Vector();
	static int showingJungleMode;
	static int screenwidth;
	public static SpriteObject mRankSpr;
	public static int mCurrentState;
	public static boolean REMOVE_ADS;
	public static boolean clickedLeftArrow;
	public static boolean clickedRightArrow;

	static SpriteObject leadetBoardBg;
	static SpriteObject leaderBoardHeader;
	static SpriteObject leaderBoardBgtransRight;
	public static String leaderBoardText;

	public static int leaderboardY;
	public static int leaderboardHeaderX;

	public static Vector dummyFruitsPlayer;


	static int[] dummyFruitsPos;

	static int[] dummySwapPos;
	static int[] dummySeedsPos;

	public static int playerFruitsPos[];

	public static int playerSwapPos[];
	public static int playerSeedsPos[];

	public static Vector dummySwapPlayer;
	public static Vector dummySeedsPlayer;

	public static void drawLeaderBoardBg( Graphics g )
	{
		// The board sits on the bottom edge of the screen, raised a further 47 pixels when
		// REDUCE_SCREEN_HEIGHT is set.
		leaderboardY = SCREEN_HEIGHT - leadetBoardBg.getCollisionBox( 0 ).getHeight();
		if ( REDUCE_SCREEN_HEIGHT )
		{
			leaderboardY -= 47;
		}
		leadetBoardBg.setAnimationFrame( 0 );
		leadetBoardBg.draw( g, 0, leaderboardY );
		leadetBoardBg.setAnimationFrame( 1 );
		// Frame 0 is the left cap, frame 1 is tiled from there to the screen width, and frame 2 is
		// then drawn flush with the right edge over the last tile.
		int i = leadetBoardBg.getFrameWidth( 0 );
		int j = 0;
		while ( i < screenwidth )
		{
			leadetBoardBg.draw( g, i, leaderboardY );
			i += leadetBoardBg.getFrameWidth( 1 );
			j++ ;
		}
		leadetBoardBg.setAnimationFrame( 2 );
		leadetBoardBg.draw( g, screenwidth - leadetBoardBg.getFrameWidth( 2 ), leaderboardY );
		leaderBoardBgtransRight.logicUpdate( m_deltaTime );
		leaderboardHeaderX = ( screenwidth - leaderBoardHeader.getWidth() ) / 2;
		leaderBoardHeader.draw( g, leaderboardHeaderX, leaderboardY - leaderBoardHeader.getHeight() + 12 );
		LBArrowY = leaderboardY - leaderBoardHeader.getHeight() / 3 - mSmallImageFont.getHeight() / 3;
		// Arrows are placed and drawn only in state 24. Outside it leftArrowX and rightArrowX keep
		// their last values.
		if ( mCurrentState == 24 )
		{
			leftArrowX = leaderboardHeaderX + mUILeftArrow.getWidth();
			rightArrowX = leaderboardHeaderX + leaderBoardHeader.getWidth() - mUIRightArrow.getWidth();
			if ( !clickedLeftArrow )
			{
				mUILeftArrow.draw( leftArrowX, LBArrowY );
			}
			else
			{
				mUILeftArrowHighLight.draw( leftArrowX, LBArrowY );
				mUILeftArrowHighLight.logicUpdate( m_deltaTime );
				// A highlight plays once, then rewinds to frame 0 and clears its click flag so the
				// plain arrow shows again.
				if ( mUILeftArrowHighLight.isFinishedAnimation() )
				{
					mUILeftArrowHighLight.setAnimationFrame( 0 );
					clickedLeftArrow = false;
				}
			}

			if ( !clickedRightArrow )
			{
				mUIRightArrow.draw( rightArrowX, LBArrowY );
			}
			else
			{
				mUIRightArrowHighLight.draw( rightArrowX, LBArrowY );
				mUIRightArrowHighLight.logicUpdate( m_deltaTime );
				if ( mUIRightArrowHighLight.isFinishedAnimation() )
				{
					mUIRightArrowHighLight.setAnimationFrame( 0 );
					clickedRightArrow = false;
				}
			}
		}
		mTitleFont.drawString( g, leaderBoardText, screenwidth / 2, leaderboardY - leaderBoardHeader.getHeight() + 12, Graphics.HCENTER | Graphics.TOP );
	}

	public static void drawPortraits( Graphics g )
	{
		switch ( showingJungleMode )
		{
			case 0: // Fruits jungle rank
				for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
				{
					PlayersProfiles temp = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i );
					if ( temp != null )
					{
						temp.logicUpdate( x_deltaTime );
						temp.doDraw( g );
						// The rank row takes its y from the last non-null profile drawn.
						leaderBoardRankY = temp.posY - temp.yOffSet;
					}
				}
				leaderBoardText = Toolkit.getText( 72 );
				break;

			case 1: // Swap jungle rank
				for ( int i = 0; i < jungleSwapPlayers.size(); i++ )
				{
					PlayersProfiles temp = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i );
					if ( temp != null )
					{
						temp.logicUpdate( x_deltaTime );
						temp.doDraw( g );
						leaderBoardRankY = temp.posY - temp.yOffSet;
					}
				}
				leaderBoardText = Toolkit.getText( 74 );
				break;

			case 2: // Seeds jungle rank
				for ( int i = 0; i < jungleSeedsPlayers.size(); i++ )
				{
					PlayersProfiles temp = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i );
					if ( temp != null )
					{
						temp.logicUpdate( x_deltaTime );
						temp.doDraw( g );
						leaderBoardRankY = temp.posY - temp.yOffSet;
					}
				}
				leaderBoardText = Toolkit.getText( 73 );
				break;
		}
		drawRanks( g );
		leaderBoardBgtransRight.draw( g, ( screenwidth - leaderBoardHeader.getWidth() ) / 2, leaderboardY - leaderBoardHeader.getHeight() + 12 );
	}

	public static void drawRanks( Graphics g )
	{
		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
		{
			// The rank sprite frame equals the slot index, so slot i always shows frame i.
			mRankSpr.setAnimationFrame( i );
			mRankSpr.draw( g, dummyFruitsPos[i], leaderBoardRankY );
		}
	}

	public void sortJungleFruitsPlayer()
	{
		// Element 4 is taken as the local player, so the vector needs at least five entries or
		// elementAt throws. If posX matches no slot, playerFruitsPos[0] keeps its previous value.
		PlayersProfiles playerObj = ( ( PlayersProfiles ) jungleFruitsPlayers.elementAt( 4 ) );
		for ( int i = 0; i < dummyFruitsPos.length; i++ ) // Finding player initial position
		{
			if ( playerObj.posX == dummyFruitsPos[i] )
			{
				playerFruitsPos[0] = i + 1; //Player initial position
			}
		}

		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i );

			boolean flags = true;
			while ( flags ) // Repeat until the score is unique
			{
				flags = false;
				for ( int j = 0; j < jungleFruitsPlayers.size(); j++ )
				{
					PlayersProfiles temp2 = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( j );
					// Ties are broken by adding 5 to the score of any non-player profile (Id 4 is
					// never bumped) until no other profile, including the player, holds the same
					// score. Example: scores 10, 10, 15 become 20, 10, 15, because the first one
					// bumps to 15 and then again to 20. Every later step matches by score and
					// relies on this uniqueness.
					if ( temp1 != temp2 && temp1.Score == temp2.Score && temp1.Id != 4 )
					{
						temp1.Score += 5;
						flags = true;
					}
				}
			}
		}
		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ ) // Copy to dummy FruitsPlayers
		{
			PlayersProfiles dummy = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i ); // Id, PosX, PosY, Score
			// The copies are sorted, not the originals, so the on-screen profiles keep their order
			// and only receive a new targetX.
			PlayersProfiles asign = new PlayersProfiles( dummy.Id, dummy.posX, dummy.posY, dummy.Score );
			dummyFruitsPlayer.addElement( asign );
		}

		for ( int i = 0; i < dummyFruitsPlayer.size(); i++ ) // Sorting
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) dummyFruitsPlayer.elementAt( i );
			for ( int k = i + 1; k < dummyFruitsPlayer.size(); k++ )
			{
				PlayersProfiles temp2 = ( PlayersProfiles ) dummyFruitsPlayer.elementAt( k );
				// Only the Score fields are swapped, not the objects, so after this pass the
				// copies hold the scores in descending order and index k is the k-th place. Their
				// Id and position fields no longer belong to those scores.
				if ( temp1.Score < temp2.Score )
				{
					int dumScore = temp1.Score;
					temp1.Score = temp2.Score;
					temp2.Score = dumScore;
				}
			}
		}
		for ( int i = 0; i < jungleFruitsPlayers.size(); i++ )
		{
			PlayersProfiles orginal = ( PlayersProfiles ) jungleFruitsPlayers.elementAt( i );
			for ( int k = 0; k < dummyFruitsPlayer.size(); k++ )
			{
				PlayersProfiles dummy = ( PlayersProfiles ) dummyFruitsPlayer.elementAt( k );
				// Each original finds its place by looking up its own score in the sorted copies.
				// If two scores were still equal, the last match would win.
				if ( orginal.Score == dummy.Score )
				{
					orginal.targetX = dummyFruitsPos[k];
					orginal.mState = 1;
					orginal.sPotionUpdater = 0;
				}
			}
		}
		for ( int i = 0; i < dummyFruitsPos.length; i++ ) //Finding player new position
		{
			if ( playerObj.posX == dummyFruitsPos[i] )
			{
				playerFruitsPos[1] = i + 1; //Player new position
			}
		}
		// Cleared so that the next sort starts from an empty copy list. Without this the copies
		// from earlier calls would pile up and shift the ranks.
		dummyFruitsPlayer.removeAllElements();
	}

	public void sortJungleSwapPlayer()
	{
		// Same steps as sortJungleFruitsPlayer, applied to the swap list and its slot positions.
		PlayersProfiles playerObj = ( ( PlayersProfiles ) jungleSwapPlayers.elementAt( 4 ) );
		for ( int i = 0; i < dummySwapPos.length; i++ ) // Finding player initial position
		{
			if ( playerObj.posX == dummySwapPos[i] )
			{
				playerSwapPos[0] = i + 1; //Player initial position
			}
		}
		for ( int i = 0; i < jungleSwapPlayers.size(); i++ )
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i );

			boolean flags = true;
			while ( flags ) // Repeat until the score is unique
			{
				flags = false;
				for ( int j = 0; j < jungleSwapPlayers.size(); j++ )
				{
					PlayersProfiles temp2 = ( PlayersProfiles ) jungleSwapPlayers.elementAt( j );
					if ( temp1 != temp2 && temp1.Score == temp2.Score && temp1.Id != 4 )  //Equal Score
					{
						temp1.Score += 5;
						flags = true;
					}
				}
			}
		}
		for ( int i = 0; i < jungleSwapPlayers.size(); i++ ) // Copy to dummy SwapPlayers
		{
			PlayersProfiles dummy = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i ); // Id, PosX, PosY, Score
			PlayersProfiles asign = new PlayersProfiles( dummy.Id, dummy.posX, dummy.posY, dummy.Score );
			dummySwapPlayer.addElement( asign );
		}

		for ( int i = 0; i < dummySwapPlayer.size(); i++ ) // Sorting
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) dummySwapPlayer.elementAt( i );
			for ( int k = i + 1; k < dummySwapPlayer.size(); k++ )
			{
				PlayersProfiles temp2 = ( PlayersProfiles ) dummySwapPlayer.elementAt( k );
				if ( temp1.Score < temp2.Score )
				{
					int dumScore = temp1.Score;
					temp1.Score = temp2.Score;
					temp2.Score = dumScore;
				}
			}
		}
		for ( int i = 0; i < jungleSwapPlayers.size(); i++ )
		{
			PlayersProfiles orginal = ( PlayersProfiles ) jungleSwapPlayers.elementAt( i );
			for ( int k = 0; k < dummySwapPlayer.size(); k++ )
			{
				PlayersProfiles dummy = ( PlayersProfiles ) dummySwapPlayer.elementAt( k );
				if ( orginal.Score == dummy.Score )
				{
					orginal.targetX = dummySwapPos[k];
					orginal.mState = 1;
					orginal.sPotionUpdater = 0;
				}
			}
		}
		for ( int i = 0; i < dummySwapPos.length; i++ ) //Finding player new position
		{
			if ( playerObj.posX == dummySwapPos[i] )
			{
				playerSwapPos[1] = i + 1; //Player new position
			}
		}
		dummySwapPlayer.removeAllElements();
	}

	public void sortJungleSeedsPlayer()
	{
		// Same steps as sortJungleFruitsPlayer, applied to the seeds list and its slot positions.
		PlayersProfiles playerObj = ( ( PlayersProfiles ) jungleSeedsPlayers.elementAt( 4 ) );
		for ( int i = 0; i < dummySeedsPos.length; i++ ) // Finding player initial position
		{
			if ( playerObj.posX == dummySeedsPos[i] )
			{
				playerSeedsPos[0] = i + 1; //Player initial position
			}
		}

		for ( int i = 0; i < jungleSeedsPlayers.size(); i++ )
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i );

			boolean flags = true;
			while ( flags ) // Repeat until the score is unique
			{
				flags = false;
				for ( int j = 0; j < jungleSeedsPlayers.size(); j++ )
				{
					PlayersProfiles temp2 = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( j );
					if ( temp1 != temp2 && temp1.Score == temp2.Score && temp1.Id != 4 )  // Equal Score
					{
						temp1.Score += 5;
						flags = true;
					}
				}
			}
		}
		for ( int i = 0; i < jungleSeedsPlayers.size(); i++ ) // Copy to dummy SeedsPlayers
		{
			PlayersProfiles dummy = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i ); // Id, PosX, PosY, Score
			PlayersProfiles asign = new PlayersProfiles( dummy.Id, dummy.posX, dummy.posY, dummy.Score );
			dummySeedsPlayer.addElement( asign );
		}


		for ( int i = 0; i < dummySeedsPlayer.size(); i++ ) // Sorting seeds
		{
			PlayersProfiles temp1 = ( PlayersProfiles ) dummySeedsPlayer.elementAt( i );
			for ( int k = i + 1; k < dummySeedsPlayer.size(); k++ )
			{
				PlayersProfiles temp2 = ( PlayersProfiles ) dummySeedsPlayer.elementAt( k );
				if ( temp1.Score < temp2.Score )
				{
					int dumScore = temp1.Score;
					temp1.Score = temp2.Score;
					temp2.Score = dumScore;
				}
			}
		}
		for ( int i = 0; i < jungleSeedsPlayers.size(); i++ )
		{
			PlayersProfiles orginal = ( PlayersProfiles ) jungleSeedsPlayers.elementAt( i );
			for ( int k = 0; k < dummySeedsPlayer.size(); k++ )
			{
				PlayersProfiles dummy = ( PlayersProfiles ) dummySeedsPlayer.elementAt( k );
				if ( orginal.Score == dummy.Score )
				{
					orginal.targetX = dummySeedsPos[k];
					orginal.mState = 1;
					orginal.sPotionUpdater = 0;
				}
			}
		}
		for ( int i = 0; i < dummySeedsPos.length; i++ ) //Finding player new position
		{
			if ( playerObj.posX == dummySeedsPos[i] )
			{
				playerSeedsPos[1] = i + 1; //Player new position
			}
		}
		dummySeedsPlayer.removeAllElements();
	}

	public void drawYesNoButtons( Graphics g, int x, int y, int boxWidth, int boxHeight )
	{
		yesX = yesButton.getWidth() + x;
		// Buttons sit one and a half button heights above the bottom of the box. Yes is inset one
		// button width from the left edge, and No is flush with the right edge.
		yesNoY = y + boxHeight - yesButton.getHeight() - yesButton.getHeight() / 2;
		noX = x + boxWidth - noButton.getWidth();
		if ( !yesPressed )
		{
			yesButton.draw( g, yesX, yesNoY );
		}
		else
		{
			yesButtonHighlight.draw( g, yesX, yesNoY );
		}
		if ( !noPressed )
		{
			noButton.draw( g, noX, yesNoY );
		}
		else
		{
			noButtonHighLight.draw( g, noX, yesNoY );
		}
	}

	public static boolean drawTextBoxBackground( int x, int y, int boxWidth, int boxHeight )
	{
		boolean clipRestoreRequired = false;
		TorneDorMIDlet.skipTimer();
		
		IRenderingPlatform g = Toolkit.getRenderingPlatform();

		if ( spriteTextBoxBg != null )
		{
			spriteTextBoxBg.setAnimationFrame( 6 );
			int h6 = spriteTextBoxBg.getFrameHeight();
			spriteTextBoxBg.setAnimationFrame( 0 );
			int h0 = spriteTextBoxBg.getFrameHeight();
			// The box is built from nine frames: 0 to 2 for the top row, 3 to 5 for the middle and
			// 6 to 8 for the bottom, each as left, centre and right. It is drawn only if it is at
			// least two corner widths wide and two top heights tall. Otherwise nothing is drawn
			// and false is returned.
			if ( boxWidth >= spriteTextBoxBg.getFrameWidth() << 1 && boxHeight >= h0 << 1 )
			{
				// top side
				drawRow( g, 0, x, y, boxWidth, spriteTextBoxBg.getFrameHeight() );
				// middle side
				int h2 = boxHeight - h0 - h6;
				int py = y + h0;
				spriteTextBoxBg.setAnimationFrame( 3 );
				int h = spriteTextBoxBg.getFrameHeight();
				for ( int tileY = 0; tileY < h2; tileY += h )
				{
					// The middle rows are tiled and the last one is cut short. Example: h0 = h6 =
					// 10, h = 8, boxHeight = 40 gives h2 = 20, so rows start at 0 and 8 with
					// height 8 and at 16 with height 4.
					drawRow( g, 3, x, py + tileY, boxWidth, tileY + h <= h2 ? h : h2 - tileY );
				}
				// bottom side

				h = h2 + h0;
				// h0 + h2 puts the bottom row at y + boxHeight - h6, flush with the bottom edge.
				drawRow( g, 6, x, y + h, boxWidth, h6 );

				// drawRow leaves the clip narrowed to the last row's centre strip, so the clip is
				// reset to the full screen before returning.
				g.setClip( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() );
				return true;
			}
			else
			{
				clipRestoreRequired = false;
			}
		}
		else
		{
			clipRestoreRequired = true;
		}
		// True when there is no sprite, false when the box is too small.
		return clipRestoreRequired;
	}

	public static void drawRow( IRenderingPlatform g, int index, int x, int y, int boxWidth, int height )
	{
		spriteTextBoxBg.setAnimationFrame( index );
		int w = spriteTextBoxBg.getFrameWidth();
		int w2 = boxWidth - ( spriteTextBoxBg.getFrameWidth() << 1 );

		g.setClip( x, y, boxWidth, height );
		spriteTextBoxBg.draw( x, y );

		spriteTextBoxBg.setAnimationFrame( index + 2 );
		spriteTextBoxBg.draw( x + boxWidth, y );

		x += w;

		spriteTextBoxBg.setAnimationFrame( index + 1 );
		w = spriteTextBoxBg.getFrameWidth();
		// The centre tiles are clipped to the space between the two end pieces, so the last tile
		// cannot spill over the right one.
		g.setClip( x, y, w2, height );
		for ( int xPos = 0; xPos < w2; xPos += w )
		{
			spriteTextBoxBg.draw( x + xPos, y );
		}
	}

	public static boolean drawLoadingBoxBackground( Graphics g, int x, int y, int boxWidth, int boxHeight )
	{
		boolean clipRestoreRequired = false;
		TorneDorMIDlet.skipTimer();
		if ( loadingTextBoxBg != null )
		{
			loadingTextBoxBg.setAnimationFrame( 6 );
			int h6 = loadingTextBoxBg.getFrameHeight();
			loadingTextBoxBg.setAnimationFrame( 0 );
			int h0 = loadingTextBoxBg.getFrameHeight();
			if ( boxWidth >= loadingTextBoxBg.getFrameWidth() << 1 && boxHeight >= h0 << 1 )
			{
				// top side
				drawLoadingRow( g, 0, x, y, boxWidth, loadingTextBoxBg.getFrameHeight() );
				// middle side
				int h2 = boxHeight - h0 - h6;
				int py = y + h0;
				loadingTextBoxBg.setAnimationFrame( 3 );
				int h = loadingTextBoxBg.getFrameHeight();
				for ( int tileY = 0; tileY < h2; tileY += h )
				{
					drawLoadingRow( g, 3, x, py + tileY, boxWidth, tileY + h <= h2 ? h : h2 - tileY );
				}
				// bottom side

				h = h2 + h0;
				drawLoadingRow( g, 6, x, y + h, boxWidth, h6 );

				g.setClip( 0, 0, Toolkit.getScreenWidth(), Toolkit.getScreenHeight() );
				return true;
			}
			else
			{
				clipRestoreRequired = false;
			}
		}
		else
		{
			clipRestoreRequired = true;
		}
		return clipRestoreRequired;
	}

	public static void drawLoadingRow( Graphics g, int index, int x, int y, int boxWidth, int height )
	{
		loadingTextBoxBg.setAnimationFrame( index );
		if ( mCurrentState == 24 )
		{
			int w = loadingTextBoxBg.getFrameWidth();
			int w2 = boxWidth - ( loadingTextBoxBg.getFrameWidth() << 1 );

			g.setClip( x, y, boxWidth, height );
			// In state 24 only indexes 0 to 2 draw anything. With the calls above (0, 3, 6), only
			// the top row is painted and the middle and bottom rows just move the clip.
			if ( index == 0 || index == 1 || index == 2 )
			{
				loadingTextBoxBg.draw( x, y );
			}

			loadingTextBoxBg.setAnimationFrame( index + 2 );
			if ( index == 0 || index == 1 || index == 2 )
			{
				loadingTextBoxBg.draw( x + boxWidth, y );
			}

			x += w;

			loadingTextBoxBg.setAnimationFrame( index + 1 );
			w = loadingTextBoxBg.getFrameWidth();
			g.setClip( x, y, w2, height );
			for ( int xPos = 0; xPos < w2; xPos += w )
			{
				if ( index == 0 || index == 1 || index == 2 )
				{
					loadingTextBoxBg.draw( x + xPos, y );
				}
			}
		}
		else
		{

			int w = loadingTextBoxBg.getFrameWidth();
			int w2 = boxWidth - ( loadingTextBoxBg.getFrameWidth() << 1 );

			g.setClip( x, y, boxWidth, height );
			loadingTextBoxBg.draw( x, y );

			loadingTextBoxBg.setAnimationFrame( index + 2 );
			loadingTextBoxBg.draw( x + boxWidth, y );

			x += w;

			loadingTextBoxBg.setAnimationFrame( index + 1 );
			w = loadingTextBoxBg.getFrameWidth();
			g.setClip( x, y, w2, height );
			for ( int xPos = 0; xPos < w2; xPos += w )
			{
				loadingTextBoxBg.draw( x + xPos, y );
			}
		}
	}

	public void loadSoundEffects()
	{
		player = new SoundPlayer();
		// Each effect is registered under slot 0 to 9. Reordering these calls changes which sound
		// a slot number plays.
		player.loadPlayers( R.raw.lsetpiece_select, 0 );
		player.loadPlayers( R.raw.levelup, 1 );
		player.loadPlayers( R.raw.fruit_seed_eat, 2 );
		player.loadPlayers( R.raw.failed, 3 );		
		player.loadPlayers( R.raw.lswap_travel, 4 );
		player.loadPlayers( R.raw.block_rotate, 5 );
		player.loadPlayers( R.raw.lsoft_key_press, 6 );
		player.loadPlayers( R.raw.bomb, 7 );
		player.loadPlayers( R.raw.lspark, 8 );
		player.loadPlayers( R.raw.lrhino_rush, 9 );
	}

	public static void saveAdInfo()
	{
		if ( Toolkit.getLicenseManager().getLicenseMode() != 4 )
		{
			TorneDorMIDlet.skipManualPause();
			TorneDorByteArray data = TorneDorByteArray.createByteArrayForWriting();
			data.writeByte( 0 );
			data.writeBoolean( addsDisabled );
			// Record layout: a version byte of 0, then the ads-disabled flag. loadAdInfo reads the
			// same layout. Nothing is written in license mode 4.
			Toolkit.writeRecordByteArray( "adinfo", data, 0 );
		}
	}

	public void loadAdInfo()
	{
		TorneDorMIDlet.skipManualPause();
		TorneDorByteArray data = Toolkit.readRecordByteArray( "adinfo" );
		if ( ( data != null ) )
		{
			try
			{
				data.readUnsignedByte(); // version byte
				addsDisabled = data.readBoolean();
			}
			catch ( EOFException e )
			{

			}
		}
		// REMOVE_ADS overrides whatever was stored.
		if ( REMOVE_ADS )
		{
			addsDisabled = true;
		}
	}

	public static int sBuyStoreSelectedItem;
	public static void handleMessage( int value )
	{
		mAdsCanDisplay = false;
		DCFun.adMarvelActivity.disableAdMarvelAd();
		sBuyStoreSelectedItem = value;
		// A value of -1 sends an empty message to the split handler. Any other value is passed to
		// the payment handler as "ProductToBuyId". Ads are turned off in both cases before
		// dispatching.
		if(value!=-1)
		{
			Handler handler = DCFun.getGoogleInAppPaymentHandler();
			
			Message msg = handler.obtainMessage();
			Bundle b = new Bundle();
			b.putInt( "ProductToBuyId", value );
			msg.setData(b );
			handler.sendMessage(msg);
		}
		else
		{
			Handler handler = DCFun.getSplitHandler();
			
			Message msg = handler.obtainMessage();
			handler.sendMessage(msg);
			
		}
	}
}
