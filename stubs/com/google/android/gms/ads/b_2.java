// Stand-in for the mobile ads SDK's banner view base (not the real SDK): a load answers through
// the listener on the main thread when the device is online, and a loaded banner shows as a grey
// band of the ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import y3.d_2;
import y3.e_2;

public abstract class b_2 extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;
    public y3.b_2 listener;

    public b_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(y3.b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request; the listener is told once it has loaded. */
    public void a(d_2 request) {
        ads.a40.b.post(() -> {
            if (!y3.k_2.online(getContext())) {
                return;
            }
            setBackgroundColor(Color.LTGRAY);
            setMinimumHeight(adSize.a(getContext()));
            if (listener != null) {
                listener.e();
            }
        });
    }
}
