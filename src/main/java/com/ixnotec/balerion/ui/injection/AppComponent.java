/*
 * Builds the app's object graph by hand in the shape of a Dagger component. The constructor first
 * wires a lazily made, cached Provider for each manager, then a MembersInjector for each activity,
 * view or extension, handing each injector the providers of the fields it fills. No manager is
 * built while wiring; each one is made on its first get, except the location-sharing manager,
 * which the constructor's last step fetches at once. A provider must be assigned before any create
 * call that takes it, or null is passed on in its place. Each manager made through single is then
 * shared by every injection from the same component.
 */
package com.ixnotec.balerion.ui.injection;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.ResourceIds;
import com.ixnotec.balerion.data.deviceinfo.DeviceInfo;
import com.ixnotec.balerion.data.facebook.FacebookDataStore;
import com.ixnotec.androidcore.base.components.analytics.ActivityLogging;
import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.location.GoogleLocationManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.locationsharing.LocationSharingManager;
import com.ixnotec.balerion.logic.media.MediaManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.phrasespotter.PhraseSpotterEngine;
import com.ixnotec.balerion.logic.proximityDetector.IProximityDetectorManager;
import com.ixnotec.balerion.logic.proximityDetector.ProximityDetectorManager;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.stocks.IStocksManager;
import com.ixnotec.balerion.logic.stocks.StocksManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.logic.timer.TimerManager;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookManager;
import com.ixnotec.balerion.logic.webapi.facebook.FacebookService;
import com.ixnotec.balerion.ui.activities.AlarmPopupActivity;
import com.ixnotec.balerion.ui.activities.AlarmPopupActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.DrivermodeWidgetAcceptancePopupActivity;
import com.ixnotec.balerion.ui.activities.DrivermodeWidgetAcceptancePopupActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.FakeTwitterActivity;
import com.ixnotec.balerion.ui.activities.FakeTwitterActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.HelpActivity;
import com.ixnotec.balerion.ui.activities.HelpActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.NameCaptureView;
import com.ixnotec.balerion.ui.activities.NameCaptureView_MembersInjector;
import com.ixnotec.balerion.ui.activities.ResolverActivity;
import com.ixnotec.balerion.ui.activities.ResolverActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.TimerActivity;
import com.ixnotec.balerion.ui.activities.TimerActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.UrlHandlingActivity;
import com.ixnotec.balerion.ui.activities.UrlHandlingActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.VoiceEnrollmentActivity;
import com.ixnotec.balerion.ui.activities.VoiceEnrollmentActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.VoiceEnrollmentView;
import com.ixnotec.balerion.ui.activities.VoiceEnrollmentView_MembersInjector;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.ui.activities.launchpage.LaunchPageActivity;
import com.ixnotec.balerion.ui.activities.launchpage.LaunchPageActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.locationsharing.LSPopupActivity;
import com.ixnotec.balerion.ui.activities.locationsharing.LSRequestSubscribePopupActivity;
import com.ixnotec.balerion.ui.activities.locationsharing.LSRequestSubscribePopupActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.popup.PopupActivity;
import com.ixnotec.balerion.ui.activities.popup.PopupActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableFragmentActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension;
import com.ixnotec.balerion.ui.activities.extensions.DialogFlowExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension;
import com.ixnotec.balerion.ui.activities.extensions.MainActivityExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableMapActivity;
import com.ixnotec.balerion.ui.activities.extsys.ExtendablePreferenceActivity;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.MainActivity_MembersInjector;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout_MembersInjector;
import com.ixnotec.balerion.ui.hints.HintsManager;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.logic.audiofocus.AudioFocusManager;
import com.ixnotec.balerion.logic.cronjob.CronJobManager;
import com.ixnotec.balerion.ui.ActivityReferenceCountManager;
import com.ixnotec.balerion.ui.activities.extensions.AudioFocusExtension;
import com.ixnotec.balerion.ui.activities.extensions.AudioFocusExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.DialogHelperExtension;
import com.ixnotec.balerion.ui.activities.extensions.DialogHelperExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.FacebookAPIExtension;
import com.ixnotec.balerion.ui.activities.extensions.FacebookAPIExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.ManagersExtension;
import com.ixnotec.balerion.ui.activities.extensions.ManagersExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.PhraseSpotterExtension;
import com.ixnotec.balerion.ui.activities.extensions.PhraseSpotterExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.ScreenOrientationExtension;
import com.ixnotec.balerion.ui.activities.extensions.ScreenOrientationExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.SettingsExtension;
import com.ixnotec.balerion.ui.activities.extensions.SettingsExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.SystemHintsExtension;
import com.ixnotec.balerion.ui.activities.extensions.SystemHintsExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.TimerExtension;
import com.ixnotec.balerion.ui.activities.extensions.TimerExtension_MembersInjector;
import com.ixnotec.balerion.ui.activities.extensions.UnlockScreenExtension;
import com.ixnotec.balerion.ui.activities.extensions.UnlockScreenExtension_MembersInjector;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;

