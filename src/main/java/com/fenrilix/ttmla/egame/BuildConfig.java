package com.fenrilix.ttmla.egame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
