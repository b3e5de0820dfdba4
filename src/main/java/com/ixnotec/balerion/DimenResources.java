package com.ixnotec.balerion;

/**
 * Dimension resource ids the code reads.
 */
public final class DimenResources {
    public static final int help_example_text_size = R.dimen.help_example_text_size;

    private DimenResources() {
    }
}
