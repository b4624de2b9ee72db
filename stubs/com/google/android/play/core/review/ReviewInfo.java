// Stand-in for Play Core's review info (not the real library): the review flow's intent, and
// whether the flow would show nothing.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent flow;
    private final boolean noOp;

    public ReviewInfo(PendingIntent flow, boolean noOp) {
        this.flow = flow;
        this.noOp = noOp;
    }

    public PendingIntent getPendingIntent() {
        return flow;
    }

    public boolean isNoOp() {
        return noOp;
    }
}
