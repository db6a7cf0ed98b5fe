/*
 * Declares a three-integer vector type with public x, y and z fields and per-axis accessors and
 * setters. It also has instance and static forms of the inner and outer product, native
 * counterparts to those products, and a native unit method.
 */
package com.mascotcapsule.micro3d.v3;

public class Vector3D
{
	public Vector3D()
	{
	}

	public Vector3D(int x, int y, int z)
	{
	}

	public Vector3D(Vector3D ve3)
	{
	}

	public final int getX()
	{
		return -1;
	}

	public final int getY()
	{
		return -1;
	}

	public final int getZ()
	{
		return -1;
	}

	public final void setX(int toX)
	{
		
	}

	public final void setY(int toY)
	{
		
	}

	public final void setZ(int toZ)
	{
		
	}

	public final void set(int x, int y, int z)
	{
		
	}

	public final void set(Vector3D ve3)
	{
	}

	public final int innerProduct(Vector3D ve3)
	{
		return -1;
	}

	public final void outerProduct(Vector3D ve3)
	{
	}

	public static final int innerProduct(Vector3D vc0, Vector3D vc1)
	{
		return -1;
	}

	public final native void unit();

	private native int iPr(Vector3D ve3);

	private static native int iPr2(Vector3D vc0, Vector3D vc1);

	private native void oPr(Vector3D ve3);

	private static native void oPr2(Vector3D vc2, Vector3D vc0, Vector3D vc1);

	/**
	 * The static form takes both operands and returns a vector, while the instance outerProduct
	 * returns nothing.
	 */
	public static final Vector3D outerProduct(Vector3D vc0, Vector3D vc1)
	{
		return null;
	}


	/**
	 * x・・・x要素のint。
	 * y・・・Y要素のint。
	 * z・・・z要素のint。
	 */
	public int x;
	public int y;
	public int z;
	
}
