/*
 * Receives the Graph "me" response and rebuilds FacebookManager.currentUser from it, normalizing
 * gender and birthday. It then answers a pending login. A null user answers whatever request is
 * pending with failure. FacebookManager uses it for both profile fetches and closed sessions.
 */
package com.priterio.pyxis.platformlib.social;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.platformlib.SocialController;

class UserInfoCallback implements Request.GraphUserCallback{
	final FacebookManager manager;
	private final Session session;
	UserInfoCallback(FacebookManager manager, Session session){
		this.manager = manager;
		this.session = session;
	}
	
	@Override
	public void onCompleted(GraphUser user, Response response) {
		if (user != null){
			// A fresh UserInfo replaces any cached one, so fields missing from this response keep
			// their defaults.
			FacebookManager.currentUser = manager.new UserInfo();
			FacebookManager.currentUser.id = user.getId();
			FacebookManager.currentUser.accessToken = session.getAccessToken();
			FacebookManager.currentUser.username = user.getUsername();
			FacebookManager.currentUser.name = user.getName();
			Object gender = user.asMap().get("gender");
			// Gender is mapped to a code. For example, "female" becomes "1", any other non-null
			// value becomes "2", and a missing gender stays null.
			FacebookManager.currentUser.gender = gender != null ? gender.toString() : null;
			// Gender is reported as 0 (male), 1 (female) or 2 (other)
			if (FacebookManager.currentUser.gender != null) {
				if (FacebookManager.currentUser.gender.equals("male"))
					FacebookManager.currentUser.gender = "0";
				else if (FacebookManager.currentUser.gender.equals("female"))
					FacebookManager.currentUser.gender = "1";
				else
					FacebookManager.currentUser.gender = "2";
			}
			FacebookManager.currentUser.birthday = user.getBirthday();

			if (FacebookManager.currentUser.birthday == null)
				FacebookManager.currentUser.birthday = "";
			// MM/DD/YYYY becomes YYYY-MM-DD
			String[] ss = FacebookManager.currentUser.birthday.split("/");
			// For example, "04/23/1990" splits into three parts and becomes "1990-04-23". An empty
			// or partial birthday does not split into three parts and is kept as is.
			if (ss != null && ss.length == 3)
				FacebookManager.currentUser.birthday = ss[2] + "-" + ss[0] + "-" + ss[1];
			FacebookManager.currentUser.photo = "http://graph.facebook.com/" + user.getId() + "/picture?type=large";
			try {
				// The email is read from the map first and then as a property. If either lookup
				// throws, the default empty email stays.
				if(user.asMap().get("email") != null){
					FacebookManager.currentUser.email = user.asMap().get("email").toString();
				}
				else if (user.getProperty("email") != null){
					FacebookManager.currentUser.email = user.getProperty("email").toString();
				}
				else {
					FacebookManager.currentUser.email = "";
				}
			}
			catch (Exception ex) {
			}
			
			//response to pending request
			if (FacebookManager.pendingRequest != null){
				// Only a login request (type 1) is answered and cleared here. A pending post is
				// left for the permission flow.
				if (FacebookManager.pendingRequest.getType() == 1){
					FacebookManager.pendingRequest.getCallback().onResult(1, FacebookManager.currentUser.toJson());
					FacebookManager.pendingRequest = null;
				}
			}
		}
		else{
			// Any pending request, of either type, is answered with failure and cleared.
			if (FacebookManager.pendingRequest != null){
				FacebookManager.pendingRequest.getCallback().onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_fail", "string", SocialController.getInstance().activity.getPackageName()))));
				FacebookManager.pendingRequest = null;
				Logger.log("Can not request");
			}
		}
	}
}
