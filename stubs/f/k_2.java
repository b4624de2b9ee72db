// Stand-in for Firebase datatransport's logging helper (not the real library): writes to the
// Android log.
package f;

import android.util.Log;

public final class k_2 {
    public static void a(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void e(String tag, String message) {
        Log.i(tag, message);
    }
}
