/*
 * Builds an anchored adaptive banner sized from the container or screen width and the screen
 * height, and loads and paces one full-screen interstitial held in static state. showBanner
 * computes the size, starts the load, and pads the given content view once the banner arrives.
 * loadInterstitial stores the loaded ad in interstitialAd, and the dismiss callback clears it
 * again. incrementCounter and showInterstitial pace display: an ad appears only after at least six
 * increments and only when one is loaded.
 */
package app.quotes2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.elytelabs.statusquotes.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    public static void showBanner(final Activity activity, FrameLayout adContainer, final View container) {
        BaseAdView bannerView = new AdView(activity);
        bannerView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
        // Clears any earlier banner, so repeated calls leave a single ad view in the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics(); 
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates; for example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Anchored adaptive banner size for the current screen height.
        // Application context is used when present, otherwise the activity itself.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity).getResources();
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            // -1 marks an unknown screen height and selects the fixed BANNER size below.
            screenHeightDp = -1;
        }
        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.BANNER;
        } else {
            // The cap is 15% of the screen height and never more than 90 dp; for example, a 640 dp
            // screen gives round(96) = 96, capped to 90.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int adHeight;
            // Width bands pick a height scaled from standard banner proportions; for example, 392
            // dp falls in the last band, so round(392 / 320 * 50) = round(61.25) = 61.
            if (adWidth > 655) {
                adHeight = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                adHeight = 81;
            } else if (adWidth > 526) {
                adHeight = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                adHeight = 68;
            } else {
                adHeight = Math.round(adWidth / 320.0F * 50.0F);
            }
            // The height is clamped to the cap first and then raised to at least 50 dp, so even a
            // cap below 50 still yields 50; with 61 and a cap of 90 the size is 392x61.
            int height = Math.max(Math.min(adHeight, maxHeight), 50);
            adSize = new AdSize(adWidth, height);
        }
        adSize.anchoredAdaptive = true;
        final AdSize bannerSize = adSize;

        bannerView.setAdSize(bannerSize);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        bannerView.loadAd(adRequest);

        // On load, the content view's bottom padding becomes the banner height in pixels so the
        // content is not covered; this sets the other three sides to 0.
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                int px = bannerSize.getHeightInPixels(activity);
                container.setPadding(0, 0, 0, px);
            }
        });
    }
    /**
     * Holds at most one loaded ad; it is null until a load succeeds and becomes null again after a
     * failed load or a dismissal.
     */
    public static InterstitialAd interstitialAd = null;
    /**
     * Counts calls to incrementCounter since the last interstitial was shown; only
     * showInterstitial resets it to 0.
     */
    public static int adCounter = 0;


    public static void loadInterstitial(Context context) {
        // Starts SDK initialization with a listener that does nothing, before the ad request is
        // made.
        MobileAds.initialize(context, EmptyCallback.INSTANCE);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());

        InterstitialAd.load(
                context,
                context.getString(R.string.interstitial_ad_unit),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The dismiss callback clears the static reference, so a dismissed ad is
                        // never shown a second time.
                        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
                    }
                }
        );
    }

    // Shows the loaded interstitial once the counter has reached 6, then resets the counter.
    public static void showInterstitial(Activity activity) {
        // While no ad is loaded the counter keeps growing past 6, so the ad appears on the first
        // call after a load succeeds.
        if (adCounter >= 6 && interstitialAd != null) {
            interstitialAd.show(activity);
            adCounter = 0;
        }
    }

    public static void incrementCounter() {
        adCounter++;
    }
}
