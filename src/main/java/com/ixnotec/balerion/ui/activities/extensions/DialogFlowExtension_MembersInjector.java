/*
 * Injects a DialogFlowExtension with seven collaborators: the ActivityExtension injector runs
 * first, then the core, activity logging, receipts, sync engine, analytics, settings and resource
 * managers are each set from their providers. The constructor and create take the providers in
 * that same order, which differs from the order the fields are declared in, so callers pass
 * arguments as the constructor lists them. Nothing is fetched from a provider until injectMembers
 * runs.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogFlowExtension_MembersInjector implements MembersInjector<DialogFlowExtension> {
    /**
     * Derived once when the class loads; true when assertions are disabled, in which case the
     * constructor stores null arguments without complaint.
     */
    private static final boolean assertionsOff = (!DialogFlowExtension_MembersInjector.class.desiredAssertionStatus());
    /**
     * One provider per injected field of the target; each is asked for a value on every
     * injectMembers call.
     */
    private final Provider<IActivityLogging> _activityLoggingProvider;
    private final Provider<AnalyticsManager> _analyticsManagerProvider;
    private final Provider<CoreManager> _coreManagerProvider;
    private final Provider<ReceiptsManager> _receiptsManagerProvider;
    private final Provider<ResourceManager> _resourceManagerProvider;
    private final Provider<SettingsManager> _settingsManagerProvider;
    private final Provider<SyncEngineManager> _syncEngineManagerProvider;
    private final MembersInjector<ActivityExtension> supertypeInjector;

    /**
     * Every provider type is distinct, so swapping two arguments fails to compile rather than
     * injecting the wrong manager.
     */
    public DialogFlowExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<CoreManager> _coreManagerProvider, Provider<IActivityLogging> _activityLoggingProvider, Provider<ReceiptsManager> _receiptsManagerProvider, Provider<SyncEngineManager> _syncEngineManagerProvider, Provider<AnalyticsManager> _analyticsManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<ResourceManager> _resourceManagerProvider) {
        // With assertions enabled, the nested checks test each argument in parameter order; the
        // first null one throws AssertionError, for example a null _receiptsManagerProvider throws
        // after the core and logging providers were stored but before construction completes.
        if (assertionsOff || supertypeInjector != null) {
            this.supertypeInjector = supertypeInjector;
            if (assertionsOff || _coreManagerProvider != null) {
                this._coreManagerProvider = _coreManagerProvider;
                if (assertionsOff || _activityLoggingProvider != null) {
                    this._activityLoggingProvider = _activityLoggingProvider;
                    if (assertionsOff || _receiptsManagerProvider != null) {
                        this._receiptsManagerProvider = _receiptsManagerProvider;
                        if (assertionsOff || _syncEngineManagerProvider != null) {
                            this._syncEngineManagerProvider = _syncEngineManagerProvider;
                            if (assertionsOff || _analyticsManagerProvider != null) {
                                this._analyticsManagerProvider = _analyticsManagerProvider;
                                if (assertionsOff || _settingsManagerProvider != null) {
                                    this._settingsManagerProvider = _settingsManagerProvider;
                                    if (assertionsOff || _resourceManagerProvider != null) {
                                        this._resourceManagerProvider = _resourceManagerProvider;
                                        return;
                                    }
                                    throw new AssertionError();
                                }
                                throw new AssertionError();
                            }
                            throw new AssertionError();
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Static factory that just forwards to the constructor, applying the same null checks.
     */
    public static MembersInjector<DialogFlowExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<CoreManager> _coreManagerProvider, Provider<IActivityLogging> _activityLoggingProvider, Provider<ReceiptsManager> _receiptsManagerProvider, Provider<SyncEngineManager> _syncEngineManagerProvider, Provider<AnalyticsManager> _analyticsManagerProvider, Provider<SettingsManager> _settingsManagerProvider, Provider<ResourceManager> _resourceManagerProvider) {
        return new DialogFlowExtension_MembersInjector(supertypeInjector, _coreManagerProvider, _activityLoggingProvider, _receiptsManagerProvider, _syncEngineManagerProvider, _analyticsManagerProvider, _settingsManagerProvider, _resourceManagerProvider);
    }

    @Override
    public void injectMembers(DialogFlowExtension instance) {
        // A null target always fails here, before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype fields are filled first so the ActivityExtension part is complete before the
        // subclass fields.
        this.supertypeInjector.injectMembers(instance);
        // Assignments follow constructor order; if a provider throws, the fields after it stay
        // unset while earlier ones keep their new values.
        instance._coreManager = dagger.internal.DoubleCheck.lazy(this._coreManagerProvider);
        instance._activityLogging = dagger.internal.DoubleCheck.lazy(this._activityLoggingProvider);
        // _receiptsManager is the field the CoreEventHandler task later reads to deliver
        // ReceiptContext events, so it must be set before such tasks run.
        instance._receiptsManager = dagger.internal.DoubleCheck.lazy(this._receiptsManagerProvider);
        instance._syncEngineManager = dagger.internal.DoubleCheck.lazy(this._syncEngineManagerProvider);
        instance._analyticsManager = dagger.internal.DoubleCheck.lazy(this._analyticsManagerProvider);
        instance._settingsManager = dagger.internal.DoubleCheck.lazy(this._settingsManagerProvider);
        instance._resourceManager = dagger.internal.DoubleCheck.lazy(this._resourceManagerProvider);
    }
}
