// Stand-in for the ad SDK's log (not the real SDK): writes to the Android log.
package util;

import android.util.Log;

public final class AdLog {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    /** Logs an exception the SDK caught and carried on after. */
    public static void logException(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
