/*
 * Holds the friend profiles returned for a Facebook request, next to the request and state kept by
 * the parent.
 */
package com.talriro.androidafun;

public class FacebookFriendResponse extends FacebookResponse 
{
	private UserProfile[] friends;

	public FacebookFriendResponse(FacebookGraphAPIRequest request, int facebookResponseState, UserProfile[] friendsIn) 
	{
		super(request,facebookResponseState);
		friends = friendsIn;
	}
	
	public UserProfile[] getFriends()
	{
		return friends;
	}

}
