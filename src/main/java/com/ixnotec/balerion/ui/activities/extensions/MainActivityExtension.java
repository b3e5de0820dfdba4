/*
 * onCreate wires the extension up: the helpers, the listeners, the ServiceRegistry services and
 * the EventBus subscribers. It records every service and subscriber in _services and _subscribers
 * so that onDestroy can undo each one. The lifecycle callbacks keep _activityLifecycleState
 * current and feed the RESUMED and FOCUSED readiness to both ActivityReadySynchronizers. ExitFlags
 * carry requests from one callback to a later one, such as starting a new conversation on the next
 * resume. A state change that arrives while the dialog flow is working is kept as a pending
 * transition. The static _current points at the latest created instance, which the static offers
 * and checks use, and the nested classes reach the private state through the static accessors.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.androidcore.base.configuration.TtsPromptAudioResources;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.IntentUtils;
import com.ixnotec.balerion.ActivityLauncher;
import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.events.activity.ActivityStateEvent;
import com.ixnotec.balerion.logic.alarm.AlarmManager;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.configuration.ConfigurationManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.countdown.CountdownTimer;
import com.ixnotec.balerion.logic.deviceinfo.DeviceInfoManager;
import com.ixnotec.balerion.logic.download.DownloadManager;
import com.ixnotec.balerion.logic.location.LocationManager;
import com.ixnotec.balerion.logic.media.MediaManager;
import com.ixnotec.balerion.logic.network.NetworkStatusManager;
import com.ixnotec.balerion.logic.phrasespotter.IActivityIsPhraseWakeable;
import com.ixnotec.balerion.logic.proximityDetector.IProximityDetectorManager;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.screenstatus.ScreenStatusManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.ui.activities.HelpActivity;
import com.ixnotec.balerion.ui.activities.SettingsActivity;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.activities.main.ConversationDialogHistory;
import com.ixnotec.balerion.ui.activities.main.DialogHelper;
import com.ixnotec.balerion.ui.activities.main.DialogHelper$IDialogHelperListener;
import com.ixnotec.balerion.ui.activities.main.ExitFlags;
import com.ixnotec.balerion.ui.activities.main.ExitFlags$Flags;
import com.ixnotec.balerion.ui.activities.main.FeedbackAccuracyCheckNotification;
import com.ixnotec.balerion.ui.activities.main.IDialogOverListener;
import com.ixnotec.balerion.ui.activities.main.MainActivity;
import com.ixnotec.balerion.ui.activities.main.MainActivityNonUIHelper;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE;
import com.ixnotec.balerion.ui.activities.main.MainContentLayout$PageType;
import com.ixnotec.balerion.ui.activities.main.MenuHelper;
import com.ixnotec.balerion.ui.activities.main.MicrophoneBarHelper;
import com.ixnotec.balerion.ui.hints.HintsManager;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;
import com.ixnotec.balerion.ui.receipts.IDomainLaunchListener;
import com.ixnotec.balerion.ui.receipts.PopupController;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.ui.receipts.ScreenOnListener;
import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;
import com.ixnotec.balerion.ui.services.MicrophoneDictationCallback;
import com.ixnotec.balerion.ui.services.MicrophoneStateListener;
import com.ixnotec.balerion.ui.services.TransactionListener;
import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer;
import com.ixnotec.balerion.ui.util.ActivityReadySynchronizer$Event;
import com.ixnotec.balerion.ui.util.ViewUtils;
import com.ixnotec.balerion.ui.views.conversation.ClearType;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutEventBuilder;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutLifecycleEvent;
import com.ixnotec.balerion.ui.views.conversation.ConversationLayoutLifecycleEvent$Type;
import com.ixnotec.balerion.ui.views.conversation.ConversationSession;
import com.ixnotec.balerion.ui.views.conversation.ConversationTerminatedListener;
import com.ixnotec.balerion.ui.views.conversation.LocationShareEvent;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;
import com.ixnotec.balerion.util.background.BackgroundJobRunnerManager;
import com.ixnotec.unpublished.util.ServiceRegistry;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * The main screen's voice assistant: it keeps the screen's state (the conversation, the web
 * results or the shared-location map), routes the dialog flow's conversation events to the
 * conversation, drives the microphone bar, runs the work that waits for the activity to be
 * ready, offers the follow-up prompts after a dialog and gives the other parts of the app the
 * services they need.
 */
public class MainActivityExtension extends ActivityExtension {
    static Integer _activityTaskCount = Integer.valueOf(0);
    /** When the screen last turned, in milliseconds. */
    static long _orientationChangeTime;
    /** The extension of the main screen now shown; the static offers and checks act on it. */
    private static MainActivityExtension _current;
    /**
     * Static, so it is shared by every instance; setLockScreenBypassed writes it and
     * notifyUnlockScreenEvent passes it to the UnlockScreenExtension.
     */
    private static boolean _lockScreenBypassed;
    /** The conversation was woken by the wake-up word. */
    private static boolean _conversationWakeActive;
    /** An alarm popup left alone closes after this time. */
    private static final long ALARM_POPUP_TIMEOUT_MILLIS = 60000L;

