/*
 * Tests MultiTaskHandler and MultiTask in their in-app messaging roles against Firebase In-App
 * Messaging classes built with test fakes. A fake AnalyticsConnector records each logged event
 * with its conversion flag in logged, and collects the names given to its listener handle in
 * handedOver. The MetricsLoggerClient under test writes its impression bytes to sent. The tests
 * cover campaign expiry, taken from the response or from the cache file's age, impression logging
 * and listener notification, dismiss and render-error events written to a data transport SQLite
 * store, the hand-over of pending analytics event names, and three one-line handlers.
 */
package listeners;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import app.quotes2.MultiTask;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DeveloperListenerManager;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector.ProxyAnalyticsConnectorHandle;
import com.google.firebase.inappmessaging.internal.TokenRequestStep;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.BannerMessage;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.ImageOnlyMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app messaging callbacks of MultiTaskHandler (selectors 12, 13, 15 to 17) and MultiTask (kinds 6 to 8). */
@RunWith(RobolectricTestRunner.class)
public class InAppMessagingTest {

    /**
     * One day in milliseconds, used to place the clock and the cache file's modification time on
     * either side of the one-day limit.
     */
    static final long DAY = TimeUnit.DAYS.toMillis(1);
    static final Action ACTION = new Action("https://example.test");

    /**
     * Filled through sent::add by the logger built below, one entry per impression it sends.
     */
    final List<byte[]> sent = new ArrayList<>();
    final List<String> logged = new ArrayList<>();
    /**
     * Receives the names added through the handle that registerAnalyticsConnectorListener returns,
     * since that handle is handedOver::addAll.
     */
    final Set<String> handedOver = new HashSet<>();
    final AnalyticsConnector analytics = new AnalyticsConnector() {
        @Override
        public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String origin, AnalyticsConnectorListener listener) {
            return handedOver::addAll;
        }

