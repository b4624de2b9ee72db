// Stand-in for the ad SDK's ad error helper (not the real SDK): an error code with its message.
package com.google.android.gms.internal.ads;

public final class u0_2 {
    public final int a;
    public final String b;

    u0_2(int code, String message) {
        a = code;
        b = message;
    }

    /** The error for a code. */
    public static u0_2 r(int code, Object message, Object cause) {
        return new u0_2(code, message == null ? "Error " + code : String.valueOf(message));
    }

    /** An internal error from the exception a show failed with. */
    public static u0_2 c(Throwable error) {
        return new u0_2(0, error.getMessage());
    }
}
