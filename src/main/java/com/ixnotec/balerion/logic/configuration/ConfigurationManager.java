/*
 * Holds the Context it is built with; it has no other state or methods.
 */
package com.ixnotec.balerion.logic.configuration;

import android.content.Context;

/**
 * The client's configuration.
 */
public class ConfigurationManager {
    private final Context _context;

    public ConfigurationManager(Context context) {
        _context = context;
    }
}
