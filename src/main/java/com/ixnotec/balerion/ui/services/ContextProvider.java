package com.ixnotec.balerion.ui.services;

import android.content.Context;

/**
 * Gives the main screen's context.
 */
public interface ContextProvider {
    Context context();
}
