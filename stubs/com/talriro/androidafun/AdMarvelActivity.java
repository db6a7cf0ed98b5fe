package com.talriro.androidafun;

/**
 * Stand-in for the AdMarvel ad SDK: the banner and interstitial calls the game makes, showing
 * no ad.
 */
public class AdMarvelActivity
{
	public void disableAdMarvelAd()
	{
	}

	public void disableInterstitalAd()
	{
	}

	public void enableInterstitalAd(String zoneId)
	{
	}
}
