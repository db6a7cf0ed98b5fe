package org.telegram.api.engine;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the listener for what the server
 * pushes. The local stand-in pushes nothing.
 */
public interface ApiCallback {
}
