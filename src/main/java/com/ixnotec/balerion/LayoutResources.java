package com.ixnotec.balerion;

/**
 * Layout resource ids the code inflates.
 */
public final class LayoutResources {
    public static final int custom_list_preference_multi_select_row = R.layout.custom_list_preference_multi_select_row;
    public static final int main = R.layout.main;
    public static final int my_stocks_row = R.layout.my_stocks_row;
    public static final int preferences_my_stocks = R.layout.preferences_my_stocks;
    public static final int settings_header_row = R.layout.settings_header_row;

    private LayoutResources() {
    }
}
