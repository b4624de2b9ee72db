// Stand-in for the mobile ads SDK's ad request and its builder (not the real SDK).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
