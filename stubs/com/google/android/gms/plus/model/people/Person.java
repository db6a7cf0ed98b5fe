package com.google.android.gms.plus.model.people;

/**
 * Stand-in for Google Play services' Person (Google+ profile of a sign-in service).
 */
public interface Person {
	String getId();

	String getDisplayName();

	int getGender();

	String getBirthday();

	Image getImage();

	public interface Image {
		String getUrl();
	}
}
