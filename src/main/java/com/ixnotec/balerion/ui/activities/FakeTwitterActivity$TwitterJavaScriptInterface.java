package com.ixnotec.balerion.ui.activities;

import android.webkit.JavascriptInterface;

/**
 * Called by the authorization page's script with the PIN the page shows; hands it to the activity
 * on the main thread.
 */
class FakeTwitterActivity$TwitterJavaScriptInterface {
    final FakeTwitterActivity activity;

    FakeTwitterActivity$TwitterJavaScriptInterface(FakeTwitterActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onPin(String authPin) {
        activity.runOnUiThread(new FakeTwitterActivity$TwitterJavaScriptInterface$1(this, authPin));
    }
}
