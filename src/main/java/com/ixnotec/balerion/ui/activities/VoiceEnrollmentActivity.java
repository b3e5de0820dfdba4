/*
 * Hosts a VoiceEnrollmentView, started with the intent's phrase and this activity as its listener,
 * and a NameCaptureView that is made visible and listened to only for the first-run entry point.
 * Resume lifts the view's suspension, pause sets it, and destroy stops it. The view's onDone call
 * is where the outcome lands: success writes two settings before the activity finishes with
 * RESULT_OK, and failure finishes with RESULT_CANCELED.
 */
package com.ixnotec.balerion.ui.activities;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.VoiceBiometricsError;
import com.ixnotec.balerion.BalerionApplication;
import com.ixnotec.balerion.IdResources;
import com.ixnotec.balerion.LayoutResources;
import com.ixnotec.balerion.logic.bluetooth.BluetoothManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.ui.activities.extsys.ExtendableActivity;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.NullSafeUtils;

import dagger.Lazy;

/**
 * Voice enrollment: trains the voice biometrics on the phrase of the extra
 * IntentProtocol.EXTRA_PHRASE. Entered from the first-run experience
 * (EXTRA_ENTRY_POINT_VALUE_OOBE), which also asks the user's name (NameCaptureView), or from the
 * settings. A successful enrollment is stored in the settings and ends with RESULT_OK.
 */
public class VoiceEnrollmentActivity extends ExtendableActivity implements VoiceEnrollmentView$Listener, NameCaptureView.Listener {
    Lazy<SettingsManager> _settingsManager;
    Lazy<BluetoothManager> _bluetoothManager;
    VoiceEnrollmentView _enrollmentView;
    NameCaptureView _nameCaptureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BalerionApplication.component(this).inject(this);
        setContentView(LayoutResources.voice_enrollment);
        String entryPoint = getIntent().getStringExtra(IntentProtocol.EXTRA_ENTRY_POINT);
        DebugLog.debug(this, "voice enrollment from " + entryPoint);
        _nameCaptureView = findViewById(IdResources.name_capture);
        // The constant is the receiver, so a missing entry point extra is just false. Any other
        // entry point leaves the name view as the layout declares it, with no listener.
        if (IntentProtocol.EXTRA_ENTRY_POINT_VALUE_OOBE.equals(entryPoint)) {
            _nameCaptureView.setVisibility(View.VISIBLE);
            _nameCaptureView.setListener(this);
        }
        _enrollmentView = findViewById(IdResources.voice_enrollment);
        // A missing phrase extra is passed to start as null.
        _enrollmentView.start(getIntent().getStringExtra(IntentProtocol.EXTRA_PHRASE), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        _enrollmentView.setSuspended(false);
    }

    @Override
    protected void onPause() {
        // Suspension is set before super.onPause, the reverse of onResume, where it is lifted
        // after super.onResume.
        _enrollmentView.setSuspended(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The enrollment is stopped before the base class runs its own teardown.
        _enrollmentView.stop();
        super.onDestroy();
    }

    /** Save is offered once a name other than the placeholder is typed. */
    @Override
    public void onTextChanged(Editable text, boolean fromEditField) {
        String name = text.toString();
        // With placeholder "Your name", typing "abc" enables save, while blank text or text equal
        // to the placeholder disables it.
        findViewById(IdResources.name_capture_save).setEnabled(!NullSafeUtils.isBlank(name)
                && !name.equals(NameCaptureView.getPlaceholderText(_nameCaptureView)));
    }

    @Override
    public void onDone(boolean failed) {
        DebugLog.info(this, "voice enrollment done, failed: " + failed);
        if (!failed) {
            // Both settings are written only on success, so a failed run leaves any earlier
            // enrollment state as stored.
            _settingsManager.get().setVoiceBiometricsEnrolled(true);
            _settingsManager.get().setEnrollmentCount(VoiceEnrollmentView.getEnrolledCount(_enrollmentView));
        }
        // The caller sees RESULT_OK only after the settings above have been written.
        setResult(failed ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    @Override
    public void onVbEnrollError(VoiceBiometricsError error) {
        // Errors are only logged here; the result is set only in onDone.
        DebugLog.debug(this, "enrollment error " + error);
    }

    // The screen shows the conversation only: levels, speech processing and the prompts' speech
    // change nothing else here.

    @Override
    public void onLevelChanged(int rms) {
    }

    @Override
    public void onProcessingSpeech() {
    }

    @Override
    public void onDoneProcessingSpeech() {
    }

    @Override
    public void onFinalProcessing() {
    }

    @Override
    public void onTtsEnergyLevelAvailable(float energyLevel) {
    }

    @Override
    public void onSystemMessageBeginTTS() {
    }

    @Override
    public void onSystemMessageEndTTS(boolean success) {
    }
}
