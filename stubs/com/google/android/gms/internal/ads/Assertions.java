// Stand-in for the ad SDK's assertions (not the real SDK): the check is the SDK's, and this
// stand-in does not make it.
package com.google.android.gms.internal.ads;

public final class Assertions {
    public static void checkState(boolean expression) {
    }
}
