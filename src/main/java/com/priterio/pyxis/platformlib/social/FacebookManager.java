/*
 * Handles Facebook sign-in, profile lookup, wall posts and friend invites, keeping its state in
 * static fields. login() opens a read session and registers onSessionStateChanged, which is the
 * hub for every session change. Once a session opens, publish permission may be asked for once,
 * with the answer arriving as a later token update. The flow then calls requestUserInfo, whose
 * UserInfoCallback fills currentUser and answers pendingRequest. Results reach listeners as code 1
 * for success and 2 for failure or cancel, in the JSON shape built by ResponseFormatter.
 */
package com.priterio.pyxis.platformlib.social;

import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;
import com.facebook.SessionState;
import com.facebook.widget.WebDialog;
import com.priterio.pyxis.Logger;
import com.priterio.pyxis.ResponseFormatter;
import com.priterio.pyxis.ResultCallback;
import com.priterio.pyxis.platformlib.SocialController;
import com.priterio.pyxis.platformlib.data.ConfigStore;
import com.priterio.pyxis.platformlib.storage.Preferences;

import java.util.Arrays;

import org.json.JSONObject;

public class FacebookManager {
	private static FacebookManager instance = null;
	/**
	 * When set, the next token update is taken as the answer to a publish request made for a
	 * pending wall post (request type 2).
	 */
	private static boolean awaitingPublish = false;
	/**
	 * Set only while the one-time publish permission request is outstanding, so the next state
	 * change is read as its answer.
	 */
	private static boolean requestingPublish = false;

	
	/**
	 * The listener waiting on a login or post. UserInfoCallback answers it and clears it.
	 */
	static PendingRequest pendingRequest = null;
	static UserInfo currentUser = null;
	/**
	 * Records the outcome of the latest permission check and is only logged here.
	 */
	private static boolean havePublishPermission = false;
	

	public static FacebookManager getInstance() {
		if (instance == null) {
			instance = new FacebookManager();
		}
		return instance;
	}

	/**
	 * Asks the Graph "me" endpoint for four fields. The answer arrives asynchronously in
	 * UserInfoCallback, which builds currentUser from it.
	 */
	private void requestUserInfo(Session session){
		Request request = Request.newMeRequest(session, new UserInfoCallback(this, session));		
		Bundle params = request.getParameters();
		params.putString("fields", "email,name,gender,birthday");
		request.setParameters(params);
		request.executeAsync();
	}
	
	/**
	 * Only the first matching branch runs for each change. The order lets the answers to publish
	 * requests be taken before the generic opened and closed handling.
	 */
	public void onSessionStateChanged(Session session, SessionState state, Exception exception) {
		if (awaitingPublish && state.equals(SessionState.OPENED_TOKEN_UPDATED)){
			awaitingPublish = false;
			if (pendingRequest != null && pendingRequest.getType() == 2){
				if (session.getPermissions().contains("publish_actions")){
					postToWall(pendingRequest.getCallback(), pendingRequest.getText());
				}
				else {
					pendingRequest.getCallback().onResult(2, ResponseFormatter.build(2, SocialController.getInstance().activity.getString(SocialController.getResourceId(SocialController.getInstance().activity, "pa_msg_request_publish_action_fail", "string", SocialController.getInstance().activity.getPackageName()))));
					Logger.log("Can not request [publish_actions]. Don't have permission to feed");
				}
			}
		}else if(requestingPublish){
			// The flag is cleared first so only this one state change counts as the answer. Any
			// state other than a token update counts as a refusal, and user info is fetched either
			// way so the login still completes.
			requestingPublish  = false;
			if (state.equals(SessionState.OPENED_TOKEN_UPDATED)){
				if (session.getPermissions().contains("publish_actions")){
					havePublishPermission = true;
					
				}
				else {
					havePublishPermission = false;
				}
			}
			else{
				havePublishPermission = false;
			}
			Logger.debug("ManagerForFB", "havePublishPermission=" + havePublishPermission);
			requestUserInfo(session);
		}
		else if (state.isOpened()){			
			if (session.getPermissions().contains("publish_actions")){
				havePublishPermission = true;
				requestUserInfo(session);
			}
			else {
				// This flag persists across launches, so a player who was asked once is never
				// asked again. The profile is then fetched without publish rights.
				if (Preferences.getBoolean("requestedFBPublishPermission")){
					havePublishPermission = false;
					requestUserInfo(session);
				}
				else{
					// Ask for publish permission only once; the answer arrives as a token update
					havePublishPermission = false;
					requestingPublish = true;
					session.requestNewPublishPermissions((new Session.NewPermissionsRequest(SocialController.getInstance().activity,
							Arrays.asList("publish_actions")))
							.setRequestCode(101));
					Preferences.putBoolean("requestedFBPublishPermission", true);
					Logger.debug("ManagerForFB0", "havePublishPermission=" + havePublishPermission);
				}
			}
			
		}
		else if (state.isClosed()){
			// Dropping the cached user makes the next login open a new session. A pending request
			// is answered as one that got no user: a failure.
			currentUser = null;		
			new UserInfoCallback(this, session).onCompleted(null, null);
		}
	}
	
