package com.talriro.androidafun;

/**
 * Inert connection: nothing is sent, the listener is never called, the user is never logged in,
 * and the current user is null.
 */
public class EmptyFacebookConnection implements IFacebookConnection
{
	/**
	 * Sets the listener that receives responses from the Facebook connection.
	 */
	public void setFacebookResponseListener(IFacebookResponseListener a_listener) {}
	
	/**
	 * Starts logging in process
	 */
	public void login() {}
	
	/**
	 * Acquires list of user's friends from Facebook
	 */
	public void getFriends() {}
	
	/**
	 * Acquires list of users marked friends, who are using application too
	 */
	public void getAppFriends(){}
	
	/**
	 * Returns whether user is logged in
	 *
	 * @return whether user is logged in or not
	 */
	public boolean isAlreadyLoggedIn() { return false; }
	
	/**
	 * Always returns null and ignores both arguments, so callers must check for null.
	 */
	public static IFacebookConnection getFacebookConnection(String apiKey, String secret)
	{ 
	return null; }

	@Override
	public UserProfile getCurrentUser()
	{
		return null;
	}

	@Override
	public void postToFeed(FacebookPost a_post)
	{
	}
}
