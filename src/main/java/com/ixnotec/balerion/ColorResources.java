/*
 * Gathers the R.color ids the code reads into one class, each constant equal to the R.color field
 * of the same name. The values are resource ids, not colours, so a caller still resolves them
 * through a Context or Resources. Renaming a colour resource breaks compilation here until the
 * constant is renamed to match.
 */
package com.ixnotec.balerion;

/**
 * Colour resource ids the code reads.
 */
public final class ColorResources {
    /**
     * The constants run alphabetically and group by prefix: contact_map, conversation, help,
     * receipt and stock.
     */
    public static final int contact_map_background = R.color.contact_map_background;
    public static final int contact_map_text = R.color.contact_map_text;
    /**
     * The conversation colours come in a system set and a user set, each with its own colour,
     * bubble and text id; conversation_receipt stands on its own.
     */
    public static final int conversation_receipt = R.color.conversation_receipt;
    public static final int conversation_system = R.color.conversation_system;
    public static final int conversation_system_bubble = R.color.conversation_system_bubble;
    public static final int conversation_system_text = R.color.conversation_system_text;
    public static final int conversation_user = R.color.conversation_user;
    public static final int conversation_user_bubble = R.color.conversation_user_bubble;
    public static final int conversation_user_text = R.color.conversation_user_text;
    public static final int help_subsection_main_content_color = R.color.help_subsection_main_content_color;
    /**
     * Nine text colours share the receipt_contactinnernode prefix, one for each suffix from
     * address to website.
     */
    public static final int receipt_contactinnernode_address_textcolor = R.color.receipt_contactinnernode_address_textcolor;
    public static final int receipt_contactinnernode_anniversary_textcolor = R.color.receipt_contactinnernode_anniversary_textcolor;
    public static final int receipt_contactinnernode_birthday_textcolor = R.color.receipt_contactinnernode_birthday_textcolor;
    public static final int receipt_contactinnernode_email_textcolor = R.color.receipt_contactinnernode_email_textcolor;
    public static final int receipt_contactinnernode_im_textcolor = R.color.receipt_contactinnernode_im_textcolor;
    public static final int receipt_contactinnernode_name_textcolor = R.color.receipt_contactinnernode_name_textcolor;
    public static final int receipt_contactinnernode_nickname_textcolor = R.color.receipt_contactinnernode_nickname_textcolor;
    public static final int receipt_contactinnernode_phonenumber_textcolor = R.color.receipt_contactinnernode_phonenumber_textcolor;
    public static final int receipt_contactinnernode_website_textcolor = R.color.receipt_contactinnernode_website_textcolor;
    public static final int receipt_localsearch_details_bg_color = R.color.receipt_localsearch_details_bg_color;
    /**
     * stock_price_down and stock_price_up are separate ids; which one applies is decided by the
     * caller, not here.
     */
    public static final int stock_price_down = R.color.stock_price_down;
    public static final int stock_price_up = R.color.stock_price_up;

    /**
     * Private and empty, so the class is never instantiated.
     */
    private ColorResources() {
    }
}
