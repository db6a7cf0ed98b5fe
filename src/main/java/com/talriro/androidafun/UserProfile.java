package com.talriro.androidafun;

/**
 * A Facebook user, as the Facebook connection hands it out.
 */
public class UserProfile
{
}
