/*
 * Pairs a Facebook request and its response state with the app-friend profiles it returned,
 * handing back the same array it was given.
 */
package com.talriro.androidafun;

public class FacebookAppFriendResponse extends FacebookResponse 
{
	private UserProfile[] appFriends;

	public FacebookAppFriendResponse(FacebookGraphAPIRequest request, int facebookResponseState, UserProfile[] friendsIn) 
	{
		super(request,facebookResponseState);
		appFriends = friendsIn;
	}
	
	public UserProfile[] getFriends()
	{
		return appFriends;
	}

}
