/*
 * Fills the injected fields of a VoiceEnrollmentView: the RelativeLayout-level injector runs
 * first, then _settingsManager is set from its provider. create and the constructor only store the
 * two collaborators; nothing is drawn from the provider until injectMembers.
 */
package com.ixnotec.balerion.ui.activities;

import android.widget.RelativeLayout;

import com.ixnotec.balerion.logic.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceEnrollmentView_MembersInjector implements MembersInjector<VoiceEnrollmentView> {
    /**
     * True when assertions are disabled for this class; then null constructor arguments are stored
     * without error, otherwise each null throws AssertionError.
     */
    private static final boolean assertionsOff = (!VoiceEnrollmentView_MembersInjector.class.desiredAssertionStatus());
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final MembersInjector<RelativeLayout> supertypeInjector;

    public VoiceEnrollmentView_MembersInjector(MembersInjector<RelativeLayout> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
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

    public static MembersInjector<VoiceEnrollmentView> create(MembersInjector<RelativeLayout> supertypeInjector, Provider<SettingsManager> _settingsManagerProvider) {
        return new VoiceEnrollmentView_MembersInjector(supertypeInjector, _settingsManagerProvider);
    }

    @Override
    public void injectMembers(VoiceEnrollmentView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        // The provider is consulted on each injectMembers call, after the supertype step, so a
        // view injected twice gets a second lookup.
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
    }
}
