// Stand-in for the ad SDK's future helpers (not the real SDK): the futures are the SDK's, and
// these make none.
package com.google.android.gms.internal.ads;

public final class Futures {
    public static <R> R catchingAsync(Object input, Object exceptionType, Object fallback, Object executor) {
        return null;
    }

    public static <R> R transform(Object input, Object function, Object executor) {
        return null;
    }

    public static <R> R whenAllComplete(Object futures) {
        return null;
    }
}
