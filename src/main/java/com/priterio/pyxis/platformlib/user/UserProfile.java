package com.priterio.pyxis.platformlib.user;

/**
 * The name the random-challenge dialog uses for data.UserProfile.
 */
public class UserProfile extends com.priterio.pyxis.platformlib.data.UserProfile {
}
