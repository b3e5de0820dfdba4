package com.ixnotec.balerion.ui.activities.extensions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixnotec.androidcore.base.components.analytics.IActivityLogging;
import com.ixnotec.androidcore.base.components.audio.IAudioControl;
import com.ixnotec.androidcore.components.dialogflow.DialogFlowClient;
import com.ixnotec.androidcore.components.dialogflow.DialogResponse;
import com.ixnotec.androidcore.components.dialogflow.DialogServer;
import com.ixnotec.androidcore.components.dialogflow.Recognizer;
import com.ixnotec.balerion.events.analyticsV2.AnalyticsV2RecordEvent$SourceType;
import com.ixnotec.balerion.events.dialogflow.DialogFlowStateEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowTtsCompleteEvent;
import com.ixnotec.balerion.events.dialogflow.DialogFlowTtsEvent;
import com.ixnotec.balerion.events.dialogflow.DictationResult;
import com.ixnotec.balerion.events.dialogflow.IDialogFlowStateEvent;
import com.ixnotec.balerion.events.dialogflow.WidgetResponseBuilder;
import com.ixnotec.balerion.logic.analytics.AnalyticsManager;
import com.ixnotec.balerion.logic.core.CoreManager;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper$TtsListenerStatus;
import com.ixnotec.balerion.logic.dialogflow.TtsHelper;
import com.ixnotec.balerion.logic.dialogflow.TtsListener;
import com.ixnotec.balerion.logic.resources.ResourceManager;
import com.ixnotec.balerion.logic.settings.SettingsManager;
import com.ixnotec.balerion.logic.syncengine.SyncEngineManager;
import com.ixnotec.balerion.ui.activities.extsys.ActivityExtension;
import com.ixnotec.balerion.ui.activities.main.IDialogOverListener;
import com.ixnotec.balerion.ui.activities.main.baselistener.BaseDialogOverListener;
import com.ixnotec.balerion.ui.activities.main.baselistener.BaseVoiceProcessingListener;
import com.ixnotec.balerion.ui.receipts.ConversationItem;
import com.ixnotec.balerion.ui.receipts.DialogFlowConversationEvent;
import com.ixnotec.balerion.ui.receipts.DomainResource;
import com.ixnotec.balerion.ui.receipts.ReceiptsManager;
import com.ixnotec.balerion.ui.views.conversation.ConversationTerminatedListener;
import com.ixnotec.balerion.ui.views.microphone.MicrophoneView;
import com.ixnotec.balerion.util.DebugLog;
import com.ixnotec.balerion.util.EventBus;
import com.ixnotec.dragon.toolkit.core.data.Data;

import java.util.ArrayList;
import java.util.List;

import dagger.Lazy;

/**
 * The dialog with the user: it records what the user says (from the microphone, or from a file
 * for tests), has it recognized, sends it or a typed command to the dialog server, and tells the
 * conversation the turns that come back. The microphone shows the state of each turn. In
 * dictation mode the recognized text goes to the dictating field instead of the server.
 */
public class DialogFlowExtension extends ActivityExtension implements TtsListener {
    Lazy<CoreManager> _coreManager;
    Lazy<IActivityLogging> _activityLogging;
    Lazy<ReceiptsManager> _receiptsManager;
    Lazy<SyncEngineManager> _syncEngineManager;
    Lazy<AnalyticsManager> _analyticsManager;
    Lazy<SettingsManager> _settingsManager;
    Lazy<ResourceManager> _resourceManager;

    /** The main content has not been shown yet. */
    boolean _isFirstFrame = true;
    final Handler _handler = new Handler(Looper.getMainLooper());

