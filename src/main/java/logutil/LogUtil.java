package logutil;

import android.util.Log;

/**
 * Logs an error message made of two parts under the given tag.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void logConcat(String message, String detail, String tag) {
        Log.e(tag, message + detail);
    }
}
