package com.talriro.androidafun;

import java.util.Random;

/**
 * Integer maths for the particles: random numbers and fixed-point sine and cosine.
 */
public class MathUtils
{
	private static final Random sm_random = new Random();

	/** A number from 0 to n - 1; 0 when n is 0 or less. */
	public static int random(int n)
	{
		return n > 0 ? sm_random.nextInt(n) : 0;
	}

	/** Sine of an angle in 65536 units per turn, in fixed point with 1.0 = 32768. */
	public static int sin(int angle)
	{
		return (int) Math.round(Math.sin(angle * Math.PI / 32768) * 32768);
	}

	/** Cosine of an angle in 65536 units per turn, in fixed point with 1.0 = 32768. */
	public static int cos(int angle)
	{
		return (int) Math.round(Math.cos(angle * Math.PI / 32768) * 32768);
	}
}
