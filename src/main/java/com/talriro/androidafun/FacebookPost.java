package com.talriro.androidafun;

/**
 * A post for the Facebook feed.
 */
public class FacebookPost
{
}
