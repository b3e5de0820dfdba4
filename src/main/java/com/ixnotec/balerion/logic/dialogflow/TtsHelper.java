package com.ixnotec.balerion.logic.dialogflow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import com.ixnotec.balerion.StringResources;
import com.ixnotec.balerion.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Speaks prompts through Android's TextToSpeech. All helpers of an application share one
 * TextToSpeech, which speaks with the voice chosen in the settings once it is ready; what is asked
 * before it is ready waits for it. The listener and the callback of a speech are told on the main
 * thread.
 */
public class TtsHelper {
    private static Engine sEngine;

    private final Engine _engine;
    private TtsListener _listener;
    private boolean _interruptible = true;

    public TtsHelper(Context context) {
        Context application = context.getApplicationContext();
        if (sEngine == null || sEngine.context != application) {
            sEngine = new Engine(application);
        }
        _engine = sEngine;
    }

    public void setTtsListener(TtsListener listener) {
        _listener = listener;
    }

    /** A speech that is not interruptible is not dropped by a later flushing speech. */
    public TtsHelper setInterruptible(boolean interruptible) {
        _interruptible = interruptible;
        return this;
    }

    /** Speaks with the engine's voice of this name; no name, or one it does not have, leaves its voice. */
    public void setVoice(String name) {
        _engine.whenReady(() -> _engine.useVoice(name));
    }

    /** Hands on the names of the engine's voices, sorted, once it is ready; none when it does not work. */
    public void getVoiceNames(Consumer<String[]> names) {
        _engine.whenReady(() -> names.accept(_engine.voices().stream().map(Voice::getName).sorted().toArray(String[]::new)));
    }

    /**
     * Speaks the text; with flush, what is waiting to be spoken is dropped first, unless a speech
     * that is not interruptible is among it. Every caller passes false for the two other flags;
     * they change nothing here. onDone runs once the speech ends, whether spoken, stopped or
     * failed; at once when there is no text.
     */
    public void speak(String text, boolean flush, boolean unused1, boolean unused2, PhraseSpottingCallback onDone) {
        if (text == null || text.isEmpty()) {
            if (onDone != null) {
                onDone.run();
            }
            return;
        }
        _engine.speak(new Utterance(text, flush, _interruptible, _listener, onDone));
    }

    private static final class Utterance {
        final String text;
        final boolean flush;
        final boolean interruptible;
        final TtsListener listener;
        final PhraseSpottingCallback onDone;

        Utterance(String text, boolean flush, boolean interruptible, TtsListener listener, PhraseSpottingCallback onDone) {
            this.text = text;
            this.flush = flush;
            this.interruptible = interruptible;
            this.listener = listener;
            this.onDone = onDone;
        }
    }

    /** The shared TextToSpeech; its state is used on the main thread only. */
    private static final class Engine extends UtteranceProgressListener implements TextToSpeech.OnInitListener {
        final Context context;
        final Handler handler = new Handler(Looper.getMainLooper());
        final TextToSpeech tts;
        final Map<String, Utterance> speaking = new HashMap<>();
        final List<Runnable> waiting = new ArrayList<>();
        /** null until the TextToSpeech is initialised, then whether it works. */
        Boolean ready;
        int uninterruptible;
        int nextId;

        Engine(Context context) {
            this.context = context;
            tts = new TextToSpeech(context, this);
            tts.setOnUtteranceProgressListener(this);
        }

        @Override
        public void onInit(int status) {
            ready = status == TextToSpeech.SUCCESS;
            DebugLog.debug(this, "TextToSpeech ready: " + ready);
            useVoice(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(StringResources.pref_tts_voice), null));
            for (Runnable task : waiting) {
                task.run();
            }
            waiting.clear();
        }

        void whenReady(Runnable task) {
            if (ready == null) {
                waiting.add(task);
            } else {
                task.run();
            }
        }

        void speak(Utterance utterance) {
            whenReady(() -> start(utterance));
        }

        Set<Voice> voices() {
            Set<Voice> voices = ready ? tts.getVoices() : null;
            return voices == null ? Set.of() : voices;
        }

        void useVoice(String name) {
            for (Voice voice : voices()) {
                if (voice.getName().equals(name)) {
                    tts.setVoice(voice);
                }
            }
        }

        private void start(Utterance utterance) {
            String id = "tts" + nextId++;
            speaking.put(id, utterance);
            int mode = utterance.flush && uninterruptible == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
            if (!utterance.interruptible) {
                uninterruptible++;
            }
            if (!ready || tts.speak(utterance.text, mode, null, id) != TextToSpeech.SUCCESS) {
                end(id, TtsHelper$TtsListenerStatus.Error);
            }
        }

        private void end(String id, TtsHelper$TtsListenerStatus status) {
            Utterance utterance = speaking.remove(id);
            if (utterance == null) {
                return;
            }
            if (!utterance.interruptible) {
                uninterruptible--;
            }
            if (utterance.listener != null) {
                utterance.listener.ttsEnded(status);
            }
            if (utterance.onDone != null) {
                utterance.onDone.run();
            }
        }

        @Override
        public void onStart(String id) {
            handler.post(() -> {
                Utterance utterance = speaking.get(id);
                if (utterance != null && utterance.listener != null) {
                    utterance.listener.ttsStarted();
                }
            });
        }

        /** The level of a chunk of 16-bit PCM: its mean amplitude, from 0 to 1. */
        @Override
        public void onAudioAvailable(String id, byte[] audio) {
            long sum = 0;
            for (int i = 0; i + 1 < audio.length; i += 2) {
                sum += Math.abs((short) ((audio[i] & 0xff) | (audio[i + 1] << 8)));
            }
            float level = audio.length < 2 ? 0 : sum / (audio.length / 2) / 32768f;
            handler.post(() -> {
                Utterance utterance = speaking.get(id);
                if (utterance != null && utterance.listener != null) {
                    utterance.listener.onTtsEnergyLevelAvailable(level);
                }
            });
        }

        @Override
        public void onDone(String id) {
            handler.post(() -> end(id, TtsHelper$TtsListenerStatus.Success));
        }

        @Override
        public void onError(String id) {
            handler.post(() -> end(id, TtsHelper$TtsListenerStatus.Error));
        }

        @Override
        public void onStop(String id, boolean interrupted) {
            handler.post(() -> end(id, TtsHelper$TtsListenerStatus.Stopped));
        }
    }
}
