// Stand-in for the mobile ads SDK's banner view base (not the real SDK): a load answers through
// the listener on the main thread when the device is online, and a loaded banner shows as a grey
// band of the ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.MainThread;

public abstract class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request; the listener is told once it has loaded. */
    public void loadAd(AdRequest request) {
        MainThread.HANDLER.post(() -> {
            // Offline, the listener hears nothing here, unlike the SDK, which reports a failed
            // load.
            if (!MobileAds.online(getContext())) {
                return;
            }
            setBackgroundColor(Color.LTGRAY);
            setMinimumHeight(adSize.getHeightInPixels(getContext()));
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }
}
