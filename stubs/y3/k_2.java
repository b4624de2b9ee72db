// Stand-in for the mobile ads SDK's entry point (not the real SDK): starting answers the callback
// on the main thread; ads load only while the device is online.
package y3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class k_2 {
    public static void a(Context context, c4.c_2 callback) {
        ads.a40.b.post(() -> callback.a(new c4.b_2()));
    }

    public static boolean online(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
