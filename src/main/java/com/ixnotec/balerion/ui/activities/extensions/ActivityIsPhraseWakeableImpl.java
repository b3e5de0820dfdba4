/*
 * Connects wake-up phrase spotting to the main activity extension. isNotReady and getIgnoreMode
 * report whether the activity can take a wake-up and how the microphone bar affects spotting. A
 * detected phrase starts a proximity check and hides a showing accuracy-check dialog. On a
 * wake-up, an activity whose lifecycle state is at or before PAUSED, with NORMAL proximity, is
 * brought to the front instead. Otherwise the screen and conversation state are prepared, and
 * recording starts, or in the seamless case the audio is handed to the dialog flow.
 */
package com.ixnotec.balerion.ui.activities.extensions;

import android.content.Intent;

import com.ixnotec.androidcore.base.components.audio.IAudioControl;
import com.ixnotec.balerion.ActivityLauncher;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2RecordEvent$SourceType;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Mode;
import com.ixnotec.balerion.events.wakelock.IWakeLockRequestEvent;
import com.ixnotec.balerion.events.wakelock.WakeLockRequestBuilder;
import com.ixnotec.balerion.logic.phrasespotter.IActivityIsPhraseWakeable;
import com.ixnotec.balerion.logic.proximityDetector.IProximityDetectorManager;
import com.ixnotec.balerion.logic.sequencer.SequencerEvent;
import com.ixnotec.balerion.logic.sequencer.types.EventTypes;
import com.ixnotec.balerion.ui.services.IActivityStateService$ActivityLifecycleState;
import com.ixnotec.balerion.util.ActivityUtils;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;

public class ActivityIsPhraseWakeableImpl implements IActivityIsPhraseWakeable {
    final MainActivityExtension mainExtension;

    protected ActivityIsPhraseWakeableImpl(MainActivityExtension mainActivityExtension) {
        this.mainExtension = mainActivityExtension;
    }

    /**
     * Returns false when proximity mode is not NORMAL, or when the lifecycle state comes after
     * PAUSED in enum order and the activity is not finishing. Otherwise it returns true: NORMAL
     * proximity with a state at or before PAUSED, or with a finishing activity, counts as not
     * ready.
     */
    public boolean isNotReady() {
        if (this.mainExtension.getProximityMode() != IProximityDetectorManager.Mode.NORMAL || (MainActivityExtension.getActivityLifecycleState(this.mainExtension).ordinal() > IActivityStateService$ActivityLifecycleState.PAUSED.ordinal() && !this.mainExtension.parent().isFinishing())) {
            return false;
        }
        return true;
    }

    public IPSRequest$Mode getMode() {
        return null;
    }

    public String[] getPhrasesToSpot() {
        return null;
    }

    /**
     * Starts from MIC_BAR_VISIBLE and switches to MIC_BAR_HIDDEN when the microphone bar container
     * reports the bar hidden.
     */
    public IActivityIsPhraseWakeable.IgnoreMode getIgnoreMode() {
        IActivityIsPhraseWakeable.IgnoreMode mode = IActivityIsPhraseWakeable.IgnoreMode.MIC_BAR_VISIBLE;
        if (!MainActivityExtension.getMicrophoneBarContainer(this.mainExtension).isMicrophoneBarVisible()) {
            return IActivityIsPhraseWakeable.IgnoreMode.MIC_BAR_HIDDEN;
        }
        return mode;
    }

    /**
     * Shared by both resumed wake-up paths. It requests a WAKEUP wake lock, marks the lock screen
     * to be bypassed, flags the conversation wake active and pokes the inactivity monitor. Only an
     * LSMAP state is switched to CONVERSATION; other states are kept. The options menu is closed
     * last.
     */
    private void setupScreenAndConversationState() {
        EventBus.post(new WakeLockRequestBuilder().setType(IWakeLockRequestEvent.WakelockType.WAKEUP).build());
        this.mainExtension.getUnlockScreenExtension().setLockScreenToBeBypassed(true);
        MainActivityExtension.setConversationWakeActive(true);
        this.mainExtension.pokeInactivityMonitor();
        if (MainActivityExtension.getApplicationState(this.mainExtension) == ApplicationState.LSMAP) {
            this.mainExtension.changeApplicationState(ApplicationState.CONVERSATION);
        }
        this.mainExtension.parent().closeOptionsMenu();
    }

