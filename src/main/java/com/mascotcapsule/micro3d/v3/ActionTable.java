/*
 * ActionTable is the action source that Figure.setPosture accepts, and it declares private native
 * hooks for building, closing and counting actions and frames.
 */
package com.mascotcapsule.micro3d.v3;

import java.io.IOException;

/**
 * Holds no data: the constructors keep nothing, and every count returns -1 whatever the argument.
 */
public class ActionTable
{

  public ActionTable(String path)
    throws IOException
  {
  }

  public ActionTable(byte[] data)
  {
  }

  public final void dispose()
  {
  }

  public final int getNumActions()
  {
    return -1;
  }

  public final int getNumFrames(int actionNum)
  {
    return -1;
  }
  
  private native int makeI(byte[] data);

  private native void closeI();

  private final native int getNA();

  private final native int getNF(int actionNum);

  /**
   * Singular-named twin of getNumActions, and it returns the same -1.
   */
  public final int getNumAction()
  {
  	return -1;
  }

  /**
   * Any action number, including a negative one, gives the same -1 as getNumFrames.
   */
  public final int getNumFrame(int action)
  {
  	return -1;
  }

  /**
   * No method here assigns p, so it stays 0.
   */
  private int p;
}
