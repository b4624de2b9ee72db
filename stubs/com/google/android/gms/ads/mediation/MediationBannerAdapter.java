// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
