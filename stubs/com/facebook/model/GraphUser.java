package com.facebook.model;

import java.util.Map;

/**
 * Stand-in for the Facebook SDK 3.x (sign-in service): a user as the Graph API describes it.
 */
public interface GraphUser {
	String getId();

	String getUsername();

	String getName();

	String getBirthday();

	Map<String, Object> asMap();

	Object getProperty(String name);
}
