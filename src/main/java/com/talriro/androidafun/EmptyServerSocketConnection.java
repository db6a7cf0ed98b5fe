package com.talriro.androidafun;

/**
 * Server socket connection that does nothing. Used by games that do not need
 * server socket connections for multi-player mode.
 *
 */
public class EmptyServerSocketConnection implements IServerSocketConnection 
{
	/**
	 * Stub with no state; every query reports nothing available, and connect, disconnect and
	 * sendMessage do nothing.
	 */
	public EmptyServerSocketConnection()
	{
		//This is a blank class beyond this point
	}
	
	public boolean isMessageAvailable()	{	return false;	}
	/**
	 * Always null, so callers must check isMessageAvailable first, which is always false.
	 */
	public ServerSocketMessage getMessage() {	return null;	}
	
	public void connect(String host, int port) { 	/* Nothing to do */	}
	public void disconnect() { 	/* Nothing to do */	}
	public int getConnectionState(){	return -1;	}
	
	public boolean sendMessage(ServerSocketMessage message)	{	return false;	}
	
	/**
	 * Factory function for the server socket connection.
	 * @return always null
	 */
	public static IServerSocketConnection getServerSocketConnection()
	{
		// Returns null, not an instance, so callers must handle having no connection.
		return null;
	}
}
