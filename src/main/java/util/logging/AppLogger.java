package util.logging;

import android.util.Log;

/**
 * Writes debug messages to the Android log under one tag.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
