/*
 * Gives other code the R.layout ids it inflates, each constant equal to the R.layout field of the
 * same name and listed alphabetically. A caller passes one to a LayoutInflater or to
 * setContentView. Renaming a layout file breaks compilation here until the constant is renamed to
 * match.
 */
package com.ixnotec.balerion;

/**
 * Layout resource ids the code inflates.
 */
public final class LayoutResources {
    public static final int accuracy_check_notification_panel = R.layout.accuracy_check_notification_panel;
    public static final int browser_page = R.layout.browser_page;
    public static final int conversation_page = R.layout.conversation_page;
    public static final int custom_list_preference_multi_select_row = R.layout.custom_list_preference_multi_select_row;
    public static final int help = R.layout.help;
    public static final int help_old_content = R.layout.help_old_content;
    public static final int help_topic = R.layout.help_topic;
    public static final int launch_page = R.layout.launch_page;
    public static final int launch_page_sign_in = R.layout.launch_page_sign_in;
    public static final int ls_map_page = R.layout.ls_map_page;
    public static final int main = R.layout.main;
    public static final int my_stocks_row = R.layout.my_stocks_row;
    public static final int popup_autodial = R.layout.popup_autodial;
    public static final int popup_incomingsmsmessage_view = R.layout.popup_incomingsmsmessage_view;
    public static final int preferences_my_stocks = R.layout.preferences_my_stocks;
    /**
     * The receipt layouts group by the name after receipt_: button_wrapper, calendar, contact,
     * localsearch, stock and weather. A kind can have several layouts that share its prefix, for
     * example receipt_contact and receipt_contact_node.
     */
    public static final int receipt_button_wrapper = R.layout.receipt_button_wrapper;
    public static final int receipt_calendar = R.layout.receipt_calendar;
    public static final int receipt_calendar_conflict_entry = R.layout.receipt_calendar_conflict_entry;
    public static final int receipt_contact = R.layout.receipt_contact;
    public static final int receipt_contact_node = R.layout.receipt_contact_node;
    public static final int receipt_localsearch = R.layout.receipt_localsearch;
    public static final int receipt_localsearch_listing = R.layout.receipt_localsearch_listing;
    /**
     * There are three localsearch marker layouts: infobox, selected and unselected.
     */
    public static final int receipt_localsearch_marker_infobox = R.layout.receipt_localsearch_marker_infobox;
    public static final int receipt_localsearch_marker_selected = R.layout.receipt_localsearch_marker_selected;
    public static final int receipt_localsearch_marker_unselected = R.layout.receipt_localsearch_marker_unselected;
    /**
     * The stock layouts are receipt_single_stock, its _expanded and _expanded_news forms,
     * receipt_stock_news_row and receipt_stocks.
     */
    public static final int receipt_single_stock = R.layout.receipt_single_stock;
    public static final int receipt_single_stock_expanded = R.layout.receipt_single_stock_expanded;
    public static final int receipt_single_stock_expanded_news = R.layout.receipt_single_stock_expanded_news;
    public static final int receipt_stock_news_row = R.layout.receipt_stock_news_row;
    public static final int receipt_stocks = R.layout.receipt_stocks;
    public static final int receipt_weather = R.layout.receipt_weather;
    public static final int resolve_list_item = R.layout.resolve_list_item;
    public static final int settings_header_row = R.layout.settings_header_row;
    public static final int splash_page = R.layout.splash_page;
    public static final int voice_enrollment = R.layout.voice_enrollment;

    /**
     * Private constructor: only the static ids are used.
     */
    private LayoutResources() {
    }
}
