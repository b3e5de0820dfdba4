/*
 * Fills the injectable fields of a FakeTwitterActivity. injectMembers first runs the
 * ExtendableActivity injector on the instance. It then assigns _backgroundJobRunnerManager and
 * _settingsManager a DoubleCheck.lazy wrapper each. The job runner wrapper is what the activity's
 * auth callbacks later call get() on to submit the PIN job, so that manager is first obtained at
 * that point, not at injection.
 */
package com.ixnotec.balerion.ui.activities;

import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FakeTwitterActivity_MembersInjector implements
		MembersInjector<FakeTwitterActivity> {
	/**
	 * True when assertions are disabled for this class. The constructor's null checks then do
	 * nothing.
	 */
	private static final boolean assertionsOff;
	static {
		assertionsOff = !FakeTwitterActivity_MembersInjector.class.desiredAssertionStatus();
	}

	private final MembersInjector<ExtendableActivity> supertypeInjector;
	private final Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider;
	private final Provider<SettingsManager> _settingsManagerProvider;

	public FakeTwitterActivity_MembersInjector(
			MembersInjector<ExtendableActivity> supertypeInjector,
			Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider,
			Provider<SettingsManager> _settingsManagerProvider) {
		if (!assertionsOff && supertypeInjector == null) {
			throw new AssertionError();
		}
		this.supertypeInjector = supertypeInjector;
		if (!assertionsOff && _backgroundJobRunnerManagerProvider == null) {
			throw new AssertionError();
		}
		this._backgroundJobRunnerManagerProvider = _backgroundJobRunnerManagerProvider;
		if (!assertionsOff && _settingsManagerProvider == null) {
			throw new AssertionError();
		}
		this._settingsManagerProvider = _settingsManagerProvider;
	}

	public static MembersInjector<FakeTwitterActivity> create(
			MembersInjector<ExtendableActivity> supertypeInjector,
			Provider<BackgroundJobRunnerManager> _backgroundJobRunnerManagerProvider,
			Provider<SettingsManager> _settingsManagerProvider) {
		return new FakeTwitterActivity_MembersInjector(supertypeInjector,
				_backgroundJobRunnerManagerProvider, _settingsManagerProvider);
	}

	@Override
	public void injectMembers(FakeTwitterActivity instance) {
		// A null instance fails before any field is written.
		if (instance == null) {
			throw new NullPointerException(
					"Cannot inject members into a null reference");
		}
		// Must run before the subclass fields so that inherited ones are set first.
		supertypeInjector.injectMembers(instance);
		// Each wrapper asks its provider once, on its first get(), and keeps that object for later
		// calls.
		instance._backgroundJobRunnerManager = dagger.internal.DoubleCheck.lazy(_backgroundJobRunnerManagerProvider);
		instance._settingsManager = dagger.internal.DoubleCheck.lazy(_settingsManagerProvider);
	}
}
