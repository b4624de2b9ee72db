// Stand-in for the mobile ads SDK's interstitial ad (not the real SDK): a load answers through its
// callback on the main thread (loaded while the device is online, failed otherwise), and showing
// ends at once in the dismissed callback.
package g4;

import android.app.Activity;
import android.content.Context;

import m.c_2;

import y3.d_2;
import y3.i_2;
import y3.k_2;

public class a_2 {
    public c_2 callback;

    public static void a(Context context, String adUnitId, d_2 request, b_2 loadCallback) {
        ads.a40.b.post(() -> {
            if (k_2.online(context)) {
                loadCallback.b(new a_2());
            } else {
                loadCallback.a(new i_2());
            }
        });
    }

    public void b(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.d();
        }
    }
}
