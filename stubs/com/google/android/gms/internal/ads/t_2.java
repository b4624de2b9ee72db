// Stand-in for the ad SDK's handler kinds (not the real SDK).
package com.google.android.gms.internal.ads;

public enum t_2 {
    SIGNALS, RENDERER
}
