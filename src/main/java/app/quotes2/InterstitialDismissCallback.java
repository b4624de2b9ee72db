/*
 * Clears AdManager's static interstitial when the ad is dismissed, so showInterstitial skips it
 * until a new load succeeds; the object itself keeps no state.
 */
package app.quotes2;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialDismissCallback
        extends FullScreenContentCallback {

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
    }

    public InterstitialDismissCallback(InterstitialAdLoadCallback loadCallback) {
    }
}
