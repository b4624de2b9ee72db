// Stand-in for the ad SDK's ads configuration (not the real SDK): only named by the components.
package com.google.android.gms.internal.ads;

public interface AdsConfig {
}
