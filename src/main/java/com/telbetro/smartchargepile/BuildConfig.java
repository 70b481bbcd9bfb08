package com.telbetro.smartchargepile;

/**
 * The build's settings (what the build script's buildConfigField would make): the fields the code
 * reads.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    /**
     * A manage build shows every setting of a pile; this one shows the users' settings only.
     */
    public static final boolean isManage = false;
}
