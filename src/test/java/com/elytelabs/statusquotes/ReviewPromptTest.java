/*
 * Checks how the start screen asks for a Play review and when interstitial ads begin. With the
 * Play Store package installed, MainActivity is expected to launch PlayCoreDialogWrapperActivity
 * with a confirmation PendingIntent and a ResultReceiver. Finishing that screen, or completing a
 * review request whose prompt was already shown, is expected to leave an interstitial ad in
 * AdManager. Without that package, the app's store page is expected to open through whatever
 * activity resolves it. AdManager.interstitialAd is static, so it is cleared before each test.
 */
package com.elytelabs.statusquotes;

import static com.elytelabs.statusquotes.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.ResultReceiver;

import app.quotes2.AdConfig;
import app.quotes2.AdManager;
import app.quotes2.MultiTask;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {

    final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void noAdYet() {
        AdManager.interstitialAd = null;
    }

    void installGooglePlay() {
        PackageInfo play = new PackageInfo();
        // Registering a package under the Play Store name is what separates the first two tests
        // from the third, which installs none.
        play.packageName = ReviewManager.PLAY_STORE;
        shadowOf(application.getPackageManager()).installPackage(play);
    }

    @Test
    public void aReviewFlowIsShownOverTheStartAndTheAdsStartOnceItReports() throws Exception {
        installGooglePlay();
        MainActivity main = start(MainActivity.class, null);
        Intent flow = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), flow.getComponent().getClassName());
        assertNotNull(flow.<PendingIntent>getParcelableExtra("confirmation_intent"));
        assertNotNull(flow.<ResultReceiver>getParcelableExtra("result_receiver"));

        // Cleared again so that the assertion below proves the ad came from running the wrapper
        // activity, not from anything the start screen did.
        AdManager.interstitialAd = null;
        start(PlayCoreDialogWrapperActivity.class, flow);
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void aNoOpReviewCompletesTheFlowAndStartsTheAds() {
        installGooglePlay();
        // Marking the prompt as already shown in the wrapper's preferences is expected to let the
        // flow complete without starting any activity, which the null check below asserts.
        application.getSharedPreferences(PlayCoreDialogWrapperActivity.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(PlayCoreDialogWrapperActivity.SHOWN, true).commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReviewManager reviewManager = new ReviewManager(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(new MultiTask(new AdConfig(activity), activity, reviewManager));
        // Idling the main looper lets any posted completion callback run before the assertions
        // read its effects.
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(AdManager.interstitialAd);
    }

    @Test
    public void withoutReviewInfoTheStorePageIsOffered() {
        Intent storePage = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + application.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Giving the package manager an activity that resolves the store page URL lets the app's
        // launch of that page be observed; no Play Store package is installed in this test.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(storePage, browser);

        start(MainActivity.class, null);
        // The intent is read from the application's shadow rather than the activity's, because the
        // test expects the page to be started on the application context.
        assertEquals(storePage.getData(), shadowOf(application).getNextStartedActivity().getData());
    }
}