	public void login(ResultCallback listener) {
		// The cached user is returned only when an open session and currentUser are both present.
		// Otherwise a new session is built, even if one is already open.
		if ((Session.getActiveSession() != null && Session.getActiveSession().isOpened())&&(currentUser != null)){
			listener.onResult(1, currentUser.toJson());
		}
		else {
			Session mFacebookSession = new Session.Builder(SocialController.getInstance().activity).setApplicationId(SocialController.getInstance().locale).build();
		    Session.setActiveSession(mFacebookSession);
	    // The callback is added before openForRead so that the opening state change reaches
	    // onSessionStateChanged.
	    mFacebookSession.addCallback(this::onSessionStateChanged);
		    // This is a type 1 request with empty text, and it replaces any earlier pending
		    // request.
		    pendingRequest = new PendingRequest(1, listener, "");
	        Session.OpenRequest request = new Session.OpenRequest(SocialController.getInstance().activity);
	        request.setDefaultAudience(SessionDefaultAudience.FRIENDS);
	        request.setPermissions(Arrays.asList("public_profile", "email", "user_birthday"));
	        request.setLoginBehavior(SessionLoginBehavior.SSO_WITH_FALLBACK);
		    mFacebookSession.openForRead(request);
		}
	}
	

	/**
	 * Builds the feed dialog from the share fields in ConfigStore, with the message as the
	 * description, on the active session. PostListener reports the outcome.
	 */
	public void postToWall(ResultCallback listener, String message) {
		Bundle params = new Bundle();		
		params.putString("name", ConfigStore.getInstance().getShareName());
		params.putString("caption", ConfigStore.getInstance().getShareCaption());
		params.putString("description", message);
		params.putString("link", ConfigStore.getInstance().getShareLink());
		params.putString("picture", ConfigStore.getInstance().getSharePicture());
		WebDialog dialog = (new WebDialog.FeedDialogBuilder(SocialController.getInstance().activity, Session.getActiveSession(), params))
									.setOnCompleteListener(new PostListener(this, listener))
									.build();
		dialog.show();
	}
	

	/**
	 * "to" names the recipients. InviteListener reports the outcome and dismisses the dialog. If
	 * building or showing the dialog throws, the listener is not called.
	 */
	public void sendInvite(ResultCallback listener, String to, String message) {
	    Bundle params = new Bundle();
	    params.putString("message", message);
	    params.putString("to", to);

	    try{
	    	WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(SocialController.getInstance().activity, Session.getActiveSession(), params))
	    								.build();
	    	requestsDialog.setOnCompleteListener(new InviteListener(this, listener, requestsDialog));
	    	requestsDialog.show();
	    }
	    catch(Exception ex){
	    }
	}
	

	/**
	 * Only an open session is closed. The resulting closed state reaches onSessionStateChanged,
	 * which drops currentUser.
	 */
	public void logout() {
		Session session = Session.getActiveSession();
		if (session != null && session.isOpened()) {
			session.closeAndClearTokenInformation();
		}
	}


    /**
     * A request waiting for the session flow. Type 1 comes from login, and type 2 is a wall post
     * whose text is posted once publish permission arrives.
     */
    class PendingRequest{
    	int type;
    	ResultCallback callback;
    	String text;
    	
    	public PendingRequest(int type, ResultCallback callback, String text) {
    		this.type = type;
    		this.callback = callback;
    		this.text = text;
    	}
    	
    	public ResultCallback getCallback() {
    		return callback;
    	}
    	
    	public String getText() {
    		return text;
    	}
    	
    	public int getType() {
    		return type;
    	}
    }
    
    class UserInfo{
    	public String id = "";
    	public String accessToken = "";
    	public String username  = "";
		public String name = "";
		public String gender = "";
		public String birthday = "";
		public String photo = "";
		public String email = "";
		
		/**
		 * Inserts each field into the JSON text as is, then parses it through ResponseFormatter.
		 * For example, an id of 42 yields "id":"42".
		 */
		public JSONObject toJson(){			
			String information = "{\"id\":\"" + id + "\"," +
	 					  "\"accesstoken\":\"" + accessToken + "\"," +
	 					  "\"username\":\"" + username + "\"," +
	 					  "\"name\":\"" + name + "\"," +
	 					  "\"gender\":\"" + gender + "\"," +
	 					  "\"birthday\":\"" + birthday + "\"," +
	 					  "\"photo\":\"" + photo + "\"," +
	 					  "\"email\":\"" + email + "\"}";
			return ResponseFormatter.parse(information);
		}
	}

}
