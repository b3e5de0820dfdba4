/*
 * Sends messages to the Android log under a tag that tag derives from its first argument. Debug
 * messages pass only while DebugFlags.enableLogging is set; info, warnings and errors always pass.
 * The one-letter methods and log forward to the full-named ones. dumpLogcat starts a logcat
 * process that writes the log buffer to a file named by the current time.
 */
package com.ixnotec.balerion.util;

import android.os.Environment;
import android.util.Log;

import com.ixnotec.balerion.DebugFlags;

import java.io.File;
import java.io.IOException;

/**
 * Logging front end over android.util.Log. The tag is taken from the first argument: a String is
 * used as it is, a Class or any other object gives its simple class name.
 */
public final class DebugLog {
    private DebugLog() {
    }

    static String tag(Object owner) {
        if (owner instanceof String) {
            return (String) owner;
        }
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner == null ? DebugLog.class : owner.getClass();
        String name = type.getSimpleName();
        // An anonymous class has an empty simple name, so its full name is used instead, such as
        // com.example.Foo$1; a null owner gives the tag DebugLog.
        return name.isEmpty() ? type.getName() : name;
    }

    public static void debug(Object owner, String message) {
        if (DebugFlags.enableLogging) {
            Log.d(tag(owner), message);
        }
    }

    public static void d(Object owner, String message) {
        debug(owner, message);
    }

    public static void log(Object owner, String message) {
        debug(owner, message);
    }

    public static void info(Object owner, String message) {
        Log.i(tag(owner), message);
    }

    public static void i(Object owner, String message) {
        info(owner, message);
    }

    public static void warn(Object owner, String message) {
        Log.w(tag(owner), message);
    }

    public static void w(Object owner, String message) {
        warn(owner, message);
    }

    public static void error(Object owner, String message, Throwable error) {
        Log.e(tag(owner), message, error);
    }

    public static void e(Object owner, String message, Throwable error) {
        error(owner, message, error);
    }

    /**
     * Writes the device log to a new file in /sdcard/logcat.
     */
    public static void dumpLogcat() {
        File dir = new File(Environment.getExternalStorageDirectory(), "logcat");
        File file = new File(dir, "logcat_" + System.currentTimeMillis() + ".txt");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The process is started, not waited for, so the method returns while logcat may still
            // be writing. The -d flag makes logcat dump the buffer and exit rather than keep
            // following it, and its error output goes into the same file.
            new ProcessBuilder("logcat", "-d").redirectErrorStream(true)
                    .redirectOutput(file).start();
        } catch (IOException e) {
            error(DebugLog.class, "dumpLogcat failed", e);
        }
    }
}
