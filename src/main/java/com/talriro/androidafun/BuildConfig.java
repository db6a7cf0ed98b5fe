package com.talriro.androidafun;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
