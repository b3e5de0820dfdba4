package com.ixnotec.balerion.logic.download;

import android.content.Context;

/**
 * Downloads of the app's data files.
 */
public class DownloadManager {
    private final Context _context;

    public DownloadManager(Context context) {
        _context = context;
    }
}
