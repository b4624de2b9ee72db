// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package com.google.android.gms.common.internal;

public interface a_2 {
    public static <R> R d(Object text) {
        return null;
    }
}
