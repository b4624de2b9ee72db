// Stand-in for the ad SDK's ad error helper (not the real SDK): builds the error for a code or for
// the exception a load or show failed with.
package com.google.android.gms.internal.ads;

import ads.AdErrorInfo;

public final class InternalAdError extends AdErrorInfo {

    InternalAdError(int code, String message) {
        super(code, message);
    }

    /** The error for a code. */
    public static InternalAdError forCode(int code, Object message, Object cause) {
        return new InternalAdError(code, message == null ? "Error " + code : String.valueOf(message));
    }

    /** An internal error from the exception a show failed with. */
    public static InternalAdError forShowFailure(Throwable error) {
        return new InternalAdError(0, error.getMessage());
    }

    /** An internal error from the exception a load failed with, in the request's error context. */
    public static InternalAdError forLoadFailure(Throwable error, Object errorContext) {
        return forShowFailure(error);
    }
}
