/*
 * Runs on the main looper after the token fetch and reports result 11, reaching the client through
 * the fetcher's bridge.
 */
package com.priterio.pyxis.platformlib.social;

class PlusProfileReadyReport
implements Runnable
{
	final PlusTokenFetcher owner;

	PlusProfileReadyReport(PlusTokenFetcher owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		GooglePlusManager.getInstance().onPlusConnectionResult(this.owner.owner.plusClient, 11);
	}
}
