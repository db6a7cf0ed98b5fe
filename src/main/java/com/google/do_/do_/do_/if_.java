package com.google.do_.do_.do_;

import com.priterio.pyxis.platformlib.SessionHolder.GooglePlusManager;

/**
 * Reports a failed connection to GooglePlusManager with code -1.
 */
class if_
 implements Runnable
{
 final do_ owner;

 if_(do_ owner)
 {
   this.owner = owner;
 }

 @Override
 public void run()
 {
	 GooglePlusManager.getInstance().onPlusConnectionResult(this.owner.plusClient, -1);
 }
}
