// Stand-in for the ad SDK's already failed future (not the real SDK).
package com.google.android.gms.internal.ads;

public class ImmediateFailedFuture<T> implements ads.AdFuture {
    public ImmediateFailedFuture(Object cause) {
    }
}