    private final DialogFlowClient _client = new DialogFlowClient(new DialogServer());
    private final Recognizer _recognizer = new Recognizer();
    private final DialogFlowExtension$CoreEventHandler _coreEventHandler = new DialogFlowExtension$CoreEventHandler(this);
    private final DialogFlowExtension$StickyCoreEventHandler _stickyCoreEventHandler = new DialogFlowExtension$StickyCoreEventHandler(this);
    private DialogFlowExtension$IVoiceProcessingListener _voiceProcessingListener = BaseVoiceProcessingListener.getListener();
    private IDialogOverListener _dialogOverListener = BaseDialogOverListener.getListener();
    private ConversationTerminatedListener _conversationTerminatedListener;
    private DialogFlowExtension$IAltMicrophoneButtonHandler _altMicButtonHandler;
    private MicrophoneView _microphoneView;
    private DialogFlowExtension$ProcessingState _state = DialogFlowExtension$ProcessingState.READY;
    private boolean _dictationMode;
    private String _nextAudioFile;
    /** The recording going on; null for the microphone, which gives no audio here. */
    private IAudioControl _recording;
    private boolean _terminal;
    /** Speaks the system's answers; made on the first one. */
    private TtsHelper _tts;

    public DialogFlowExtension(Activity parent) {
        super("DialogFlowExtension", parent);
    }

    @Override
    protected void onCreate() {
        _coreEventHandler.register();
        _stickyCoreEventHandler.register();
    }

    @Override
    protected void onDestroy() {
        cancelTurn(true);
        _coreEventHandler.unregister();
        _stickyCoreEventHandler.unregister();
        _handler.removeCallbacksAndMessages(null);
    }

    public void setVoiceProcessingListener(DialogFlowExtension$IVoiceProcessingListener listener) {
        _voiceProcessingListener = listener;
    }

    public void setDialogOverListener(IDialogOverListener listener) {
        _dialogOverListener = listener;
    }

    /** Told each time a turn is over and the dialog is ready for the next. */
    public void setConversationTerminatedListener(ConversationTerminatedListener listener) {
        _conversationTerminatedListener = listener;
    }

    /** The microphone that shows the state of the turns. */
    public void setMicrophoneView(MicrophoneView microphoneView) {
        _microphoneView = microphoneView;
    }

    public DialogFlowExtension$ProcessingState state() {
        return _state;
    }

    /** A turn is going on. */
    public boolean isWorking() {
        return _state != DialogFlowExtension$ProcessingState.READY && _state != DialogFlowExtension$ProcessingState.ERROR;
    }

    /** The last answer ended the dialog. */
    public boolean isTerminal() {
        return _terminal;
    }

    /** The system's prompt is still being spoken. */
    public boolean hasConditionalPrompts() {
        return _state == DialogFlowExtension$ProcessingState.TALKING;
    }

    public void overrideProcessingState(DialogFlowExtension$ProcessingState state) {
        setState(state);
    }

    /** Dictation mode: what is recognized goes to the dictation listener, not to the server. */
    public void setDictationMode(boolean dictationMode) {
        _dictationMode = dictationMode;
    }

    /** Takes the microphone's taps in place of the dialog; null gives them back. */
    public void setAltMicButtonHandler(DialogFlowExtension$IAltMicrophoneButtonHandler handler) {
        _altMicButtonHandler = handler;
    }

    /** The next recording is taken from this file in place of the microphone. */
    public void setNextAudioFile(String audioFile) {
        _nextAudioFile = audioFile;
    }

