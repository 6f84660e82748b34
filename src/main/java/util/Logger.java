/*
 * Sends debug messages to Android's log under one fixed tag.
 */
package util;

import android.util.Log;

/** The app's debug log. */
public final class Logger {
    private static final String TAG = "Prompter";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
