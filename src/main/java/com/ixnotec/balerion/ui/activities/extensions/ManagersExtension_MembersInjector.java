/*
 * Fills in the location, cron job and activity reference count manager fields of a managers
 * extension. The constructor, normally reached through create, stores one provider for each field
 * plus an injector for the ActivityExtension base. injectMembers runs that base injector before
 * assigning its own fields. Each field becomes a lazy wrapper that asks its provider only on the
 * first get() and keeps the result for later calls.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.balerion.logic.cronjob.CronJobManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.ActivityReferenceCountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagersExtension_MembersInjector
  implements MembersInjector<ManagersExtension>
{
  /**
   * False when Java assertions are enabled for this class, and then each null constructor argument
   * throws AssertionError. When assertions are disabled, null arguments are stored without any
   * check.
   */
  private static final boolean assertionsOff = !ManagersExtension_MembersInjector.class.desiredAssertionStatus();
  
  private final Provider<ActivityReferenceCountManager> _activityReferenceCountManagerProvider;
  private final Provider<CronJobManager> _cronJobManagerProvider;
  private final Provider<LocationManager> _locationManagerProvider;
  private final MembersInjector<ActivityExtension> supertypeInjector;
  
  /**
   * Arguments arrive in the order location, cron job, activity reference count, which differs from
   * the field order. Because the Provider types are all different, swapping two of them fails to
   * compile.
   */
  public ManagersExtension_MembersInjector(MembersInjector<ActivityExtension> supertypeInjector, Provider<LocationManager> locationManagerProvider, Provider<CronJobManager> cronJobManagerProvider, Provider<ActivityReferenceCountManager> activityReferenceCountManagerProvider)
  {
    if ((!assertionsOff) && (supertypeInjector == null)) {
      throw new AssertionError();
    }
    this.supertypeInjector = supertypeInjector;
    if ((!assertionsOff) && (locationManagerProvider == null)) {
      throw new AssertionError();
    }
    this._locationManagerProvider = locationManagerProvider;
    if ((!assertionsOff) && (cronJobManagerProvider == null)) {
      throw new AssertionError();
    }
    this._cronJobManagerProvider = cronJobManagerProvider;
    if ((!assertionsOff) && (activityReferenceCountManagerProvider == null)) {
      throw new AssertionError();
    }
    this._activityReferenceCountManagerProvider = activityReferenceCountManagerProvider;
  }
  
  /**
   * Returns a new injector on every call, so no injector is shared between callers.
   */
  public static MembersInjector<ManagersExtension> create(MembersInjector<ActivityExtension> supertypeInjector, Provider<LocationManager> locationManagerProvider, Provider<CronJobManager> cronJobManagerProvider, Provider<ActivityReferenceCountManager> activityReferenceCountManagerProvider)
  {
    return new ManagersExtension_MembersInjector(supertypeInjector, locationManagerProvider, cronJobManagerProvider, activityReferenceCountManagerProvider);
  }
  
  @Override
  public void injectMembers(ManagersExtension instance)
  {
    // Checked on every call regardless of the assertion setting, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    this.supertypeInjector.injectMembers(instance);
    // Fields hold provider wrappers read through get(), not the managers themselves.
    instance._locationManager = dagger.internal.DoubleCheck.lazy(this._locationManagerProvider);
    instance._cronJobManager = dagger.internal.DoubleCheck.lazy(this._cronJobManagerProvider);
    instance._activityReferenceCountManager = dagger.internal.DoubleCheck.lazy(this._activityReferenceCountManagerProvider);
  }
}
