/*
 * Brings extension forwarding to the preference screen built on BalerionPreferenceActivity.
 * Extensions run after super for start, resume, new intent and focus, and before super for pause,
 * stop and destroy. For example, an extension that clears window flags in its onDestroy does so
 * before the activity itself is torn down.
 */
package com.ixnotec.balerion.ui.activities.extsys;

import android.content.Intent;

import com.ixnotec.balerion.ui.activities.BalerionPreferenceActivity;

/**
 * A PreferenceActivity, with the application's header list, that forwards its lifecycle to the
 * ActivityExtensions it holds.
 */
public class ExtendablePreferenceActivity extends BalerionPreferenceActivity {
    private final ActivityExtensions _extensions = new ActivityExtensions();

    /**
     * Called during onCreate, the extension is created here and then joins every later forwarded
     * step.
     */
    public void addExtension(ActivityExtension extension) {
        _extensions.add(extension);
    }

    @Override
    protected void onStart() {
        super.onStart();
        _extensions.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _extensions.onResume();
    }

    @Override
    protected void onPause() {
        _extensions.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        _extensions.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        _extensions.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        _extensions.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        _extensions.onWindowFocusChanged(hasFocus);
    }
}
