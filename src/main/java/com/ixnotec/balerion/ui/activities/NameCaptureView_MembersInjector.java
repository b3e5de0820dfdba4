/*
 * A Dagger members injector for NameCaptureView. It first runs the injector for the RelativeLayout
 * supertype, then gives the view a lazy SettingsManager. The settings provider is consulted only
 * when the view first calls get(), and DoubleCheck caches that first instance for later calls.
 */
package com.ixnotec.balerion.ui.activities;

import android.widget.RelativeLayout;

import com.ixnotec.balerion.logic.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameCaptureView_MembersInjector implements MembersInjector<NameCaptureView> {
    private static final boolean assertionsOff;
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final MembersInjector<RelativeLayout> supertypeInjector;

    static {
        // Computed once per class; null checks in the constructor take effect only when assertions
        // are enabled.
        assertionsOff = !NameCaptureView_MembersInjector.class.desiredAssertionStatus();
    }

    public NameCaptureView_MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        // With assertions enabled, a null supertype injector or provider throws AssertionError;
        // with assertions disabled, nulls are stored as given.
        if (assertionsOff || supertypeInjector != null) {
            this.supertypeInjector = supertypeInjector;
            if (assertionsOff || _settingsManagerProvider != null) {
                this._settingsManagerProvider = _settingsManagerProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static MembersInjector<NameCaptureView> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        return new NameCaptureView_MembersInjector(supertypeInjector, _settingsManagerProvider);
    }

    @Override
    public void injectMembers(NameCaptureView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The supertype members are injected before this class's own field.
        this.supertypeInjector.injectMembers(instance);
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    }
}
