/*
 * Gives other code the R.dimen ids it reads, each constant equal to the R.dimen field of the same
 * name. They are ids, not sizes: a caller turns one into pixels through Resources, for example
 * with getDimensionPixelSize, which applies the screen density and the resource qualifiers in
 * effect at that moment. Renaming a dimension resource breaks compilation here until the constant
 * is renamed to match.
 */
package com.ixnotec.balerion;

/**
 * Dimension resource ids the code reads.
 */
public final class DimenResources {
    public static final int browser_avatar_padding_bottom = R.dimen.browser_avatar_padding_bottom;
    /**
     * Most contact_ dimensions come as a base id plus an _alt1 id. Anniversary, map_height, name
     * and nickname have no _alt1, so code that picks the alternate set has only the base id for
     * those four.
     */
    public static final int contact_address_textsize = R.dimen.contact_address_textsize;
    public static final int contact_address_textsize_alt1 = R.dimen.contact_address_textsize_alt1;
    public static final int contact_anniversary_textsize = R.dimen.contact_anniversary_textsize;
    public static final int contact_birthday_textsize = R.dimen.contact_birthday_textsize;
    public static final int contact_birthday_textsize_alt1 = R.dimen.contact_birthday_textsize_alt1;
    public static final int contact_email_textsize = R.dimen.contact_email_textsize;
    public static final int contact_email_textsize_alt1 = R.dimen.contact_email_textsize_alt1;
    public static final int contact_im_textsize = R.dimen.contact_im_textsize;
    public static final int contact_im_textsize_alt1 = R.dimen.contact_im_textsize_alt1;
    /**
     * The image size is split into a height id and a width id, each with its own _alt1. The two
     * are resolved separately, and nothing here keeps them in proportion.
     */
    public static final int contact_imageview_height = R.dimen.contact_imageview_height;
    public static final int contact_imageview_height_alt1 = R.dimen.contact_imageview_height_alt1;
    public static final int contact_imageview_width = R.dimen.contact_imageview_width;
    public static final int contact_imageview_width_alt1 = R.dimen.contact_imageview_width_alt1;
    public static final int contact_map_height = R.dimen.contact_map_height;
    public static final int contact_name_textsize = R.dimen.contact_name_textsize;
    public static final int contact_nickname_textsize = R.dimen.contact_nickname_textsize;
    public static final int contact_phone_textsize = R.dimen.contact_phone_textsize;
    public static final int contact_phone_textsize_alt1 = R.dimen.contact_phone_textsize_alt1;
    public static final int contact_website_textsize = R.dimen.contact_website_textsize;
    public static final int contact_website_textsize_alt1 = R.dimen.contact_website_textsize_alt1;
    public static final int help_example_text_size = R.dimen.help_example_text_size;
    public static final int receipt_actionbar_button_margin = R.dimen.receipt_actionbar_button_margin;
    public static final int receipt_actionbar_button_padding = R.dimen.receipt_actionbar_button_padding;
    public static final int receipt_actionbar_height = R.dimen.receipt_actionbar_height;
    public static final int receipt_localsearch_ratings_height = R.dimen.receipt_localsearch_ratings_height;
    public static final int receipt_localsearch_ratings_width = R.dimen.receipt_localsearch_ratings_width;
    /**
     * receipt_max_dpi_height has a _landscape twin, and choosing between them is the caller's job
     * because nothing here looks at the configuration.
     */
    public static final int receipt_max_dpi_height = R.dimen.receipt_max_dpi_height;
    public static final int receipt_max_dpi_height_landscape = R.dimen.receipt_max_dpi_height_landscape;
    public static final int receipt_padding_top = R.dimen.receipt_padding_top;
    public static final int receipt_primary_padding_top = R.dimen.receipt_primary_padding_top;
    public static final int receipt_separator_divwide_padding_bottom = R.dimen.receipt_separator_divwide_padding_bottom;
    public static final int receipt_stock_line_graph_width = R.dimen.receipt_stock_line_graph_width;
    /**
     * The sms image size follows the contact pattern: a height and a width, each with an _alt1.
     */
    public static final int sms_imageview_height = R.dimen.sms_imageview_height;
    public static final int sms_imageview_height_alt1 = R.dimen.sms_imageview_height_alt1;
    public static final int sms_imageview_width = R.dimen.sms_imageview_width;
    public static final int sms_imageview_width_alt1 = R.dimen.sms_imageview_width_alt1;
    /**
     * The system_conversation ids cover the bottom, left and right margins and the text size.
     */
    public static final int system_conversation_margin_bottom = R.dimen.system_conversation_margin_bottom;
    public static final int system_conversation_margin_left = R.dimen.system_conversation_margin_left;
    public static final int system_conversation_margin_right = R.dimen.system_conversation_margin_right;
    public static final int system_conversation_textsize = R.dimen.system_conversation_textsize;

    /**
     * Private constructor: the class holds only static constants and is never instantiated.
     */
    private DimenResources() {
    }
}
