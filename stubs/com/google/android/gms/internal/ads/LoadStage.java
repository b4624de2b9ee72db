// Stand-in for the ad SDK's load stages (not the real SDK): the keys of its stage handlers and
// loggers.
package com.google.android.gms.internal.ads;

public enum LoadStage {
    SIGNALS, RENDERER
}
