/*
 * Holds the app's one web client, for Twitter, as a public field. It is built over the given
 * settings, which keep its access token.
 */
package com.ixnotec.balerion.logic.webapi;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.webapi.twitter.TwitterManager;
import com.ixnotec.balerion.logic.webapi.twitter.TwitterService;

/**
 * The app's clients of web services.
 */
public class WebApiManager {
    public final TwitterManager _twitter;

    public WebApiManager(SettingsManager settings) {
        _twitter = new TwitterManager(settings, new TwitterService());
    }
}
