// Stand-in for Play Core's review flow result receiver (not the real library): completes the
// flow's task when the flow reports back.
package com.google.android.play.core.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.play.core.tasks.TaskCompletionSource;

public final class ReviewFlowResultReceiver extends ResultReceiver {
    private final TaskCompletionSource completionSource;

    public ReviewFlowResultReceiver(Handler handler, TaskCompletionSource completionSource) {
        super(handler);
        this.completionSource = completionSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        completionSource.task.setResult(null);
    }
}
