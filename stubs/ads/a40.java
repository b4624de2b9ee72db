// Stand-in for the mobile ads SDK's main-thread handler holder (not the real SDK).
package ads;

import android.os.Handler;
import android.os.Looper;

public final class a40 {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
