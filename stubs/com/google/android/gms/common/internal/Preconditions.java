// Stand-in for Google Play services' precondition checks (not the real library): the main-thread
// check is the real library's, and this stand-in does not make it.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void checkMainThread(String message) {
    }
}
