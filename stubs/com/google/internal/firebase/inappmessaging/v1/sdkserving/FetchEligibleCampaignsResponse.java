// Stand-in for in-app messaging's eligible campaigns response (not the real library): when it
// expires, 0 for never.
package com.google.internal.firebase.inappmessaging.v1.sdkserving;

public final class FetchEligibleCampaignsResponse {
    private final long expirationEpochTimestampMillis;

    public FetchEligibleCampaignsResponse(long expirationEpochTimestampMillis) {
        this.expirationEpochTimestampMillis = expirationEpochTimestampMillis;
    }

    public long getExpirationEpochTimestampMillis() {
        return expirationEpochTimestampMillis;
    }
}
