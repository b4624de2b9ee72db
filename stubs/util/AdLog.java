// Stand-in for the ad SDK's log (not the real SDK): writes to the Android log.
package util;

import android.util.Log;

public final class AdLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }
}
