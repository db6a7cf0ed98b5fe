/*
 * Event-tracking client that is initialized with Facebook identifiers, an ENVIRONMENT_ value and
 * an API version, then sends events with a category, an action and parameters built by
 * createNewParams.
 */
package com.talriro.androidafun;

public abstract interface IWcrmClient
{
  // 0. Constants
  public static final int ENVIRONMENT_DEV = 0;
  /**
   * The values count upward: dev is 0, stage is 1 and production is 2.
   */
  public static final int ENVIRONMENT_STAGE = ENVIRONMENT_DEV+1;
  public static final int ENVIRONMENT_PRODUCTION = ENVIRONMENT_STAGE+1;

  // 2. user method
  public abstract void initializeWithFbParameters (String appId, String fbUserId, String wcrmApiKey, int environment, int wcrmApiVersion);
  public abstract void initializeWithFbUserId (String fbUserId, int environment, int wcrmApiVersion);
  
  public abstract void trackEvent(String event, String category, String action, IWcrmParams parms);

  public abstract IWcrmParams createNewParams();
  
}
