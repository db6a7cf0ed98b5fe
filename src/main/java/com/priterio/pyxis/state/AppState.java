package com.priterio.pyxis.state;

/**
 * The name the platform library uses for core.AppState.
 */
public class AppState extends com.priterio.pyxis.core.AppState {
}
