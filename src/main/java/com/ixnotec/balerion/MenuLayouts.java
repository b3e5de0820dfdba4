package com.ixnotec.balerion;

/**
 * Menu resource ids the code inflates.
 */
public final class MenuLayouts {
    public static final int main = R.menu.main;

    private MenuLayouts() {
    }
}
