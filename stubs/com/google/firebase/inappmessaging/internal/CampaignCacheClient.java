// Stand-in for in-app messaging's campaign cache client (not the real library): the application
// and its clock, which the eligibility check reads.
package com.google.firebase.inappmessaging.internal;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CampaignCacheClient {
    public final Context application;
    public final Clock clock;

    public CampaignCacheClient(Context application, Clock clock) {
        this.application = application;
        this.clock = clock;
    }
}
