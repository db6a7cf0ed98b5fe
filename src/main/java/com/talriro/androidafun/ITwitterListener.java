/*
 * Callback for Twitter operation results, pairing an EVENT_ code that names the operation with a
 * STATUS_ code for its outcome.
 */
package com.talriro.androidafun;

public abstract interface ITwitterListener
{
  // 0. Constants
  public static int EVENT_LOGIN = 0;
  public static int EVENT_LOGOUT = EVENT_LOGIN+1;
  public static int EVENT_UPDATE_STATUS = EVENT_LOGOUT+1;
  
  public static int STATUS_OK = 0;
  /**
   * Each code is the previous one plus one, so the statuses run from 0 to 3.
   */
  public static int STATUS_NETWORK_ERROR = STATUS_OK+1;
  public static int STATUS_NOT_LOGGED_IN = STATUS_NETWORK_ERROR+1;
  public static int STATUS_LOGIN_FAILED = STATUS_NOT_LOGGED_IN+1;
  
  // 1. Listening methods
  public abstract void responseReceived(int event, int status);
}
