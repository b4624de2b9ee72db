// Stand-in for the mobile ads SDK's banner view (not the real SDK).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
