// Stand-in for Play Core's review manager (not the real library): answers a review request through
// a task, on its main-thread handler. Without Google Play installed there is no review info; once
// the flow has run, the info is a no-op, as Play's quota allows one flow.
package com.google.android.play.core.review;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.tasks.Task;

public final class ReviewManager {
    public static final String PLAY_STORE = "com.android.vending";

    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    public ReviewManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<ReviewInfo> requestReviewFlow() {
        Task<ReviewInfo> task = new Task<>();
        handler.post(() -> {
            try {
                context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                task.setFailed();
                return;
            }
            Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .setPackage(PLAY_STORE);
            boolean shown = context.getSharedPreferences(PlayCoreDialogWrapperActivity.PREFERENCES, Context.MODE_PRIVATE)
                    .getBoolean(PlayCoreDialogWrapperActivity.SHOWN, false);
            task.setResult(new ReviewInfo(PendingIntent.getActivity(context, 0, review, PendingIntent.FLAG_IMMUTABLE), shown));
        });
        return task;
    }
}
