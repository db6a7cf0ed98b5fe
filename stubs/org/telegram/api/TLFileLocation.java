package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): where a stored file is kept.
 */
public class TLFileLocation {
}