        @Override
        public void logEvent(String origin, String name, Bundle params) {
            // Only the bundle's conversion flag is kept, so entries read like "fiam_impression
            // true".
            logged.add(name + " " + params.getBoolean("conversion"));
        }
    };
    final DeveloperListenerManager listeners = new DeveloperListenerManager();
    /**
     * The installation id supplier returns an already completed task holding "install-1", and the
     * logger shares listeners and analytics with the tests, so its effects show in sent, logged
     * and the registered listeners.
     */
    final MetricsLoggerClient logger = new MetricsLoggerClient(sent::add, () -> new Task("install-1", null), listeners, analytics);

    static CampaignMetadata campaign(boolean test) {
        return new CampaignMetadata("campaign-1", test);
    }

    @Test
    public void campaignsAreEligibleUntilTheirEndOrADayAfterTheCacheWasWritten() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A clock fixed at ten days keeps now - DAY positive, so the cache file's time can be set
        // on both sides of the one-day limit.
        long now = 10 * DAY;
        MultiTaskHandler eligibility = new MultiTaskHandler(new CampaignCacheClient(context, () -> now));
        // The check is strict: an expiry of now + 1 is still in the future and eligible, while one
        // equal to now is not.
        assertTrue(eligibility.test(new FetchEligibleCampaignsResponse(now + 1)));
        assertFalse(eligibility.test(new FetchEligibleCampaignsResponse(now)));

        // An expiry of 0 leaves the decision to the cache file, and with no file yet the campaigns
        // are expected to count as eligible.
        assertTrue(eligibility.test(new FetchEligibleCampaignsResponse(0)));
        File cache = new File(context.getFilesDir(), "fiam_eligible_campaigns_cache_file");
        cache.createNewFile();
        // A file last written 1000 ms short of a day ago is still inside the day and passes; set
        // below to exactly one day old, it fails, so the limit is exclusive.
        cache.setLastModified(now - DAY + 1000);
        assertTrue(eligibility.test(new FetchEligibleCampaignsResponse(0)));
        cache.setLastModified(now - DAY);
        assertFalse(eligibility.test(new FetchEligibleCampaignsResponse(0)));
    }

    void show(InAppMessage message) {
        // Each call wraps new DisplayCallbacksImpl for the message in a handler and runs it once,
        // which the tests treat as one impression.
        new MultiTaskHandler(new DisplayCallbacksImpl(logger, message)).run();
    }

    @Test
    public void impressionsAreLoggedByMessageTypeAndEveryListenerIsTold() throws Exception {
        // Five messages times two listeners gives ten notifications. The latch is awaited because
        // the listeners may be told off the test thread.
        CountDownLatch told = new CountDownLatch(10);
        listeners.registeredImpressionListeners.put("first", message -> told.countDown());
        listeners.registeredImpressionListeners.put("second", message -> told.countDown());

        show(new ModalMessage(campaign(false), ACTION));
        show(new BannerMessage(campaign(false), null));
        show(new ImageOnlyMessage(campaign(false), ACTION));
        show(new CardMessage(campaign(false), null, ACTION));
        show(new CardMessage(campaign(false), null, new Action("")));
        // The flag is expected to be true only for the banner whose action is null and for the
        // card whose last action has an empty URL, and false for every message that carries
        // ACTION.
        assertEquals(Arrays.asList("fiam_impression false", "fiam_impression true", "fiam_impression false",
                "fiam_impression false", "fiam_impression true"), logged);
        assertEquals(5, sent.size());
        assertTrue(told.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void aTestMessageIsNotLoggedButListenersAreStillTold() throws Exception {
        CountDownLatch told = new CountDownLatch(1);
        listeners.registeredImpressionListeners.put("listener", message -> told.countDown());
        // A campaign built with the test flag set is expected to skip analytics and the transport
        // entirely, while the impression listener still fires.
        show(new ModalMessage(campaign(true), ACTION));
        assertTrue(told.await(5, TimeUnit.SECONDS));
        assertTrue(logged.isEmpty());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aDismissOrARenderErrorIsSentAsBytesThroughTheEngagementTransport() {
        // The store's clocks and the scheduler's callback do nothing of note, so the query below
        // reads the events just as the transport stored them.
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), () -> 0L, EventStoreConfig.DEFAULT, () -> "");
        TransportImpl transport = new TransportImpl(new TransportContext("cct", null, Priority.DEFAULT), "FIREBASE_INAPPMESSAGING",
                new Encoding("proto"), new DefaultScheduler(store, (context, attempt) -> {
                }));
        // Here the handler over the transport is the logger's byte sink and the installation id
        // supplier is null; the tests pass "install-1" to onSuccess themselves.
        MetricsLoggerClient engagementLogger = new MetricsLoggerClient(new MultiTaskHandler(transport), null, listeners, analytics);
        InAppMessage message = new ModalMessage(campaign(false), ACTION);
        new MultiTask(engagementLogger, message, InAppMessagingDismissType.CLICK).onSuccess("install-1");
        new MultiTask(engagementLogger, message, InAppMessagingErrorReason.IMAGE_DISPLAY_ERROR).onSuccess("install-1");

        // Ordering by _id returns the rows in insertion order, so the first payload is the dismiss
        // and the second the render error.
        Cursor cursor = store.getDb().rawQuery("SELECT payload FROM events ORDER BY _id", null);
        assertEquals(2, cursor.getCount());
        // Field 4 is the dismiss type (CLICK is 2), field 5 the render error (IMAGE_DISPLAY_ERROR is 2).
        cursor.moveToNext();
        byte[] dismiss = cursor.getBlob(0);
        // In protobuf, a varint field's key is the field number shifted left by three with wire
        // type 0, so the payload is expected to end with 4 << 3, which is 32, and then the value
        // 2.
        assertArrayEquals(new byte[] {4 << 3, 2}, Arrays.copyOfRange(dismiss, dismiss.length - 2, dismiss.length));
        // The campaign id travels as plain bytes inside the payload, so a substring check on the
        // decoded string finds it.
        assertTrue(new String(dismiss).contains("campaign-1"));
        cursor.moveToNext();
        byte[] error = cursor.getBlob(0);
        assertArrayEquals(new byte[] {5 << 3, 2}, Arrays.copyOfRange(error, error.length - 2, error.length));
    }

    @Test
    public void pendingEventNamesGoToTheAnalyticsListenerOnceItIsAvailable() {
        ProxyAnalyticsConnectorHandle handOver = new ProxyAnalyticsConnectorHandle();
        // A name queued before the listener exists must be delivered once the connector is
        // provided, and must then be cleared from the queue.
        handOver.eventNames.add("fiam_impression");
        new MultiTask(handOver, "fiam", new AnalyticsConnector.AnalyticsConnectorListener() {
        }).handle(() -> analytics);
        assertEquals(Set.of("fiam_impression"), handedOver);
        assertTrue(handOver.eventNames.isEmpty());
        assertNotNull(handOver.instance);

        ProxyAnalyticsConnectorHandle unwanted = new ProxyAnalyticsConnectorHandle();
        unwanted.eventNames.add("late");
        // A handle already marked UNREGISTERED is expected to keep that mark and not pass "late"
        // on, so handedOver still holds only the earlier name.
        unwanted.instance = ProxyAnalyticsConnectorHandle.UNREGISTERED;
        new MultiTask(unwanted, "fiam", new AnalyticsConnector.AnalyticsConnectorListener() {
        }).handle(() -> analytics);
        assertEquals(Set.of("fiam_impression"), handedOver);
        assertSame(ProxyAnalyticsConnectorHandle.UNREGISTERED, unwanted.instance);
    }

    @Test
    public void theOtherHandlersDoWhatTheirCodeStates() {
        ProxyAnalyticsConnector holder = new ProxyAnalyticsConnector();
        // The provider's value is expected to end up as the holder's instance.
        new MultiTaskHandler(holder).handle(() -> "provided");
        assertEquals("provided", holder.instance);

        InstallationIdResult token = new InstallationIdResult();
        // The nested lambda returns "continued" only when its outer argument is token and the
        // inner argument's token field is token too, so apply must carry the same result through
        // both calls.
        TokenRequestStep step = new TokenRequestStep(looked -> next -> looked == token && next.token == token ? "continued" : "wrong");
        assertEquals("continued", new MultiTaskHandler(step).apply(token));

        ProgrammaticContextualTriggerFlowableModule subscriber = new ProgrammaticContextualTriggerFlowableModule();
        MultiTaskHandler subscribe = new MultiTaskHandler(subscriber);
        // With a bare module as the Flowable's source, subscribing is expected to fail with a
        // NullPointerException. Flowable.create catches it and test() records it as the stream's
        // error instead of throwing it.
        Flowable.create(subscribe, BackpressureStrategy.BUFFER).test().assertError(NullPointerException.class);
    }
}
