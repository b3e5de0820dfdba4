package com.ixnotec.balerion.ui.activities.extsys;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The extensions an Extendable activity holds, in the order they were added, and the forwarding
 * of each lifecycle step to all of them.
 */
final class ActivityExtensions {
    private final List<ActivityExtension> _extensions = new ArrayList<>();

    /** The activity is being created when it adds an extension, so the extension is created too. */
    void add(ActivityExtension extension) {
        _extensions.add(extension);
        extension.onCreate();
    }

    void onStart() {
        for (ActivityExtension extension : _extensions) {
            extension.onStart();
        }
    }

    void onResume() {
        for (ActivityExtension extension : _extensions) {
            extension.onResume();
        }
    }

    void onPause() {
        for (ActivityExtension extension : _extensions) {
            extension.onPause();
        }
    }

    void onStop() {
        for (ActivityExtension extension : _extensions) {
            extension.onStop();
        }
    }

    void onDestroy() {
        for (ActivityExtension extension : _extensions) {
            extension.onDestroy();
        }
    }

    void onNewIntent(Intent intent) {
        for (ActivityExtension extension : _extensions) {
            extension.onNewIntent(intent);
        }
    }

    void onWindowFocusChanged(boolean hasFocus) {
        for (ActivityExtension extension : _extensions) {
            extension.onWindowFocusChanged(hasFocus);
        }
    }
}
