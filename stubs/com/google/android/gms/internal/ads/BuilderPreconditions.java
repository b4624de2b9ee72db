// Stand-in for the ad SDK's builder checks (not the real SDK): the check is the SDK's, and this
// stand-in does not make it.
package com.google.android.gms.internal.ads;

public final class BuilderPreconditions {
    public static void checkBuilderRequirement(Object requirement, Class<?> type) {
    }
}
