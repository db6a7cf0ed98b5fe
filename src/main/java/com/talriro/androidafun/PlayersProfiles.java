/*
 * Draws one player's portrait slot: the head, the score centered under it and the name, with
 * player 4 also updating and drawing Game.playerSelestionSpr. logicUpdate turns frame time into a
 * per-step speed. In state 1, doDraw uses that speed to slide posX toward targetX through
 * isTragetReached, returning to state 0 on arrival. State 0 draws in place, and state 2 skips the
 * head.
 */
package com.talriro.androidafun;

import javax.microedition.lcdui.Graphics;

public class PlayersProfiles {

	int mState;
	int posX;
	int targetX;

	static int nameX;
	int dx, dy;
	static int nameY;

	SpriteObject portrait;

	StringBuffer scoreString = new StringBuffer();
	boolean updateHappened;

	int Id;
	int Score;
	int scoreX, scoreY;
	int targetId = -1;
	public int yOffSet = 0;
	int posY;
	int speed = 1;
	/**
	 * -1 means no slide is in progress; otherwise it holds the remaining approximate distance.
	 */
	public int sPotionUpdater = -1;

	public PlayersProfiles(int id, int x, int y, int score) {
		posX = x;
		targetX = x;
		posY = y;
		Id = id;
		mState = 0;
		Score = score;
	}

	public void logicUpdate(int deltaTime) {
		// A quarter of the frame time per step, floored at 1 so a slide always advances.
		speed = deltaTime / 4;
		if (speed <= 0) {
			speed = 1;
		}

		if (Id == 4)
			Game.playerSelestionSpr.logicUpdate(deltaTime);

	}

	public void doDraw(Graphics g) {

		scoreString.delete(0, scoreString.length());
		scoreString.append(Score);

		// Centers the score text horizontally within the portrait column width.
		scoreX = posX
				+ ((Game.portraitColWidth - Game.mSmallImageFont
						.stringWidth(scoreString)) >> 1);
		scoreY = posY + Game.portraitColHeight + Game.mSmallImageFont.getHeight()
				- Game.mSmallImageFont.getHeight() / 5;

		switch (mState) {
		case 0:
			Game.drawProtraitHeads(g, Id, posX, posY);
			break;
		case 1:

			if (isTragetReached()) {
				mState = 0;
				posX = targetX;
				targetId = -1;
			}

			Game.drawProtraitHeads(g, Id, posX, posY);

			break;
		case 2:

			break;

		}

		if (Id == 4) {

			Game.playerSelestionSpr.draw(g, posX, posY);
		}
		Game.mSmallImageFont.drawString(g, "" + Score, scoreX, scoreY, 0);
		Game.drawPortraitsNames(g, Id, posX, posY);
	}

	public boolean isTragetReached() {

		// With no slide pending, the portrait snaps straight to its target and reports arrival.
		if (sPotionUpdater == -1) {
			posX = targetX;
			return true;
		}
		dx = targetX - posX;
		dy = posX - posX;

		sPotionUpdater = distanceApprox(dx, dy);
		int dMod = sPotionUpdater;

		if (dMod < speed)
			dMod = speed;

		// Scales the offset to a step of about speed pixels; e.g. offset 100, speed 4: approx 96,
		// step 100 * 4 / 96 = 4.
		dx *= speed;
		dx /= dMod;
		dy *= speed;
		dy /= dMod;
		if (sPotionUpdater > 0) {

			sPotionUpdater = sPotionUpdater - speed;
			posX = posX + dx;
			posY = posY + dy;
			return false;
		}
		posX = targetX;
		sPotionUpdater = -1;
		return true;

	}

	public final static int distanceApprox(int dx, int dy) {
		int min, max, approx;

		if (dx < 0)
			dx = -dx;
		if (dy < 0)
			dy = -dy;

		if (dx < dy) {
			min = dx;
			max = dy;
		} else {
			min = dy;
			max = dx;
		}

		// roughly (max * 248 + min * 96) / 256
		approx = ((max << 8) - (max << 3) + (min << 7) - (min << 5)) >> 8;

		return approx;
	}

}
