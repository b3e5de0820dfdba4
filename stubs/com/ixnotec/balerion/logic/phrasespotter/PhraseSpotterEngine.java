/*
 * Stand-in for the maker's on-device phrase-spotting and voice-biometrics engine, which listens to
 * the microphone. It answers the app's requests on the EventBus as the engine does, and reports
 * what a caller feeds it as heard: a phrase (hearPhrase), with the speech that follows it without
 * a pause, captured as audio, an utterance it cannot use (hearFault), and whether the next
 * adaptation fails (failNextAdaptation).
 */
package com.ixnotec.balerion.logic.phrasespotter;

import com.ixnotec.androidcore.base.components.audio.IAudioControl;
import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.IVoiceBiometricsEnrollListener$RecordState;
import com.ixnotec.androidcore.base.components.phrasespotter.biometrics.VoiceBiometricsError;
import com.ixnotec.balerion.events.phrasespotter.IPSRequest$Type;
import com.ixnotec.balerion.events.phrasespotter.PSAdaptElvisResponse;
import com.ixnotec.balerion.events.phrasespotter.PSFinalProcessingEvent;
import com.ixnotec.balerion.events.phrasespotter.PSGetVoiceBiometricsResponse;
import com.ixnotec.balerion.events.phrasespotter.PSPhraseSpottedResponse;
import com.ixnotec.balerion.events.phrasespotter.PSVBEnrollmentResponse;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterRequest;
import com.ixnotec.balerion.events.phrasespotter.PhraseSpotterStatusRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.ResetEnrollmentRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.StartEnrollmentRequestBuilder;
import com.ixnotec.balerion.events.phrasespotter.StopPhraseSpotterRequestBuilder;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.balerion.util.EventSubscriber;

import java.nio.charset.StandardCharsets;

public class PhraseSpotterEngine extends EventSubscriber {
    /** How the spotter runs, or null while it is stopped. */
    private IPSRequest$Type _type;
    private boolean _enrolling;
    private boolean _failNextAdaptation;

    public void onEvent(PhraseSpotterRequest request) {
        _type = request.getType() == IPSRequest$Type.STOP ? null : request.getType();
    }

    public void onEvent(StopPhraseSpotterRequestBuilder request) {
        _type = null;
    }

    /** The enrolled voice is forgotten, and an enrollment under way ends. */
    public void onEvent(ResetEnrollmentRequestBuilder request) {
        _enrolling = false;
    }

    public void onEvent(PhraseSpotterStatusRequestBuilder request) {
        if (request.getType() == IPSRequest$Type.VOICE_BIOMETRICS) {
            EventBus.post(new PSGetVoiceBiometricsResponse(_type == IPSRequest$Type.VOICE_BIOMETRICS
                    ? PSGetVoiceBiometricsResponse.Status.INIALIZED : PSGetVoiceBiometricsResponse.Status.NOT_INITIALIZED));
        }
    }

    public void onEvent(StartEnrollmentRequestBuilder request) {
        _enrolling = true;
    }

    public void onEvent(PSFinalProcessingEvent event) {
        if (_enrolling) {
            _enrolling = false;
            boolean success = !_failNextAdaptation;
            _failNextAdaptation = false;
            EventBus.post(new PSAdaptElvisResponse(success));
        }
    }

    /** The microphone hears the phrase: an enrollment recording, or a spotted phrase. */
    public void hearPhrase(String phrase) {
        hearPhrase(phrase, null);
    }

    /**
     * The microphone hears the phrase and then, without a pause, the speech given (null for none),
     * which the spotter captures as audio for a seamless wake-up.
     */
    public void hearPhrase(String phrase, String speechAfter) {
        if (_type == null) {
            return;
        }
        if (_enrolling) {
            record(null);
        } else {
            EventBus.post(new PSPhraseSpottedResponse(phrase, System.currentTimeMillis(), speechAfter == null ? null : new CapturedAudio(speechAfter)));
        }
    }

    /** The microphone hears an enrollment utterance that cannot be used, for the given reason. */
    public void hearFault(VoiceBiometricsError error) {
        if (_type != null && _enrolling) {
            record(error);
        }
    }

    public void failNextAdaptation() {
        _failNextAdaptation = true;
    }

    private void record(VoiceBiometricsError error) {
        EventBus.post(new PSVBEnrollmentResponse(PSVBEnrollmentResponse.EventType.STATE_CHANGE, null, 0, IVoiceBiometricsEnrollListener$RecordState.STARTED));
        EventBus.post(new PSVBEnrollmentResponse(PSVBEnrollmentResponse.EventType.STATE_CHANGE, null, 0, IVoiceBiometricsEnrollListener$RecordState.STOPPED));
        EventBus.post(error == null
                ? new PSVBEnrollmentResponse(PSVBEnrollmentResponse.EventType.ENROLLED, null, 0, null)
                : new PSVBEnrollmentResponse(PSVBEnrollmentResponse.EventType.ENROLLMENT_ERROR, error, 0, null));
    }

    /** The captured speech as the recognizer reads a recording: the text's bytes, in one block. */
    static final class CapturedAudio implements IAudioControl {
        private byte[] _audio;

        CapturedAudio(String speech) {
            _audio = speech.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public byte[] read() {
            byte[] block = _audio;
            _audio = null;
            return block;
        }

        @Override
        public void close(boolean cancelled) {
            _audio = null;
        }
    }
}
