// Stand-in for the mobile ads SDK's load error (not the real SDK).
package com.google.android.gms.ads;

public class LoadAdError {
}
