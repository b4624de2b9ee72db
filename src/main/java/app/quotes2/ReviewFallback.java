package app.quotes2;

import android.content.Context;

/**
 * Shown when no in-app review can be had: the app's store page, where one can be left.
 */
public class ReviewFallback {

    public static void show(Context context) {
        // The page is built from this app's own package name, so no id is written here.
        QuoteActions.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }
}
