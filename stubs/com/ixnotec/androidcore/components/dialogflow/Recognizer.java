package com.ixnotec.androidcore.components.dialogflow;

import com.ixnotec.androidcore.base.components.audio.IAudioControl;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's speech recognizer. There is no speech engine here: a recording is
 * taken to be text, and what it says is that text, read as UTF-8. While it is read, each longer
 * run of its words is a partial result; the whole text is the final one.
 */
public class Recognizer {
    public interface Listener {
        void onPartialResult(String text);

        void onResult(String text);
    }

    public void recognize(IAudioControl audio, Listener listener) {
        ByteArrayOutputStream recording = new ByteArrayOutputStream();
        for (byte[] block = audio.read(); block != null; block = audio.read()) {
            recording.write(block, 0, block.length);
        }
        audio.close(false);
        String text = new String(recording.toByteArray(), StandardCharsets.UTF_8).trim();
        String[] words = text.isEmpty() ? new String[0] : text.split("\\s+");
        StringBuilder heard = new StringBuilder();
        for (int i = 0; i < words.length - 1; i++) {
            heard.append(i == 0 ? "" : " ").append(words[i]);
            listener.onPartialResult(heard.toString());
        }
        listener.onResult(text);
    }
}
