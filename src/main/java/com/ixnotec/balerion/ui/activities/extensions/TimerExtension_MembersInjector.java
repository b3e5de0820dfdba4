/*
 * Populates the TimerManager field of a TimerExtension. Construction only validates and stores the
 * ActivityExtension injector and the TimerManager provider; injectMembers then injects the
 * inherited ActivityExtension members first and assigns _timerManager afterwards.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerExtension_MembersInjector implements MembersInjector<TimerExtension> {
    /**
     * Fixed at class initialisation from desiredAssertionStatus; enabling assertions for this
     * class, for example with -ea, makes the constructor's null checks active.
     */
    private static final boolean assertionsOff = !TimerExtension_MembersInjector.class.desiredAssertionStatus();
    private final Provider<TimerManager> _timerManagerProvider;
    /**
     * Handles the fields declared on ActivityExtension, so this class deals only with the one
     * field TimerExtension adds.
     */
    private final MembersInjector<ActivityExtension> supertypeInjector;

    public TimerExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<TimerManager> _timerManagerProvider) {
        if (!assertionsOff && supertypeInjector == null) {
            throw new AssertionError();
        }
        this.supertypeInjector = supertypeInjector;
        if (!assertionsOff && _timerManagerProvider == null) {
            throw new AssertionError();
        }
        this._timerManagerProvider = _timerManagerProvider;
    }

    public static MembersInjector<TimerExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<TimerManager> _timerManagerProvider) {
        return new TimerExtension_MembersInjector(supertypeInjector, _timerManagerProvider);
    }

    @Override
    public void injectMembers(TimerExtension instance) {
        // A null instance fails fast with a NullPointerException carrying an explanatory message,
        // before the supertype injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        instance._timerManager = dagger.internal.DoubleCheck.lazy(this._timerManagerProvider);
    }
}
