/*
 * Twitter session that logs in with credentials, posts status updates and logs out, reporting to
 * an ITwitterListener.
 */
package com.talriro.androidafun;

public abstract interface ITwitterConnection
{


  public abstract boolean isLoggedIn();
  public abstract void login(String username, String password);
  public abstract void logout();
  public abstract void updateStatus (String status);
  public abstract void setTwitterListener(ITwitterListener listener);

  public abstract String getUsername();
  public abstract String getPassword();
}
