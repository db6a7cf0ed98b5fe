package org.telegram.api;

/**
 * Stand-in for the old-layout Telegram API (sign-in service): a profile photo and where its small
 * copy is kept.
 */
public class TLUserProfilePhoto extends TLAbsUserProfilePhoto {
	private final TLFileLocation photoSmall;

	public TLUserProfilePhoto(TLFileLocation photoSmall) {
		this.photoSmall = photoSmall;
	}

	public TLFileLocation getPhotoSmall() {
		return photoSmall;
	}
}
