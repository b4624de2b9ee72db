// Stand-in for the mobile ads SDK's banner view (not the real SDK).
package y3;

import android.content.Context;

public class g_2 extends com.google.android.gms.ads.b_2 {
    public g_2(Context context) {
        super(context);
    }
}
