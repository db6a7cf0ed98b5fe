package com.talriro.androidafun;

/**
 * Default client is no-op.
 */
public class EmptyWcrmClient implements IWcrmClient {

  @Override
  public void initializeWithFbParameters(
      String user, String sessionKey, String expires, int projectId, int environment) {}

  @Override
  public void initializeWithFbUserId(String fbUserId, int projectId, int environment) {}

  @Override
  public void trackEvent(String group, String event, String label, IWcrmParams params) {}

  @Override
  public IWcrmParams createNewParams() {
    // Null, so params passed to trackEvent are null; this stub ignores them anyway.
    return null;
  }

  /**
   * Factory function for the WCRM client.
   *
   * @return always null
   */
  public static IWcrmClient getWcrmClient() {
    // Returns null, not an EmptyWcrmClient, so callers must null-check.
    return null;
  }
}
