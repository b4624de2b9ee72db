// Stand-in for Firebase datatransport's logging helper (not the real library): writes to the
// Android log.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    public static void d(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
