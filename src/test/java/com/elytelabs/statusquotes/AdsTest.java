/*
 * Checks banner sizing and interstitial pacing on the main activity under Robolectric. The banner
 * height, read back as the bottom padding of the main content, follows the screen width and is
 * capped by the screen height. The interstitial shows on the sixth counted tap, after which the
 * counter returns to 0 and no ad is left. AdManager's ad and counter are static and shared, so
 * each test first clears both.
 */
package com.elytelabs.statusquotes;

import static com.elytelabs.statusquotes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import app.quotes2.AdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class AdsTest {

    @Before
    public void noAdYet() {
        AdManager.interstitialAd = null;
        AdManager.adCounter = 0;
    }

    /**
     * Starts a fresh main activity under the current qualifiers and reads the padding the loaded
     * banner adds below the content.
     */
    static int bannerPadding() {
        return start(MainActivity.class, null).findViewById(R.id.main_content).getPaddingBottom();
    }

    @Test
    public void theBannerIsSizedFromTheScreenAndPadsTheContentOnceLoaded() {
        // 400 dp: 400 / 320 * 50 = 62.5, rounded to 63; 700 dp: 700 / 728 * 90 = 86.5, rounded to 87.
        assertEquals(63, bannerPadding());
        RuntimeEnvironment.setQualifiers("w700dp-h800dp-mdpi");
        assertEquals(87, bannerPadding());
        RuntimeEnvironment.setQualifiers("w700dp-h400dp-xhdpi");
        // 15% of a 400 dp screen caps the height at 60 dp, 120 pixels at density 2.
        assertEquals(120, bannerPadding());
    }

    @Test
    public void sixCountedTapsShowTheInterstitialOnceAndResetTheCounter() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        assertNotNull(AdManager.interstitialAd);
        // Five taps on the first category, each followed by moving to the started activity, count
        // up without showing the ad.
        for (int tap = 1; tap <= 5; tap++) {
            row(main, R.id.categories_recycler, 0).performClick();
            next(main);
        }
        assertEquals(5, AdManager.adCounter);
        assertNotNull(AdManager.interstitialAd);

        row(main, R.id.categories_recycler, 0).performClick();
        next(main);
        assertEquals(0, AdManager.adCounter);
        // Dismissed once shown, so nothing is left to show.
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void aFailedLoadLeavesNothingToShow() {
        Context context = RuntimeEnvironment.getApplication();
        AdManager.loadInterstitial(context);
        idle();
        assertNotNull(AdManager.interstitialAd);

        // With no active network the next load fails, which clears the ad.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AdManager.loadInterstitial(context);
        idle();
        assertNull(AdManager.interstitialAd);
        AdManager.adCounter = 6;
        // With nothing loaded, showing leaves the counter at 6 instead of resetting it.
        AdManager.showInterstitial(start(MainActivity.class, null));
        assertEquals(6, AdManager.adCounter);
    }
}
