/*
 * Dagger factory that builds a ReceiptsManager by passing ReceiptsModule.provideReceipts one
 * object from each of seven providers: context, background job runner, settings, alarm, location,
 * timer and core. The module and providers are stored at construction, after null checks that run
 * only with assertions enabled. Each get() asks every provider again and calls the module again,
 * with no caching of its own. Whether the result is shared therefore depends on the providers and
 * the module. A null result from the module becomes a NullPointerException rather than being
 * returned.
 */
package com.ixnotec.balerion.ui.injection;

import android.content.Context;

import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptsFactory implements Factory<ReceiptsManager> {
	private static final boolean assertionsOff;
	static {
		// Same result as negating desiredAssertionStatus directly: z is true exactly when
		// assertions are disabled for this class, and then every constructor null check is
		// skipped.
		boolean z;
		if (!ReceiptsFactory.class.desiredAssertionStatus()) {
			z = true;
		} else {
			z = false;
		}
		assertionsOff = z;
	}

	private final ReceiptsModule module;
	private final Provider<Context> contextProvider;
	private final Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider;
	private final Provider<SettingsManager> settingsManagerProvider;
	private final Provider<AlarmManager> alarmManagerProvider;
	private final Provider<LocationManager> locationManagerProvider;
	private final Provider<TimerManager> timerManagerProvider;
	private final Provider<CoreManager> coreManagerProvider;

	public ReceiptsFactory(ReceiptsModule module, Provider<Context> contextProvider,
			Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider,
			Provider<SettingsManager> settingsManagerProvider,
			Provider<AlarmManager> alarmManagerProvider,
			Provider<LocationManager> locationManagerProvider,
			Provider<TimerManager> timerManagerProvider,
			Provider<CoreManager> coreManagerProvider) {
		if (!assertionsOff && module == null) {
			throw new AssertionError();
		}
		this.module = module;
		if (!assertionsOff && contextProvider == null) {
			throw new AssertionError();
		}
		this.contextProvider = contextProvider;
		if (!assertionsOff && backgroundJobRunnerManagerProvider == null) {
			throw new AssertionError();
		}
		this.backgroundJobRunnerManagerProvider = backgroundJobRunnerManagerProvider;
		if (!assertionsOff && settingsManagerProvider == null) {
			throw new AssertionError();
		}
		this.settingsManagerProvider = settingsManagerProvider;
		if (!assertionsOff && alarmManagerProvider == null) {
			throw new AssertionError();
		}
		this.alarmManagerProvider = alarmManagerProvider;
		if (!assertionsOff && locationManagerProvider == null) {
			throw new AssertionError();
		}
		this.locationManagerProvider = locationManagerProvider;
		if (!assertionsOff && timerManagerProvider == null) {
			throw new AssertionError();
		}
		this.timerManagerProvider = timerManagerProvider;
		if (!assertionsOff && coreManagerProvider == null) {
			throw new AssertionError();
		}
		this.coreManagerProvider = coreManagerProvider;
	}

	/**
	 * Static entry point equivalent to the constructor, taking the module and the providers in the
	 * same order.
	 */
	public static Factory<ReceiptsManager> create(ReceiptsModule module,
			Provider<Context> contextProvider,
			Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider,
			Provider<SettingsManager> settingsManagerProvider,
			Provider<AlarmManager> alarmManagerProvider,
			Provider<LocationManager> locationManagerProvider,
			Provider<TimerManager> timerManagerProvider,
			Provider<CoreManager> coreManagerProvider) {
		return new ReceiptsFactory(module, contextProvider,
				backgroundJobRunnerManagerProvider, settingsManagerProvider,
				alarmManagerProvider, locationManagerProvider,
				timerManagerProvider, coreManagerProvider);
	}

	@Override
	public ReceiptsManager get() {
		// Java evaluates the arguments left to right, so the providers are asked from context to
		// core. An exception from one stops the later ones from being asked and keeps the module
		// from being called.
		ReceiptsManager receiptsManager = module.provideReceipts(
				contextProvider.get(),
				backgroundJobRunnerManagerProvider.get(),
				settingsManagerProvider.get(), alarmManagerProvider.get(),
				locationManagerProvider.get(), timerManagerProvider.get(),
				coreManagerProvider.get());
		// Enforces the non-null contract of the provided value: a module that returns null fails
		// here with a message, instead of handing null to whatever asked for the ReceiptsManager.
		if (receiptsManager == null) {
			throw new NullPointerException(
					"Cannot return null from a non-@Nullable @Provides method");
		}
		return receiptsManager;
	}
}
