/*
 * Gives other code the R.xml ids of the preference screens under the same names, so it can name a
 * screen through this class. Each constant equals the R.xml field of the same name, so renaming a
 * screen's resource file breaks compilation here until the constant is renamed to match.
 */
package com.ixnotec.balerion;

/**
 * Preference screens the code inflates.
 */
public final class AppXmlResourceIds {
    public static final int preference_screen_account = R.xml.preference_screen_account;
    public static final int preference_screen_developer = R.xml.preference_screen_developer;
    public static final int preference_screen_general = R.xml.preference_screen_general;
    public static final int preference_screen_location_sharing = R.xml.preference_screen_location_sharing;
    public static final int preference_screen_my_assistant = R.xml.preference_screen_my_assistant;
    public static final int preference_screen_my_locations = R.xml.preference_screen_my_locations;
    public static final int preference_screen_my_stocks = R.xml.preference_screen_my_stocks;
    public static final int preference_screen_my_teams = R.xml.preference_screen_my_teams;
    public static final int preference_screen_name = R.xml.preference_screen_name;
    public static final int preference_screen_notifications = R.xml.preference_screen_notifications;
    public static final int preference_subscreen_auto_start_driver_mode = R.xml.preference_subscreen_auto_start_driver_mode;
    public static final int preference_subscreen_my_location = R.xml.preference_subscreen_my_location;

    /**
     * Private and empty, so the class is never instantiated and is used only for its static
     * constants.
     */
    private AppXmlResourceIds() {
    }
}
