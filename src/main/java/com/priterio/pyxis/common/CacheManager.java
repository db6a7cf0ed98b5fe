package com.priterio.pyxis.common;

/**
 * The name UiController uses for platformlib.storage.CacheManager.
 */
public class CacheManager extends com.priterio.pyxis.platformlib.storage.CacheManager {
}
