package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): a user with no profile photo.
 */
public class TLUserProfilePhotoEmpty extends TLAbsUserProfilePhoto {
}
