package com.google.do_.do_.do_;

import com.priterio.pyxis.platformlib.SessionHolder.GooglePlusManager;

/**
 * Finishes the profile request on the main looper by reporting code 11.
 */
class try_
implements Runnable
{
	final new_ owner;

	try_(new_ owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		GooglePlusManager.getInstance().onPlusConnectionResult(this.owner.owner.plusClient, 11);
	}
}
