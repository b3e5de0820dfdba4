/*
 * Holds the intent extra key under which a URL string reaches the launch page.
 */
package com.ixnotec.balerion.ui.activities.launchpage;

public class LaunchPageActivity$IntentProtocol {
    public static final String EXTRA_URL = "url";
}
