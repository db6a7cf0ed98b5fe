/*
 * Holds one particle's launch state and computes its position on each render from elapsed time
 * alone, rather than stepping it frame by frame. An emitter configures it through the setters, and
 * setVelocity(min, max) must come before setVelocity(value), since the latter clamps to that
 * range. update only advances time and kills the particle once elapsedTime reaches duration.
 * render then derives the distance along the angle, adds gravity and draws the animation scaled to
 * the particle's lifetime.
 */
package com.talriro.androidafun;

public class ParticleObject {
	
	//Fixed point shift used to turn milliseconds into seconds
	public static final int MILLISECONDS_TO_SECONDS = 10;
	
	private SpriteObject animation;
	private int x;
	private int y;
	private int elapsedTime;
	private int duration;
	private boolean isAlive;
	private int dx;
	private int dy;
	private int velocity;
	private int acceleration;
	private int minVelocity;
	private int maxVelocity;
	private int gravityX;
	private int gravityY;
	
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public void setAnimation(SpriteObject animation) {
		this.animation = animation;
	}
	
	public void setStartLocation(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public void setAlive(boolean alive) {
		this.isAlive = alive;
		// Clearing elapsedTime here lets a reused slot start its motion and animation from zero.
		if (!alive) {
			elapsedTime = 0;
		}
		
	}
	
	public void setVelocity(int value) {
		this.velocity = Math.min(maxVelocity, Math.max(minVelocity, value));
	}

	public void setAcceleration(int acceleration) {
		this.acceleration = acceleration;
	}
	
	public void setAngle(int angle) {
		// Maps degrees onto 65536 units per full turn, e.g. 90 becomes 16384; render shifts dx and
		// dy right by 15, so they carry 15 fraction bits.
		int i = angle * 65536/360; 
		this.dx = MathUtils.cos(i);
		this.dy = -MathUtils.sin(i);
	}
	
	public void setGravity(int x, int y) {
		this.gravityX = x;
		this.gravityY = y;
	}
	
	public void setVelocity(int min, int max) {
		this.minVelocity = min;
		this.maxVelocity = max;
	}
	
	public void update(int deltaTime) {
		elapsedTime += deltaTime;
		if (elapsedTime >= duration) {
			setAlive(false);
		}
	}
	
	public void render(int offX, int offY) {
		if (isAlive) {
			
			// Fixed-point t squared, shared by the acceleration term and the gravity term below.
			int t2 = (elapsedTime * elapsedTime) >> MILLISECONDS_TO_SECONDS;
			int accelerationTime = 0;
			int terminalVelocity = 0;
			
			if (acceleration != 0) {
				if (acceleration > 0) {
					terminalVelocity = maxVelocity;
				} else if (acceleration < 0) {
					terminalVelocity = minVelocity;
				}
				
				// Time to reach the velocity bound in the direction of acceleration, e.g. velocity
				// 100, max 200, acceleration 100 gives (100 << 10) / 100 = 1024; zero means
				// constant velocity.
				accelerationTime = ((terminalVelocity - velocity) << MILLISECONDS_TO_SECONDS) / acceleration;
			}
			
			int distance;
			if (accelerationTime == 0) {
				distance = (velocity * elapsedTime) >> MILLISECONDS_TO_SECONDS;
				
			} else {
				// Before the bound is reached, distance is v*t + a*t²/2; afterwards it is the
				// distance covered up to accelerationTime plus the terminal velocity for the
				// remaining time.
				if (elapsedTime < accelerationTime) {
					distance = ((elapsedTime * velocity) >> MILLISECONDS_TO_SECONDS)
							+ ((acceleration * t2) >> (MILLISECONDS_TO_SECONDS + 1));
				} else {
					int terminalVelocityTime = elapsedTime - accelerationTime;
					int accelerationDistance = ((velocity * accelerationTime) >> MILLISECONDS_TO_SECONDS)
							+ ((acceleration * ((accelerationTime * accelerationTime) >> MILLISECONDS_TO_SECONDS)) >> (MILLISECONDS_TO_SECONDS + 1));
					int terminalVelocityDistance = (terminalVelocityTime * terminalVelocity) >> MILLISECONDS_TO_SECONDS;
					distance = accelerationDistance + terminalVelocityDistance; 
					
				}
			}
			
			int renderX = x + ((dx * distance) >> 15);
			int renderY = y + ((dy * distance) >> 15);
			
			//Gravity
			renderX += (gravityX * t2) >> (MILLISECONDS_TO_SECONDS + 1);
			renderY += (gravityY * t2) >> (MILLISECONDS_TO_SECONDS + 1);
			
			// Scales the particle's age onto the animation length, e.g. 250 of a 500 duration on a
			// 1000-long animation gives 500; duration must be nonzero here.
			animation.setElapsedTime(elapsedTime * animation.getAnimationLength() / duration);
			animation.draw(renderX + offX, renderY + offY);
		}
	}

	public boolean isAlive() {
		return isAlive;
	}

}
