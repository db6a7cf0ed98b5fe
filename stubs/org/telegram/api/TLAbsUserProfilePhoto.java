package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): a user's profile photo, or none.
 */
public abstract class TLAbsUserProfilePhoto {
}
