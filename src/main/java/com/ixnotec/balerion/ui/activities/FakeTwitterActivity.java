package com.ixnotec.balerion.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.analytics.IAnalyticsEvent$LoggingType;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.webapi.WebApiManager;
import com.ixnotec.balerion.logic.webapi.twitter.TwitterAuthCallback;
import com.ixnotec.balerion.logic.webapi.twitter.TwitterError;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.ui.util.AnalyticsLogger;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.Lazy;

/**
 * Twitter sign-in by PIN: shows Twitter's authorization page, reads the PIN the page shows, trades
 * it for an access token (kept in the settings), then offers to follow the assistant's account.
 * Started by login(activity, listener); the listener hears the outcome.
 */
public class FakeTwitterActivity extends ExtendableActivity {
    /** Hears a sign-in: onComplete(true) once signed in, false when cancelled or refused. */
    public interface ITwitterLoginListener {
        void onComplete(boolean success);

        void onError(String message);
    }

    /** The script run on each loaded page: it hands the PIN the page shows, if any, to onPin. */
    static final String READ_PIN = "(function(){var pin=document.getElementById('oauth_pin');"
            + "if(pin)PinReader.onPin(pin.textContent.trim());})()";
    static final ITwitterLoginListener NULL_LISTENER = new NullLoginListener();
    private static ITwitterLoginListener sPendingListener;

    Lazy<BackgroundJobRunnerManager> _backgroundJobRunnerManager;
    Lazy<SettingsManager> _settingsManager;
    WebApiManager _webApiManager;
    WebView _webView;
    /** Hears the authorization page while it is shown, else null. */
    TwitterAuthCallback _authCallback;
    ITwitterLoginListener _listener;

    public static void login(Activity caller, ITwitterLoginListener listener) {
        sPendingListener = listener;
        caller.startActivity(new Intent(caller, FakeTwitterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
        _listener = sPendingListener;
        sPendingListener = null;
        _webApiManager = new WebApiManager(_settingsManager.get());
        _webView = new WebView(this);
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.addJavascriptInterface(new FakeTwitterActivity$TwitterJavaScriptInterface(this), "PinReader");
        _webView.setWebViewClient(new PinPageClient(this));
        setContentView(_webView);
        _backgroundJobRunnerManager.get().submit(new FakeTwitterActivity$2(this, new PinLoginListener(this)));
    }

    ITwitterLoginListener listener() {
        return _listener != null ? _listener : NULL_LISTENER;
    }

    void authorize(String authUrl, TwitterAuthCallback callback) {
        _authCallback = callback;
        _webView.loadUrl(authUrl);
    }

    void onAuthPin(String pin) {
        TwitterAuthCallback callback = _authCallback;
        if (callback != null && pin != null && !pin.isEmpty()) {
            _authCallback = null;
            Bundle values = new Bundle();
            values.putString("PIN", pin);
            callback.onComplete(values);
        }
    }

    void onAuthError(String message) {
        TwitterAuthCallback callback = _authCallback;
        if (callback != null) {
            _authCallback = null;
            callback.onError(new TwitterError(message));
        }
    }

    @Override
    public void onBackPressed() {
        TwitterAuthCallback callback = _authCallback;
        if (callback == null) {
            super.onBackPressed();
            return;
        }
        _authCallback = null;
        callback.onCancel();
    }

    /** Once signed in: following runs the follow and the token check; "not now" ends signed in. */
    void askToFollow() {
        FakeTwitterActivity$4 followAndCheck = new FakeTwitterActivity$4(this, _listener, NULL_LISTENER);
        new AlertDialog.Builder(this)
                .setMessage(StringResources.twitter_follow_question)
                .setPositiveButton(StringResources.twitter_follow,
                        (dialog, which) -> _backgroundJobRunnerManager.get().submit(followAndCheck))
                .setNegativeButton(StringResources.twitter_not_now, new FakeTwitterActivity$4$3(followAndCheck))
                .setCancelable(false)
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    void trackFollow(String action, boolean failed) {
        AnalyticsLogger.logEvent("twitter", IAnalyticsEvent$LoggingType.EVENT, action, failed ? "failed" : "done");
    }

    /** Hears the PIN step: once signed in, asks to follow; else reports the outcome and closes. */
    static final class PinLoginListener implements ITwitterLoginListener {
        private final FakeTwitterActivity _activity;

        PinLoginListener(FakeTwitterActivity activity) {
            _activity = activity;
        }

        @Override
        public void onComplete(boolean success) {
            _activity.runOnUiThread(() -> {
                if (success) {
                    _activity.askToFollow();
                } else {
                    _activity.listener().onComplete(false);
                    _activity.finish();
                }
            });
        }

        @Override
        public void onError(String message) {
            _activity.runOnUiThread(() -> {
                _activity.listener().onError(message);
                _activity.finish();
            });
        }
    }

    /** Reads the PIN from each page loaded, and reports a page that fails to load. */
    static final class PinPageClient extends WebViewClient {
        private final FakeTwitterActivity _activity;

        PinPageClient(FakeTwitterActivity activity) {
            _activity = activity;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.evaluateJavascript(READ_PIN, null);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                _activity.onAuthError(String.valueOf(error.getDescription()));
            }
        }
    }

    /** Hears nothing: stands for a missing listener. */
    static final class NullLoginListener implements ITwitterLoginListener {
        @Override
        public void onComplete(boolean success) {
        }

        @Override
        public void onError(String message) {
        }
    }
}