    /** The conversation starts afresh, and the dialog is ready for it. */
    public void newConversation() {
        EventBus.post(new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONNEWCONVERSATION));
        _dialogOverListener.onReady();
    }

    /** A tap on the microphone starts a recording, ends the one going on, or cancels the turn. */
    public void onMicrophoneClick(View view) {
        _voiceProcessingListener.onRecorderClick();
        if (_altMicButtonHandler != null) {
            _altMicButtonHandler.onClick(view);
        } else if (!isWorking()) {
            startManualRecording();
        } else if (_state == DialogFlowExtension$ProcessingState.RECORDING) {
            endRecording();
        } else {
            cancelTurn(true);
        }
    }

    public void startManualRecording() {
        startRecording(null);
    }

    /** Starts a recording on the main thread, whichever thread asks. */
    public void startAutoRecording(AnalyticsV2RecordEvent$SourceType sourceType) {
        DebugLog.debug(this, "startAutoRecording " + sourceType);
        _handler.post(() -> startRecording(null));
    }

    /** The wake-up phrase was followed by speech: the spotter's audio of it is the recording. */
    public void onSeamlessPhraseWakeup(IAudioControl audio, String phrase, boolean showMicDialog) {
        DebugLog.debug(this, "onSeamlessPhraseWakeup " + phrase);
        _handler.post(() -> startRecording(audio));
    }

    /** Records from the audio given, else from the next audio file, else from the microphone. */
    private void startRecording(IAudioControl audio) {
        cancelTurn(true);
        _voiceProcessingListener.pokeInactivityMonitor();
        setState(DialogFlowExtension$ProcessingState.RECORDING_INITIATED);
        _recording = audio;
        if (audio == null && _nextAudioFile != null) {
            _recording = new DialogFlowExtension$FileAudioControl(this, _nextAudioFile);
            _nextAudioFile = null;
        }
        setState(DialogFlowExtension$ProcessingState.RECORDING);
        if (_recording != null) {
            // All of a file's audio is there at once: its recording ends with the file.
            _handler.post(this::endRecording);
        }
    }

    /** The recording is over: what it says is recognized. */
    private void endRecording() {
        if (_state != DialogFlowExtension$ProcessingState.RECORDING) {
            return;
        }
        setState(DialogFlowExtension$ProcessingState.PROCESSING);
        IAudioControl recording = _recording;
        _recording = null;
        if (recording == null) {
            finishTurn();
            return;
        }
        List<DictationResult> partialResults = new ArrayList<>();
        _recognizer.recognize(recording, new Recognizer.Listener() {
            @Override
            public void onPartialResult(String text) {
                if (_dictationMode) {
                    partialResults.add(new DictationResult(text));
                    _voiceProcessingListener.onDictationPartialResult(new ArrayList<>(partialResults), partialResults.get(partialResults.size() - 1));
                }
            }

            @Override
            public void onResult(String text) {
                if (_dictationMode) {
                    _voiceProcessingListener.onDictationResult(text);
                    finishTurn();
                    _voiceProcessingListener.onDictationDone();
                } else {
                    send(text);
                }
            }
        });
    }

    /** A typed command: it is sent to the dialog server as the user's turn. */
    public void sendCommand(String command) {
        cancelTurn(true);
        send(command);
    }

    private void send(String command) {
        _voiceProcessingListener.pokeInactivityMonitor();
        _dialogOverListener.onUtterance();
        setState(DialogFlowExtension$ProcessingState.PROCESSING);
        _client.send(command, this::onResponse);
    }

    /** A data request: the cards of its answer join the conversation. */
    public void sendRequest(Data.Dictionary request) {
        cancelTurn(true);
        setState(DialogFlowExtension$ProcessingState.PROCESSING);
        _client.sendData(request, this::onResponse);
    }

    private void onResponse(DialogResponse response) {
        if (_state != DialogFlowExtension$ProcessingState.PROCESSING) {
            return;
        }
        _terminal = response.terminal;
        if (response.domain != null) {
            DialogFlowConversationEvent domain = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONNEWDOMAIN);
            domain.domainResource = new DomainResource(response.domain, () -> false);
            EventBus.post(domain);
        }
        if (response.userTurn != null) {
            postTurn(new ConversationItem(ConversationItem.Type.USER, response.userTurn, true));
        }
        if (response.systemTurn != null) {
            postTurn(new ConversationItem(ConversationItem.Type.SYSTEM, response.systemTurn, true));
            DialogFlowConversationEvent speech = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONTTS);
            speech.text = response.systemTurn;
            EventBus.post(speech);
        }
        if (response.widgetKey != null) {
            EventBus.post(new WidgetResponseBuilder().addWidget(response.widgetKey, response.widgetData, null, null)
                    .setDisplayable(true).build().setQuotesListener(_client));
        }
        finishTurn();
        if (_terminal) {
            _dialogOverListener.onFinished();
        }
    }

    private static void postTurn(ConversationItem turn) {
        DialogFlowConversationEvent event = new DialogFlowConversationEvent(DialogFlowConversationEvent.Type.ONCONVERSATION);
        event.conversation = turn;
        EventBus.post(event);
    }

    private void finishTurn() {
        _voiceProcessingListener.onStoppedProcessing();
        setState(DialogFlowExtension$ProcessingState.READY);
    }

    /**
     * Stops the recording or the processing going on. The system's speech goes on unless
     * cancelTts is set.
     */
    public void cancelTurn(boolean cancelTts) {
        _client.cancel();
        if (_recording != null) {
            _recording.close(true);
            _recording = null;
        }
        if (isWorking() && (cancelTts || _state != DialogFlowExtension$ProcessingState.TALKING)) {
            finishTurn();
        }
    }

    /** Ends the dialog: the turn stops, and a new conversation starts. */
    public void cancelDialog(boolean cancelTts) {
        cancelTurn(cancelTts);
        _dialogOverListener.onFinished();
        newConversation();
    }

    /** Speaks the system's answer; the microphone shows the speech, and its end is posted. */
    void speak(String text) {
        if (_tts == null) {
            _tts = new TtsHelper(parent());
            _tts.setTtsListener(this);
        }
        _tts.speak(text, true, false, false, null);
    }

    @Override
    public void ttsStarted() {
        if (_microphoneView != null) {
            _microphoneView.startMicrophoneTTS();
        }
        EventBus.post(new DialogFlowTtsEvent());
    }

    @Override
    public void onTtsEnergyLevelAvailable(float energyLevel) {
        if (_microphoneView != null) {
            _microphoneView.onTtsAudioEnergyLevel(energyLevel);
        }
    }

    @Override
    public void ttsEnded(TtsHelper$TtsListenerStatus status) {
        if (_microphoneView != null) {
            _microphoneView.stopMicrophoneTTS();
        }
        EventBus.post(new DialogFlowTtsCompleteEvent());
    }

    private void setState(DialogFlowExtension$ProcessingState state) {
        if (state == _state) {
            return;
        }
        _voiceProcessingListener.onChangingState(state);
        _state = state;
        if (_microphoneView != null) {
            switch (state) {
                case RECORDING_INITIATED:
                    _microphoneView.startMicrophonePulsing();
                    break;
                case RECORDING:
                    _microphoneView.startMicrophoneRecording();
                    break;
                case PROCESSING:
                    _microphoneView.stopMicrophoneRecording();
                    _microphoneView.startMicrophoneProcessing();
                    break;
                case TALKING:
                    _microphoneView.startMicrophoneTTS();
                    break;
                default:
                    _microphoneView.stopMicrophoneRecording();
                    _microphoneView.stopMicrophoneProcessing();
                    _microphoneView.stopMicrophoneTTS();
                    _microphoneView.setMicrophoneOff();
                    break;
            }
        }
        _voiceProcessingListener.onChangedState(state);
        if (state == DialogFlowExtension$ProcessingState.READY) {
            // Told once the turn's own callbacks are over, if no new turn has started.
            _handler.post(() -> {
                if (_state == DialogFlowExtension$ProcessingState.READY) {
                    EventBus.post(new DialogFlowStateEvent(IDialogFlowStateEvent.State.IDLE));
                }
            });
        }
        if (!isWorking() && _conversationTerminatedListener != null) {
            _conversationTerminatedListener.onTerminated();
        }
    }
}
