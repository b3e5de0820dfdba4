package com.ixnotec.balerion;

/**
 * View and menu item ids the code looks up.
 */
public final class IdResources {
    public static final int custom_list_view_multi_select_row_check_box = R.id.custom_list_view_multi_select_row_check_box;
    public static final int custom_list_view_multi_select_row_text_view = R.id.custom_list_view_multi_select_row_text_view;
    public static final int main_content = R.id.main_content;
    public static final int my_stocks_add = R.id.my_stocks_add;
    public static final int my_stocks_list = R.id.my_stocks_list;
    public static final int my_stocks_row_remove = R.id.my_stocks_row_remove;
    public static final int my_stocks_row_ticker = R.id.my_stocks_row_ticker;
    public static final int settings_header_icon = R.id.settings_header_icon;
    public static final int settings_header_summary = R.id.settings_header_summary;
    public static final int settings_header_title = R.id.settings_header_title;

    private IdResources() {
    }
}
