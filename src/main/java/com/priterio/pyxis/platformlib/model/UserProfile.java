package com.priterio.pyxis.platformlib.model;

/**
 * The name the sign-in handlers and UiController use for data.UserProfile.
 */
public class UserProfile extends com.priterio.pyxis.platformlib.data.UserProfile {
}
