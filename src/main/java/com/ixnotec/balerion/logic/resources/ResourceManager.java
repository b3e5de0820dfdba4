package com.ixnotec.balerion.logic.resources;

import android.content.Context;

import com.ixnotec.balerion.StringResources;

/**
 * The app's downloadable resources.
 */
public class ResourceManager {
    private final Context _context;

    public ResourceManager(Context context) {
        _context = context;
    }

    /**
     * What a new conversation opens with: the prompt, after a greeting when the welcome message
     * is asked for.
     */
    public String getWelcomeContent(boolean addWelcomeMessage) {
        String prompt = _context.getString(StringResources.welcome_prompt);
        return addWelcomeMessage ? _context.getString(StringResources.welcome_message) + " " + prompt : prompt;
    }
}
