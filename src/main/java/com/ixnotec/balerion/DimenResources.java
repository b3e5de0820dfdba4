package com.ixnotec.balerion;

/**
 * Dimension resource ids the code reads.
 */
public final class DimenResources {
    public static final int help_example_text_size = R.dimen.help_example_text_size;
    public static final int receipt_actionbar_button_margin = R.dimen.receipt_actionbar_button_margin;
    public static final int receipt_actionbar_button_padding = R.dimen.receipt_actionbar_button_padding;
    public static final int receipt_actionbar_height = R.dimen.receipt_actionbar_height;
    public static final int receipt_localsearch_ratings_height = R.dimen.receipt_localsearch_ratings_height;
    public static final int receipt_localsearch_ratings_width = R.dimen.receipt_localsearch_ratings_width;
    public static final int receipt_max_dpi_height = R.dimen.receipt_max_dpi_height;
    public static final int receipt_max_dpi_height_landscape = R.dimen.receipt_max_dpi_height_landscape;
    public static final int receipt_stock_line_graph_width = R.dimen.receipt_stock_line_graph_width;
    public static final int system_conversation_margin_bottom = R.dimen.system_conversation_margin_bottom;
    public static final int system_conversation_margin_left = R.dimen.system_conversation_margin_left;
    public static final int system_conversation_margin_right = R.dimen.system_conversation_margin_right;
    public static final int system_conversation_textsize = R.dimen.system_conversation_textsize;

    private DimenResources() {
    }
}
