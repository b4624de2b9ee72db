package app.quotes2;

import g4.b_2;

import m.c_2;

public class InterstitialDismissCallback
        extends c_2 {

    @Override
    public void d() {
        // Clearing the shared ad makes showInterstitial skip until loadInterstitial succeeds
        // again.
        AdManager.interstitialAd = null;
    }

    public InterstitialDismissCallback(b_2 loadCallback) {
        super(1);
    }
}