import java.util.Arrays;

import javax.inject.Provider;

/**
 * The application's injection component, written in the form of a generated one: one Provider
 * per manager, each making a single instance on first use, and one MembersInjector per injected
 * class, reached through its inject method.
 */
public final class AppComponent {
  /**
   * Returns, on every get, the one context given to the constructor, so every manager that takes a
   * context is handed this same object.
   */
  private final Provider<Context> contextProvider;
  /**
   * Passed to most of the injectors below, so all these screens and extensions share one
   * SettingsManager.
   */
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<CoreManager> coreManagerProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<BackgroundJobRunnerManager> backgroundJobRunnerManagerProvider;
  private final Provider<AlarmManager> alarmManagerProvider;
  private final Provider<BluetoothManager> bluetoothManagerProvider;
  private final Provider<ConfigurationManager> configurationManagerProvider;
  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;
  private final Provider<DownloadManager> downloadManagerProvider;
  private final Provider<HintsManager> hintsManagerProvider;
  private final Provider<LocationManager> locationManagerProvider;
  private final Provider<NetworkStatusManager> networkStatusManagerProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<ScreenStatusManager> screenStatusManagerProvider;
  private final Provider<SyncEngineManager> syncEngineManagerProvider;
  private final Provider<TimerManager> timerManagerProvider;
  private final Provider<LocationSharingManager> locationSharingManagerProvider;
  /**
   * Typed as the interface but built as a StocksManager, so holders see only IStocksManager.
   */
  private final Provider<IStocksManager> stocksManagerProvider;
  private final Provider<GoogleLocationManager> googleLocationManagerProvider;
  private final Provider<MediaManager> mediaManagerProvider;
  private final Provider<ReceiptsManager> receiptsManagerProvider;
  /**
   * Built as ActivityLogging, but given out only as IActivityLogging.
   */
  private final Provider<IActivityLogging> activityLoggingProvider;
  /**
   * The one manager-level provider not wrapped in single: each get reads the prompt string array
   * again and builds a new array of TtsPromptAudioResources.
   */
  private final Provider<TtsPromptAudioResources[]> audioResourcesProvider;
  /**
   * Typed as the interface, built as ProximityDetectorManager.
   */
  private final Provider<IProximityDetectorManager> proximityDetectorManagerProvider;
  /**
   * Each MembersInjector fills the fields of one class; the supertype injector it is built on is a
   * no-op for most of them, so only the fields that class declares are set.
   */
  private final MembersInjector<MainActivity> mainActivityMembersInjector;
  private final MembersInjector<DialogFlowExtension> dialogFlowExtensionMembersInjector;
  private final MembersInjector<MainActivityExtension> mainActivityExtensionMembersInjector;
  private final MembersInjector<MainContentLayout> mainContentLayoutMembersInjector;
  /**
   * A DeviceInfo kept apart from the DeviceInfoManager; only the alarm popup injector takes it.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final MembersInjector<HelpActivity> helpActivityMembersInjector;
  private final MembersInjector<ResolverActivity> resolverActivityMembersInjector;
  private final MembersInjector<FakeTwitterActivity> fakeTwitterActivityMembersInjector;
  private final MembersInjector<TimerActivity> timerActivityMembersInjector;
  private final MembersInjector<UrlHandlingActivity> urlHandlingActivityMembersInjector;
  private final MembersInjector<DrivermodeWidgetAcceptancePopupActivity> drivermodeWidgetAcceptancePopupActivityMembersInjector;
  private final MembersInjector<AlarmPopupActivity> alarmPopupActivityMembersInjector;
  private final MembersInjector<SettingsActivity> settingsActivityMembersInjector;
  private final MembersInjector<VoiceEnrollmentActivity> voiceEnrollmentActivityMembersInjector;
  private final MembersInjector<VoiceEnrollmentView> voiceEnrollmentViewMembersInjector;
  private final MembersInjector<NameCaptureView> nameCaptureViewMembersInjector;
  /**
   * These providers are assigned later in the constructor than the first injectors, but before the
   * extension and launch-page injectors that need them.
   */
  private final Provider<AudioFocusManager> audioFocusManagerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<CronJobManager> cronJobManagerProvider;
  private final Provider<ActivityReferenceCountManager> activityReferenceCountManagerProvider;
  private final MembersInjector<AudioFocusExtension> audioFocusExtensionMembersInjector;
  private final MembersInjector<DialogHelperExtension> dialogHelperExtensionMembersInjector;
  private final MembersInjector<FacebookAPIExtension> facebookAPIExtensionMembersInjector;
  private final MembersInjector<ManagersExtension> managersExtensionMembersInjector;
  private final MembersInjector<ScreenOrientationExtension> screenOrientationExtensionMembersInjector;
  private final MembersInjector<SettingsExtension> settingsExtensionMembersInjector;
  private final MembersInjector<SystemHintsExtension> systemHintsExtensionMembersInjector;
  private final MembersInjector<TimerExtension> timerExtensionMembersInjector;
  private final MembersInjector<UnlockScreenExtension> unlockScreenExtensionMembersInjector;
  private final MembersInjector<PhraseSpotterExtension> phraseSpotterExtensionMembersInjector;
  /**
   * One FacebookDataStore shared by the FacebookManager and the launch page.
   */
  private final Provider<FacebookDataStore> facebookDataStoreProvider;
  private final MembersInjector<PopupActivity> popupActivityMembersInjector;
  /**
   * Built on top of the popup injector, so the popup fields come along with it.
   */
  private final MembersInjector<LSRequestSubscribePopupActivity> lsRequestSubscribePopupActivityMembersInjector;
  private final MembersInjector<LaunchPageActivity> launchPageActivityMembersInjector;
  /** The phrase spotter (a stand-in), listening to its requests from the start. */
  private final PhraseSpotterEngine phraseSpotterEngine = new PhraseSpotterEngine();