    /**
     * dagger Lazy handles: each manager is produced on the first get() and the same one is
     * returned after that. onCreate calls get() on several of them, so they must be filled in
     * before onCreate runs.
     */
    Lazy<NetworkStatusManager> _networkStatusManager;
    Lazy<BackgroundJobRunnerManager> _backgroundJobRunnerManager;
    Lazy<DownloadManager> _downloadManager;
    Lazy<ConfigurationManager> _configurationManager;
    Lazy<SettingsManager> _settingsManager;
    Lazy<ResourceManager> _resourceManager;
    Lazy<AlarmManager> _alarmManager;
    Lazy<MediaManager> _mediaManager;
    Lazy<LocationManager> _locationManager;
    Lazy<DeviceInfoManager> _deviceInfoManager;
    Lazy<HintsManager> _hintsManager;
    Lazy<ScreenStatusManager> _screenStatusManager;
    Lazy<BluetoothManager> _bluetoothManager;
    Lazy<ReceiptsManager> _receiptsManager;
    Lazy<SyncEngineManager> _syncEngineManager;
    Lazy<AnalyticsManager> _analyticsManager;
    Lazy<IActivityLogging> _activityLogging;
    Lazy<CoreManager> _coreManager;
    /**
     * A Provider, not a Lazy: onOptionsItemSelected asks it for the prompt audio resources on
     * every menu selection.
     */
    Provider<TtsPromptAudioResources[]> _audioResources;
    Lazy<IProximityDetectorManager> _proximityDetectorManager;

    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread from any posting
     * thread. onDestroy drops everything still queued.
     */
    final Handler _handler = new Handler(Looper.getMainLooper());
    /**
     * Takes the screen's messages (what 1: a location-sharing error) and the work posted for it;
     * a new conversation drops what it holds.
     */
    private final Handler _mainHandler = new MainActivityExtension$MainHandler(this);
    /** Holds the alarm popup's pending work. */
    Handler _alarmHolder = new Handler(Looper.getMainLooper());
    /**
     * Set in onCreate to the application context, not to the activity itself.
     */
    Context _context;
    /**
     * Each lifecycle callback moves it on. onWindowFocusChanged and canShowMenu compare it by
     * ordinal(), so those checks depend on the enum's declaration order.
     */
    IActivityStateService$ActivityLifecycleState _activityLifecycleState = IActivityStateService$ActivityLifecycleState.CREATED;
    /**
     * Starts on the conversation. In the shown code only applyApplicationState changes it, and
     * startConversation reads it to decide whether a turn is shown now or queued.
     */
    ApplicationState _applicationState = ApplicationState.CONVERSATION;
    /**
     * Runs the tasks that onResume queues, and the forced inactivity timeout. onPause disables it.
     */
    ActivityTaskSynchronizer _activityTaskSynchronizer;
    /**
     * Kept apart from _activityTaskSynchronizer for the work on the main content. onResume uses it
     * for the shared-location map.
     */
    ActivityTaskSynchronizer _mainContentLayoutTaskSynchronizer;
    /**
     * Points at the normal synchronizer from onCreate on. CREATED readiness is only set through
     * this reference.
     */
    ActivityReadySynchronizer _actionSynchronizer;
    CountdownTimer _countdownTimer;
    MicrophoneBarHelper _microphoneBar;
    MicrophoneDictationCallback _microphoneDictationCallback;
    MainActivityNonUIHelper _nonUiHelper;
    DialogHelper$IDialogHelperListener _dialogHelperListener;
    MainActivityExtension$IMicrophoneVisibilityListener _iMicrophoneVisibilityListener;
    /**
     * Read and cleared by onResume, so a request covers exactly one resume, which then posts
     * MainActivityExtension$12.
     */
    boolean _forceConversationLayoutOnResume;
    boolean _preserveConversationOnNewConversation;
    boolean _wuwChanged;

    /**
     * Waits for CREATED, RESUMED and FOCUSED together.
     */
    private ActivityReadySynchronizer _normalActionSynchronizer;
    /**
     * Waits only for RESUMED and FOCUSED, so creation is not a condition for its work.
     */
    private ActivityReadySynchronizer _proximityActionSynchronizer;
    private final ConversationSession _session = new ConversationSession();
    private final ExitFlags _exitFlags = new ExitFlags();
    /**
     * Every subscriber that subscribe registers is kept here, so that onDestroy can unregister
     * each one.
     */
    private final List<EventSubscriber> _subscribers = new ArrayList<>();
    /**
     * Records each service that registerService registers, in registration order, for onDestroy to
     * unregister. A second registration under the same name replaces the entry kept here.
     */
    private final Map<String, Object> _services = new LinkedHashMap<>();
    /**
     * startConversation appends each turn both here and to _conversationDialogHistory. The shown
     * code never trims either list.
     */
    private final List<ConversationItem> _conversationCache = new ArrayList<>();
    private final ConversationDialogHistory _conversationDialogHistory = new ConversationDialogHistory();
    private AccuraccyCheckNotificationHelper _feedbackNotificationHelper;
    private FeedbackAccuracyCheckNotification _accuracyCheckNotification;
    /**
     * Collects the turns that arrive while the web results are shown, instead of adding them to
     * the conversation layout.
     */
    private MainActivityExtension$PendingUserConversation _pendingUserConversation;
    private MainActivityExtension$IntentHelper _intentHelper;
    private IDialogOverListener _iDialogOverListener;
    private AudioFocusExtension$Listener _audioFocusExtensionListener;
    private ActivityTimeoutExtension$Listener _activityTimeoutListener;
    private ScreenOnListener _screenOnListener;
    private ScreenOffListener _screenOffListener;
    private ConversationHintCondition _hintCondition;
    private AlarmExpiredDialogReceiver _alarmExpiredDialogReceiver;
    private MicrophoneStateListener _microphoneStateListener;
    private TransactionListener _transactionListener;
    private Runnable _transitionToConversationStateRunnable;
    /**
     * A single slot: changeApplicationState stores the transition here while the dialog flow is
     * working, and a later call replaces an earlier one. getPendingTransition hands it to the code
     * that runs once the conversation terminates.
     */
    private ConversationTerminatedListener _pendingTransition;
    /**
     * While it is non-null, each onResume posts a PendingReceiptRunnable.
     * setReceiptInjectionIntent and setPendingReceipt set it.
     */
    private ConversationItem _pendingReceipt;
    private Intent _receiptInjectionIntent;
    /**
     * Kept so that a cancel on the call's card can cancel this PendingIntent.
     */
    private PendingIntent _pendingCall;
    private String _currentDomain;
    private String _previousDomain;
    private IDomainLaunchListener _domainLaunchListener;
    /**
     * Read and written only through the static isPendingDialog and setPendingDialog.
     */
    private boolean _pendingDialog;
    private boolean _dialogShown;
    /**
     * handleIntent ORs into it and FLAG_RECORD_ON_RESUME sets it. onResume does not reset it, so
     * it stays set across resumes until setStartRecordingOnResume changes it.
     */
    private boolean _startRecordingOnResume;
    /**
     * Computed anew for each intent handleIntent receives.
     */
    private boolean _handsFreeLaunch;
    /** A command another screen handed on (ActivityLauncher), sent on the next resume. */
    private String _launchedCommand;
    private Object _savedState;
    private LocationShareEvent _lsMap;
    private boolean _helpInitiated;
    /**
     * Taken from elapsedRealtime, which counts from boot and does not move when the wall clock is
     * changed.
     */
    private long _lastActivityTime;
    private boolean _stateTrackerActive;
    private DialogFlowExtension$ProcessingState _trackedState;
    /**
     * Built once at construction, so getPhraseWakeable returns the same object for the whole life
     * of this extension.
     */
    private final IActivityIsPhraseWakeable _phraseWakeable = new ActivityIsPhraseWakeableImpl(this);

    /**
     * Only passes the name and the parent activity on. All setup waits for onCreate, which needs
     * the injected Lazy fields.
     */
    public MainActivityExtension(Activity parent) {
        super("MainActivityExtension", parent);
    }

