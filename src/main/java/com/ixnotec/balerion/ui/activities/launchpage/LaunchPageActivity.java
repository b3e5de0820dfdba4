package com.ixnotec.balerion.ui.activities.launchpage;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.data.facebook.FacebookDataStore;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2InstallEventBuilder;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.Lazy;

/**
 * The installation's first screen, shown once: its pages, turned with a slowed page scroll, are
 * the page at the launch URL (EXTRA_URL) and the sign-in page, where the user signs in with
 * Facebook or goes on without. Leaving it reports how the sign-in went.
 */
public class LaunchPageActivity extends ExtendableActivity {
    static final int ACTION_LOGIN_CLICKED = 1;
    /** How many times longer than the pager's own a page change takes. */
    static final double SCROLL_DURATION_FACTOR = 3;

    Lazy<NetworkStatusManager> _networkStatusManager;
    Lazy<BackgroundJobRunnerManager> _backgroundJobRunnerManager;
    Lazy<DownloadManager> _downloadManager;
    Lazy<ConfigurationManager> _configurationManager;
    Lazy<SettingsManager> _settingsManager;
    Lazy<FacebookManager> _facebookManager;
    Lazy<FacebookDataStore> _facebookDataStore;

    final AnalyticsV2InstallEventBuilder _analyticsV2InstallEventBuilder = new AnalyticsV2InstallEventBuilder();
    private final LaunchPageLoginListener _loginListener = new LaunchPageLoginListener(this);
    private boolean _facebookLoginInProgress;
    /** The sign-in has been completed: the launch page is done. */
    private boolean _facebookLoginSucceeded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
        _settingsManager.get().setLaunchPageShown(true);
        setContentView(LayoutResources.launch_page);
        WebView content = new WebView(this);
        content.loadUrl(getIntent().getStringExtra(LaunchPageActivity$IntentProtocol.EXTRA_URL));
        View signIn = getLayoutInflater().inflate(LayoutResources.launch_page_sign_in, null);
        signIn.findViewById(IdResources.launch_facebook_login).setOnClickListener(_loginListener);
        signIn.findViewById(IdResources.launch_skip).setOnClickListener(view -> finish());
        CustomScrollViewPager pager = findViewById(IdResources.launch_pager);
        pager.setScrollDurationFactor(SCROLL_DURATION_FACTOR);
        pager.setAdapter(new Pages(content, signIn));
    }

    @Override
    public void finish() {
        EventBus.post(_analyticsV2InstallEventBuilder.build());
        super.finish();
    }

    /** Signs out of Facebook. */
    void clearFacebookSession() {
        _facebookManager.get().logout();
    }

    static void setFacebookLoginInProgress(LaunchPageActivity activity, boolean inProgress) {
        activity._facebookLoginInProgress = inProgress;
    }

    static void setFacebookLoginSucceeded(LaunchPageActivity activity, boolean succeeded) {
        activity._facebookLoginSucceeded = succeeded;
    }

    /**
     * ACTION_LOGIN_CLICKED: signed in, the sign-in is completed and the launch page closes;
     * otherwise a sign-in starts, unless one is going on.
     */
    static void performAction(LaunchPageActivity activity, int action) {
        if (action != ACTION_LOGIN_CLICKED || activity._facebookLoginSucceeded || activity._facebookLoginInProgress) {
            return;
        }
        if (activity._facebookManager.get().getAccessToken() != null) {
            setFacebookLoginSucceeded(activity, true);
            activity.finish();
        } else {
            setFacebookLoginInProgress(activity, true);
            activity._loginListener.login();
        }
    }

    /** The pager's pages, made up front. */
    private static final class Pages extends PagerAdapter {
        private final View[] _pages;

        Pages(View... pages) {
            _pages = pages;
        }

        @Override
        public int getCount() {
            return _pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(_pages[position]);
            return _pages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view == page;
        }
    }
}
