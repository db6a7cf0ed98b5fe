package com.priterio.pyxis.platformlib.session;

/**
 * The name the tasks use for data.UserSession.
 */
public class UserSession extends com.priterio.pyxis.platformlib.data.UserSession {
}
