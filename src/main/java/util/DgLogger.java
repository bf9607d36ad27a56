package util;

import android.util.Log;

/**
 * Logcat output of the login library, under the tag "DG". Callers mask secrets before logging.
 */
public final class DgLogger {

    private static final String TAG = "DG";

    private DgLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * Logs a label followed by a value, for example a masked "***" secret.
     */
    public static void logWithValue(String message, String value) {
        Log.d(TAG, message + " " + value);
    }
}
