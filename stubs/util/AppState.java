// Stand-in for the ad SDK's app state check (not the real SDK): the app is in the background when
// its process is not the foreground one.
package util;

import android.app.ActivityManager;
import android.content.Context;

public final class AppState {
    public static boolean isInBackground(Context context) {
        ActivityManager.RunningAppProcessInfo state = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(state);
        return state.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
