package com.ixnotec.balerion.events.other;

/**
 * A command from a test harness to the running app.
 */
public class TestCommandEvent {
    public enum Command {
        SHOW_MENU,
        OPEN_SETTINGS,
        OPEN_HELP,
        SET_SETTING,
        SET_NEXT_AUDIO_FILE
    }

    private final Command _command;
    private String _settingKey;
    private String _settingValue;
    private String _settingType;
    private String _settingExtra;
    private String _audioFile;

    public TestCommandEvent(Command command) {
        _command = command;
    }

    /** SET_SETTING: the preference key, its value, the value's type and an extra argument. */
    public TestCommandEvent setSetting(String key, String value, String type, String extra) {
        _settingKey = key;
        _settingValue = value;
        _settingType = type;
        _settingExtra = extra;
        return this;
    }

    /** SET_NEXT_AUDIO_FILE: the file the next recording is taken from. */
    public TestCommandEvent setAudioFile(String audioFile) {
        _audioFile = audioFile;
        return this;
    }

    public Command getCommand() {
        return _command;
    }

    public String getSettingKey() {
        return _settingKey;
    }

    public String getSettingValue() {
        return _settingValue;
    }

    public String getSettingType() {
        return _settingType;
    }

    public String getSettingExtra() {
        return _settingExtra;
    }

    public String getAudioFile() {
        return _audioFile;
    }
}