    @Override
    protected void onCreate() {
        // Set first, so that the static offers and checks reach this instance from here on. A
        // newer main screen replaces it, and an older instance's onDestroy then leaves it alone.
        _current = this;
        _context = parent().getApplicationContext();
        _activityTaskSynchronizer = new ActivityTaskSynchronizer(this, _handler);
        _mainContentLayoutTaskSynchronizer = new ActivityTaskSynchronizer(this, _handler);
        // Work queued here runs only once creation, resume and focus are all marked ready.
        _normalActionSynchronizer = new ActivityReadySynchronizer(new NormalActionCompletionListener(this),
                ActivityReadySynchronizer$Event.CREATED, ActivityReadySynchronizer$Event.RESUMED, ActivityReadySynchronizer$Event.FOCUSED);
        // CREATED is not among its events, so only resume and focus hold its work back.
        _proximityActionSynchronizer = new ActivityReadySynchronizer(new ProximityActionCompletionListener(this),
                ActivityReadySynchronizer$Event.RESUMED, ActivityReadySynchronizer$Event.FOCUSED);
        _actionSynchronizer = _normalActionSynchronizer;
        // Resolves four Lazy managers here. _activityLogging is handed on as the Lazy itself,
        // still unresolved.
        _nonUiHelper = new MainActivityNonUIHelper(parent(), _backgroundJobRunnerManager.get(), _settingsManager.get(), _activityLogging, _analyticsManager.get());
        _feedbackNotificationHelper = new AccuraccyCheckNotificationHelper(this);
        _accuracyCheckNotification = new FeedbackAccuracyCheckNotification(getMainActivity());
        _pendingUserConversation = new MainActivityExtension$PendingUserConversation(this);
        _intentHelper = new MainActivityExtension$IntentHelper(this);
        _dialogHelperListener = new MainActivityExtension$1(this);
        // DialogHelper keeps a single static listener, so the latest main screen wins. onDestroy
        // clears it only while this instance is still _current.
        DialogHelper.setListener(_dialogHelperListener);
        _audioFocusExtensionListener = new MainActivityExtension$2(this);
        _iMicrophoneVisibilityListener = new MainActivityExtension$3(this);
        _iDialogOverListener = new MainActivityExtension$6(this);
        _activityTimeoutListener = new MainActivityExtension$10(this);
        _screenOnListener = new MainActivityExtension$31(this);
        _screenOffListener = new ScreenOffListener(this);
        // Both listeners are added together, and onDestroy removes the same pair.
        _screenStatusManager.get().addListeners(_screenOnListener, _screenOffListener);
        _transitionToConversationStateRunnable = new ConversationTransitionRunnable(this);
        _hintCondition = new ConversationHintCondition(this);
        _hintsManager.get().addCondition(_hintCondition);
        _alarmExpiredDialogReceiver = new AlarmExpiredDialogReceiver(this);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from the alarm receiver.
        // onDestroy unregisters it.
        parent().registerReceiver(_alarmExpiredDialogReceiver, new IntentFilter(AlarmManager.ALARM_ACTION), Context.RECEIVER_NOT_EXPORTED);
        // The result is discarded: the call only makes the Lazy produce the network status manager
        // now.
        _networkStatusManager.get();
        _nonUiHelper.registerCallStateReceiver();
        _nonUiHelper.cleanupOldVoiceDownloads();

        DialogFlowExtension dialogFlowExtension = getDialogFlowExtension();
        // A fling on the microphone scrolls the conversation; it is not a tap.
        _microphoneBar = new MicrophoneBarHelper(dialogFlowExtension::onMicrophoneClick, new MainActivityExtension$11(this));
        _microphoneStateListener = new MainActivityExtension$26(this);
        _microphoneBar.addMicrophoneStateListener(_microphoneStateListener);
        dialogFlowExtension.setMicrophoneView(_microphoneBar);
        dialogFlowExtension.setVoiceProcessingListener(new VoiceProcessingListener(this));
        dialogFlowExtension.setDialogOverListener(_iDialogOverListener);
        // The callback posts to _handler instead of running inline, so the pending transition is
        // handled on the UI thread after the current callback returns.
        dialogFlowExtension.setConversationTerminatedListener(() -> _handler.post(new PendingTransitionRunnable(this)));

        // The session created with this extension goes with every lifecycle event: CREATE here,
        // and RESUME, PAUSE and DESTROY later.
        EventBus.post(new ConversationLayoutLifecycleEvent(ConversationLayoutLifecycleEvent$Type.CREATE, _session, parent(), Color.WHITE));
        switchMicBar();

        // Kept in a field as well as registered, because getTabSearchListener returns this same
        // object.
        _transactionListener = new MainActivityExtension$19(this);
        // Every service goes through registerService, which keeps it in _services so that
        // onDestroy unregisters it under the same name.
        registerService("IActivityStateService", new MainActivityExtension$13(this));
        registerService("IMicrophoneVisibilityProvider", new MainActivityExtension$14(this));
        registerService("IDialogDisplayListener", new MainActivityExtension$15(this));
        registerService("IContextProvider", new MainActivityExtension$16(this));
        registerService("IWuwChangeListener", new MainActivityExtension$17(this));
        registerService("IOnDialogOverEventService", new MainActivityExtension$18(this));
        registerService("ITransactionListener", _transactionListener);
        registerService("ICountdownController", new MainActivityExtension$20(this));
        registerService("ISettingsMenuListener", new MainActivityExtension$21(this));
        registerService("IOrientationStateProvider", new MainActivityExtension$22(this));
        registerService("IConversationStateService", new MainActivityExtension$23(this));
        registerService("IMicrophoneController", new MainActivityExtension$24(this));
        PopupController popupController = new MainActivityExtension$25(this);
        registerService("IPopupController", popupController);
        // The layout must contain main_menu, or findViewById returns null and this call fails. A
        // tap opens the same popup controller that is registered as IPopupController.
        parent().findViewById(IdResources.main_menu).setOnClickListener(view -> popupController.open());

        // Each handler goes through subscribe, so onDestroy unregisters every one of them.
        subscribe(new MainActivityExtension$EventHandler(this));
        subscribe(new MainActivityExtension$DialogFlowConversationListener(this));
        subscribe(new MainActivityExtension$LayoutActionEventHandler(this));
        subscribe(new MainActivityExtension$NetworkEventHandler(this));
        subscribe(new MainActivityExtension$StickyEventHandler(this));
        subscribe(new LocationShareHandler(this));
        subscribe(new MainActivityExtension$TestCommandEventHandler(this));
        subscribe(new AccuraccyCheckEventHandler(this));

        handleIntent(parent().getIntent());
        // The first resume consumes this flag and starts a conversation.
        _exitFlags.set(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
        _backgroundJobRunnerManager.get().submit(new MainActivityExtension$5(this, 0, "ContactSyncJob"));
        // Marks creation on the normal synchronizer. Its work still waits for resume and focus.
        _actionSynchronizer.setReady(ActivityReadySynchronizer$Event.CREATED, true);
        // The installation's first start opens the launch page over the main screen.
        if (!_settingsManager.get().isLaunchPageShown()) {
            // Posted rather than run, so the launch page opens after onCreate has returned.
            _handler.post(new LaunchPageRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        // Focus raises it to RESUMED_FULLY_RESUMED later, in onWindowFocusChanged.
        _activityLifecycleState = IActivityStateService$ActivityLifecycleState.RESUMED;
        EventBus.post(new ConversationLayoutLifecycleEvent(ConversationLayoutLifecycleEvent$Type.RESUME, _session, parent(), Color.WHITE));
        // The flag is cleared before the conversation starts, so each setting of it starts exactly
        // one new conversation.
        if (_exitFlags.isSet(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION)) {
            _exitFlags.unset(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
            getDialogFlowExtension().newConversation();
        }
        // Runs after the new conversation is started, so the handed-on command goes into the fresh
        // one. It is cleared afterwards, so a later resume does not send it again.
        if (_launchedCommand != null) {
            sendCommand(_launchedCommand, true);
            _launchedCommand = null;
        }
        if (_forceConversationLayoutOnResume) {
            _forceConversationLayoutOnResume = false;
            _handler.post(new MainActivityExtension$12(this));
        }
        _activityTaskSynchronizer.run(new MainActivityExtension$HandleDoNoResetStateOnResumeTask(this,
                _exitFlags.isSet(ExitFlags$Flags.FLAG_DO_NOT_RESET_STATE_ON_RESUME)));
        _exitFlags.unset(ExitFlags$Flags.FLAG_DO_NOT_RESET_STATE_ON_RESUME);
        // One-shot: settingsMenu sets it before leaving, the following onPause skips cancelTurn,
        // and this resume clears it.
        _exitFlags.unset(ExitFlags$Flags.FLAG_DO_NOT_RESET);
        if (_settingsManager.get().isToDoOnResume()) {
            _activityTaskSynchronizer.run(new MainActivityExtension$ToDoOnResumeTask(this));
        }
        // The flag becomes _startRecordingOnResume, and the task then starts recording on this
        // resume and on any later one until that field is reset.
        if (_exitFlags.isSet(ExitFlags$Flags.FLAG_RECORD_ON_RESUME)) {
            _exitFlags.unset(ExitFlags$Flags.FLAG_RECORD_ON_RESUME);
            _startRecordingOnResume = true;
        }
        if (_startRecordingOnResume) {
            _activityTaskSynchronizer.run(new MainActivityExtension$StartRecordingOnResumeTask(this));
        }
        // Only posted here. Clearing the receipt is left to whatever handles it.
        if (_pendingReceipt != null) {
            _handler.post(new PendingReceiptRunnable(this));
        }
        // Reads the shared location from the activity's current intent, and keeps it in _lsMap for
        // getLsMap.
        if (_exitFlags.isSet(ExitFlags$Flags.FLAG_LAUNCH_LS_MAP)) {
            _exitFlags.unset(ExitFlags$Flags.FLAG_LAUNCH_LS_MAP);
            _lsMap = IntentUtils.getSharedLocation(parent().getIntent());
            _mainContentLayoutTaskSynchronizer.run(new LaunchLsMapTask(this, _lsMap));
        }
        // onPause stops it again, so the headset listener only runs while the screen is resumed.
        _nonUiHelper.startHeadsetButtonListener();
        // Set last, after the steps above have queued their work. The synchronizers still hold
        // that work back until focus comes as well.
        setReady(ActivityReadySynchronizer$Event.RESUMED, true);
    }

    @Override
    protected void onWindowFocusChanged(boolean hasFocus) {
        // Focus only moves the state between RESUMED and RESUMED_FULLY_RESUMED once the screen has
        // resumed. For example, a dialog that takes the focus drops the state back to RESUMED, not
        // to PAUSED.
        if (_activityLifecycleState.ordinal() >= IActivityStateService$ActivityLifecycleState.RESUMED.ordinal()) {
            _activityLifecycleState = hasFocus ? IActivityStateService$ActivityLifecycleState.RESUMED_FULLY_RESUMED
                    : IActivityStateService$ActivityLifecycleState.RESUMED;
        }
        // Both synchronizers follow the focus, so a window that takes the focus holds their work
        // back until focus returns.
        setReady(ActivityReadySynchronizer$Event.FOCUSED, hasFocus);
    }

    @Override
    protected void onPause() {
        _activityLifecycleState = IActivityStateService$ActivityLifecycleState.PAUSED;
        // No queued activity task runs while the screen is paused.
        _activityTaskSynchronizer.setEnabled(false);
        setReady(ActivityReadySynchronizer$Event.RESUMED, false);
        // Unless FLAG_DO_NOT_RESET is set, the turn is cancelled. The argument is true unless
        // FLAG_DO_NOT_CANCEL_TTS is set: with neither flag set the call is cancelTurn(true).
        if (!_exitFlags.isSet(ExitFlags$Flags.FLAG_DO_NOT_RESET)) {
            getDialogFlowExtension().cancelTurn(!_exitFlags.isSet(ExitFlags$Flags.FLAG_DO_NOT_CANCEL_TTS));
        }
        // Cleared on every pause, so FLAG_DO_NOT_CANCEL_TTS only affects the pause right after it
        // is set.
        _exitFlags.unset(ExitFlags$Flags.FLAG_DO_NOT_CANCEL_TTS);
        _nonUiHelper.stopHeadsetButtonListener();
        EventBus.post(new ConversationLayoutLifecycleEvent(ConversationLayoutLifecycleEvent$Type.PAUSE, _session, parent(), Color.WHITE));
    }

    @Override
    protected void onStop() {
        _activityLifecycleState = IActivityStateService$ActivityLifecycleState.STOPPED;
        // This flag asks for a new conversation only if the screen goes as far as stopped. It
        // turns into FLAG_START_NEW_CONVERSATION, which the next onResume consumes.
        if (_exitFlags.isSet(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION_IF_TRANSITION_TO_ONSTOP)) {
            _exitFlags.unset(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION_IF_TRANSITION_TO_ONSTOP);
            _exitFlags.set(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
        }
    }

    @Override
    protected void onDestroy() {
        _activityLifecycleState = IActivityStateService$ActivityLifecycleState.DESTROYED;
        // Undoes subscribe and registerService for every entry recorded in onCreate.
        for (EventSubscriber subscriber : _subscribers) {
            subscriber.unregister();
        }
        // Each service is unregistered with the same name and object it was registered with.
        for (Map.Entry<String, Object> service : _services.entrySet()) {
            ServiceRegistry.unregister(service.getKey(), service.getValue());
        }
        parent().unregisterReceiver(_alarmExpiredDialogReceiver);
        _screenStatusManager.get().removeListeners(_screenOnListener, _screenOffListener);
        _hintsManager.get().removeCondition(_hintCondition);
        _nonUiHelper.deregisterCallStateReceiver();
        _nonUiHelper.stopCclInactivityTimeout();
        EventBus.post(new ConversationLayoutLifecycleEvent(ConversationLayoutLifecycleEvent$Type.DESTROY, _session, parent(), Color.WHITE));
        // Drops the runnables still queued on both handlers, such as the launch page, help or
        // pending transition work.
        _handler.removeCallbacksAndMessages(null);
        _mainHandler.removeCallbacksAndMessages(null);
        // A newer main screen may already have replaced _current. In that case neither _current
        // nor the DialogHelper listener belongs to this instance, and both are left alone.
        if (_current == this) {
            _current = null;
            DialogHelper.setListener(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        handleIntent(intent);
    }

    /** The screen turned: the main content follows. */
    public void onConfigurationChanged(Configuration configuration) {
        // A wall-clock time in milliseconds, stored statically so that it is shared across
        // instances.
        _orientationChangeTime = System.currentTimeMillis();
        EventBus.post(new ActivityStateEvent(configuration));
    }

    /**
     * Back leaves a browser page first; leaving the web results for the conversation returns the
     * dialog to conversation mode. The microphone bar follows to the page shown. False when there
     * was nothing to go back from.
     */
    public boolean onBackPressed() {
        // The callback only runs when back returns to the conversation, and then it posts
        // ONCONVERSATIONMODE.
        ConversationLayoutEvent back = new ConversationLayoutEventBuilder().handleBackButton(
                () -> EventBus.post(new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONCONVERSATIONMODE)),
                MainContentLayout$BACK_BUTTON_EXTRA_PROCESSING_TYPE.EXECUTE_IF_RETURNING_TO_CONVERSATION).build();
        EventBus.post(back);
        // Read right after post, so it reflects only what the subscribers set during the post
        // call.
        if (back.result) {
            switchMicBar();
        }
        return back.result;
    }

    /** An item of the options menu: handled as the popup menu's items are. */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Everything the menu handler needs is passed in. The prompt audio resources are fetched
        // from the Provider on every call.
        return MenuHelper.handle(getMainActivity(), item, _settingsManager.get(), _receiptsManager.get(), _analyticsManager.get(),
                _networkStatusManager.get(), _coreManager.get(), _audioResources.get());
    }

    /** Sends a typed command to the dialog; with cancelTurn set, the turn going on stops first. */
    public void sendCommand(String command, boolean cancelTurn) {
        DebugLog.debug(this, "sendCommand(" + command + ")");
        // Passes false, as onNetworkDisconnected and cancelTransaction do.
        if (cancelTurn) {
            getDialogFlowExtension().cancelTurn(false);
        }
        getDialogFlowExtension().sendCommand(command);
    }

    private void handleIntent(Intent intent) {
        // A null intent changes nothing: no field or flag is touched.
        if (intent == null) {
            return;
        }
        // A later intent with any other action sets it back to false.
        _handsFreeLaunch = Intent.ACTION_VOICE_COMMAND.equals(intent.getAction());
        // Overwritten by every intent. A new intent without the extra sets it to null and drops a
        // command that onResume has not yet sent.
        _launchedCommand = intent.getStringExtra(ActivityLauncher.EXTRA_COMMAND);
        // The wake-up word brings the screen up from the background (ActivityLauncher.bringToFront).
        _startRecordingOnResume |= intent.getBooleanExtra(ActivityLauncher.EXTRA_RECORD_ON_RESUME, false);
        // Only ever sets the flag. An intent without the extra does not clear an earlier request.
        if (intent.getBooleanExtra(ActivityLauncher.EXTRA_NEW_CONVERSATION, false)) {
            _exitFlags.set(ExitFlags$Flags.FLAG_START_NEW_CONVERSATION);
        }
        if (IntentUtils.shouldBypassLockScreen(intent)) {
            getUnlockScreenExtension().setLockScreenToBeBypassed(true);
        }
        // The three dispatches run in this order, and each receives the same intent.
        MainActivityExtension$IntentHelper.dispatchIsLsMap(_intentHelper, intent);
        MainActivityExtension$IntentHelper.dispatchIsLsError(_intentHelper, intent);
        MainActivityExtension$IntentHelper.dispatchReceiptInjection(_intentHelper, intent);
    }

    private void registerService(String name, Object service) {
        // The service is recorded before it is registered, so onDestroy knows of every service
        // handed to the registry.
        _services.put(name, service);
        ServiceRegistry.register(name, service);
    }

    private void subscribe(EventSubscriber subscriber) {
        _subscribers.add(subscriber);
        subscriber.register();
    }

    /**
     * RESUMED and FOCUSED reach both synchronizers through this method. CREATED does not come
     * through here.
     */
    private void setReady(ActivityReadySynchronizer$Event event, boolean ready) {
        _normalActionSynchronizer.setReady(event, ready);
        _proximityActionSynchronizer.setReady(event, ready);
    }

    private void switchMicBar() {
        EventBus.post(new ConversationLayoutEventBuilder().switchMicBarHelper(_microphoneBar).build());
    }

    public MainActivity getMainActivity() {
        // The parent must be a MainActivity, or this cast fails; the other getters here go through
        // it.
        return (MainActivity) parent();
    }

    public DialogFlowExtension getDialogFlowExtension() {
        return getMainActivity().getDialogFlowExtension();
    }

    public UnlockScreenExtension getUnlockScreenExtension() {
        return getMainActivity().getUnlockScreenExtension();
    }

    public MicrophoneBarHelper getMicHelper() {
        return _microphoneBar;
    }

    /** What the wake-up word does to this screen; its PhraseSpotterExtension tells it. */
    public IActivityIsPhraseWakeable getPhraseWakeable() {
        return _phraseWakeable;
    }

    IProximityDetectorManager.Mode getProximityMode() {
        return _proximityDetectorManager.get().getMode();
    }

    /** Told by the AudioFocusExtension once the audio focus handling is set up. */
    public AudioFocusExtension$Listener getAudioFocusListener() {
        return _audioFocusExtensionListener;
    }

    /** Told by the ActivityTimeoutExtension when the screen has been inactive for its timeout. */
    public ActivityTimeoutExtension$Listener getActivityTimeoutListener() {
        return _activityTimeoutListener;
    }

    // The screen's state.

    public ApplicationState appState() {
        return _applicationState;
    }

    public void changeApplicationState(ApplicationState state) {
        changeApplicationState(state, false, ClearType.NONE);
    }

    /** Changes the screen's state now, or once the turn going on is over. */
    public void changeApplicationState(ApplicationState state, boolean helpAlreadyInitiated, ClearType clearDialog) {
        changeApplicationState(state, helpAlreadyInitiated, clearDialog, null);
    }

    /** As above; extraPostProcessor runs once the state is applied. */
    void changeApplicationState(ApplicationState state, boolean helpAlreadyInitiated, ClearType clearDialog, Runnable extraPostProcessor) {
        ConversationTerminatedListener transition = new ApplicationStateTransitionListener(this, state, helpAlreadyInitiated, clearDialog, extraPostProcessor);
        // While a turn is running, the transition is stored instead of applied. For example, a
        // state change during speech waits until the conversation terminates.
        if (getDialogFlowExtension().isWorking()) {
            setPendingTransition(transition);
        } else {
            performTransition(transition);
        }
    }

    /**
     * Shows the page of the state: the conversation (cleared as asked once it is in view) or
     * the shared-location map; the web results' page is opened with the results. The microphone
     * bar follows to the page shown.
     */
    void applyApplicationState(ApplicationState state, boolean helpAlreadyInitiated, ClearType clearDialog, Runnable extraPostProcessor) {
        DebugLog.debug(this, "applyApplicationState " + _applicationState + " -> " + state + " clear=" + clearDialog);
        // The previous state is kept so that the conversation case can tell whether the
        // conversation is already shown.
        ApplicationState previous = _applicationState;
        _applicationState = state;
        if (state == ApplicationState.CONVERSATION) {
            // Here the clearing happens at once. When coming from another state, the
            // ConversationSelectListener receives clearDialog instead.
            if (previous == ApplicationState.CONVERSATION) {
                // Already in view: the page's listener is not told of a first showing.
                clearConversation(clearDialog);
            }
            EventBus.post(new ConversationLayoutEventBuilder().switchToConversationPage(new ConversationSelectListener(this, clearDialog)).build());
        } else if (state == ApplicationState.LSMAP) {
            EventBus.post(new ConversationLayoutEventBuilder().show(MainContentLayout$PageType.LSMAP, new LsMapSelectListener(this)).build());
        }
        // Runs for every state, TABSEARCH included, although no page is switched for TABSEARCH
        // here.
        switchMicBar();
        // Runs synchronously, right after the page events are posted.
        if (extraPostProcessor != null) {
            extraPostProcessor.run();
        }
    }

    ConversationTerminatedListener getPendingTransition() {
        return _pendingTransition;
    }

    void setPendingTransition(ConversationTerminatedListener transition) {
        _pendingTransition = transition;
    }

    void performTransition(ConversationTerminatedListener transition) {
        // Null-safe, so a missing pending transition can be passed straight in.
        if (transition != null) {
            transition.onTerminated();
        }
    }

    public void changeProcessingState(DialogFlowExtension$ProcessingState state) {
        getDialogFlowExtension().overrideProcessingState(state);
    }

    public void clearConversation(ClearType clearType) {
        // The static item store is cleared before the layout is told to clear with the same
        // ClearType.
        ConversationItem.clear(clearType);
        EventBus.post(new ConversationLayoutEventBuilder().clear(clearType).build());
    }

    /** The shared location the map shows. */
    LocationShareEvent getLsMap() {
        return _lsMap;
    }

    /** The map page shows the shared location: whose, where and until when. */
    private void showLsMap(LocationShareEvent location) {
        // Stored even when the map view is missing, so getLsMap still returns the latest location.
        _lsMap = location;
        TextView map = parent().findViewById(IdResources.ls_map_location);
        // The view may not be in the current layout, and then only the stored location is updated.
        if (map != null) {
            // endTime is taken as epoch milliseconds. getTimeFormat follows the device's 12- or
            // 24-hour setting.
            map.setText(parent().getString(StringResources.ls_map_location, location.userName, location.lat, location.lon,
                    DateFormat.getTimeFormat(parent()).format(new Date(location.endTime))));
        }
    }

    /** Help has been asked for on this screen. */
    void markHelpInitiated(boolean helpInitiated) {
        _helpInitiated = helpInitiated;
    }

    /** The domain the browser content came from, kept while the user looks at it. */
    Object getStateToSave() {
        return _currentDomain;
    }

    void setSavedState(Object savedState) {
        _savedState = savedState;
    }

    /** A follow-up prompt has been shown on this screen. */
    boolean hasShownDialog() {
        return _dialogShown;
    }

    ConversationItem getPendingReceipt() {
        return _pendingReceipt;
    }

    void setPendingReceipt(ConversationItem receipt) {
        _pendingReceipt = receipt;
    }

    // The voice processing.

    MicrophoneDictationCallback getDictationHandler() {
        return _microphoneDictationCallback;
    }

    boolean isStateTrackerActive() {
        return _stateTrackerActive;
    }

    void setStateTrackerActive(boolean active) {
        _stateTrackerActive = active;
    }

    DialogFlowExtension$ProcessingState getTrackedState() {
        return _trackedState;
    }

    /** The user did something: the screen is not inactive. */
    void pokeInactivityMonitor() {
        _lastActivityTime = SystemClock.elapsedRealtime();
        // The timeout extension may be absent; then only the time is recorded.
        if (getMainActivity().getActivityTimeoutExtension() != null) {
            getMainActivity().getActivityTimeoutExtension().poke();
        }
    }

    /** The inactivity timeout now: the screen lock is given up. */
    void forceInactivityTimeout() {
        _activityTaskSynchronizer.run(new MainActivityExtension$ForceInactivityTimeoutTask(this, 0L));
    }

    /** The user speaks: the conversation's logging session is active again. */
    void onMicStartRecording() {
        ViewUtils.hideKeyboard();
        _nonUiHelper.stopCclInactivityTimeout();
    }

    /** The turn going on stops, and the user is told that the network is gone. */
    void onNetworkDisconnected() {
        // The turn is cancelled before the notice is shown; DialogHelperExtension posts the notice
        // to the UI thread.
        getDialogFlowExtension().cancelTurn(false);
        getMainActivity().getDialogHelperExtension().showNetworkLostDialog();
    }

    void cancelTransaction() {
        getDialogFlowExtension().cancelTurn(false);
    }

    void performSearchTransaction(String query) {
        sendCommand(query, true);
    }

    /**
     * Opens the settings, the client's (asked for by a card) or the user's; the turn going on is
     * not reset when the main screen is left for them.
     */
    public void settingsMenu(boolean clientSettings) {
        DebugLog.debug(this, "settingsMenu clientSettings=" + clientSettings);
        // Set before startActivity, so the onPause that follows skips cancelTurn and the turn
        // survives the trip to the settings.
        _exitFlags.set(ExitFlags$Flags.FLAG_DO_NOT_RESET);
        parent().startActivity(new Intent(parent(), SettingsActivity.class));
    }

    void notifyUnlockScreenEvent() {
        // Passes the shared static value on, so whichever instance calls this applies the latest
        // setLockScreenBypassed.
        getUnlockScreenExtension().setLockScreenToBeBypassed(_lockScreenBypassed);
    }

    /** A location-sharing error (what 1) shows its text in a popup. */
    void handleLocationShareMessage(Message message) {
        // Messages with any other what are ignored. The body comes from the data bundle under
        // "body", and is null if that key is absent.
        if (message.what == 1) {
            DialogHelper.showDialog(new AlertDialog.Builder(parent()).setMessage(message.getData().getString("body"))
                    .setPositiveButton(android.R.string.ok, null).create());
        }
    }

    // The static accessors of the extension's parts.

    static ExitFlags getExitFlags(MainActivityExtension extension) {
        return extension._exitFlags;
    }

    static boolean isPendingDialog(MainActivityExtension extension) {
        return extension._pendingDialog;
    }

    static void setPendingDialog(MainActivityExtension extension, boolean pendingDialog) {
        extension._pendingDialog = pendingDialog;
    }

    static ApplicationState getApplicationState(MainActivityExtension extension) {
        return extension._applicationState;
    }

    static MicrophoneBarHelper getMicrophoneBarContainer(MainActivityExtension extension) {
        return extension._microphoneBar;
    }

    static IActivityStateService$ActivityLifecycleState getActivityLifecycleState(MainActivityExtension extension) {
        return extension._activityLifecycleState;
    }

    static List<ConversationItem> getConversationCache(MainActivityExtension extension) {
        return extension._conversationCache;
    }

    static ConversationDialogHistory getConversationDialogHistory(MainActivityExtension extension) {
        return extension._conversationDialogHistory;
    }

    /** Clears the whole conversation, or with clearDialog unset only its cards. */
    static void clearConversation(MainActivityExtension extension, boolean clearDialog) {
        extension.clearConversation(clearDialog ? ClearType.ALL : ClearType.RECEIPT);
    }

    /** The app was started by a voice command, hands free. */
    static boolean isHandsFreeLaunch(MainActivityExtension extension) {
        return extension._handsFreeLaunch;
    }

    static String getCurrentDomain(MainActivityExtension extension) {
        return extension._currentDomain;
    }

    static void setCurrentDomain(MainActivityExtension extension, String domain) {
        extension._currentDomain = domain;
    }

    static void setPreviousDomain(MainActivityExtension extension, String domain) {
        extension._previousDomain = domain;
    }

    static void setDomainLaunchListener(MainActivityExtension extension, IDomainLaunchListener listener) {
        extension._domainLaunchListener = listener;
    }

    static AccuraccyCheckNotificationHelper getFeedbackNotificationHelper(MainActivityExtension extension) {
        return extension._feedbackNotificationHelper;
    }

    static Handler getMainHandler(MainActivityExtension extension) {
        return extension._mainHandler;
    }

    /** A call waiting to be placed; a cancel on its card cancels it. */
    static PendingIntent getPendingCall(MainActivityExtension extension) {
        return extension._pendingCall;
    }

    static void setPendingCall(MainActivityExtension extension, PendingIntent pendingCall) {
        extension._pendingCall = pendingCall;
    }

    /**
     * A turn of the conversation: while the web results are shown it waits to be shown on the
     * return to the conversation.
     */
    static void startConversation(MainActivityExtension extension, ConversationItem turn) {
        // Both lists grow with every turn, whatever the state.
        extension._conversationCache.add(turn);
        extension._conversationDialogHistory.add(turn);
        // For example, a turn that arrives while the web results are shown goes to
        // _pendingUserConversation and is not added to the layout yet.
        if (extension._applicationState == ApplicationState.TABSEARCH) {
            extension._pendingUserConversation.add(turn);
        } else {
            EventBus.post(new ConversationLayoutEventBuilder().addItem(turn).build());
        }
    }

    static TransactionListener getTabSearchListener(MainActivityExtension extension) {
        return extension._transactionListener;
    }

    static MainActivityExtension$PendingUserConversation getPendingUserConversation(MainActivityExtension extension) {
        return extension._pendingUserConversation;
    }

    /** Dragon Home: back to the conversation, started afresh unless browser content is kept. */
    static Runnable getDragonHomeTask(MainActivityExtension extension) {
        return extension._transitionToConversationStateRunnable;
    }

    static void showHelp(MainActivityExtension extension, boolean byVoice) {
        if (!extension.parent().isFinishing()) {
            // The extra by_voice tells the help screen how it was asked for.
            Intent intent = new Intent(extension.parent(), HelpActivity.class);
            intent.putExtra("by_voice", byVoice);
            extension.parent().startActivity(intent);
            // Posted only after startActivity, so HelpRunnable runs once the help screen has been
            // requested.
            extension._handler.post(new HelpRunnable(extension));
        }
    }

    /** An intent's injected card waits for the next resume to be shown; null drops any. */
    static void setReceiptInjectionIntent(MainActivityExtension extension, Intent intent) {
        extension._receiptInjectionIntent = intent;
        // getStringExtra returns null when the injection extra is absent, so the card's text is
        // then null. A null intent clears both fields.
        extension._pendingReceipt = intent == null ? null
                : new ConversationItem(ConversationItem.Type.RECEIPT, intent.getStringExtra(IntentUtils.EXTRA_RECEIPT_INJECTION), true);
    }

    /**
     * The popup of an alarm that went off. A tap on it keeps it open; left alone it closes after a
     * while, and closing it stops the alarm.
     */
    static void showAlarmPopupDialog(MainActivityExtension extension, String alarmId) {
        Activity parent = extension.parent();
        // A finishing activity gets no popup, and no auto-close timer is set.
        if (parent.isFinishing()) {
            return;
        }
        TextView message = new TextView(parent);
        message.setText(parent.getString(StringResources.alarm_popup_message, alarmId));
        // setTextSize(float) counts in scaled pixels, while setPadding counts in raw pixels.
        message.setTextSize(18);
        message.setPadding(48, 32, 48, 32);
        message.setOnClickListener(new MainActivityExtension$28(extension));
        AlertDialog dialog = new AlertDialog.Builder(parent).setTitle(StringResources.alarm_popup_title).setView(message)
                .setPositiveButton(StringResources.alarm_popup_dismiss, null).create();
        dialog.setOnDismissListener(new MainActivityExtension$29(extension));
        dialog.setOnCancelListener(new MainActivityExtension$30(extension));
        // The automatic close sits on _alarmHolder after 60000 ms. Clearing that handler's
        // callbacks therefore stops the automatic close.
        extension._alarmHolder.postDelayed(dialog::dismiss, ALARM_POPUP_TIMEOUT_MILLIS);
        // The timer starts before the dialog is shown, so the popup closes 60 seconds after this
        // call.
        DialogHelper.showDialog(dialog);
    }

    static void handleMessage(MainActivityExtension extension, Message message) {
        extension.handleLocationShareMessage(message);
    }

    static ActivityReadySynchronizer getNormalActionSynchronizer(MainActivityExtension extension) {
        return extension._normalActionSynchronizer;
    }

    static ActivityReadySynchronizer getProximityActionSynchronizer(MainActivityExtension extension) {
        return extension._proximityActionSynchronizer;
    }

    /** The work left for the next resume: a new conversation, so that changed settings apply. */
    static void startNewConversation(MainActivityExtension extension) {
        extension.getDialogFlowExtension().newConversation();
    }

    /** Sets whether recording starts by itself on resume. */
    static boolean setStartRecordingOnResume(MainActivityExtension extension, boolean startRecordingOnResume) {
        // Returns the value it was given, so it can be used inside an expression.
        extension._startRecordingOnResume = startRecordingOnResume;
        return startRecordingOnResume;
    }

    /** The menu can be shown now: the screen is resumed and not finishing. */
    static boolean canShowMenu(MainActivityExtension extension) {
        // Both conditions are needed: not finishing, and a lifecycle state at RESUMED's ordinal or
        // past it.
        return !extension.parent().isFinishing()
                && extension._activityLifecycleState.ordinal() >= IActivityStateService$ActivityLifecycleState.RESUMED.ordinal();
    }

    // The static state and offers of the main screen shown.

    static void setLockScreenBypassed(boolean bypassed) {
        _lockScreenBypassed = bypassed;
    }

    /** The system is speaking. */
    static boolean isVoiceOutputActive() {
        // False when no main screen is current.
        return _current != null && _current.getDialogFlowExtension().state() == DialogFlowExtension$ProcessingState.TALKING;
    }

    /** The handler of the main screen shown, which a new conversation empties; null when none is shown. */
    public static Handler getHandler() {
        // Callers must allow for null between screens, for example after the current screen is
        // destroyed.
        return _current == null ? null : _current._mainHandler;
    }

    /** Asks the user whether the answer was right, at the bottom of the conversation. */
    static void showAccuracyCheckNotification() {
        if (_current != null) {
            _current._accuracyCheckNotification.show(_current.parent());
        }
    }

    public static void hideAccuracyCheckNotification(boolean animate) {
        if (_current != null) {
            _current._accuracyCheckNotification.hide(_current.parent(), animate);
        }
    }

    static FeedbackAccuracyCheckNotification getAccuracyCheckNotificationDialog(MainActivityExtension extension) {
        return extension._accuracyCheckNotification;
    }

    static void setConversationWakeActive(boolean active) {
        _conversationWakeActive = active;
    }

    /** Offers to enroll the user's voice; the offer is made once. */
    static void showImplicitVBEnrollmentDialog() {
        DialogHelper helper = offer(settings -> settings.setImplicitVBEnrollmentOffered(true));
        if (helper != null) {
            helper.displayEnrollmentDialog(_current._settingsManager.get().getWakeUpWord());
        }
    }

    /** Asks the user to rate the app, or else to take the survey; the offer is made once. */
    static void showAppRatingDialog() {
        DialogHelper helper = offer(settings -> settings.setAppRatingOffered(true));
        if (helper != null) {
            helper.displayAppReviewDialog();
        }
    }

    /** Reminds the user that the app can be upgraded; shown once. */
    static void showUpgradeReminderDialog() {
        DialogHelper helper = offer(settings -> settings.setUpgradeReminderShown(true));
        if (helper != null) {
            helper.displayUpgradeDialog();
        }
    }

    /** The dialogs of an offer about to be made, or null when no main screen can show it. */
    private static DialogHelper offer(Consumer<SettingsManager> markShown) {
        // _current is read once into a local, so the check and the use refer to the same instance.
        MainActivityExtension extension = _current;
        if (extension == null || extension.parent().isFinishing()) {
            return null;
        }
        // The offer is marked as made before its dialog is shown, so it counts as made even if the
        // dialog never appears.
        markShown.accept(extension._settingsManager.get());
        extension._dialogShown = true;
        return new DialogHelper(extension.parent());
    }

    /** Takes each shared location update to the map. */
    static final class LocationShareHandler extends EventSubscriber {
        private final MainActivityExtension _extension;

        LocationShareHandler(MainActivityExtension extension) {
            _extension = extension;
        }

        public void onEvent(LocationShareEvent event) {
            // Every update replaces the stored location and rewrites the map text.
            _extension.showLsMap(event);
        }
    }

    /** Opens the map of the shared location an intent brought, once the main content is ready. */
    static final class LaunchLsMapTask extends ActivityTask {
        private final LocationShareEvent _location;

        LaunchLsMapTask(MainActivityExtension extension, LocationShareEvent location) {
            super(extension);
            _location = location;
        }

        @Override
        void _run() {
            // mainExtension is inherited from ActivityTask. The coordinates go in lon-before-lat
            // order, which must match MainActivityExtension$27's parameters.
            new MainActivityExtension$27(mainExtension, _location.lon, _location.lat, _location.peerId, _location.userName, _location.endTime).run();
        }
    }
}
