package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen of preferences that a switch in the action bar turns on and off: while it is off, a
 * text that says so stands in place of the preferences.
 */
public class SettingsActivity$BalerionSwitchPreferenceFragment extends SettingsActivity.BalerionPreferenceFragment {
    private final int _disableTextResId;
    private View _preferences;
    private TextView _disableText;

    SettingsActivity$BalerionSwitchPreferenceFragment(int xmlResId, int disableTextResId) {
        super(xmlResId);
        _disableTextResId = disableTextResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _preferences = super.onCreateView(inflater, container, savedInstanceState);
        _disableText = new TextView(getActivity());
        _disableText.setText(_disableTextResId);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        _disableText.setPadding(padding, padding, padding, padding);
        FrameLayout page = new FrameLayout(getActivity());
        page.addView(_preferences);
        page.addView(_disableText);
        return page;
    }

    void updatePage(boolean enabled) {
        _preferences.setVisibility(enabled ? View.VISIBLE : View.GONE);
        _disableText.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /** The switch shows in the action bar while the screen does. */
    @Override
    public void onResume() {
        super.onResume();
        SettingsActivity.getDriverModeSwitch(_activity);
    }
}
