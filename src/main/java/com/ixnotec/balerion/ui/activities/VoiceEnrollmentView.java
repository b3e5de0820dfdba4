package com.ixnotec.balerion.ui.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.IVoiceBiometricsEnrollListener;
import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterStatusRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.StartEnrollmentRequestBuilder;
import com.ixnotec.balerion.logic.dialogflow.PhraseSpottingCallback;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.util.EventBus;

import dagger.Lazy;

/**
 * Voice enrollment as a short conversation: the assistant's prompts and the phrases heard, in a
 * scrolling list under a progress image. The user says the wake-up phrase three times; the
 * phrase-spotter engine answers on the EventBus (VoiceEnrollmentView$EventHandler), and its
 * answers go to the enroll listener (VoiceEnrollmentView$1), which moves the states on. After the
 * n-th success the state for step n is shown and spoken; after the third one's prompt the final
 * processing runs (VoiceEnrollmentView$3).
 */
public class VoiceEnrollmentView extends RelativeLayout {
    Lazy<SettingsManager> _settingsManager;
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private final IVoiceBiometricsEnrollListener _enrollListener = new VoiceEnrollmentView$1(this);
    private final VoiceEnrollmentView$EventHandler _eventHandler = new VoiceEnrollmentView$EventHandler(this);
    private VoiceEnrollmentView$Listener _listener;
    private String _phrase;
    private VoiceEnrollmentView$State _state = VoiceEnrollmentView$State.WELCOME_0;
    private int _enrolledCount;
    private int _step;
    private int _attempts;
    private int _errorCount;
    private boolean _recording;
    private boolean _suspended;
    private Runnable _pendingTts;
    private ScrollView _scrollView;
    private LinearLayout _lines;
    private ImageView _progress;

    public VoiceEnrollmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BalerionApplication.component(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        _scrollView = findViewById(IdResources.enrollment_scroll);
        _lines = findViewById(IdResources.enrollment_lines);
        _progress = findViewById(IdResources.enrollment_progress);
    }

    /**
     * Enrolls the phrase: puts the spotter in voice-biometrics mode and asks its status; the
     * answer starts the enrollment.
     */
    public void start(String phrase, VoiceEnrollmentView$Listener listener) {
        _phrase = phrase;
        _listener = listener;
        _eventHandler.register();
        EventBus.post(new PhraseSpotterRequest().setType(IPSRequest$Type.VOICE_BIOMETRICS).build());
        EventBus.post(new PhraseSpotterStatusRequestBuilder().setType(IPSRequest$Type.VOICE_BIOMETRICS).build());
    }

    /** Stops listening to the engine. */
    public void stop() {
        _eventHandler.unregister();
    }

    /** While suspended a prompt is kept, not shown; resuming shows and speaks the kept one. */
    public void setSuspended(boolean suspended) {
        _suspended = suspended;
        if (!suspended && _pendingTts != null) {
            Runnable pending = _pendingTts;
            _pendingTts = null;
            _handler.post(pending);
        }
    }

    void restartEnrollment() {
        startEnrollment(this);
    }

    static void startEnrollment(VoiceEnrollmentView v) {
        v._handler.removeCallbacksAndMessages(null);
        v._pendingTts = null;
        v._enrolledCount = 0;
        v._step = 0;
        v._errorCount = 0;
        EventBus.post(new StartEnrollmentRequestBuilder().build());
        showStateWithTts(v, VoiceEnrollmentView$State.WELCOME_0, new VoiceEnrollmentView$2(v));
    }

    /** Shows the state and speaks its prompt after its delay; ttsCallback runs when the prompt ends. */
    static void showStateWithTts(VoiceEnrollmentView v, VoiceEnrollmentView$State state, PhraseSpottingCallback ttsCallback) {
        v._state = state;
        int ttsResId = state.getTtsResId(v._settingsManager.get());
        String tts = ttsResId == -1 ? null : v.getContext().getString(ttsResId, v._phrase);
        v._handler.postDelayed(new VoiceEnrollmentView$5(v, tts, ttsCallback, state), state.delayBeforeTts);
    }

    /** Shows the error state, or with null the state of the current step. */
    static void showErrorState(VoiceEnrollmentView v, VoiceEnrollmentView$State state) {
        if (state == null) {
            state = v._step <= 1 ? VoiceEnrollmentView$State.FIRST
                    : v._step == 2 ? VoiceEnrollmentView$State.SECOND : VoiceEnrollmentView$State.THIRD;
        }
        v._handler.post(new VoiceEnrollmentView$4(v, state, new VoiceEnrollmentView$3(v)));
    }

    static void onStateShown(VoiceEnrollmentView v, VoiceEnrollmentView$State state) {
        if (state.clearPreviousText) {
            v._lines.removeAllViews();
            v._progress.setImageDrawable(null);
        }
        if (state.messageResId != -1) {
            String message = v.getContext().getString(state.messageResId, TextUtils.htmlEncode(v._phrase));
            v.addLine(new VoiceEnrollmentView$SystemTextView(v, v.getContext(), message));
        }
        if (state.progressImgResId != -1) {
            v._progress.setImageResource(state.progressImgResId);
        }
    }

    static void showPhrase(VoiceEnrollmentView v, String phrase) {
        v.addLine(new VoiceEnrollmentView$UserTextView(v, v.getContext(), TextUtils.htmlEncode(phrase)));
    }

    private void addLine(TextView line) {
        _lines.addView(line);
        _handler.post(new VoiceEnrollmentView$6(this));
    }

    static VoiceEnrollmentView$Listener getListener(VoiceEnrollmentView v) {
        return v._listener;
    }

    static IVoiceBiometricsEnrollListener getEnrollListener(VoiceEnrollmentView v) {
        return v._enrollListener;
    }

    static Handler getHandler(VoiceEnrollmentView v) {
        return v._handler;
    }

    static ScrollView getScrollView(VoiceEnrollmentView v) {
        return v._scrollView;
    }

    static String getPhrase(VoiceEnrollmentView v) {
        return v._phrase;
    }

    /** The state shown last, whose prompt a replay speaks again. */
    static VoiceEnrollmentView$State getState(VoiceEnrollmentView v) {
        return v._state;
    }

    static int getEnrolledCount(VoiceEnrollmentView v) {
        return v._enrolledCount;
    }

    static void incrementEnrolledCount(VoiceEnrollmentView v) {
        v._enrolledCount++;
    }

    static void incrementStep(VoiceEnrollmentView v) {
        v._step++;
    }

    static void incrementAttempts(VoiceEnrollmentView v) {
        v._attempts++;
    }

    static int getErrorCount(VoiceEnrollmentView v) {
        return v._errorCount;
    }

    static void setErrorCount(VoiceEnrollmentView v, int errorCount) {
        v._errorCount = errorCount;
    }

    static void incrementErrorCount(VoiceEnrollmentView v) {
        v._errorCount++;
    }

    static boolean isRecording(VoiceEnrollmentView v) {
        return v._recording;
    }

    static void setRecording(VoiceEnrollmentView v, boolean recording) {
        v._recording = recording;
    }

    static boolean isSuspended(VoiceEnrollmentView v) {
        return v._suspended;
    }

    static void setPendingTts(VoiceEnrollmentView v, Runnable pendingTts) {
        v._pendingTts = pendingTts;
    }
}
