package com.talriro.androidafun;

/**
 * Emits ParticleObjects from a fixed pool into the rectangle x, y, width, height. Call
 * setMaxParticleCount and setAnimations before the emitter is driven, rendered or cloned. Until
 * then the pool and the animation list are null.
 */
public class ParticleEmitter {

	private ParticleObject[] particles;
	private SpriteObject[] animations;

	private int x;
	private int y;
	private int width;
	private int height;
	private int id;

	// number of simultaneous particles
	private int maxParticleCount;

	// how long this emitter runs (0 == always)
	private int duration;

	// currently elapsed time
	private int elapsedTime;

	// how ofter a new particle should be emitted its 0 then all particles
	// should be emitted
	private int emissionInterval;

	// when was the last emission
	private int lastEmissionTime;

	private boolean dynamicEmitterPosition;

	// if true, free particle slots are searched from the start of the list,
	// otherwise from the end
	private boolean drawNewestParticleFirst = true;

	// if false, your particles cycle through the animations if set to true, a
	// particle gets a random pick
	private boolean randomizeAnimationSelection = true;

	// if false the angles for the particles are stepped from minAngle to
	// maxAngle
	private boolean randomizeParticleSpread = true;

	// if true, a particle lives as long as its animation
	private boolean fixedParticleLife;

	// number of degrees between particles
	private int particleSpreadStep;

	private int particleMinLife;
	private int particleMaxLife;
	private int particleMinStartVelocity;
	private int particleMaxStartVelocity;
	private int particleMinEndVelocity;
	private int particleMaxEndVelocity;
	private int particleMinAcceleration;
	private int particleMaxAcceleration;
	private int particleMinAngle;
	private int particleMaxAngle;

	private int gravityX;
	private int gravityY;
	/**
	 * Integer.MIN_VALUE marks that stepped spread has not started yet. The first stepped particle
	 * then begins at particleMinAngle.
	 */
	private int currentAngle = Integer.MIN_VALUE;

	// which animation is used next
	private int animationIndex;

	/**
	 * Clone the emitter so that you need not to to save all parameter like
	 * MinStartVelicity.
	 */
	@Override
	public ParticleEmitter clone() {
		// The copy gets a fresh pool through setMaxParticleCount. No live particle, elapsed time,
		// angle step or animation cursor carries over; only configuration is copied.
		ParticleEmitter pe = new ParticleEmitter();
		pe.setMaxParticleCount(particles.length);
		pe.animations = new SpriteObject[animations.length];

		// Each entry is cloned instead of reusing the source array or its elements.
		for (int i = 0; i < animations.length; i++) {
			pe.animations[i] = animations[i].clone();
		}
		pe.x = x;
		pe.y = y;
		pe.width = width;
		pe.height = height;
		pe.id = id;
		pe.duration = duration;
		pe.emissionInterval = emissionInterval;
		// Emission timing restarts for the copy.
		pe.lastEmissionTime = 0;
		pe.drawNewestParticleFirst = drawNewestParticleFirst;
		pe.randomizeAnimationSelection = randomizeAnimationSelection;
		pe.dynamicEmitterPosition = dynamicEmitterPosition;
		pe.fixedParticleLife = fixedParticleLife;
		pe.randomizeParticleSpread = randomizeParticleSpread;
		pe.particleSpreadStep = particleSpreadStep;
		pe.particleMinLife = particleMinLife;
		pe.particleMaxLife = particleMaxLife;
		pe.particleMinStartVelocity = particleMinStartVelocity;
		pe.particleMaxStartVelocity = particleMaxStartVelocity;
		pe.particleMinEndVelocity = particleMinEndVelocity;
		pe.particleMaxEndVelocity = particleMaxEndVelocity;
		pe.particleMinAcceleration = particleMinAcceleration;
		pe.particleMaxAcceleration = particleMaxAcceleration;
		pe.particleMinAngle = particleMinAngle;
		pe.particleMaxAngle = particleMaxAngle;

		pe.gravityX = gravityX;
		pe.gravityY = gravityY;
		return pe;
	}

