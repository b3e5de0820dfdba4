/*
 * Opens a URL in whatever app handles ACTION_VIEW for it. Call setUrl before run, because run
 * parses the stored URL.
 */
package com.ixnotec.balerion.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the device's browser.
 */
public class BrowserLauncher implements Runnable {
    private final Context _context;
    private String _url;

    public BrowserLauncher(Context context) {
        _context = context;
    }

    public BrowserLauncher setUrl(String url) {
        _url = url;
        return this;
    }

    @Override
    public void run() {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the browser.
        _context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
