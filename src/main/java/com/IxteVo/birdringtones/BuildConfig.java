package com.IxteVo.birdringtones;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
