/*
 * Stand-in for the logging library's logging.core.Logger, which is not in the sources and which
 * no registry serves. Writes each message to the Android log.
 */
package logging.core;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