  /**
   * The context is held for the component's whole life by contextProvider and by every manager
   * made from it. The factory lambdas read the provider fields only when they run, after this
   * constructor has assigned them all; create calls, on the other hand, take provider objects as
   * they are at that line.
   */
  public AppComponent(Context applicationContext) {
    // InstanceFactory wraps an object that already exists, so its get builds nothing and needs no
    // single around it.
    this.contextProvider = InstanceFactory.create(applicationContext);
    // Nothing is built here: the first get anywhere makes the SettingsManager, and every later get
    // returns that instance.
    this.settingsManagerProvider = single(() -> new SettingsManager(contextProvider.get()));
    this.coreManagerProvider = single(() -> new CoreManager(contextProvider.get()));
    // Made with no arguments, so this manager never gets the context.
    this.analyticsManagerProvider = single(AnalyticsManager::new);
    this.backgroundJobRunnerManagerProvider = single(BackgroundJobRunnerManager::new);
    this.alarmManagerProvider = single(() -> new AlarmManager(contextProvider.get()));
    this.bluetoothManagerProvider = single(() -> new BluetoothManager(contextProvider.get()));
    this.configurationManagerProvider = single(() -> new ConfigurationManager(contextProvider.get()));
    this.deviceInfoManagerProvider = single(() -> new DeviceInfoManager(contextProvider.get()));
    this.downloadManagerProvider = single(() -> new DownloadManager(contextProvider.get()));
    // The HintsManager registers itself with the EventBus in its own constructor, so it begins
    // getting hint events only when something first gets it from here.
    this.hintsManagerProvider = single(() -> new HintsManager(contextProvider.get()));
    this.locationManagerProvider = single(() -> new LocationManager(contextProvider.get()));
    this.networkStatusManagerProvider = single(() -> new NetworkStatusManager(contextProvider.get()));
    this.resourceManagerProvider = single(() -> new ResourceManager(contextProvider.get()));
    this.screenStatusManagerProvider = single(() -> new ScreenStatusManager(contextProvider.get()));
    this.syncEngineManagerProvider = single(() -> new SyncEngineManager(contextProvider.get()));
    this.timerManagerProvider = single(() -> new TimerManager(contextProvider.get()));
    this.locationSharingManagerProvider = single(() -> new LocationSharingManager(contextProvider.get()));
    this.stocksManagerProvider = single(() -> new StocksManager(contextProvider.get()));
    this.googleLocationManagerProvider = single(() -> new GoogleLocationManager(contextProvider.get()));
    this.mediaManagerProvider = single(() -> new MediaManager(contextProvider.get()));
    // ReceiptsFactory.create is given provider objects, not managers, so this line builds no
    // manager; single then caches what the factory yields, giving one receipts manager. All seven
    // providers passed in are assigned above; any still unassigned would go in as null.
    this.receiptsManagerProvider = single(ReceiptsFactory.create(new ReceiptsModule(), contextProvider,
        backgroundJobRunnerManagerProvider, settingsManagerProvider, alarmManagerProvider, locationManagerProvider,
        timerManagerProvider, coreManagerProvider));
    this.activityLoggingProvider = single(ActivityLogging::new);
    // The app's spoken prompts that need no value filled in.
    this.audioResourcesProvider = () -> Arrays.stream(contextProvider.get().getResources().getStringArray(ResourceIds.tts_prompts))
        .map(TtsPromptAudioResources::new).toArray(TtsPromptAudioResources[]::new);
    // Typed as the interface, like the stocks manager.
    this.proximityDetectorManagerProvider = single(() -> new ProximityDetectorManager(contextProvider.get()));
    // With a no-op supertype injector, fields declared in ExtendableMapActivity are not filled by
    // this component; only the core and settings managers are.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(
        MembersInjectors.<ExtendableMapActivity>noOp(), coreManagerProvider, settingsManagerProvider);
    this.mainContentLayoutMembersInjector = MainContentLayout_MembersInjector.create(
        MembersInjectors.<FrameLayout>noOp(), settingsManagerProvider);
    // Kept separate from deviceInfoManagerProvider; the alarm popup is the one class given this
    // DeviceInfo.
    this.deviceInfoProvider = single(() -> new DeviceInfo(contextProvider.get()));
    this.helpActivityMembersInjector = HelpActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), settingsManagerProvider, deviceInfoManagerProvider);
    this.resolverActivityMembersInjector = ResolverActivity_MembersInjector.create(
        MembersInjectors.<Activity>noOp(), settingsManagerProvider);
    this.fakeTwitterActivityMembersInjector = FakeTwitterActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), backgroundJobRunnerManagerProvider, settingsManagerProvider);
    this.timerActivityMembersInjector = TimerActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), timerManagerProvider);
    this.urlHandlingActivityMembersInjector = UrlHandlingActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), settingsManagerProvider);
    this.drivermodeWidgetAcceptancePopupActivityMembersInjector = DrivermodeWidgetAcceptancePopupActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), settingsManagerProvider, deviceInfoManagerProvider);
    // The only injector that takes deviceInfoProvider, alongside the shared alarm, settings and
    // screen status managers.
    this.alarmPopupActivityMembersInjector = AlarmPopupActivity_MembersInjector.create(
        MembersInjectors.<ExtendableFragmentActivity>noOp(), alarmManagerProvider, settingsManagerProvider,
        deviceInfoProvider, screenStatusManagerProvider);
    // The widest screen injector: fifteen manager providers, all assigned above, so the settings
    // screen changes the very instances the other screens use.
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(
        MembersInjectors.<ExtendablePreferenceActivity>noOp(), backgroundJobRunnerManagerProvider,
        downloadManagerProvider, networkStatusManagerProvider, configurationManagerProvider,
        settingsManagerProvider, alarmManagerProvider, coreManagerProvider, timerManagerProvider,
        stocksManagerProvider, deviceInfoManagerProvider, hintsManagerProvider,
        googleLocationManagerProvider, bluetoothManagerProvider, locationSharingManagerProvider,
        syncEngineManagerProvider);
    this.voiceEnrollmentActivityMembersInjector = VoiceEnrollmentActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), settingsManagerProvider, bluetoothManagerProvider);
    this.voiceEnrollmentViewMembersInjector = VoiceEnrollmentView_MembersInjector.create(
        MembersInjectors.<RelativeLayout>noOp(), settingsManagerProvider);
    this.nameCaptureViewMembersInjector = NameCaptureView_MembersInjector.create(
        MembersInjectors.<RelativeLayout>noOp(), settingsManagerProvider);
    // Runs once per component, during construction and before any extension injector exists.
    phraseSpotterEngine.register();
    this.dialogFlowExtensionMembersInjector = DialogFlowExtension_MembersInjector.create(
        MembersInjectors.<ActivityExtension>noOp(), coreManagerProvider, activityLoggingProvider, receiptsManagerProvider,
        syncEngineManagerProvider, analyticsManagerProvider, settingsManagerProvider, resourceManagerProvider);
    // Takes twenty providers, one of them audioResourcesProvider, the uncached one, so each get it
    // makes returns a freshly read prompt array.
    this.mainActivityExtensionMembersInjector = MainActivityExtension_MembersInjector.create(
        MembersInjectors.<ActivityExtension>noOp(), networkStatusManagerProvider, backgroundJobRunnerManagerProvider,
        downloadManagerProvider, configurationManagerProvider, settingsManagerProvider, resourceManagerProvider,
        alarmManagerProvider, mediaManagerProvider, locationManagerProvider, deviceInfoManagerProvider, hintsManagerProvider,
        screenStatusManagerProvider, bluetoothManagerProvider, receiptsManagerProvider, syncEngineManagerProvider,
        analyticsManagerProvider, activityLoggingProvider, coreManagerProvider, audioResourcesProvider,
        proximityDetectorManagerProvider);
    // The five providers assigned from here on are needed only by the extension and launch-page
    // injectors built after them.
    this.audioFocusManagerProvider = single(() -> new AudioFocusManager(contextProvider.get()));
    this.facebookDataStoreProvider = single(() -> new FacebookDataStore(contextProvider.get()));
    // Reads facebookDataStoreProvider when it runs, so the FacebookManager holds the same
    // FacebookDataStore that the launch page gets; its FacebookService is made once, together with
    // the manager.
    this.facebookManagerProvider = single(() -> new FacebookManager(facebookDataStoreProvider.get(), new FacebookService()));
    this.cronJobManagerProvider = single(() -> new CronJobManager(contextProvider.get()));
    // Made with no arguments, like the analytics manager.
    this.activityReferenceCountManagerProvider = single(ActivityReferenceCountManager::new);
    // A no-op injector does nothing with its argument, so this one instance is shared as the
    // supertype injector of every extension below.
    MembersInjector<ActivityExtension> extension = MembersInjectors.<ActivityExtension>noOp();
    this.audioFocusExtensionMembersInjector = AudioFocusExtension_MembersInjector.create(extension, audioFocusManagerProvider, bluetoothManagerProvider);
    this.dialogHelperExtensionMembersInjector = DialogHelperExtension_MembersInjector.create(extension, settingsManagerProvider);
    this.facebookAPIExtensionMembersInjector = FacebookAPIExtension_MembersInjector.create(extension, networkStatusManagerProvider,
        settingsManagerProvider, facebookManagerProvider, syncEngineManagerProvider);
    // ManagersExtension gets the shared location manager along with the cron job and activity
    // reference count managers.
    this.managersExtensionMembersInjector = ManagersExtension_MembersInjector.create(extension, locationManagerProvider,
        cronJobManagerProvider, activityReferenceCountManagerProvider);
    this.screenOrientationExtensionMembersInjector = ScreenOrientationExtension_MembersInjector.create(extension, settingsManagerProvider);
    this.settingsExtensionMembersInjector = SettingsExtension_MembersInjector.create(extension, settingsManagerProvider);
    this.systemHintsExtensionMembersInjector = SystemHintsExtension_MembersInjector.create(extension, hintsManagerProvider);
    this.timerExtensionMembersInjector = TimerExtension_MembersInjector.create(extension, timerManagerProvider);
    this.unlockScreenExtensionMembersInjector = UnlockScreenExtension_MembersInjector.create(extension, screenStatusManagerProvider);
    this.phraseSpotterExtensionMembersInjector = PhraseSpotterExtension_MembersInjector.create(extension, settingsManagerProvider,
        networkStatusManagerProvider);
    // Must be assigned before the method reference below, which captures this injector when it is
    // evaluated; a null receiver there would throw a NullPointerException during construction.
    this.popupActivityMembersInjector = PopupActivity_MembersInjector.create(
        MembersInjectors.<ExtendableMapActivity>noOp(), backgroundJobRunnerManagerProvider, downloadManagerProvider,
        configurationManagerProvider, settingsManagerProvider, resourceManagerProvider, activityLoggingProvider,
        locationManagerProvider);
    // A method reference adapts the PopupActivity injector to LSPopupActivity, which compiles only
    // because LSPopupActivity is a PopupActivity. Given as the supertype injector, it lets the
    // seven popup fields be filled for a location-sharing popup too.
    MembersInjector<LSPopupActivity> lsPopupActivityMembersInjector = popupActivityMembersInjector::injectMembers;
    this.lsRequestSubscribePopupActivityMembersInjector = LSRequestSubscribePopupActivity_MembersInjector.create(
        lsPopupActivityMembersInjector, locationSharingManagerProvider);
    // Takes facebookManagerProvider and facebookDataStoreProvider, both assigned above, so the
    // launch page shares their instances.
    this.launchPageActivityMembersInjector = LaunchPageActivity_MembersInjector.create(
        MembersInjectors.<ExtendableActivity>noOp(), networkStatusManagerProvider, backgroundJobRunnerManagerProvider,
        downloadManagerProvider, configurationManagerProvider, settingsManagerProvider, facebookManagerProvider,
        facebookDataStoreProvider);
    // Listens from the start for the peers' requests that the location-sharing server passes on.
    locationSharingManagerProvider.get();
  }

  /**
   * Dagger's DoubleCheck calls the factory at most once, on the first get, under a lock, and
   * returns the cached result afterwards. A factory that throws leaves nothing cached, so the next
   * get tries again.
   */
  private static <T> Provider<T> single(Provider<T> factory) {
    return DoubleCheck.provider(factory);
  }

  /**
   * Each inject overload only runs the matching injector. Java picks the overload by the
   * argument's declared type, so a subclass passed through a variable of its supertype runs the
   * supertype's injector.
   */
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public void inject(MainContentLayout layout) {
    mainContentLayoutMembersInjector.injectMembers(layout);
  }

  /**
   * Gets the shared settings and device info managers.
   */
  public void inject(HelpActivity activity) {
    helpActivityMembersInjector.injectMembers(activity);
  }

  public void inject(ResolverActivity activity) {
    resolverActivityMembersInjector.injectMembers(activity);
  }

  public void inject(FakeTwitterActivity activity) {
    fakeTwitterActivityMembersInjector.injectMembers(activity);
  }

  public void inject(TimerActivity activity) {
    timerActivityMembersInjector.injectMembers(activity);
  }

  public void inject(UrlHandlingActivity activity) {
    urlHandlingActivityMembersInjector.injectMembers(activity);
  }

  public void inject(DrivermodeWidgetAcceptancePopupActivity activity) {
    drivermodeWidgetAcceptancePopupActivityMembersInjector.injectMembers(activity);
  }

  public void inject(AlarmPopupActivity activity) {
    alarmPopupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * A SettingsActivity injection may be where several managers are first built, since each is made
   * on its first get.
   */
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  public void inject(VoiceEnrollmentActivity activity) {
    voiceEnrollmentActivityMembersInjector.injectMembers(activity);
  }

  public void inject(VoiceEnrollmentView view) {
    voiceEnrollmentViewMembersInjector.injectMembers(view);
  }

  public void inject(NameCaptureView view) {
    nameCaptureViewMembersInjector.injectMembers(view);
  }

  /**
   * Returns the engine made with the component and registered in its constructor; every call
   * returns the same object.
   */
  public PhraseSpotterEngine phraseSpotterEngine() {
    return phraseSpotterEngine;
  }

  public void inject(DialogFlowExtension extension) {
    dialogFlowExtensionMembersInjector.injectMembers(extension);
  }

  /**
   * The first such injection may be what builds many of the managers it takes, since each is made
   * on its first get.
   */
  public void inject(MainActivityExtension extension) {
    mainActivityExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(AudioFocusExtension extension) {
    audioFocusExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(DialogHelperExtension extension) {
    dialogHelperExtensionMembersInjector.injectMembers(extension);
  }

  /**
   * The Facebook extension gets the same FacebookManager instance that the launch page reaches.
   */
  public void inject(FacebookAPIExtension extension) {
    facebookAPIExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(ManagersExtension extension) {
    managersExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(ScreenOrientationExtension extension) {
    screenOrientationExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(SettingsExtension extension) {
    settingsExtensionMembersInjector.injectMembers(extension);
  }

  /**
   * The extension gets the shared HintsManager; the first injection here may create it and
   * register it with the EventBus.
   */
  public void inject(SystemHintsExtension extension) {
    systemHintsExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(TimerExtension extension) {
    timerExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(UnlockScreenExtension extension) {
    unlockScreenExtensionMembersInjector.injectMembers(extension);
  }

  public void inject(PhraseSpotterExtension extension) {
    phraseSpotterExtensionMembersInjector.injectMembers(extension);
  }

  /**
   * An LSRequestSubscribePopupActivity passed as a PopupActivity lands here and gets no
   * location-sharing manager.
   */
  public void inject(PopupActivity activity) {
    popupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Runs the location-sharing injector, which is built on the popup injector, so one call covers
   * both sets of fields.
   */
  public void inject(LSRequestSubscribePopupActivity activity) {
    lsRequestSubscribePopupActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The launch page gets the same FacebookDataStore instance that the FacebookManager holds.
   */
  public void inject(LaunchPageActivity activity) {
    launchPageActivityMembersInjector.injectMembers(activity);
  }
}
