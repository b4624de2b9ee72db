/*
 * Holds ad-pacing settings with defaults and an application-scoped Context, and checks against
 * wall-clock time whether enough days have passed since the last ad.
 */
package app.quotes2;

import android.content.Context;

import java.util.Date;

public class AdConfig {
    public int sessionThreshold = 2;
    public int adIntervalDays = 3;
    public int adStartCount = 2;
    public boolean isPremium = false;

    public final Context context;
    public static AdConfig instance;

    public AdConfig(Context context) {
        this.context = context.getApplicationContext();
    }



    public static boolean isIntervalElapsed(long timeOfLastAd, int daysRequired) {
        long currentTime = new Date().getTime();
        // The 24L factor makes the product a long, so 3 days gives 259200000 ms without int
        // overflow.
        long daysInMillis = daysRequired * 24L * 60L * 60L * 1000L;
        return (currentTime - timeOfLastAd) >= daysInMillis;
    }
}
