package com.ixnotec.balerion.ui.activities;

import android.webkit.JavascriptInterface;

/**
 * Called by the authorization page's script with the PIN the page shows; hands it to the activity
 * on the main thread.
 */
class FakeTwitterActivity$TwitterJavaScriptInterface {
    final FakeTwitterActivity this$0;

    FakeTwitterActivity$TwitterJavaScriptInterface(FakeTwitterActivity activity) {
        this$0 = activity;
    }

    @JavascriptInterface
    public void onPin(String authPin) {
        this$0.runOnUiThread(new FakeTwitterActivity$TwitterJavaScriptInterface$1(this, authPin));
    }
}
