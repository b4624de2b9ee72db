/*
 * Runs InterstitialAdController with a stub loader that counts shows and can be made to throw. It
 * checks three behaviours: a show happens only once, a show while the app is in the background is
 * refused, and a failed show is reported. The error goes to the caller's callback, or to the
 * listener when a flag is on. Flags and the static violation report list are shared, so both are
 * reset after each test.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.google.android.gms.internal.ads.InternalAdError;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdControllerTest {

    final List<String> told = new ArrayList<>();
    /**
     * Collects errors handed to the caller's show callback.
     */
    final List<Object> failures = new ArrayList<>();
    final ShowListener showListener = new ShowListener() {
        @Override
        public void onShowRefused() {
            told.add("refused");
        }

        @Override
        public void onShowFailed(Object error, int code) {
            told.add("failed " + ((InternalAdError) error).code);
        }
    };
    /**
     * dispatch applies each action straight to showListener, so refusals and show failures land in
     * told.
     */
    final InterstitialListener listener = new InterstitialListener() {
        @Override
        public void dispatch(ListenerAction action) {
            action.apply(showListener);
        }

        @Override
        public void onError(ShowException error) {
            told.add("error " + error.getMessage());
        }
    };
    /**
     * Counts how many times the loader was asked to show.
     */
    int shows;
    /**
     * When set, the loader throws before returning, so the show counts as failed.
     */
    boolean failShow;
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    InterstitialAdController controller() {
        InterstitialLoader loader = (immersive, context, target) -> {
            shows++;
            if (failShow) {
                throw new ShowException("no window");
            }
        };
        // Every other constructor argument is a stub, null or 0.
        return new InterstitialAdController(new PresenterParams() {
        }, activity, null, 0, null, loader, listener);
    }

    @After
    public void resetFlags() {
        FlagRegistry.INSTANCE.reader.values.clear();
        // REPORTED is static, so entries from one test would otherwise remain for the next.
        ViolationReporter.REPORTED.clear();
    }

    @Test
    public void aLoadedInterstitialIsShownOnce() {
        InterstitialAdController controller = controller();
        controller.showInterstitial(activity, failures::add, false);
        controller.showInterstitial(activity, failures::add, false);
        // The second call on the same controller does not reach the loader.
        assertEquals(1, shows);
        assertTrue(told.isEmpty());

        FlagRegistry.INSTANCE.reader.values.put(Flags.FORWARD_SHOW_ERRORS, true);
        // With FORWARD_SHOW_ERRORS on, a call with a null activity does not reach the loader, and
        // the listener hears a show failure with error code 10.
        controller.showInterstitial(null, failures::add, false);
        assertEquals(1, shows);
        assertEquals(List.of("failed 10"), told);
    }

    @Test
    public void aShowInTheBackgroundIsRefusedAndReportedWhenFlagged() {
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo();
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        background.processName = activity.getPackageName();
        background.pid = android.os.Process.myPid();
        // Lists this process with cached importance, so the controller sees the app as in the
        // background.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(background));
        InterstitialAdController controller = controller();
        controller.ad = new LoadedAd();
        controller.ad.response = new AdResponse();
        AdPayload payload = new AdPayload();
        payload.trackingId = "tracking-1";
        // The tracking id is placed on the loaded ad's payload; it is what gets reported below.
        controller.ad.response.payload = payload;

        controller.showInterstitial(activity, failures::add, false);
        assertEquals(0, shows);
        assertEquals(List.of("refused"), told);
        // Without the flag, a background show is refused but not reported.
        assertTrue(ViolationReporter.REPORTED.isEmpty());

        FlagRegistry.INSTANCE.reader.values.put(Flags.REPORT_BACKGROUND_SHOW, true);
        controller.showInterstitial(activity, failures::add, false);
        assertEquals(List.of("tracking-1"), ViolationReporter.REPORTED);
        // After a refused show the controller is still marked as not shown, so a later show may
        // still go ahead.
        assertFalse(controller.shown);
    }

    @Test
    public void aFailedShowGoesToTheCallbackOrByFlagToTheListener() {
        failShow = true;
        InterstitialAdController controller = controller();
        controller.showInterstitial(activity, failures::add, false);
        assertEquals(1, failures.size());
        // The thrown ShowException reaches the callback as an InternalAdError carrying the same
        // message.
        assertEquals("no window", ((InternalAdError) failures.get(0)).message);
        // A failed show leaves shown false, so the next call tries the loader again.
        assertFalse(controller.shown);

        FlagRegistry.INSTANCE.reader.values.put(Flags.FORWARD_SHOW_ERRORS, true);
        controller.showInterstitial(activity, failures::add, false);
        assertEquals(List.of("error no window"), told);
        // With the flag on, the failure goes to the listener's onError, and the callback gets
        // nothing new.
        assertEquals(1, failures.size());
    }
}
