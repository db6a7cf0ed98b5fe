/*
 * Figure takes an ActionTable in setPosture and Texture objects in its texture methods, and it
 * declares private native hooks for creating, closing, posing and patterning a figure.
 */
package com.mascotcapsule.micro3d.v3;

import java.io.IOException;

/**
 * Keeps no state. getTexture returns null, getNumTextures returns -1, and the posture, pattern and
 * texture setters change nothing.
 */
public class Figure
{

  public Figure(String path)
    throws IOException
  {

  }

  public Figure(byte[] data)
  {
  	
  }

  public final void dispose()
  {
  }

  /**
   * A null actionTable, or any action and frame values, is accepted because none of them is read.
   */
  public final void setPosture(ActionTable actionTable, int action, int frame)
  {

  }

  public final void setPattern(int pattern)
  {

  }

  public final Texture getTexture()
  {
  	return null;
  }

  public final void setTexture(Texture texture)
  {

  }

  public final void setTexture(Texture[] textureArray)
  {

  }

  public final int getNumTextures()
  {
  	return -1;
  }

  /**
   * No range check is made, so an index that is negative or past getNumTextures is accepted.
   */
  public final void selectTexture(int index)
  {

  }

  /**
   * getNumPattern is the one public member that goes straight to native code.
   */
  public final native int getNumPattern();

  private native int makeI(byte[] data);

  private native void closeI();

  private native void setPos(ActionTable table, int action, int frame);

  private native void setPat(int pattern);

  private int p;
  /**
   * Neither texture field is assigned here, so both stay null.
   */
  private Texture[] myTextureArray;
  private Texture myTextureNow;
}
