package com.priterio.pyxis.internal;

/**
 * The name UiController uses for core.AppState.
 */
public class AppState extends com.priterio.pyxis.core.AppState {
}
