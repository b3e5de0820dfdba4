package com.ixnotec.balerion;

/**
 * View and menu item ids the code looks up.
 */
public final class IdResources {
    public static final int browser_search_field = R.id.browser_search_field;
    public static final int browser_tab_label = R.id.browser_tab_label;
    public static final int browser_web_view = R.id.browser_web_view;
    public static final int conversation_layout = R.id.conversation_layout;
    public static final int main_content = R.id.main_content;
    public static final int mic_view = R.id.mic_view;
    public static final int mic_view_mini = R.id.mic_view_mini;
    public static final int micbar = R.id.micbar;

    private IdResources() {
    }
}
