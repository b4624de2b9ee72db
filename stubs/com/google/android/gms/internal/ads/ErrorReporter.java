// Stand-in for the ad SDK's failure reporter (not the real SDK): the report is the SDK's, and
// this stand-in sends none.
package com.google.android.gms.internal.ads;

public final class ErrorReporter {
    public static void report(int code, Throwable error, String where) {
    }
}
