/*
 * Injects a TimerActivity: after the ExtendableActivity injector fills inherited fields,
 * _timerManager receives a DoubleCheck.lazy handle over the stored provider, so the timer manager
 * is obtained on first get and reused by that handle afterwards.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
  private final MembersInjector<ExtendableActivity> supertypeInjector;
  private final Provider<TimerManager> _timerManagerProvider;
  
  public TimerActivity_MembersInjector(MembersInjector<ExtendableActivity> supertypeInjector, Provider<TimerManager> _timerManagerProvider) {  
    // Enforced only when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert _timerManagerProvider != null;
    this._timerManagerProvider = _timerManagerProvider;
  }

  @Override
  public void injectMembers(TimerActivity instance) {
    // A null activity is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance._timerManager = dagger.internal.DoubleCheck.lazy(_timerManagerProvider);
  }

  public static MembersInjector<TimerActivity> create(MembersInjector<ExtendableActivity> supertypeInjector, Provider<TimerManager> _timerManagerProvider) {  
    return new TimerActivity_MembersInjector(supertypeInjector, _timerManagerProvider);
  }
}
