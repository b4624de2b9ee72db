// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package com.google.android.gms.internal.ads;

public interface d_2 {
    public static <R> R v(boolean flag) {
        return null;
    }
}
