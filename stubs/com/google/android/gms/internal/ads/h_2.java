// Stand-in for the ad SDK (not the real SDK): a type its code uses.
package com.google.android.gms.internal.ads;

public interface h_2 {
}
