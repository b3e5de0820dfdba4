package com.ixnotec.balerion;

/**
 * Switches for the developer build: the debug menu items and screens, and verbose logging.
 */
public final class DebugFlags {
    public static boolean DEBUG = true;
    public static boolean enableLogging = DEBUG;

    private DebugFlags() {
    }
}
