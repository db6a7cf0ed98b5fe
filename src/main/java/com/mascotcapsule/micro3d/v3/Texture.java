/*
 * Declares the public shape of a texture type: two constructors (one from a path, one from bytes),
 * a dispose method and two native methods.
 */
package com.mascotcapsule.micro3d.v3;

import java.io.IOException;

public class Texture
{

  public Texture(String path, boolean flag)
    throws IOException
  {

  }

  public Texture(byte[] data, boolean flag)
  {

  }
  
  private native int makeI(byte[] data, boolean flag);

  public final void dispose()
  {
  }
  
  private native void closeI();
  
  boolean isModel;
  
  int p;
}
