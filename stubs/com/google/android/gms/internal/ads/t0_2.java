// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package com.google.android.gms.internal.ads;

public interface t0_2 {
    public static <R> R e(Object code, Object th, Object text) {
        return null;
    }

    public static <R> R l(Object extra, Object value) {
        return null;
    }

    public static <R> R o(Object value, Object value2, Object uNWRAP, Object secondary) {
        return null;
    }

    public static <R> R q(Object value, Object transform, Object secondary) {
        return null;
    }

    public static <R> R t(Object extra) {
        return null;
    }
}
