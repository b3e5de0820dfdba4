package com.ixnotec.balerion;

/**
 * View and menu item ids the code looks up.
 */
public final class IdResources {
    public static final int main_content = R.id.main_content;

    private IdResources() {
    }
}
