package com.priterio.pyxis.platformlib.prefs;

/**
 * The name SocialController uses for storage.Preferences.
 */
public class Preferences extends com.priterio.pyxis.platformlib.storage.Preferences {
}
