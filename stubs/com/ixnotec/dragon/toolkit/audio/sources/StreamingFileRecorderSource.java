package com.ixnotec.dragon.toolkit.audio.sources;

import com.ixnotec.dragon.toolkit.audio.AudioType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for the maker's audio toolkit: a recorder source whose audio, of the given type, is
 * the content of a file, streamed in blocks of the buffer size in place of the microphone. When
 * repeat is set the file starts again at its end; otherwise the recording ends with the file.
 * Closing the source, at its end or before, runs handleSourceClosed once.
 */
public class StreamingFileRecorderSource {
    private final int _bufferSize;
    private final String _filename;
    private final boolean _repeat;
    private InputStream _in;
    private boolean _closed;

    public StreamingFileRecorderSource(AudioType audioType, int bufferSize, String filename, boolean repeat) {
        _bufferSize = bufferSize;
        _filename = filename;
        _repeat = repeat;
    }

    /** The next block of audio; null once the recording has ended or the file cannot be read. */
    public byte[] read() {
        if (_closed) {
            return null;
        }
        try {
            if (_in == null) {
                _in = new FileInputStream(_filename);
            }
            byte[] block = new byte[_bufferSize];
            int count = _in.read(block);
            if (count < 0 && _repeat) {
                _in.close();
                _in = new FileInputStream(_filename);
                count = _in.read(block);
            }
            if (count < 0) {
                close(false);
                return null;
            }
            return Arrays.copyOf(block, count);
        } catch (IOException e) {
            close(true);
            return null;
        }
    }

    public void close(boolean cancelled) {
        if (_closed) {
            return;
        }
        _closed = true;
        try {
            if (_in != null) {
                _in.close();
            }
        } catch (IOException ignored) {
            // The file was only read.
        }
        handleSourceClosed(cancelled);
    }

    protected void handleSourceClosed(boolean cancelled) {
    }
}
