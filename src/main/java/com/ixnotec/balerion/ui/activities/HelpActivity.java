/*
 * Builds the help screen from a raw JSON array of topics. Each entry becomes an Item, items that
 * pass isShown become pages, and PageSorter orders them. Each page gets one inflated row that
 * opens it. showPage lays the page's view over the root layout and records it in _pageView, and
 * back fades that view out instead of leaving. UrlLauncher listens only between onStart and
 * onStop.
 */
package com.ixnotec.balerion.ui.activities;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.DimenResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.RawResources;
import com.ixnotec.balerion.events.nativeapp.INativeAppLaunchRequestEvent;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.balerion.util.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The help screen: a list of the topics the device supports, sorted by title; a topic opens its
 * page over the list, and back (or the page's icon button) closes it again. Started with the
 * boolean extra "by_voice".
 */
public class HelpActivity extends ExtendableActivity {
    static final String EXTRA_BY_VOICE = "by_voice";
    private static final long PAGE_FADE_MS = 200;

    Lazy<SettingsManager> _settingsManager;
    Lazy<DeviceInfoManager> _deviceInfoManager;
    /** Text size of the example utterances, in pixels. */
    float _exampleTextSize;
    ViewGroup _rootLayout;
    final List<Page> _pages = new ArrayList<>();
    /** The page shown over the topic list, or null. */
    View _pageView;
    private final UrlLauncher _urlLauncher = new UrlLauncher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
        DebugLog.debug(this, "help opened, by voice: " + getIntent().getBooleanExtra(EXTRA_BY_VOICE, false));
        _exampleTextSize = ResourceUtil.getDimension(this, DimenResources.help_example_text_size);
        setContentView(LayoutResources.help);
        _rootLayout = findViewById(IdResources.help_root);

        // Topics that fail isShown get neither a page nor a row. If the resource can't be read,
        // there are no topics at all.
        for (Item item : readTopics()) {
            if (isShown(item)) {
                _pages.add(new OldHelpPage(this, item));
            }
        }
        new PageSorter().sort(_pages);
        ViewGroup topics = findViewById(IdResources.help_topics);
        for (Page page : _pages) {
            TextView row = (TextView) getLayoutInflater().inflate(LayoutResources.help_topic, topics, false);
            row.setText(page.getTitle());
            // A page with no icon bitmap gets a text-only row. The relative call puts the icon at
            // the start side, which is the right in right-to-left layouts.
            if (page._iconBitmap != null) {
                row.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        new BitmapDrawable(getResources(), page._iconBitmap), null, null, null);
            }
            row.setOnClickListener(view -> showPage(page));
            topics.addView(row);
        }
    }

    /** A topic is left out when it is for phones and this is none, disabled, or for a later SDK. */
    boolean isShown(Item item) {
        // For example, an enabled, supported topic with minSDKAvailable 26 stays hidden on a
        // device running SDK 24.
        return item.isSupportedDeviceType() && item.isEnabled() && item.minSDKAvailable() <= Build.VERSION.SDK_INT;
    }

    private List<Item> readTopics() {
        List<Item> items = new ArrayList<>();
        try (InputStream in = getResources().openRawResource(RawResources.help_topics)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at the end of the stream. The whole
            // file is gathered first because JSONArray parses the complete text.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray topics = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < topics.length(); i++) {
                // optJSONObject returns null for an entry that is not an object, so Item is then
                // given null.
                items.add(new Item(this, topics.optJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            DebugLog.error(this, "help topics unreadable", e);
        }
        return items;
    }

    void showPage(Page page) {
        // Added last, the page draws over the topic list. Recording it lets back close it.
        _pageView = page.createView(_rootLayout);
        _rootLayout.addView(_pageView);
    }

    @Override
    public void onBackPressed() {
        if (_pageView == null) {
            super.onBackPressed();
            return;
        }
        View previous = _pageView;
        // The view is cleared before the fade starts, so a second back during the 200 ms fade
        // leaves the activity instead of fading the same view again.
        _pageView = null;
        previous.animate().alpha(0f).setDuration(PAGE_FADE_MS).setListener(new PreviewRemover(this, previous));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // URL requests that arrive while the activity is stopped are not acted on.
        _urlLauncher.register();
    }

    @Override
    protected void onStop() {
        _urlLauncher.unregister();
        super.onStop();
    }

    /** Opens the URLs a help page asks for (its video), through the app chooser when several apps can. */
    static final class UrlLauncher extends EventSubscriber {
        private final HelpActivity _activity;

        UrlLauncher(HelpActivity activity) {
            _activity = activity;
        }

        public void onEvent(INativeAppLaunchRequestEvent event) {
            // Other launch types are ignored. A URL becomes an ACTION_VIEW intent opened through
            // ResolverActivity.
            if (event.getLaunchType() == INativeAppLaunchRequestEvent.LaunchType.URL) {
                ResolverActivity.start(_activity, new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
            }
        }
    }
}