	public void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public ParticleEmitter() {
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public ParticleEmitter(int x, int y, int width, int height) {
		this.setBounds(x, y, width, height);
	}

	public int setY(int y) {
		this.y = y;
		return y;
	}

	public int setX(int x) {
		this.x = x;
		return x;
	}

	public void setAnimations(SpriteObject[] animations) {
		this.animations = animations;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void translate(int x, int y) {
		this.x += x;
		this.y += y;

	}

	// How many particles the emitter should hold, this creates new particle
	// objects
	public void setMaxParticleCount(int maxParticleCount) {
		// This replaces the whole pool, so any live particles are dropped. A count of 0 gives an
		// emitter that never emits. A negative count throws NegativeArraySizeException.
		this.maxParticleCount = maxParticleCount;
		particles = new ParticleObject[maxParticleCount];
		int i = maxParticleCount;
		while (--i >= 0) {
			particles[i] = new ParticleObject();
		}
		reset();
	}

	// How long the emitter should run
	public void setDuration(int duration) {
		this.duration = duration;
	}

	// The time in the lifecycle of the emitter
	public void setElapsedTime(int elapsedTime, int xOfs, int yOfs) {
		// elapsedTime is an absolute time, not a delta. 0 restarts the emitter. A later time
		// advances by the difference, e.g. 100 then 160 runs update(60). An earlier nonzero time
		// runs no update but is still stored, so the next call measures from it.
		if (elapsedTime == 0) {
			reset();
		} else {
			int deltaTime = elapsedTime - this.elapsedTime;
			if (deltaTime > 0) {
				update(deltaTime, xOfs, yOfs);
			}
		}
		this.elapsedTime = elapsedTime;
	}

	// The interval in witch time the emitter should emit a particle
	public void setEmissionInterval(int emissionInterval) {
		this.emissionInterval = emissionInterval;
	}

	// If set to true, free particle slots are searched from the start of the
	// list, otherwise from the end
	public void setDrawNewestParticleFirst(boolean drawNewestParticleFirst) {
		this.drawNewestParticleFirst = drawNewestParticleFirst;
	}

	// If set to true the particles will randomly select an animation, instead
	// of cycling through te animation list
	public void setRandomizeAnimationSelection(
			boolean randomizeAnimationSelection) {
		this.randomizeAnimationSelection = randomizeAnimationSelection;
	}

	// If set to true the particle angles will be randomly selected instead of
	// stepped
	public void setRandomizeParticleSpread(boolean randomizeParticleSpread) {
		this.randomizeParticleSpread = randomizeParticleSpread;
	}

	public void setDynamicEmitterPosition(boolean dynamicEmitterPosition) {
		this.dynamicEmitterPosition = dynamicEmitterPosition;
	}

	// If set to true, particles live as long as their animation
	public void setFixedParticleLife(boolean fixedParticleLife) {
		this.fixedParticleLife = fixedParticleLife;
	}

	// Particles minimum random life
	public void setParticleMinLife(int particleMinLife) {
		this.particleMinLife = particleMinLife;
	}

	// Particles maximum random life
	public void setParticleMaxLife(int particleMaxLife) {
		this.particleMaxLife = particleMaxLife;
	}

	// Minimum random start velocity for the particles (velocity is the speed to
	// fly)
	public void setParticleMinStartVelocity(int particleMinStartVelocity) {
		this.particleMinStartVelocity = particleMinStartVelocity;
	}

	// Maximum random start velocity for the particles
	public void setParticleMaxStartVelocity(int particleMaxStartVelocity) {
		this.particleMaxStartVelocity = particleMaxStartVelocity;
	}

	// Minimum random end velocity for the particles
	public void setParticleMinEndVelocity(int particleMinEndVelocity) {
		this.particleMinEndVelocity = particleMinEndVelocity;
	}

	// Maximum random end velocity for the particles
	public void setParticleMaxEndVelocity(int particleMaxEndVelocity) {
		this.particleMaxEndVelocity = particleMaxEndVelocity;
	}

	// Minimum random acceleration for the particles (acceleration is positive
	// or negative added, to the particle velocity over timme)
	public void setParticleMinAcceleration(int particleMinAcceleration) {
		this.particleMinAcceleration = particleMinAcceleration;
	}

	// Maximum random acceleration for the particles
	public void setParticleMaxAcceleration(int particleMaxAcceleration) {
		this.particleMaxAcceleration = particleMaxAcceleration;
	}

	// Minimum random flying angle for the particles (0-360)
	public void setParticleMinAngle(int particleMinAngle) {
		this.particleMinAngle = particleMinAngle;
	}

	// Maximum random flying angle for the particles
	public void setParticleMaxAngle(int particleMaxAngle) {
		this.particleMaxAngle = particleMaxAngle;
	}

	// Gravity makes the particles fall from the its start position also
	// accelerates the particles or slows them down
	public void setGravity(int gravityX, int gravityY) {
		this.gravityX = gravityX;
		this.gravityY = gravityY;
	}

	// Gravity makes the particles fall from the its start position also
	// accelerates the particles or slows them down
	public void setGravityX(int gravityX) {
		this.gravityX = gravityX;
	}

	// Gravity makes the particles fall from the its start position also
	// accelerates the particles or slows them down
	public void setGravityY(int gravityY) {
		this.gravityY = gravityY;
	}

	// The number of degrees between particles, when the spread is not
	// randomized
	public void setParticleSpreadStep(int particleSpreadStep) {
		this.particleSpreadStep = particleSpreadStep;
	}

	// Use this to get a reference to your animation list
	public SpriteObject[] getAnimationList() {
		return this.animations;
	}

	// Gets the max particle count (the number of allowed simultaneous visible
	// particles)
	public int getMaxParticleCount() {
		return maxParticleCount;
	}

	// Returns the emitter duration
	public int getDuration() {
		return duration;
	}

	public boolean isDynamicEmitterPosition() {
		return this.dynamicEmitterPosition;
	}

	// If true, your particles live as long as their animation
	public boolean isFixedParticleLife() {
		return this.fixedParticleLife;
	}

	// Returns the emission interval
	public int getEmissionInterval() {
		return emissionInterval;
	}

	// If true free particle slots are searched from the start of the list,
	// otherwise from the end
	public boolean isDrawNewestParticleFirst() {
		return this.drawNewestParticleFirst;
	}

	// If true each particle selects a random animation, else they cycle through
	// the animation list.
	public boolean isRandomizeAnimationSelection() {
		return this.randomizeAnimationSelection;
	}

	// if false, the emitter steps particleSpreadStep degrees from
	// particleMinAngle to particleMaxAngle.
	// If true, the emitter picks a random angle from the particleMinAngle and
	// particleMaxAngle range.
	public boolean isRandomizeParticleSpread() {
		return this.randomizeParticleSpread;
	}

	// The minimum random life time of the particles
	public int getParticleMinLife() {
		return this.particleMinLife;
	}

	// The maximum random life time of the particles
	public int getParticleMaxLife() {
		return this.particleMaxLife;
	}

	// The minimum random start velocity of the particles
	public int getParticleMinStartVelocity() {
		return this.particleMinStartVelocity;
	}

	// The maximum random start velocity of the particles
	public int getParticleMaxStartVelocity() {
		return this.particleMaxStartVelocity;
	}

	// The minimum random end velocity of the particles
	public int getParticleMinEndVelocity() {
		return this.particleMinEndVelocity;
	}

	// The maximum random end velocity of the particles
	public int getParticleMaxEndVelocity() {
		return this.particleMaxEndVelocity;
	}

	// The minimum random acceleration of the particles
	public int getParticleMinAcceleration() {
		return this.particleMinAcceleration;
	}

	// The maximum random acceleration of the particles
	public int getParticleMaxAcceleration() {
		return this.particleMaxAcceleration;
	}

	// The minimum flying angle for your particles (0-360)
	public int getParticleMinAngle() {
		return this.particleMinAngle;
	}

	// The maximum flying angle for your particles
	public int getParticleMaxAngle() {
		return this.particleMaxAngle;
	}

	// The gravity acting on the particles
	public int getGravityY() {
		return gravityY;
	}

	public int getGravityX() {
		return gravityX;
	}

	// The degrees between particles, when using randomizeParticleSpraed ==
	// false
	public int getParticleSpreadStep() {
		return this.particleSpreadStep;
	}

	// Returns the activity state of the emitter
	public boolean isActive() {
		// A duration of 0 means the emitter never stops emitting.
		return duration == 0 || elapsedTime < duration;
	}

	// Returns if the emitter has ongoing particles
	public boolean hasLiveParticles() {
		// This can stay true after isActive turns false, until every emitted particle has used up
		// its duration.
		int i = maxParticleCount;
		while (--i >= 0) {
			if (particles[i].isAlive()) {
				return true;
			}
		}
		return false;
	}

	// Reset the emitter
	private void reset() {
		// lastEmissionTime is left as is here; update zeroes it once it lies past the restarted
		// clock.
		int i = maxParticleCount;
		while (--i >= 0) {
			particles[i].setAlive(false);
		}
		animationIndex = 0;
		currentAngle = Integer.MIN_VALUE;
		elapsedTime = 0;
	}

	// Update the emitter
	private void update(int deltaTime, int xOfs, int yOfs) {
		elapsedTime += deltaTime;

		// freeSlots counts slots that were dead before this tick. A particle that expires in
		// p.update below still counts as taken, so it does not raise this tick's emission count.
		int freeSlots = maxParticleCount;
		int i = maxParticleCount;
		while (--i >= 0) {
			ParticleObject p = particles[i];
			if (p.isAlive()) {
				p.update(deltaTime);
				freeSlots--;
			}
		}

		if (isActive()) {
			// An interval of 0 fills every free slot on each update, which keeps the pool full.
			if (emissionInterval == 0) {
				i = freeSlots;
				while (--i >= 0) {
					addParticle(xOfs, yOfs);
				}
			} else {
				// After a reset the clock restarts at 0 while lastEmissionTime keeps its old
				// value. Zeroing it keeps the time since emission from going negative.
				if (lastEmissionTime > elapsedTime) {
					lastEmissionTime = 0;
				}

				int timeSinceEmission = elapsedTime - lastEmissionTime;
				if (timeSinceEmission >= emissionInterval) {
					// This catches up on missed emissions, capped by the free slots. E.g. interval
					// 50 with 130 ms since the last emission gives 2 particles. lastEmissionTime
					// then moves to now, so the leftover 30 ms is dropped.
					int numberOfNewEmissions = timeSinceEmission
							/ emissionInterval;
					if (numberOfNewEmissions > freeSlots) {
						numberOfNewEmissions = freeSlots;
					}

					i = numberOfNewEmissions;
					while (--i >= 0) {
						addParticle(xOfs, yOfs);
					}
					lastEmissionTime = elapsedTime;
				}
			}
		}
	}

	// Add a particle at an added offset
	private void addParticle(int xOfs, int yOfs) {
		ParticleObject p = null;
		if (drawNewestParticleFirst) {
			for (int i = 0; i < maxParticleCount; i++) {
				if (!particles[i].isAlive()) {
					p = particles[i];
					break;
				}
			}
		} else {
			int i = maxParticleCount;
			while (--i >= 0) {
				if (!particles[i].isAlive()) {
					p = particles[i];
					break;
				}
			}
		}

		// With no free slot the request is dropped, and neither animationIndex nor currentAngle
		// advances.
		if (p != null) {
			// Select the animation, either randomly or cycle through the list
			int selectedAnimIndex = 0;
			if (randomizeAnimationSelection) {
				selectedAnimIndex = MathUtils.random(animations.length);
			} else {
				// Cycling needs a non-empty animation list, since modulo by a zero length throws
				// ArithmeticException. With 3 animations the cursor runs 0, 1, 2, 0.
				selectedAnimIndex = animationIndex;
				animationIndex++;
				animationIndex %= animations.length;
			}

			// Configure the particle
			p.setAnimation(animations[selectedAnimIndex]);
			// The start point is a random offset inside the emitter rectangle, plus the caller's
			// offset.
			p.setStartLocation(x + (MathUtils.random(width) + xOfs), y
					+ (MathUtils.random(height) + yOfs));
			if (fixedParticleLife) {
				p.setDuration(animations[selectedAnimIndex]
						.getAnimationLength());
			} else {
				// The life is particleMinLife plus a random part drawn over particleMaxLife -
				// particleMinLife.
				p.setDuration(particleMinLife
						+ MathUtils.random(particleMaxLife - particleMinLife));
			}
			p.setGravity(gravityX, gravityY);
			// The end-velocity range must be set before setVelocity(v), which clamps the start
			// velocity into it. E.g. a range of 10..40 and a drawn start of 60 gives 40.
			p.setVelocity(particleMinEndVelocity, particleMaxEndVelocity);

			int v;
			// When the bounds are equal, the value is used directly and no random number is drawn.
			if (particleMaxStartVelocity == particleMinStartVelocity) {
				v = particleMinStartVelocity;
			} else {
				v = particleMinStartVelocity
						+ MathUtils.random(particleMaxStartVelocity
								- particleMinStartVelocity);
			}
			p.setVelocity(v);

			int acc;
			if (particleMaxAcceleration == particleMinAcceleration) {
				acc = particleMinAcceleration;
			} else {
				acc = particleMinAcceleration
						+ MathUtils.random(particleMaxAcceleration
								- particleMinAcceleration);
			}
			p.setAcceleration(acc);

			int ang = particleMinAngle;
			// With equal angle bounds every particle gets particleMinAngle, and the step cursor is
			// left untouched.
			if (particleMaxAngle != particleMinAngle) {
				if (isRandomizeParticleSpread()) {
					ang = particleMinAngle
							+ MathUtils.random(particleMaxAngle
									- particleMinAngle);
				} else {
					if (currentAngle == Integer.MIN_VALUE) {
						// The angle step is just the particle create order
						currentAngle = particleMinAngle;
					}
					ang = currentAngle;
					// Stepping wraps at either end, so the step may be negative, and a step of 0
					// keeps every particle at particleMinAngle. E.g. 0..90 with step 30 emits 0,
					// 30, 60, 90, 0; with step -30 it emits 0, 90, 60, 30, 0.
					currentAngle += particleSpreadStep;
					if (currentAngle < particleMinAngle) {
						currentAngle = particleMaxAngle;
					} else if (currentAngle > particleMaxAngle) {
						// reset the angle for the next one
						currentAngle = particleMinAngle;
					}

				}
			}
			p.setAngle(ang);
			// The particle is marked alive only after every field is set.
			p.setAlive(true);
		}
	}

	// Render the particles emitter at an added offset
	public void render(int renderX, int renderY) {
		// Dead slots are passed too; ParticleObject.render draws nothing for them.
		for (int i = 0; i < maxParticleCount; i++) {
			particles[i].render(renderX, renderY);
		}
	}

}
