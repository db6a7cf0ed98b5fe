/*
 * Login, friend lookups and feed posting return void, so their results come back through the
 * listener given to setFacebookResponseListener.
 */
package com.talriro.androidafun;

public interface IFacebookConnection
{
    public void login();
    public boolean isAlreadyLoggedIn();
    public void getFriends();
    public void getAppFriends();
    public void postToFeed(FacebookPost a_post);
    public void setFacebookResponseListener(IFacebookResponseListener a_listener);
    public UserProfile getCurrentUser();
}
