// Stand-in for the mobile ads SDK's interstitial load callback (not the real SDK):
// onAdFailedToLoad(error) when the load failed, onAdLoaded(ad) with the loaded interstitial.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public interface InterstitialAdLoadCallback {
    void onAdFailedToLoad(LoadAdError error);

    void onAdLoaded(InterstitialAd ad);
}
