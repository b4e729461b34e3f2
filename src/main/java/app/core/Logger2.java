package app.core;

import android.util.Log;

/**
 * The app's own static logger: each message goes to the Android log under the given tag when
 * its priority is at least {@link #level}.
 */
public final class Logger2 {
    /** The lowest priority that is written, one of the android.util.Log priorities. */
    public static int level = Log.DEBUG;

    private Logger2() {
    }

    public static void log(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable throwable) {
        if (level <= Log.WARN) {
            Log.w(tag, msg, throwable);
        }
    }

    public static void error(String tag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, msg, throwable);
        }
    }

    public static void error(String tag, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}
