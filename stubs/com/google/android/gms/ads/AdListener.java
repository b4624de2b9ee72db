// Stand-in for the mobile ads SDK's ad listener (not the real SDK): onAdLoaded() is called once an
// ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
