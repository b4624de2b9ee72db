// Stand-in for the mobile ads SDK's full-screen content callback (not the real SDK):
// onAdDismissedFullScreenContent() is called when the ad is dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
