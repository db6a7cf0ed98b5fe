/*
 * Fetches an OAuth token for the signed-in account on its own thread, since
 * GoogleAuthUtil.getToken blocks, and stores it in the shared profile. It then posts
 * PlusProfileReadyReport to the bridge's main-looper handler, which reports 11.
 */
package com.priterio.pyxis.platformlib.social;

import android.util.Log;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.priterio.pyxis.platformlib.SocialController;

class PlusTokenFetcher
  implements Runnable
{
  final PlusClientBridge owner;

  PlusTokenFetcher(PlusClientBridge owner)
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
			GooglePlusManager.plusProfile.setToken(token);
	
    } catch (Exception e) {
    	// A failed fetch is only logged; the ready report is still posted, and the profile keeps
    	// whatever token it had.
    	Log.i("Morgan","token:exception="+e);
    }

    //post to the main looper handler
    this.owner.handler.post(new PlusProfileReadyReport(this));
  }
}
