package com.ixnotec.balerion.ui.activities.extsys;

import android.app.Activity;
import android.content.Intent;

/**
 * A part of an activity's behaviour kept in its own class. The activity adds it in onCreate and
 * then forwards its own lifecycle to it; each hook does nothing unless overridden.
 */
public abstract class ActivityExtension {
    private final String _id;
    private final Activity _parent;

    public ActivityExtension(String id, Activity parent) {
        _id = id;
        _parent = parent;
    }

    public String getId() {
        return _id;
    }

    public Activity parent() {
        return _parent;
    }

    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    protected void onNewIntent(Intent intent) {
    }

    protected void onWindowFocusChanged(boolean hasFocus) {
    }
}
