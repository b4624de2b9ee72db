// Stand-in for the ad SDK's ad error helper (not the real SDK): builds the error for a code or for
// the exception a load or show failed with.
package com.google.android.gms.internal.ads;

import ads.AdErrorInfo;

public final class u0_2 extends AdErrorInfo {

    u0_2(int code, String message) {
        super(code, message);
    }

    /** The error for a code. */
    public static u0_2 r(int code, Object message, Object cause) {
        return new u0_2(code, message == null ? "Error " + code : String.valueOf(message));
    }

    /** An internal error from the exception a show failed with. */
    public static u0_2 c(Throwable error) {
        return new u0_2(0, error.getMessage());
    }

    /** An internal error from the exception a load failed with, in the request's error context. */
    public static u0_2 k(Throwable error, Object errorContext) {
        return c(error);
    }
}
