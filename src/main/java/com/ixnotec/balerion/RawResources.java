package com.ixnotec.balerion;

/**
 * Raw resource ids the code reads.
 */
public final class RawResources {
    public static final int help_topics = R.raw.help_topics;

    private RawResources() {
    }
}
