package com.ixnotec.balerion;

/**
 * Layout resource ids the code inflates.
 */
public final class LayoutResources {
    public static final int main = R.layout.main;

    private LayoutResources() {
    }
}
