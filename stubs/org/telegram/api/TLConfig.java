package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): the server settings. The local
 * stand-in has a single data centre and no settings to hand out.
 */
public class TLConfig {
}
