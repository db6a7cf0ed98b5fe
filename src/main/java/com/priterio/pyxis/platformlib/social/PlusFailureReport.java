/*
 * Reports a failed Google+ connection to GooglePlusManager as result -1, posted by the bridge to
 * the main looper.
 */
package com.priterio.pyxis.platformlib.social;

class PlusFailureReport
 implements Runnable
{
 final PlusClientBridge owner;

 PlusFailureReport(PlusClientBridge owner)
 {
   this.owner = owner;
 }

 @Override
 public void run()
 {
	 GooglePlusManager.getInstance().onPlusConnectionResult(this.owner.plusClient, -1);
 }
}
