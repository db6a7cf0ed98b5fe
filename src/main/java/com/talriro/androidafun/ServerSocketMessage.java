package com.talriro.androidafun;

/**
 * A message on the multiplayer server socket.
 */
public class ServerSocketMessage
{
}
