package com.google.do_.do_.do_;

import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.priterio.pyxis.platformlib.SessionHolder.GooglePlusManager;
import com.priterio.pyxis.platformlib.SocialController;

/**
 * getToken blocks, so this runs on a worker thread. The report is still posted if the token fetch
 * throws, leaving the token unset.
 */
class new_
  implements Runnable
{
  final do_ owner;

  new_(do_ owner)
  {
    this.owner = owner;
  }

  @Override
  public void run()
  {
    try {
    	//io process
			String token = GoogleAuthUtil.getToken(SocialController.getInstance().activity,
							this.owner.plusClient.getAccountName(),
							"oauth2:https://www.googleapis.com/auth/plus.login");
			GooglePlusManager.shareListener.setToken(token);
	
    } catch (Exception e) {
    	Log.i("Morgan","token:exception="+e);
    }

    //post to the main looper handler
    this.owner.handler.post(new try_(this));
  }
}
