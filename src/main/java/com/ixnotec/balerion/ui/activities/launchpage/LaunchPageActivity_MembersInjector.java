/*
 * Injects LaunchPageActivity's seven manager and store fields. The constructor, reached directly
 * or through create, stores an ExtendableActivity injector plus one provider per field.
 * injectMembers rejects a null activity, runs the ExtendableActivity injector so inherited members
 * are set first, and then assigns the fields in the same order as the constructor parameters. No
 * per-activity state is kept here beyond the injector and providers, so one injector can serve any
 * number of activities.
 */
package com.ixnotec.balerion.ui.activities.launchpage;

import com.ixnotec.balerion.data.facebook.FacebookDataStore;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchPageActivity_MembersInjector implements MembersInjector<LaunchPageActivity> {
    /**
     * Derived once from desiredAssertionStatus; each constructor null check throws AssertionError
     * only when assertions are enabled for this class, and otherwise a null provider is kept and
     * is not detected here.
     */
    private static final boolean assertionsOff;
    private final Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider;
    private final Provider<ConfigurationManager> _configurationManagerProvider;
    private final Provider<DownloadManager> _downloadManagerProvider;
    private final Provider<FacebookDataStore> _facebookDataStoreProvider;
    private final Provider<FacebookManager> _facebookManagerProvider;
    private final Provider<NetworkStatusManager> _networkStatusManagerProvider;
    private final Provider<SettingsManager> _settingsManagerProvider;
    /**
     * Covers the members declared on ExtendableActivity, so this class adds only
     * LaunchPageActivity's own fields.
     */
    private final MembersInjector<ExtendableActivity> supertypeInjector;

    static {
        assertionsOff = !LaunchPageActivity_MembersInjector.class.desiredAssertionStatus();
    }

    /**
     * Every provider has a different type argument, so passing arguments in the wrong order fails
     * to compile rather than mixing up fields. Each check runs just before its own assignment, so
     * with assertions on, the first null argument stops construction.
     */
    public LaunchPageActivity_MembersInjector(MembersInjector<ExtendableActivity> supertypeInjector, Provider<NetworkStatusManager> _networkStatusManagerProvider, Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider, Provider<DownloadManager> _downloadManagerProvider, Provider<ConfigurationManager> _configurationManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<FacebookManager> _facebookManagerProvider, Provider<FacebookDataStore> _facebookDataStoreProvider) {
        if (!assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!assertionsOff && _networkStatusManagerProvider == null) {
            throw new AssertionError();
        }
        this._networkStatusManagerProvider = _networkStatusManagerProvider;
        if (!assertionsOff && _backgroundJobRunnerManagerProvider == null) {
            throw new AssertionError();
        }
        this._backgroundJobRunnerManagerProvider = _backgroundJobRunnerManagerProvider;
        if (!assertionsOff && _downloadManagerProvider == null) {
            throw new AssertionError();
        }
        this._downloadManagerProvider = _downloadManagerProvider;
        if (!assertionsOff && _configurationManagerProvider == null) {
            throw new AssertionError();
        }
        this._configurationManagerProvider = _configurationManagerProvider;
        if (!assertionsOff && _settingsManagerProvider == null) {
            throw new AssertionError();
        }
        this._settingsManagerProvider = _settingsManagerProvider;
        if (!assertionsOff && _facebookManagerProvider == null) {
            throw new AssertionError();
        }
        this._facebookManagerProvider = _facebookManagerProvider;
        if (!assertionsOff && _facebookDataStoreProvider == null) {
            throw new AssertionError();
        }
        this._facebookDataStoreProvider = _facebookDataStoreProvider;
    }

    /**
     * Forwards all eight arguments unchanged and in the same order.
     */
    public static MembersInjector<LaunchPageActivity> create(MembersInjector<ExtendableActivity> supertypeInjector, Provider<NetworkStatusManager> _networkStatusManagerProvider, Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider, Provider<DownloadManager> _downloadManagerProvider, Provider<ConfigurationManager> _configurationManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<FacebookManager> _facebookManagerProvider, Provider<FacebookDataStore> _facebookDataStoreProvider) {
        return new LaunchPageActivity_MembersInjector(supertypeInjector, _networkStatusManagerProvider, _backgroundJobRunnerManagerProvider, _downloadManagerProvider, _configurationManagerProvider, _settingsManagerProvider, _facebookManagerProvider, _facebookDataStoreProvider);
    }

    @Override
    public void injectMembers(LaunchPageActivity instance) {
        // The null check comes first, so a null activity never reaches the supertype injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are set before the LaunchPageActivity fields, so no subclass field is
        // ever populated on an activity whose parent-class members are still unset.
        this.supertypeInjector.injectMembers(instance);
        // This is the field LaunchPageFacebookLoginCallback reads when it logs network
        // availability on cancel or failure.
        instance._networkStatusManager = dagger.internal.DoubleCheck.lazy(this._networkStatusManagerProvider);
        instance._backgroundJobRunnerManager = dagger.internal.DoubleCheck.lazy(this._backgroundJobRunnerManagerProvider);
        instance._downloadManager = dagger.internal.DoubleCheck.lazy(this._downloadManagerProvider);
        instance._configurationManager = dagger.internal.DoubleCheck.lazy(this._configurationManagerProvider);
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
        instance._facebookManager = dagger.internal.DoubleCheck.lazy(this._facebookManagerProvider);
        // The Facebook store is assigned last. Adding a field to LaunchPageActivity means adding
        // its own provider field, constructor parameter, create argument and assignment here.
        instance._facebookDataStore = dagger.internal.DoubleCheck.lazy(this._facebookDataStoreProvider);
    }
}