    public void onPhraseDetected(String phrase) {
        DebugLog.debug(this, "onPhraseDetected _activityLifecycleState=" + MainActivityExtension.getActivityLifecycleState(this.mainExtension));
        // The proximity result goes to PhraseWakeProximityResultListener, which acts only on
        // NORMAL mode.
        this.mainExtension._proximityDetectorManager.get().checkProximity(new PhraseWakeProximityResultListener(this));
        // A null dialog, or one that is not showing, is left alone; a showing one is hidden with
        // true passed.
        if (MainActivityExtension.getAccuracyCheckNotificationDialog(this.mainExtension) != null && MainActivityExtension.getAccuracyCheckNotificationDialog(this.mainExtension).isShowing()) {
            MainActivityExtension.hideAccuracyCheckNotification(true);
        }
    }

    public void onPhraseWakeup(String phrase, boolean showMicDialog) {
        DebugLog.debug(this, "Recognized wake-up phrase is \"" + phrase + "\".");
        // A lifecycle state at or before PAUSED in enum order, with NORMAL proximity, takes the
        // front-bringing branch. Instead of recording, the activity is reordered to the front with
        // FLAG_ACTIVITY_REORDER_TO_FRONT and the method returns.
        if (MainActivityExtension.getActivityLifecycleState(this.mainExtension).ordinal() <= IActivityStateService$ActivityLifecycleState.PAUSED.ordinal() && this.mainExtension.getProximityMode() == IProximityDetectorManager.Mode.NORMAL) {
            DebugLog.warn(this, "WUW - bringing Activity back to front, state=" + MainActivityExtension.getActivityLifecycleState(this.mainExtension));
            EventBus.post(new WakeLockRequestBuilder().setType(IWakeLockRequestEvent.WakelockType.WAKEUP).build());
            // The second boolean is true here but false in the seamless path.
            ActivityLauncher.bringToFront(this.mainExtension.parent().getApplicationContext(), Integer.valueOf(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), true, true, false);
            return;
        }
        DebugLog.info(this, "WUW - Activity is resumed start recording");
        // In TABSEARCH the soft keyboard is hidden before recording starts.
        if (MainActivityExtension.getApplicationState(this.mainExtension) == ApplicationState.TABSEARCH) {
            ActivityUtils.hideKeyboard(this.mainExtension.parent());
        }
        // Screen and conversation state are set up before auto-recording starts with WAKE_UP_WORD
        // as its analytics source. The PHRASE_WAKEUP sequencer event is posted last.
        setupScreenAndConversationState();
        this.mainExtension.getDialogFlowExtension().startAutoRecording(AnalyticsV2RecordEvent$SourceType.WAKE_UP_WORD);
        EventBus.post(new SequencerEvent(EventTypes.PHRASE_WAKEUP));
    }

    public void onSeamlessPhraseWakeup(IAudioControl audio, String phrase, boolean showMicDialog) {
        DebugLog.debug(this, "Recognized seamless wake-up phrase is \"" + phrase + "\".");
        // Same lifecycle and proximity test as onPhraseWakeup. The front-bringing call differs
        // only in its second boolean.
        if (MainActivityExtension.getActivityLifecycleState(this.mainExtension).ordinal() <= IActivityStateService$ActivityLifecycleState.PAUSED.ordinal() && this.mainExtension.getProximityMode() == IProximityDetectorManager.Mode.NORMAL) {
            DebugLog.warn(this, "WUW (Seamless) - bringing Activity back to front, state=" + MainActivityExtension.getActivityLifecycleState(this.mainExtension));
            EventBus.post(new WakeLockRequestBuilder().setType(IWakeLockRequestEvent.WakelockType.WAKEUP).build());
            ActivityLauncher.bringToFront(this.mainExtension.parent().getApplicationContext(), Integer.valueOf(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT), false, true, false);
            return;
        }
        DebugLog.info(this, "WUW (Seamless) - Activity is resumed");
        // Unlike onPhraseWakeup, the screen setup runs before the keyboard is hidden. No recording
        // is started here; the audio control, phrase and dialog flag are passed to the dialog flow
        // extension.
        setupScreenAndConversationState();
        if (MainActivityExtension.getApplicationState(this.mainExtension) == ApplicationState.TABSEARCH) {
            ActivityUtils.hideKeyboard(this.mainExtension.parent());
        }
        this.mainExtension.getDialogFlowExtension().onSeamlessPhraseWakeup(audio, phrase, showMicDialog);
    }
}
