/*
 * Client link to a server socket: connect by address and port, then poll getConnectionState, which
 * uses -1 for disconnected, 0 for connecting and 1 for connected, and send or poll
 * ServerSocketMessage objects.
 */
package com.talriro.androidafun;

public abstract interface IServerSocketConnection
{

    // 0. Static variables
  
    // Connection state constants
  public static final int CONNECTION_STATE_DISCONNECTED=-1;
  public static final int CONNECTION_STATE_CONNECTING=0;
  public static final int CONNECTION_STATE_CONNECTED=1;
  

    // 1. Connection methods
  public abstract void connect(String address, int port);
  public abstract void disconnect();
  public abstract int getConnectionState();
  
    // 2. Messaging methods
  public abstract boolean isMessageAvailable();
  public abstract ServerSocketMessage getMessage();
  public abstract boolean sendMessage(ServerSocketMessage message);
}
