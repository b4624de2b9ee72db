// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package com.google.android.gms.internal.ads;

public class q0_2<T> implements ads.AdFuture {
    public q0_2(Object value) {
    }
}
