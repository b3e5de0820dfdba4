package com.ixnotec.balerion;

/**
 * Layout resource ids the code inflates.
 */
public final class LayoutResources {
    public static final int help = R.layout.help;
    public static final int help_old_content = R.layout.help_old_content;
    public static final int help_topic = R.layout.help_topic;
    public static final int main = R.layout.main;
    public static final int resolve_list_item = R.layout.resolve_list_item;

    private LayoutResources() {
    }
}
