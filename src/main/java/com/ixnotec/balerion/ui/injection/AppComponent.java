package com.ixnotec.balerion.ui.injection;

import android.content.Context;

import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.MainActivity_MembersInjector;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The application's injection component, written in the form of a generated one: one Provider
 * per manager, each making a single instance on first use, and one MembersInjector per injected
 * class, reached through its inject method.
 */
public final class AppComponent {
  private final Provider<Context> contextProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<CoreManager> coreManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider;
  private final MembersInjector<MainActivity> mainActivityMembersInjector;

  public AppComponent(Context applicationContext) {
    this.contextProvider = InstanceFactory.create(applicationContext);
    this.settingsManagerProvider = single(() -> new SettingsManager(contextProvider.get()));
    this.coreManagerProvider = single(() -> new CoreManager(contextProvider.get()));
    this.analyticsManagerProvider = single(AnalyticsManager::new);
    this.backgroundJobRunnerManagerProvider = single(BackgroundJobRunnerManager::new);
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(
        MembersInjectors.<ExtendableMapActivity>noOp(), coreManagerProvider, settingsManagerProvider);
  }

  private static <T> Provider<T> single(Provider<T> factory) {
    return DoubleCheck.provider(factory);
  }

  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }
}
