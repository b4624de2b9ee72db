// Stand-in for Play Core's review manager (not appcompat, not the real library): answers a review
// request through a task, on its main-thread handler p. Without Google Play installed there is no
// review info; once the flow has run, the info is a no-op, as Play's quota allows one flow.
package androidx.appcompat.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

public final class a0_2 {
    public static final String PLAY_STORE = "com.android.vending";

    public final Handler p = new Handler(Looper.getMainLooper());
    private final Context context;

    public a0_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public a7.k_2<ReviewInfo> requestReviewFlow() {
        a7.k_2<ReviewInfo> task = new a7.k_2<>();
        p.post(() -> {
            try {
                context.getPackageManager().getPackageInfo(PLAY_STORE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                task.d();
                return;
            }
            Intent review = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .setPackage(PLAY_STORE);
            boolean shown = context.getSharedPreferences(PlayCoreDialogWrapperActivity.PREFERENCES, Context.MODE_PRIVATE)
                    .getBoolean(PlayCoreDialogWrapperActivity.SHOWN, false);
            task.e(new ReviewInfo(PendingIntent.getActivity(context, 0, review, PendingIntent.FLAG_IMMUTABLE), shown));
        });
        return task;
    }
}
