/*
 * Sits between the activity and whichever microphone view lives inside the current bottom bar.
 * switchMicBar must run first: it adopts the bar, finds the mic view in it, moves the record click
 * and touch listeners onto that view and replays the remembered state. After that, the
 * MicrophoneView calls are forwarded to the views in _micStateUIs, while three flags track
 * recording, processing and talking so repeated start or stop calls are filtered and the state
 * survives a bar switch. Listeners added through addMicrophoneStateListener hear only when
 * recording starts.
 */
package com.ixnotec.balerion.ui.activities.main;

import android.view.View;
import android.widget.RelativeLayout;

import com.ixnotec.balerion.DebugFlags;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.ui.services.MicrophoneStateListener;
import com.ixnotec.balerion.ui.views.microphone.MicrophoneView;
import com.ixnotec.balerion.ui.views.microphone.SlidingMicrophoneView;
import com.ixnotec.balerion.util.Assertions;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public class MicrophoneBarHelper implements MicrophoneView {

    /**
     * Host bar set by switchMicBar; null until then, and the show, hide and visibility methods for
     * the bar dereference it without a check.
     */
    private RelativeLayout _micbar;
    /**
     * Mic view found inside _micbar, and after switchMicBar also the single entry of _micStateUIs.
     */
    private View _micView;

    /**
     * At most one of these three flags is true: each start method sets its own flag and clears the
     * other two, and each stop method clears only its own.
     */
    private boolean _isMicrophoneRecording = false;
    private boolean _isMicrophoneProcessing = false;
    private boolean _isMicrophoneTalking = false;
    /**
     * One instance wraps the activity's click listener so the same object can be added to and
     * later removed from each mic view.
     */
    private RecordButtonOnClickListener _recordButtonOnClickListener = new RecordButtonOnClickListener(this);
    private View.OnTouchListener _recordButtonOnTouchListener;
    /**
     * Requested mic view visibility, kept even while no view exists so switchMicBar can apply it
     * to a newly adopted view.
     */
    private boolean _isMicViewShown = false;


    /**
     * Weak keys let a listener disappear once nothing else references it; the value is unused, and
     * adding the same listener twice keeps a single entry.
     */
    WeakHashMap<MicrophoneStateListener, Object> _microphoneStateListeners = new WeakHashMap<MicrophoneStateListener, Object>();
    /**
     * Targets of forwarded calls; empty before the first switchMicBar, so forwarded calls do
     * nothing until then.
     */
    final ArrayList<MicrophoneView> _micStateUIs = new ArrayList<MicrophoneView>();
    

    public MicrophoneBarHelper(final View.OnClickListener clickListener,
                               final View.OnTouchListener touchListener) {

        _recordButtonOnClickListener.setListener(clickListener);
        _recordButtonOnTouchListener = touchListener;
    }

    /**
     * Debug text only; it returns early when _micView is null, and otherwise _micbar is set too
     * because switchMicBar assigns the bar before the view.
     */
    private String getViewVisibility() {

        if (_micView == null) {
            return "_micView is null";
        }
        return "" + _micbar +
                " _micbar.getVisibility()=" +
                ViewUtil.visibilityToString(_micbar.getVisibility()) +
                " _micView=" + _micView +
                " _micView.getVisibility()=" +
                ViewUtil.visibilityToString(_micView.getVisibility());
    }

    /**
     * The helper keeps no listeners of its own; the record listeners are attached to the real mic
     * view in switchMicBar.
     */
    @Override
    public void addOnClickListener(View.OnClickListener listener) {
        // ignore
    }

    @Override
    public void addOnTouchListener(View.OnTouchListener listener) {
        // ignore
    }

    /**
     * Simulates a tap on the mic view, which reaches RecordButtonOnClickListener; returns false
     * when there is no view, otherwise View.performClick's result, true when a click listener ran.
     */
    public boolean clickRecordButton() {

        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "clickRecordButton: " + getViewVisibility());
        }
        boolean retVal = false;
        if (_micView != null) {
            retVal = _micView.performClick();  // onClick is called
        }
        return retVal;
    }

    /**
     * Remove the mic's various listeners.
     */
    public void finish() {
        DebugLog.d(this, "finish() _micView=" + _micView);
        // Only detaches listeners; _micView stays referenced and its visibility is untouched, so a
        // later switchMicBar to the same view attaches them again.
        if (_micView != null) {
            MicrophoneView micView = (MicrophoneView)_micView;
            micView.removeOnClickListener(_recordButtonOnClickListener);
            micView.removeOnTouchListener(_recordButtonOnTouchListener);
        }
    }

    /**
     * Hide the bottom bar that contains the mic
     */
    public void hideMicrophoneBar() {

        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "hideMicrophone: " + getViewVisibility());
        }
        // GONE takes the whole bar out of layout, whereas hideMicrophoneElements keeps the bar and
        // only makes the button INVISIBLE.
        _micbar.setVisibility(View.GONE);
    }

    /**
     * Hide _micView (the mic button), but maintain _micbar's visibility.
     */
    public void hideMicrophoneElements() {

        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "hideMicrophoneElements: " + getViewVisibility());
        }
        if (_micView != null) {
            _micView.setVisibility(View.INVISIBLE);
            // Clickable is cleared as well so the hidden button stops acting as a click target.
            _micView.setClickable(false);
        }
        _isMicViewShown = false;
    }

    @Override
    public void hidePowerGlow() {

        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "hidePowerGlow: " + getViewVisibility());
        }
        for (MicrophoneView micStateUi : _micStateUIs) {
            micStateUi.hidePowerGlow();
        }
    }

    /**
     * @return true if the microphone bar is visible to the user
     */
    public boolean isMicrophoneBarVisible() {
        if (_micbar.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSceneLoaded() {

        // Only the last view's answer survives the loop; with the single view set by switchMicBar
        // that is its answer, and with no views the result is false.
        boolean isLoaded = false;
        for (MicrophoneView micStateUi : _micStateUIs) {
            isLoaded = micStateUi.isSceneLoaded();
        }
        return isLoaded;
    }

    @Override
    public void onBackKey() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "onBackKey: " + getViewVisibility());
        }
        for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
            micStateUi.onBackKey();
        }
    }

    @Override
    public void onTtsAudioEnergyLevel(float level) {
        for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
            micStateUi.onTtsAudioEnergyLevel(level);
        }
    }

    public void onSidebarLayoutChanged() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "onSidebarLayoutChanged: " + getViewVisibility());
        }
        // Only the sliding variant is redrawn; postInvalidate queues the redraw and may be called
        // from a non-UI thread.
        if ((_micView != null) && (_micView instanceof SlidingMicrophoneView)) {  // Redraw the sliding mic
            _micView.postInvalidate();
        }
    }

    @Override
    public void removeOnClickListener(View.OnClickListener listener) {
        // ignore
    }

    @Override
    public void removeOnTouchListener(View.OnTouchListener listener) {
        // ignore
    }

    @Override
    public void setMicrophoneOff() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "setMicrophoneOff: " + getViewVisibility());
        }
        for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
            micStateUi.setMicrophoneOff();
        }
    }

    public void addMicrophoneStateListener(MicrophoneStateListener micStateListener) {
        _microphoneStateListeners.put(micStateListener, null);
    }

    @Override
    public void setPower(float power) {

        // Alpha is worked out only for the log line while the raw power goes to the views; at 45
        // or below it stays 0, and for power 54, log10(54 - 45 + 1) = 1, halved to 0.5, plus 0.16
        // gives 0.66.
        float alpha = 0.0f;
        if (power > 45.0f) {
            alpha = 0.16f + (float) (Math.log10(power -45.0f + 1.0f) / 2.0);
        }
        for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
            micStateUi.setPower(power);
        }
        DebugLog.i(this, "power = " + power + " alpha = " + alpha + getViewVisibility());
    }

    /**
     * make the microphone bar visible.
     */
    public void showMicrophoneBar() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "showMicrophone: " + getViewVisibility());
        }
        _micbar.setVisibility(View.VISIBLE);
    }

    /**
     * Show _micView (the mic button), but maintain _micbar's visibility.
     */
    public void showMicrophoneElements() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "showMicrophoneElements: " + getViewVisibility());
        }
        if (_micView != null) {
            _micView.setVisibility(View.VISIBLE);
            _micView.setClickable(true);
        }
        _isMicViewShown = true;
    }

    @Override
    public void showMusicHint() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "showMusicHint: " + getViewVisibility());
        }
        for (MicrophoneView micStateUi : _micStateUIs) {
            micStateUi.showMusicHint();
        }
    }

    public void slideMicButtonLeft(boolean fast) {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "slideMicButtonLeft: " + getViewVisibility());
        }
        // Sliding applies only to SlidingMicrophoneView; with another mic view, or none, the call
        // does nothing beyond logging.
        if ((_micView != null) && (_micView instanceof SlidingMicrophoneView)) {
            SlidingMicrophoneView smv = (SlidingMicrophoneView)_micView;
            smv.slideLeft(fast);
        }
    }

    public void slideMicButtonRight(boolean fast) {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "slideMicButtonRight: " + getViewVisibility());
        }
        if ((_micView != null) && (_micView instanceof SlidingMicrophoneView)) {
            SlidingMicrophoneView smv = (SlidingMicrophoneView)_micView;
            smv.slideRight(fast);
        }
    }

    @Override
    public void startMicrophoneProcessing() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "startMicrophoneProcessing " + _isMicrophoneProcessing + " : " + getViewVisibility());
        }
        // Ignored while already processing so the views are not restarted; switchMicBar clears the
        // flag first to force a replay onto a new view.
        if (!_isMicrophoneProcessing) {
            _isMicrophoneProcessing = true;
            _isMicrophoneRecording = false;
            _isMicrophoneTalking = false;
            for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
                micStateUi.startMicrophoneProcessing();
            }
        }
    }

    /**
     * Make the mic start pulsing
     */
    @Override
    public void startMicrophonePulsing() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "startMicrophonePulsing: " + getViewVisibility());
        }
        for (MicrophoneView micStateUi : _micStateUIs) {
            micStateUi.startMicrophonePulsing();
        }
    }

    /**
     * start the microphone animation
     */
    @Override
    public void startMicrophoneRecording() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "startMicrophoneRecording " + _isMicrophoneRecording + " : " + getViewVisibility());
        }
        if (!_isMicrophoneRecording) {
            // Listeners are told before the flags and views change, and only on a transition into
            // recording, not on repeated calls.
            if(_microphoneStateListeners !=null){  //broadcasting mic  state.  State changed to recording
                // Iteration order over the weak map is unspecified, so listeners must not rely on
                // being called in registration order.
                Iterator<MicrophoneStateListener> ir= _microphoneStateListeners.keySet().iterator();
                while(ir.hasNext()){
                    ir.next().onMicStartRecording();
                }
            }
            _isMicrophoneRecording = true;
            _isMicrophoneProcessing = false;
            _isMicrophoneTalking = false;
            for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
                micStateUi.startMicrophoneRecording();
            }
        }
    }

    /**
     * start the TTS animation
     */
    @Override
    public void startMicrophoneTTS() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "startMicrophoneTTS " + _isMicrophoneTalking + " : " + getViewVisibility());
        }
        // Same guard as the other start methods: a second call while talking is dropped.
        if (!_isMicrophoneTalking) {
            _isMicrophoneTalking = true;
            _isMicrophoneRecording = false;
            _isMicrophoneProcessing = false;
            for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
                micStateUi.startMicrophoneTTS();
            }
        }
    }

    @Override
    public void startMusicRecording() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "startMusicRecording: " + getViewVisibility());
        }
        for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
            micStateUi.startMusicRecording();
        }
    }

    @Override
    public void stopMicrophoneProcessing() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "stopMicrophoneProcessing " + _isMicrophoneProcessing + ": " + getViewVisibility());
        }
        // A stop is forwarded only while its own state is active, so stopping after a different
        // start, which already cleared this flag, reaches no view.
        if (_isMicrophoneProcessing) {
            _isMicrophoneProcessing = false;
            for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
                micStateUi.stopMicrophoneProcessing();
            }
        }
    }

    /**
     * stop the microphone animation
     */
    @Override
    public void stopMicrophoneRecording() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "stopMicrophoneRecording " + _isMicrophoneRecording + ": " + getViewVisibility());
        }
        if (_isMicrophoneRecording) {
            _isMicrophoneRecording = false;
            for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
                micStateUi.stopMicrophoneRecording();
            }
        }
    }

    @Override
    public void stopMicrophoneTTS() {
        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "stopMicrophoneTTS " + _isMicrophoneTalking + ": " + getViewVisibility());
        }
        if (_isMicrophoneTalking) {
            _isMicrophoneTalking = false;
            for (MicrophoneView micStateUi : _micStateUIs) {  // Forward
                micStateUi.stopMicrophoneTTS();
            }
        }
    }

    /**
     * Set up the microphone bar and restore the current mic state on its mic view.
     */
    public void switchMicBar(final RelativeLayout microPhoneBar) {

        if (DebugFlags.enableLogging) {
            DebugLog.d(this, "switchMicBar: " + microPhoneBar + " _isMicrophoneRecording=" + _isMicrophoneRecording + " _isMicrophoneProcessing=" +
                    _isMicrophoneProcessing + " _isMicrophoneTalking=" + _isMicrophoneTalking);
            getViewVisibility();
        }

        if (_micView != null) {                                 // Don't destroy the old mic view, just hide it
            _micView.setVisibility(View.INVISIBLE);
        }

        _micbar = microPhoneBar; // microphone ui host
        _micbar.setContentDescription("DMA micbar");

        // The full-size id is tried first and the mini id only when it is absent, so a bar holding
        // both uses the full-size view.
        View mic_view = _micbar.findViewById(IdResources.mic_view);
        if (mic_view == null) {
            mic_view = _micbar.findViewById(IdResources.mic_view_mini);
        }
        Assertions.check(mic_view instanceof MicrophoneView);

        // Listeners come off the old view only when the view actually changes.
        if (_micView != mic_view) {
            if (_micView != null) {
                MicrophoneView micView = (MicrophoneView)_micView;
                micView.removeOnClickListener(_recordButtonOnClickListener);
                micView.removeOnTouchListener(_recordButtonOnTouchListener);
            }
        }
        _micView = mic_view;

        // The list then holds exactly the new view, so forwarded calls no longer reach the old
        // one.
        _micStateUIs.clear();
        _micStateUIs.add((MicrophoneView)_micView);

        // Applies the last show or hide request to the adopted view, including one made while no
        // view existed.
        _micView.setVisibility(_isMicViewShown ? View.VISIBLE : View.INVISIBLE);
        if (_micView instanceof MicrophoneView) {
            MicrophoneView micView = (MicrophoneView)_micView;
            micView.addOnClickListener(_recordButtonOnClickListener);
            micView.addOnTouchListener(_recordButtonOnTouchListener);
        }

        // Each flag is cleared before its start method is called so the guard lets the call
        // through and the new view replays the state; at most one flag is set, so at most one
        // replay runs, and replaying recording notifies the state listeners again.
        if (_isMicrophoneRecording) {
            _isMicrophoneRecording = false;
            startMicrophoneRecording();
        }

        if (_isMicrophoneProcessing) {
            _isMicrophoneProcessing = false;
            startMicrophoneProcessing();
        }

        if (_isMicrophoneTalking) {
            _isMicrophoneTalking = false;
            startMicrophoneTTS();
        }

    }
}
