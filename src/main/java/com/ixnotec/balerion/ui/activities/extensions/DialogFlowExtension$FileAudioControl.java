package com.ixnotec.balerion.ui.activities.extensions;

import com.ixnotec.androidcore.base.components.audio.IAudioControl;
import com.ixnotec.dragon.toolkit.audio.AudioType;
import com.ixnotec.dragon.toolkit.audio.sources.StreamingFileRecorderSource;

/**
 * A recording taken from a file in place of the microphone, for tests: its audio is streamed from
 * the file, and that it was recorded from a file goes to analytics.
 */
class DialogFlowExtension$FileAudioControl implements IAudioControl {
    static final int BUFFER_SIZE = 4096;

    final DialogFlowExtension dialogFlowExtension;
    String _filename;
    private final StreamingFileRecorderSource _source;

    DialogFlowExtension$FileAudioControl(DialogFlowExtension dialogFlowExtension, String filename) {
        this.dialogFlowExtension = dialogFlowExtension;
        _filename = filename;
        _source = new DialogFlowExtension$FileAudioControl$1(this, AudioType.PCM_16K, BUFFER_SIZE, filename, false);
        dialogFlowExtension._handler.post(new DialogFlowExtension$FileAudioControl$2(this));
    }

    @Override
    public byte[] read() {
        return _source.read();
    }

    @Override
    public void close(boolean cancelled) {
        _source.close(cancelled);
    }
}
